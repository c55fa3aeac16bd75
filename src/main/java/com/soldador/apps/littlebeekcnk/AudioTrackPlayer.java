package com.soldador.apps.littlebeekcnk;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen with three sound buttons. The first toggles the little bee track, and the other two each
 * play a clip once.
 */
public class AudioTrackPlayer extends AppCompatActivity {

    Button playButton;
    int bufSize;
    byte[] byteData = null;
    AudioTrack myAT= null;
    Thread playThread=null;
    Boolean playing = false;



    private MediaPlayer mPlayer = null;
    private MediaPlayer track = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_track_player);

        Button trackbutton = findViewById(R.id.playbutton);
        trackbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playing is cleared again by onPause, so the first click after a pause starts the
                // track rather than stopping it. The track is kept in its own field, so the clips
                // played meanwhile do not replace it.
                if(playing){
                    track.stop();
                    track.release();
                    track = null;
                    playing = false;
                } else{
                    playSound(R.raw.music5littlebee);
                    track = mPlayer;
                    mPlayer = null;
                    playing = true;
                }

            }
        });


        Button spellbutton = findViewById(R.id.playbutton2);
        spellbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.correctspell2);
            }
        });


        Button letterbutton = findViewById(R.id.playbutton3);
        letterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.a);
            }
        });

    }

    @Override
    public void onPause(){
        super.onPause();
        // The last clip and the track are stopped and released here.
        if (mPlayer != null){
            mPlayer.stop();
            mPlayer.release();
            // The released player must not be used again
            mPlayer = null;
        }
        if (track != null){
            track.stop();
            track.release();
            track = null;
            playing = false;
        }

    }



    /**
     * Each call releases the clip in mPlayer and replaces it with a new player. create returns it
     * already prepared, so start can follow directly.
     */
    private void playSound(int soundID){
        if (mPlayer != null){
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(this, soundID);
        mPlayer.start();
    }





}
