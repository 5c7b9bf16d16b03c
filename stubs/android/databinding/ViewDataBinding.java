// Stand-in for the data-binding runtime's ViewDataBinding (the served runtime 1.3.1 lacks
// setLifecycleOwner and needs a generated mapper). mapBindings maps the views of an inflated layout
// into the slots the generated binding classes read; rebinds run on the main looper.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private final Map<Integer, Observable> mObserved = new HashMap<>();
    private final Map<Integer, Observable.OnPropertyChangedCallback> mFieldCallbacks = new HashMap<>();

    /**
     * localFieldCount is ignored and registrations go into maps; the library's constructor uses it
     * to size its array of field listeners.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Only stores the owner. In the library this also observes the owner's lifecycle, and
     * requestRebind skips rebinds while it is below STARTED, a check this stub's requestRebind
     * lacks.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Observes the given object as local field localFieldId: its property changes reach
     * onFieldChange, and a handled change schedules a rebind. A null object only unregisters.
     */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Observable old = mObserved.remove(localFieldId);
        if (old == observable) {
            if (old != null) {
                mObserved.put(localFieldId, old);
            }
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(mFieldCallbacks.remove(localFieldId));
        }
        if (observable != null) {
            // The observable keeps this callback, and through it the binding, strongly reachable,
            // whereas the library registers weak listeners that let the binding be collected.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    if (onFieldChange(localFieldId, sender, fieldId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(callback);
            mObserved.put(localFieldId, observable);
            mFieldCallbacks.put(localFieldId, callback);
        }
        return true;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagName = tag instanceof String ? (String) tag : "";
        int slot = -1;
        if (isRoot && tagName.startsWith("layout")) {
            slot = parseSlot(tagName, tagName.lastIndexOf('_') + 1);
        } else if (tagName.startsWith("binding_")) {
            slot = parseSlot(tagName, "binding_".length());
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        int next = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            int found = -1;
            if (included != null && childTag instanceof String && ((String) childTag).startsWith("layout/")
                    && ((String) childTag).endsWith("_0")) {
                String name = ((String) childTag).substring("layout/".length(), ((String) childTag).length() - 2);
                for (int j = next; j < included.length && found < 0; j++) {
                    if (included[j].equals(name)) {
                        found = j;
                    }
                }
            }
            if (found >= 0) {
                next = found + 1;
                int index = includes.indexes[slot][found];
                if (bindings[index] == null) {
                    bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][found]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parseSlot(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
