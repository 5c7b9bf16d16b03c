// Stand-in for the data-binding runtime's DataBindingUtil: inflates a layout and finds its binding
// class from the root's tag ("layout/frg_tab1_0" -> <package>.databinding.FrgTab1Binding), the
// app's package first, then the rabbit.mvvm.library module's.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final String LIBRARY_PACKAGE = "rabbit.mvvm.library";
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(sDefaultComponent, root, 0);
    }

    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        return bind(bindingComponent, root, 0);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child of the content view, whereas the library's DataBindingUtil
        // binds all added children as one binding when a layout adds more than one.
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.ROOT_BINDINGS.get(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            throw new IllegalArgumentException("View is not a binding layout, tag: " + tag);
        }
        String layout = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("Binding");
        for (String pkg : new String[]{root.getContext().getPackageName(), LIBRARY_PACKAGE}) {
            try {
                Class<?> type = Class.forName(pkg + ".databinding." + name);
                return (T) type.getMethod("bind", View.class, DataBindingComponent.class).invoke(null, root, bindingComponent);
            } catch (ClassNotFoundException e) {
                // try the next module
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot bind layout " + layout, e.getCause() != null ? e.getCause() : e);
            }
        }
        throw new IllegalArgumentException("No binding class for layout " + layout);
    }
}
