package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime, which no registry serves: the base of the bindings that tools/Gen.java
 * writes from the layouts. It holds the root view.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Takes only the root; the library's protected constructor also takes a binding component and
     * a local-field count.
     */
    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
