/*
 * Shows the end-of-level screen. A cheer plays at once, and a voice clip announces the result and
 * then chains into a second clip. The student's name, the level and today's date fill a
 * certificate. For rounds 0 and 9 a full-screen image covers the certificate first: a tap removes
 * it only after the five-second flag is set, and a timer swaps it out at ten seconds while
 * text-to-speech reads the congratulation. Tapping any of the 24 emitter views bursts confetti
 * whose palette depends on that view's position in emiters. The screen finishes itself after one
 * minute, and onDestroy cancels the timers and frees the cheer player and the speech engine.
 */
package com.soldador.apps.littlebeekcnk;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.gridlayout.widget.GridLayout;

import com.plattysoft.leonids.ParticleSystem;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class FullScreenActivity extends AppCompatActivity {

    /**
     * The 24 emitter fields are used only to attach the shared listener; which emitter was tapped
     * is worked out by matching the view id against the emiters array.
     */
    View emiter1;
    View emiter2;
    View emiter3;
    View emiter4;
    View emiter5;
    View emiter6;
    View emiter7;
    View emiter8;
    View emiter9;
    View emiter10;
    View emiter11;
    View emiter12;
    View emiter13;
    View emiter14;
    View emiter15;
    View emiter16;
    View emiter17;
    View emiter18;
    View emiter19;
    View emiter20;
    View emiter21;
    View emiter22;
    View emiter23;
    View emiter24;
    /**
     * Set by the click listener to the 1-based position of the tapped view in emiters, then passed
     * on as the emitter number.
     */
    int emitnum;

    ImageView applogo;
    GridLayout emitercontainer;
    LinearLayout certcontainer;
    TextView studentname;
    TextView studentlevel;
    TextView certdate;

    int viewWidth;
    int viewHeight;


    ImageView fullscreenimage;

    /**
     * roundnumber comes from the launching intent and is 0 if the extra is absent; the level shown
     * to the student is one higher.
     */
    int roundnumber = 0;
    int levelnumber = 0;
    /**
     * Stays false until timerfive fires five seconds after timers() runs; it gates both dismissing
     * the full-screen image and leaving with Back.
     */
    boolean fivesecondspass = false;

    String studentmode = "";
    String congratsmessage = "";

    AssetFileDescriptor afd;
    MediaPlayer player;

    TextToSpeech textToSpeech;

    Timer timerauto, textToSpeechTimer, timerfive;

    /**
     * Replaced in onCreate by the split stored settings; only index 0, the student name, is read
     * in this screen.
     */
    String[] studentseetings = new String[4];

    SharedPreferences studentsettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);


        studentsettings= getSharedPreferences("studentsettings",MODE_PRIVATE);
        // Stored fields are joined by the separator #@/!/!@#; with nothing stored, the default
        // splits into four fields, NoName followed by three zeros.
        studentseetings = (studentsettings.getString("studentsettings", "NoName#@/!/!@#0#@/!/!@#0#@/!/!@#0")).split("#@/!/!@#");

        // player carries the voice clips started by voice(); the cheer uses the separate mPlayer.
        player = new MediaPlayer();

        applogo = findViewById(R.id.imageViewappname);

        emitercontainer = findViewById(R.id.emitercontainer);
        certcontainer = findViewById(R.id.certcontainer);
        studentname = findViewById(R.id.textViewname);
        studentlevel = findViewById(R.id.textViewlevel);
        certdate = findViewById(R.id.textViewdate);

        emiter1 = findViewById(R.id.emiter_1);
        emiter2 = findViewById(R.id.emiter_2);
        emiter3 = findViewById(R.id.emiter_3);
        emiter4 = findViewById(R.id.emiter_4);
        emiter5 = findViewById(R.id.emiter_5);
        emiter6 = findViewById(R.id.emiter_6);
        emiter7 = findViewById(R.id.emiter_7);
        emiter8 = findViewById(R.id.emiter_8);
        emiter9 = findViewById(R.id.emiter_9);
        emiter10 = findViewById(R.id.emiter_10);
        emiter11 = findViewById(R.id.emiter_11);
        emiter12 = findViewById(R.id.emiter_12);
        emiter13 = findViewById(R.id.emiter_13);
        emiter14 = findViewById(R.id.emiter_14);
        emiter15 = findViewById(R.id.emiter_15);
        emiter16 = findViewById(R.id.emiter_16);
        emiter17 = findViewById(R.id.emiter_17);
        emiter18 = findViewById(R.id.emiter_18);
        emiter19 = findViewById(R.id.emiter_19);
        emiter20 = findViewById(R.id.emiter_20);
        emiter21 = findViewById(R.id.emiter_21);
        emiter22 = findViewById(R.id.emiter_22);
        emiter23 = findViewById(R.id.emiter_23);
        emiter24 = findViewById(R.id.emiter_24);


        View.OnClickListener emiterClickListener = new View.OnClickListener() {
            @Override public void onClick(View view) {
                // emitnum starts at 1 and advances only on a mismatch, so it ends at the position
                // of the match. Example: tapping emiter_3 counts 1, then 2, then matches and calls
                // startconfetti(3, id). The ids in emiters are distinct, so at most one match
                // fires per tap.
                int emiter=view.getId();
                emitnum=1;
                for (int ids : emiters){
                    if (ids== emiter){
                        startconfetti(emitnum,emiter);
                        Log.d("C EMIT", Integer.toString(emitnum));
                    } else{
                        emitnum++;
                    }
                }
            }
        };

        emiter1.setOnClickListener(emiterClickListener);
        emiter2.setOnClickListener(emiterClickListener);
        emiter3.setOnClickListener(emiterClickListener);
        emiter4.setOnClickListener(emiterClickListener);
        emiter5.setOnClickListener(emiterClickListener);
        emiter7.setOnClickListener(emiterClickListener);
        emiter6.setOnClickListener(emiterClickListener);
        emiter8.setOnClickListener(emiterClickListener);
        emiter9.setOnClickListener(emiterClickListener);
        emiter10.setOnClickListener(emiterClickListener);
        emiter11.setOnClickListener(emiterClickListener);
        emiter12.setOnClickListener(emiterClickListener);
        emiter13.setOnClickListener(emiterClickListener);
        emiter14.setOnClickListener(emiterClickListener);
        emiter15.setOnClickListener(emiterClickListener);
        emiter16.setOnClickListener(emiterClickListener);
        emiter17.setOnClickListener(emiterClickListener);
        emiter18.setOnClickListener(emiterClickListener);
        emiter19.setOnClickListener(emiterClickListener);
        emiter20.setOnClickListener(emiterClickListener);
        emiter21.setOnClickListener(emiterClickListener);
        emiter22.setOnClickListener(emiterClickListener);
        emiter23.setOnClickListener(emiterClickListener);
        emiter24.setOnClickListener(emiterClickListener);



        fullscreenimage  = findViewById(R.id.fullscreenimage);

        roundnumber = getIntent().getIntExtra("roundnumber", 0);
        studentmode = getIntent().getStringExtra("studentmode");

        // Example: roundnumber 4 gives Level 5 in both the spoken message and the certificate
        // text.
        levelnumber = roundnumber+1;
        congratsmessage = "Congrats to " + studentseetings[0]+ " for Completing Level " + Integer.toString(levelnumber) +" of the harbor youth society Little Bee App";
        studentname.setText(studentseetings[0]);
        // OR-ing in the underline flag keeps the view's existing paint flags.
        studentname.setPaintFlags(studentname.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);
        String levelmessage = "for Completing Level " + Integer.toString(levelnumber);
        studentlevel.setText(levelmessage);

        // Month abbreviation, two-digit day and four-digit year; the month name follows the
        // device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        Date resultdate = new Date();

        String thedate = format.format(resultdate);
        certdate.setText(thedate);

        // Rounds 0 and 9 cover the certificate with a round-specific image and start the
        // five-second gate. Any other round shows the confetti grid and the certificate straight
        // away and never calls timers().
        if (roundnumber == 0){
            fullscreenimage.setImageResource(R.drawable.gkwuad1);
            timers();
        } else if (roundnumber == 9){
            fullscreenimage.setImageResource(R.drawable.gkwuad2);
            timers();
        } else{
            emitercontainer.setVisibility(View.VISIBLE);
            certcontainer.setVisibility(View.VISIBLE);
            fullscreenimage.setVisibility(View.GONE);
        }



        // The cheer plays at half volume on its own player, alongside the voice clips that voice()
        // starts.
        mPlayer = MediaPlayer.create(this, R.raw.cheerslittlebee);
        mPlayer.setVolume(0.5f, 0.5f);
        mPlayer.start();

        voice();
        // After 60,000 ms the screen finishes on its own.
        timerauto = new Timer();
        timerauto.schedule(new TimerTask() {
            @Override
            public void run() {
                    finish();
            }
        }, 1000*60*1);

        // The language is set to UK English only when initialisation did not report ERROR.
        textToSpeech=new TextToSpeech(FullScreenActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if(i!=TextToSpeech.ERROR){
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        //Text to speech congratulation function

        textToSpeechTimer = new Timer();
        // Timer tasks run off the main thread, so the view changes and the speech are posted back
        // through runOnUiThread. At 10,000 ms this shows the certificate for every round, whether
        // or not the cover image was tapped.
        textToSpeechTimer.schedule(new TimerTask() {
            @Override public void run(){
                FullScreenActivity.this.runOnUiThread(new Runnable() {
                    @Override public void run() {

                        fullscreenimage.setVisibility(View.GONE);
                        emitercontainer.setVisibility(View.VISIBLE);
                        certcontainer.setVisibility(View.VISIBLE);

                        // QUEUE_FLUSH replaces anything still queued on the engine with the
                        // congratulation message.
                        textToSpeech.speak(congratsmessage, TextToSpeech.QUEUE_FLUSH, null,"oo");


                    }
                });
            }
        }, 1000*10);


    }


    //Confetti Emit   Function - Multiple sources
    //Take the emitter ,
    //settings for current emitter and confetti type
    //emit from view by id associated with emitter

    private void startconfetti(int emitterNumber, int ViewID) {

        // n1 and n2 pick from only the first four entries of each angle array, while confn picks
        // from all eight entries of angles_set2 for the acceleration direction. Example: n1 = 2,
        // n2 = 1 and confn = 5 give an emission range from 90 to 144 degrees and an acceleration
        // toward 270.
        Random rand = new Random();
        int n1 = rand.nextInt(4);
        int n2 = rand.nextInt(4);
        int rotn = rand.nextInt(4);
        int accn = rand.nextInt(4);
        int confn = rand.nextInt(8);

        int confettitype;

        // Fallback drawable, kept only if emitterNumber matches no case below.
        confettitype = confetti_gold[0];

        int min_angle = angles_set1[n1];
        int max_angle = angles_set2[n2];

        int acc_angle = angles_set2[confn];

        // The 24 emitter numbers fall into four groups of six, with each number in exactly one
        // group. Each group draws one of four drawables at random from its own palette.
        switch (emitterNumber) {
            case 2:
            case 4:
            case 7:
            case 13:
            case 16:
            case 21:
                int n4 = new Random().nextInt(4);
                confettitype = (confetti_bee_blue[n4]);
                break;

            case 5:
            case 10:
            case 12:
            case 14:
            case 17:
            case 22:
                int n5 = new Random().nextInt(4);
                confettitype = (confetti_kiwanis_blue[n5]);
                break;

            case 1:
            case 3:
            case 8:
            case 20:
            case 23:
            case 24:
                int n3 = new Random().nextInt(4);
                confettitype = (confetti_red[n3]);
                break;

            case 6:
            case 9:
            case 11:
            case 15:
            case 18:
            case 19:
                int n6 = new Random().nextInt(4);
                confettitype = (confetti_gold[n6]);
                break;

        }

                // A pool of up to 30 particles, each living 10,000 ms, starts with speeds from 0
                // to 0.1 and spins at 144 degrees per second, while a small acceleration pulls the
                // particles toward acc_angle. oneShot emits a single burst from the tapped view.
                new ParticleSystem(FullScreenActivity.this, 30, confettitype, 10000)
                        .setSpeedModuleAndAngleRange(0f, 0.1f,min_angle,max_angle)
                        .setRotationSpeed(144)
                        .setAcceleration(0.000017f, acc_angle)
                        .oneShot(findViewById(ViewID), 200);





    }

    // Takes 5 sec constant time delay on timers
    public void timers() {


        // A tap on the cover image does nothing until fivesecondspass is set.
        fullscreenimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fivesecondspass == true){
                fullscreenimage.setVisibility(View.GONE);
                emitercontainer.setVisibility(View.VISIBLE);
                certcontainer.setVisibility(View.VISIBLE);
                }
            }
        });

        // timerfive is created only here, which is why onDestroy checks it for null before
        // cancelling.
        timerfive = new Timer();
        timerfive.schedule(new TimerTask() {
            @Override public void run(){
                FullScreenActivity.this.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        fivesecondspass = true;

                   }

                });
            }
        }, 1000*5);
    }

    // Plays the congratulation voice clip, then the next level clip

    public void voice() {

        // Rounds below 9 play one clip and switch the logo; round 9 plays another. Asset clips sit
        // inside the package file, so the descriptor's offset and length select the clip's bytes.
        // prepare() is synchronous, so the descriptor can be closed right after it.
        try {
            // Creating file descriptor from the audio clip in the assets


            if (roundnumber < 9) {
                afd = getAssets().openFd("you_did_it.mp3");
                applogo.setImageDrawable(getDrawable(R.drawable.littlebeesplash2));
            } else if (roundnumber == 9) {
                afd = getAssets().openFd("congratulations2.mp3");
            }

            //prepare files and start media player
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();

        // Create onCompletionListener inline on the media player guide voice over
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Reset the media player and play the next level clip once completed
            public void onCompletion(MediaPlayer player) {
                // The completion callback reuses the same player: reset returns it to the idle
                // state so that a new data source can be set for the second clip.
                player.reset();
                try {

                    afd = getAssets().openFd("next_level2.mp3");
                    player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    player.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                player.start();

                // Create onCompletionListener inline on the media player guide voice over
                // Release mediaplayer
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // Ends the chain: the player is reset and released after the second clip
                    // finishes.
                    public void onCompletion(MediaPlayer player) {
                        afd = null;
                        player.reset();
                        player.release();
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the five-second flag is set. On rounds other than 0 and 9 the flag
        // is never set, so Back does nothing there and the one-minute timer closes the screen.
        if (fivesecondspass == true){
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers, the cheer and the speech engine end with the screen.
        timerauto.cancel();
        textToSpeechTimer.cancel();
        if (timerfive != null) {
            timerfive.cancel();
        }
        mPlayer.release();
        textToSpeech.shutdown();
    }




    /**
     * Holds the cheer clip created in onCreate; it is released in onDestroy.
     */
    private MediaPlayer mPlayer = null;

    /**
     * The order defines the emitter numbers: index 0 is emitter 1, matching the cases in
     * startconfetti.
     */
    private static final int[] emiters =
            {
                    R.id.emiter_1,R.id.emiter_2,R.id.emiter_3,R.id.emiter_4,R.id.emiter_5,
                    R.id.emiter_6,R.id.emiter_7,R.id.emiter_8,R.id.emiter_9,R.id.emiter_10,
                    R.id.emiter_11,R.id.emiter_12,R.id.emiter_13, R.id.emiter_14,R.id.emiter_15,
                    R.id.emiter_16, R.id.emiter_17, R.id.emiter_18, R.id.emiter_19,R.id.emiter_20,
                    R.id.emiter_21, R.id.emiter_22, R.id.emiter_23,R.id.emiter_24
            };

    /**
     * Each palette holds exactly four drawables, matching the nextInt(4) indices used in
     * startconfetti; confetti_gold[0] is also the fallback.
     */
    private static final int[] confetti_gold =
            {
                    R.drawable.confeti6, R.drawable.confeti7,R.drawable.confeti8, R.drawable.confeti17
            };

    private static final int[] confetti_kiwanis_blue =
            {
                    R.drawable.confeti1, R.drawable.confeti2,R.drawable.confeti4, R.drawable.confeti5
            };

    private static final int[] confetti_bee_blue =
            {
                    R.drawable.confeti12, R.drawable.confeti13,R.drawable.confeti14, R.drawable.confeti15
            };

    private static final int[] confetti_red =
            {
                    R.drawable.confeti9, R.drawable.confeti10,R.drawable.confeti11, R.drawable.confeti16
            };


    /**
     * Candidate lower bounds of the emission angle range, in degrees.
     */
    private static final int[] angles_set1 =
            {
                    0,180,90,270
            };

    /**
     * Only the first four entries serve as upper bounds of the range; all eight serve as
     * acceleration directions.
     */
    private static final int[] angles_set2 =
            {
                    20,144,200,97,45,270,300,120
            };




}
