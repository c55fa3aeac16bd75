/*
 * Checks the certificate screen that follows a competition level, using the zero-based roundnumber
 * extra. Levels 1 and 10 open on a full-screen image before the certificate, while level 5 shows
 * the certificate at once. setUp saves a named student in competition mode, because the
 * certificate takes the name from those settings. Some steps run on a java.util.Timer in real
 * time, so tests sleep through them with waitReally. Handler delays are advanced by idling the
 * paused main looper instead.
 */
package com.soldador.apps.littlebeekcnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    @Before
    public void setUp() {
        Clips.setUp();
        // Saves Anna as the student, which is the name the certificate and the spoken message
        // show.
        LeaderBoardActivityTest.named("competition");
    }

    /** The certificate screen as MainActivity starts it. */
    private static FullScreenActivity start(int roundnumber) {
        // Level numbers are zero-based in the extra: 0 is Level 1 and 9 is Level 10.
        Intent intent = new Intent().putExtra("roundnumber", roundnumber).putExtra("studentmode", "competition");
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    /** Lets an activity's java.util.Timer tasks, which run in real time, reach the main looper. */
    static void waitReally(long millis) throws InterruptedException {
        // Sleeping lets the real timer thread fire, and idling then runs whatever that thread
        // posted to the main looper.
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void levelOneShowsItsImageThenTheCertificateWithCheersAndVoice() throws Exception {
        FullScreenActivity screen = start(0);
        assertEquals(R.drawable.gkwuad1, shadowOf(screen.fullscreenimage.getDrawable()).getCreatedFromResId());
        assertTrue(screen.player.isPlaying());
        assertEquals(Clips.asset("you_did_it.mp3"), shadowOf(screen.player).getDataSource());
        // Each clip lasts 500 ms under Clips, so after the first one ends the player has moved on
        // to the next-level clip.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Clips.asset("next_level2.mp3"), shadowOf(screen.player).getDataSource());

        // While the image shows, a tap neither hides it nor does Back finish the screen.
        screen.fullscreenimage.performClick();
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.fullscreenimage.getVisibility());
        assertFalse(screen.isFinishing());

        // 5300 ms covers the real-time timer of about five seconds, with margin to spare, so the
        // next tap reveals the certificate.
        waitReally(5300);
        screen.fullscreenimage.performClick();
        assertEquals(View.GONE, screen.fullscreenimage.getVisibility());
        assertEquals(View.VISIBLE, screen.certcontainer.getVisibility());
        assertEquals("Anna", screen.studentname.getText().toString());
        assertEquals("for Completing Level 1", screen.studentlevel.getText().toString());
        // The date is today's, in the MMM dd, yyyy pattern: a month abbreviation, a two-digit day
        // and a four-digit year.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date()), screen.certdate.getText().toString());
        // Once the certificate is showing, Back finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void levelTensCertificateComesAfterTenSecondsWithTheSpokenCongratulation() throws Exception {
        FullScreenActivity screen = start(9);
        assertEquals(R.drawable.gkwuad2, shadowOf(screen.fullscreenimage.getDrawable()).getCreatedFromResId());
        assertEquals(Clips.asset("congratulations2.mp3"), shadowOf(screen.player).getDataSource());
        // Level 10 keeps its image for ten seconds of real time, then switches to the confetti
        // emitters instead of the plain certificate.
        waitReally(10300);
        assertEquals(View.GONE, screen.fullscreenimage.getVisibility());
        assertEquals(View.VISIBLE, screen.emitercontainer.getVisibility());
        // The text spoken is the screen's own congratsmessage, which opens with the student's name
        // and the level.
        assertEquals(screen.congratsmessage, shadowOf(screen.textToSpeech).getLastSpokenText());
        assertTrue(screen.congratsmessage.startsWith("Congrats to Anna for Completing Level 10"));
    }

    @Test
    public void anotherLevelShowsTheCertificateAtOnceAndAnEmitterShootsItsColoursConfetti() {
        FullScreenActivity screen = start(4);
        assertEquals(View.GONE, screen.fullscreenimage.getVisibility());
        assertEquals(View.VISIBLE, screen.certcontainer.getVisibility());
        // On this level Back leaves the screen open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        ViewGroup content = screen.findViewById(android.R.id.content);
        int children = content.getChildCount();
        // Each emitter tap adds one overlay to the content view with 30 confetti pieces, and every
        // piece is drawn from that emitter's four red drawables.
        screen.emiter1.performClick();
        assertEquals(children + 1, content.getChildCount());
        ViewGroup confetti = (ViewGroup) content.getChildAt(children);
        assertEquals(30, confetti.getChildCount());
        List<Integer> red = Arrays.asList(R.drawable.confeti9, R.drawable.confeti10, R.drawable.confeti11, R.drawable.confeti16);
        for (int i = 0; i < confetti.getChildCount(); i++) {
            assertTrue(red.contains(shadowOf(((ImageView) confetti.getChildAt(i)).getDrawable()).getCreatedFromResId()));
        }
        // The overlay is still there at 9.9 s and gone by 10.1 s, so it lasts about ten seconds.
        ShadowLooper.idleMainLooper(9900, TimeUnit.MILLISECONDS);
        assertEquals(children + 1, content.getChildCount());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(children, content.getChildCount());
    }
}
