// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding), which no registry here
// serves: only what the generated bindings in databinding/ call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The view with this id below rootView, the root itself left out, or null when there is none;
     * the bindings turn null into "Missing required view with ID".
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            for (int child = 0; child < group.getChildCount(); child++) {
                T found = group.getChildAt(child).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
