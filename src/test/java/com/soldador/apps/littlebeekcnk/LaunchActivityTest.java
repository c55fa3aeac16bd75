/*
 * Checks the app's launcher entry point. The package's launch intent resolves to LaunchActivity,
 * which starts its intro clip at once and saves justlaunched as YES. After five seconds on the
 * main looper's clock it starts the leaderboard and finishes itself.
 */
package com.soldador.apps.littlebeekcnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void theLauncherPlaysTheIntroAndOpensTheLeaderboardAfterFiveSeconds() {
        Clips.setUp();
        Context context = RuntimeEnvironment.getApplication();
        // Takes the intent from the package manager, so the test fails if the manifest's launcher
        // entry changes.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertTrue(launchActivity.player.isPlaying());
        // The leaderboard tests seed this same flag and see it passed to a level as the
        // justlaunched extra.
        assertEquals("YES", context.getSharedPreferences("studentsettings", Context.MODE_PRIVATE).getString("justlaunched", null));

        // Idling 4.9 s and then 0.1 s pins the hand-over to the five-second mark.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launchActivity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LeaderBoardActivity.class.getName(), shadowOf(launchActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launchActivity.isFinishing());
    }
}
