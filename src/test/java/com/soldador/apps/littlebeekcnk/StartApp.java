/*
 * Runs the app's launch path under Robolectric against a local report server and prints the text
 * the leaderboard then shows. start() starts the server, puts its address in the littlebee.server
 * system property and sets up the clips, all before any activity is built. It then builds the
 * launcher activity, advances the main looper past the splash, and builds the activity the splash
 * started from the same intent. print() walks that screen's view tree. The server is stopped at
 * the end.
 */
package com.soldador.apps.littlebeekcnk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

/**
 * Starts the app under Robolectric, the Android host here, against the report server stand-in:
 * `mvn test -Dtest=StartApp`. It opens the launcher activity, waits out the splash, and prints what
 * the leaderboard then shows. The test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReportServer server = ReportServer.start(0);
        // Port 0 lets the system pick a free port, so url() carries the real one. The property
        // must be set before the activities below are built.
        System.setProperty("littlebee.server", server.url());
        Clips.setUp();
        Context context = RuntimeEnvironment.getApplication();
        // The package manager supplies the launcher intent, so the activity starts with the same
        // intent a home-screen launch would give it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Robolectric's main looper runs delayed tasks only as its clock is advanced, so five
        // seconds lets the splash's timed work run. If the splash starts nothing, next is null and
        // the following line throws.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Opened " + next.getComponent().getShortClassName());
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        print(board.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the tree depth first and skips an invisible or gone view together with all its
     * children. Every TextView with non-empty text is printed with a two-space indent, so button
     * labels appear as well.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
