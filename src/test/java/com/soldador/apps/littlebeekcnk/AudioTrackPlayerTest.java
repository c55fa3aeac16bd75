/*
 * Drives the audio screen's buttons under Robolectric and checks which MediaPlayer each press
 * leaves in the activity's fields. The looping music is kept in the field track and the latest
 * clip in mPlayer. The test reads both fields by reflection, so renaming either one breaks it.
 * Clips.setUp must run before the screen starts, because shadow players are not told a clip's
 * length until then and play nothing.
 */
package com.soldador.apps.littlebeekcnk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackPlayerTest {

    /**
     * Returns the clip player field, which holds whichever clip button was pressed last.
     */
    private static MediaPlayer playing(AudioTrackPlayer screen) {
        return ReflectionHelpers.getField(screen, "mPlayer");
    }

    @Test
    public void theButtonsPlayTheMusicAndTheClipsEachReplacingTheLastAndPausingReleasesThem() {
        // Gives every clip a length, so the shadow players actually reach the playing state.
        Clips.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioTrackPlayer.class);
        // Checks that the manifest declares the screen, so the intent resolves to it the way a
        // real start would.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<AudioTrackPlayer> controller = Robolectric.buildActivity(AudioTrackPlayer.class, intent).setup();
        AudioTrackPlayer screen = controller.get();

        screen.findViewById(R.id.playbutton).performClick();
        // The music button keeps its player in the field track, which is separate from the clip
        // player.
        MediaPlayer music = ReflectionHelpers.getField(screen, "track");
        assertEquals(Clips.raw(R.raw.music5littlebee), shadowOf(music).getDataSource());
        assertTrue(music.isPlaying());

        screen.findViewById(R.id.playbutton2).performClick();
        MediaPlayer clip = playing(screen);
        assertEquals(Clips.raw(R.raw.correctspell2), shadowOf(clip).getDataSource());
        screen.findViewById(R.id.playbutton3).performClick();
        // Starting a second clip releases the first, so its shadow reaches END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
        MediaPlayer letter = playing(screen);
        assertEquals(Clips.raw(R.raw.a), shadowOf(letter).getDataSource());
        assertTrue(letter.isPlaying());

        // A second press on the music button ends the music and leaves the clip that is playing
        // alongside it untouched.
        screen.findViewById(R.id.playbutton).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertTrue(letter.isPlaying());

        screen.findViewById(R.id.playbutton).performClick();
        // The third press creates a new music player, so the field is read again.
        music = ReflectionHelpers.getField(screen, "track");
        // Pausing the activity releases both the clip and the music.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(letter).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }
}
