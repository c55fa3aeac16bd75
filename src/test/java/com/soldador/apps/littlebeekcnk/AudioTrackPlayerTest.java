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

    private static MediaPlayer playing(AudioTrackPlayer screen) {
        return ReflectionHelpers.getField(screen, "mPlayer");
    }

    @Test
    public void theButtonsPlayTheMusicAndTheClipsAndPausingReleasesThePlayer() {
        Clips.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioTrackPlayer.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<AudioTrackPlayer> controller = Robolectric.buildActivity(AudioTrackPlayer.class, intent).setup();
        AudioTrackPlayer screen = controller.get();

        screen.findViewById(R.id.playbutton).performClick();
        MediaPlayer music = playing(screen);
        assertEquals(Clips.raw(R.raw.music5littlebee), shadowOf(music).getDataSource());
        assertTrue(music.isPlaying());
        screen.findViewById(R.id.playbutton).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(music).getState());

        screen.findViewById(R.id.playbutton2).performClick();
        assertEquals(Clips.raw(R.raw.correctspell2), shadowOf(playing(screen)).getDataSource());
        screen.findViewById(R.id.playbutton3).performClick();
        MediaPlayer letter = playing(screen);
        assertEquals(Clips.raw(R.raw.a), shadowOf(letter).getDataSource());
        assertTrue(letter.isPlaying());

        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(letter).getState());
    }
}
