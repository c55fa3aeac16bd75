/*
 * Checks the generated view bindings against the app's layouts. The inflater wraps the application
 * in AppTheme so that theme attributes in the layouts resolve. One test inflates each binding and
 * checks one view from it. The other removes a view from a leader row and expects bind to fail
 * with an exception naming the missing view's resource.
 */
package com.soldador.apps.littlebeekcnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soldador.apps.littlebeekcnk.databinding.ActivityAudioTrackPlayerBinding;
import com.soldador.apps.littlebeekcnk.databinding.ActivityFullScreenBinding;
import com.soldador.apps.littlebeekcnk.databinding.ActivityLaunchBinding;
import com.soldador.apps.littlebeekcnk.databinding.ActivityTrainingBinding;
import com.soldador.apps.littlebeekcnk.databinding.ActivtyLeaderboardBinding;
import com.soldador.apps.littlebeekcnk.databinding.LeaderRowBinding;
import com.soldador.apps.littlebeekcnk.databinding.SpinnerListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachBindingFindsEveryViewOfItsLayout() {
        // A non-null drawable shows that the launch image's resource resolved, not just that the
        // view was found.
        assertNotNull(ActivityLaunchBinding.inflate(inflater).imageViewlaunch.getDrawable());
        assertNotNull(ActivtyLeaderboardBinding.inflate(inflater).timertitleview);
        assertNotNull(LeaderRowBinding.inflate(inflater).timer);
        assertNotNull(SpinnerListBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityTrainingBinding.inflate(inflater).timeview);
        assertNotNull(ActivityFullScreenBinding.inflate(inflater).emiter24);
        assertNotNull(ActivityAudioTrackPlayerBinding.inflate(inflater).playbutton3);
    }

    @Test
    public void aViewMissingFromItsLayoutIsNamed() {
        // With a null parent the inflated row is its own root. The binding looks its views up
        // below that root.
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.leader_row, null);
        row.removeView(row.findViewById(R.id.incorrectnumber));
        NullPointerException missing = assertThrows(NullPointerException.class, () -> LeaderRowBinding.bind(row));
        // The message names the id by its full resource name, package:id/name. Renaming either the
        // id or the package changes this expected text.
        assertEquals("Missing required view with ID: com.soldador.apps.littlebeekcnk:id/incorrectnumber", missing.getMessage());
    }
}
