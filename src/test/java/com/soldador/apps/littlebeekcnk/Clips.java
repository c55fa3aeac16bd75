package com.soldador.apps.littlebeekcnk;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's MediaPlayer plays nothing until it is told a clip's length: every clip lasts half
 * a second, and the looping music ten minutes, since each loop of a short looping clip doubles the
 * host's pending playback events.
 */
final class Clips {

    private Clips() {
    }

    static void setUp() {
        Set<DataSource> music = new HashSet<>();
        for (int track : new int[]{R.raw.music1littlebee, R.raw.music2littlebee, R.raw.music3littlebee, R.raw.music4littlebee, R.raw.music5littlebee}) {
            music.add(DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + track));
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(music.contains(source) ? 600_000 : 500, 0));
    }
}
