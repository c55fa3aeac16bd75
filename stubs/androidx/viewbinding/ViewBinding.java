// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding), which no registry here
// serves: only what the generated bindings in databinding/ call.
package androidx.viewbinding;

import android.view.View;

/** A class that holds a layout's root view and the views in it. */
public interface ViewBinding {
    View getRoot();
}
