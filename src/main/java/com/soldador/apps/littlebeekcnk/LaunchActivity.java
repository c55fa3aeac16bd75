/*
 * Splash screen. It plays an intro clip from assets and cross-fades the layout's image into a
 * second splash. After five seconds it opens LeaderBoardActivity and finishes itself, having
 * stored justlaunched = YES in the studentsettings preferences. If the image view has no drawable,
 * it sets only the first splash and returns, so neither the hand-off nor the preference write
 * happens on that path.
 */
package com.soldador.apps.littlebeekcnk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class LaunchActivity extends AppCompatActivity {

    ImageView imageView;
    AssetFileDescriptor afd;
    MediaPlayer player;

    SharedPreferences scores;

    SharedPreferences studentsettings;
    SharedPreferences.Editor studentsettings_editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        studentsettings = getSharedPreferences("studentsettings", MODE_PRIVATE);
        studentsettings_editor = studentsettings.edit();


        try {

            // Creating file descriptor from the audio clip in the assets
            afd = null;

            // The asset is addressed by offset and length within the package file, and prepare()
            // is synchronous, so the descriptor can be closed before start.
            player = new MediaPlayer();
            afd = getAssets().openFd("little_bee_i_can_spell.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();

        // Create onCompletionListener inline on the media player guide voice over
        // Reset shared file descriptor and release the media player once completed
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Reset and then release free the player once the clip ends; nothing else in this
            // screen uses it.
            public void onCompletion(MediaPlayer mediaPlayer) {
                player.reset();
                player.release();
                afd = null;

            }
        });



        imageView = findViewById(R.id.imageViewlaunch);

        // Black Transistion and set splash screen
        Drawable placeholder = imageView.getDrawable();
        if (placeholder == null) {
            imageView.setImageDrawable(getDrawable(R.drawable.littlebeesplash1));
            return;
        } else {
            final TransitionDrawable transitionDrawable =
                    new TransitionDrawable(new Drawable[]{placeholder, getDrawable(R.drawable.littlebeesplash2)});
            imageView.setImageDrawable(transitionDrawable);

            // Timeline: the fade starts at 1,000 ms and lasts 2,000 ms, ending at 3,000 ms, before
            // the 5,000 ms hand-off.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    transitionDrawable.startTransition(2000);
                }
            }, 1000);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent leaderboard = new Intent(getApplicationContext(), LeaderBoardActivity.class);
                startActivity(leaderboard);
                // finish() removes the splash, so Back from the leaderboard does not return here.
                finish();
            }
        }, 5000);

        // apply() writes asynchronously; it runs straight away in onCreate, before the delayed
        // hand-off fires.
        studentsettings_editor.putString("justlaunched", "YES");
        studentsettings_editor.apply();


    }


}
