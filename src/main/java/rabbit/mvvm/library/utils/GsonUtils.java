package rabbit.mvvm.library.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Parses JSON arrays into lists of beans.
 */
public class GsonUtils {

    /** A JSON array of objects, e.g. [{...},{...}]. */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Building the type at run time keeps the element class, so Gson makes beans rather than
        // maps.
        Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
        // A null or empty string gives null rather than an empty list.
        return new Gson().fromJson(json, type);
    }

    /** A JSON array of arrays of objects, e.g. [[{...}],[{...},{...}]]. */
    public static <T> ArrayList<ArrayList<T>> jsonToArrayList2(String json, Class<T> clazz) {
        Type inner = TypeToken.getParameterized(ArrayList.class, clazz).getType();
        Type type = TypeToken.getParameterized(ArrayList.class, inner).getType();
        return new Gson().fromJson(json, type);
    }
}
