package com.soldador.apps.littlebeekcnk;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's MediaPlayer plays nothing until it is told a clip's length: every clip lasts half
 * a second, and the looping music ten minutes, since each loop of a short looping clip doubles the
 * host's pending playback events. Assets are told apart by their place in the resource APK.
 */
final class Clips {

    private Clips() {
    }

    static void setUp() {
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "asset at " + offset);
        Set<DataSource> music = new HashSet<>();
        for (int track : new int[]{R.raw.music1littlebee, R.raw.music2littlebee, R.raw.music3littlebee, R.raw.music4littlebee, R.raw.music5littlebee}) {
            music.add(raw(track));
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(music.contains(source) ? 600_000 : 500, 0));
    }

    /** What a player plays after setDataSource with this asset's descriptor. */
    static DataSource asset(String name) throws IOException {
        AssetFileDescriptor clip = RuntimeEnvironment.getApplication().getAssets().openFd(name);
        return DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength());
    }

    /** What a player plays after MediaPlayer.create with this raw resource. */
    static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + id);
    }
}
