/*
 * Runs one spelling round: it loads the round's words, plays a spoken prompt for each word, and
 * lets the user spell it by tapping shuffled letter buttons into blank boxes, then records the
 * result. onCreate picks the round from the intent, merges words from a string array with recorded
 * words from the round's asset folder, shuffles them, and calls callword. callword sets up one
 * word, with its per-second timer, its letter boxes and its buttons. Button taps go through
 * playLetter, which calls checkresponce after the letter sound once every shown box is filled.
 * checkresponce updates the score through updatescore_wasitcorrect and either waits for a retry or
 * advances wordindex and calls callword again. Scores live in roundscores and are mirrored to the
 * "scores" preferences as "round-correct-incorrect-seconds" strings.
 */
package com.soldador.apps.littlebeekcnk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    AlertDialog.Builder builder;
    AlertDialog.Builder builderlate;

    /**
     * Holds each short clip (rehear prompt, letter sound, feedback voice) while it plays; each
     * such clip's completion listener releases it and removes it from the set. Being static, the
     * set is shared by all instances of the activity.
     */
    private static Set<MediaPlayer> activePlayers = new HashSet<>();
    /**
     * Index into viewForLetters of the box that the next letter button writes to; it is reset to 0
     * for each word and moved to the first box showing "__" after every write or clear.
     */
    int textviewnum = 0;

    /**
     * Letter button ids; buttonprint gives the entry at position i the letter arrayChars[i] and
     * hides every position from buttonCount on. callword never sets buttonCount above 11, so the
     * twelfth id stays hidden once a word is set up.
     */
    private static final int[] buttonsForLetters = new int[]{
            R.id.button1,
            R.id.button6,
            R.id.button2,
            R.id.button7,
            R.id.button3,
            R.id.button8,
            R.id.button4,
            R.id.button9,
            R.id.button5,
            R.id.button10,
            R.id.button11,
            R.id.button12,

    };

    /**
     * Answer boxes in spelling order; the first currentLetterCount are shown for a word and the
     * rest are hidden.
     */
    private static final int[] viewForLetters = new int[]{
            R.id.letterbox1,
            R.id.letterbox2,
            R.id.letterbox3,
            R.id.letterbox4,
            R.id.letterbox5,
            R.id.letterbox6,
            R.id.letterbox7,
            R.id.letterbox8,
            R.id.letterbox9,
            R.id.letterbox10,
    };
    Button buttonletter1;
    Button buttonletter2;
    Button buttonletter3;
    Button buttonletter4;
    Button buttonletter5;
    Button buttonletter6;
    Button buttonletter7;
    Button buttonletter8;
    AlertDialog alert;

    Button alertButton;

    String [] roundwords;

    String roundname, filename;


    SharedPreferences scores;
    SharedPreferences.Editor scoreseditor;
    Boolean replaystopped;
    MediaPlayer player;
    AssetFileDescriptor afd;


    private final String TAG = "Log Service: ";
    TextView dateprint,timerprint,statsview,scoreview;

    Timer timer;

    String currentWord = "";

    /**
     * One entry per round, indexed by round number minus one, each in the form
     * "round-correct-incorrect-seconds", e.g. "3-4-2-120" for round 3 with 4 correct answers, 2
     * words missed at least once and 120 seconds in total.
     */
    String [] roundscores = new String[10];

    /**
     * Length of the current word; also the number of leading boxes that playLetter reads back.
     */
    int currentLetterCount = 0;

    /**
     * How many letter buttons the current word shows: its own letters plus distinct random decoys.
     */
    int buttonCount = 0;
    int buttonlettering = 0;
    int positioncount = 0;

    int getindex = 0;
    int wordindex = 0;
    int roundindex = 1;

    int correctcount = 0;
    int countincorrect = 0;


    /**
     * Both bounds are inclusive, so callword's overlapping ranges resolve to the first branch that
     * matches: isBetween(3,1,3) and isBetween(3,3,5) are both true.
     */
    public static boolean isBetween(int value, int lower, int upper) {
        return lower <= value && value <= upper;
    }

    /**
     * Elapsed-second marks for the current word at which the timer plays the rehear prompt twice
     * and then replays the word; callword sets them to 25, 65 and 100, and playLetter moves them
     * to the same offsets past the latest tap.
     */
    long firstreahear = 0;
    long secondrehear = 0;
    long finalrehear = 0;

    ImageView hintimage,musicoption,littebee_repeat;

    /**
     * Words from the round's string array; hearword speaks these through text to speech, while any
     * other word is played from its recording in the round's asset folder.
     */
    final ArrayList<String> newwordsset = new ArrayList<>();




    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    char alphabetArr[];
    /**
     * Letters offered on the buttons for the current word, in upper case: the word's own letters
     * followed by decoys, then shuffled.
     */
    ArrayList<String> arrayChars = new ArrayList<>();
    /**
     * What the user spelled, rebuilt from the boxes in playLetter and joined in checkresponce.
     */
    ArrayList<String> checkChars = new ArrayList<>();
    /**
     * True until the current word's first wrong answer, so the stored incorrect count rises at
     * most once per word.
     */
    Boolean firsttimeincorrect = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        timerprint = findViewById(R.id.timeview);
        dateprint = findViewById(R.id.dateview);
        statsview = findViewById(R.id.statusview);
        scoreview = findViewById(R.id.scoreview);
        musicoption = findViewById(R.id.imageViewsound);
        littebee_repeat = findViewById(R.id.imageView2);


        builder = new AlertDialog.Builder(this);//this refers to the current activity (Activity Context)
        builderlate = new AlertDialog.Builder(this);//this refers to the current activity (Activity Context)

        scores = this.getSharedPreferences("scores", MODE_PRIVATE);
        scoreseditor = scores.edit();



        // Rounds never played read as "k-0-0-0", which keeps the four-part format that callword
        // and updatescore_wasitcorrect split on "-".
        for (int j = 0; j < 10; j++) {
            int k = j + 1;
            String thisround = "round" + Integer.toString(k);
            String defaultv = Integer.toString(k) + "-0-0-0";
            roundscores[j] = scores.getString(thisround, defaultv);

        }


        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mma");
        String currentDateandTime = sdf.format(new Date());
        dateprint.setText(currentDateandTime);






        alphabetArr = alphabet.toCharArray();



        roundindex = 1;
        wordindex = 0;

        // The extra is zero based: 0 opens round 1, whose recordings sit under the asset folder
        // "round1". checkresponce sends roundindex - 1 back out in the same form.
        roundindex = getIntent().getIntExtra("roundnumber", -1);
        roundindex = roundindex + 1;
        // The value "NO" skips the spoken competition instructions that callword otherwise plays
        // before the first word.
        if(getIntent().getStringExtra("justlaunched").equals("NO")){
            firststart = false;
        }
        roundname = "round" + Integer.toString(roundindex);

        ArrayList<String> list = new ArrayList<>();

        // Each round's string-array words go both into the list to be shuffled and into
        // newwordsset, which later decides how each word is spoken.
        switch (roundindex){
            case 1:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr1));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr1));
                break;
            case 2:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr2));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr2));
                break;
            case 3:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr3));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr3));
                break;

            case 4:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr4));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr4));
                break;
            case 5:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr5));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr5));
                break;
            case 6:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr6));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr6));
                break;
            case 7:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr7));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr7));
                break;

            case 8:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr8));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr8));
                break;
            case 9:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr9));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr9));
                break;
            case 10:
                Collections.addAll(list, getResources().getStringArray(R.array.newwordsr10));
                Collections.addAll( newwordsset, getResources().getStringArray(R.array.newwordsr10));
                break;



        }

        // Background music is chosen per group of rounds: 1 to 3, 4 to 6 and 7 to 9 each share a
        // track, and round 10 has its own.
        switch (roundindex){
            case 1:
            case 2:
            case 3:
                playMusic(R.raw.music2littlebee);
                break;

            case 4:
            case 5:
            case 6:
                playMusic(R.raw.music3littlebee);
                break;

            case 7:
            case 8:
            case 9:
                playMusic(R.raw.music4littlebee);
                break;

            case 10:
                playMusic(R.raw.music5littlebee);
                break;
        }

        // playMusic starts the track at volume 0.2, so it is muted at once; the round opens
        // silent, with playing in step with the icon.
        mPlayer.setVolume(0, 0);
        playing = false;


        // A volume of 0.2 stands for on and 0 for off; the track keeps looping either way, so
        // toggling never restarts it.
        musicoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(playing){

                    mPlayer.setVolume(0, 0);
                    musicoption.setImageDrawable(getDrawable(R.drawable.musicno));
                    playing = false;
                }else{

                    mPlayer.setVolume(0.2f, 0.2f);
                    playing = true;
                    musicoption.setImageDrawable(getDrawable(R.drawable.music));
                }
            }
        });



        // Each recorded file in the round's asset folder adds one word, e.g. "cat.mp3" adds "cat",
        // which hearword turns back into "round1/cat.mp3". If listing fails, the round uses only
        // the string-array words.
        AssetManager assetManager = getApplicationContext().getAssets();
        String[] files = null;
        try {
            files = assetManager.list(roundname);


            for (String file : files)
                list.add(file.replace(".mp3", ""));

        } catch (IOException e) {
            e.printStackTrace();
        }
        // This single shuffle fixes the word order for the activity, and wordindex walks roundwords
        // in that order.
        Collections.shuffle(list);

        roundwords = new String[list.size()];
        list.toArray(roundwords);




        statsview.setText("Sample Civic Society (SCS) Little Bee Spelling Level " + Integer.toString(roundindex));

        // Blocks the UI thread for 800 ms before the first word is set up.
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        callword();
    }
    Boolean completedround = false;

    /**
     * Sets up the word at wordindex: it shows the stored correct count, restarts the per-word
     * clock, builds the letter list and buttons, resets the answer boxes and plays the prompt. It
     * runs once from onCreate and again after each correct answer's dialog, so every per-word
     * field is reset here.
     */
    public void callword(){
        String thisscore = roundscores[roundindex - 1];

        String[] thisscorearray = thisscore.split("-");

        // Only the correct count is shown, e.g. a score of "3-4-2-120" displays "4/10".
        int correctn = Integer.parseInt(thisscorearray[1]);
        String ntimes = Integer.toString(correctn) + "/10";

        scoreview.setText(ntimes);
        countincorrect = 0;

        textviewnum = 0;


        // count is the number of seconds since the word appeared; it feeds the on-screen clock,
        // the rehear marks and the time added to the score.
        count = 0;
        firstreahear = count + 25;
        secondrehear = count + 65;
        finalrehear = count + 100;
        firsttimeincorrect = true;
        timer = new Timer();
        // The timer ticks once a second after a one-second delay, and each tick is posted to the
        // UI thread because it changes views and count fields that the click handlers also read.
        // The first tick shows 00:00 and then makes count 1, so the first rehear plays on the 25th
        // tick.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        String cn = DateUtils.formatElapsedTime(count);

                        timerprint.setText(cn);

                        count++;

                        // The clock runs on while the screen is away, but no prompt plays then.
                        if (count == firstreahear && !paused) {
                            rehear();
                        }

                        if (count == secondrehear && !paused) {
                            rehear();
                        }

                        if (count == finalrehear && !paused) {
                            hearword();
                        }

                    }

                });
            }


        }, 1000, 1000);

        // Every branch takes the same entry, so the word depends only on wordindex.
        switch(currentLetterCount){
            case 0:
                currentWord = roundwords[wordindex];
                break;
            case 1:
                currentWord = roundwords[wordindex];
                break;
            case 2:
                currentWord = roundwords[wordindex];
                break;
            default:
                currentWord = roundwords[wordindex];
                break;


        }
        currentLetterCount = currentWord.length();

        // The number of decoys grows with word length: 1 letter gives 4 buttons, 2 give 5, 3 give
        // 6, 4 give 8, 5 give 9, and 6 or more give 11. Because 3 and 5 each fall in two ranges,
        // the earlier branch wins.
        if(isBetween(currentLetterCount,1,3)){
            buttonCount = currentLetterCount + 3;
        }else if(isBetween(currentLetterCount,3,5)){
            buttonCount = currentLetterCount + 4;
        }else if(isBetween(currentLetterCount,5,6)){
            buttonCount = currentLetterCount + 5;
        }else if(currentLetterCount>6){
            buttonCount = 11;
        }



        arrayChars.clear();


        // Splitting on the empty string yields one string per character; empty pieces are skipped,
        // and letters are upper-cased to match the button text and the comparison in
        // checkresponce.
        String[] wordArr = currentWord.split("");

        for(String currentchar : wordArr){
            if(!currentchar.equals("")) {
                arrayChars.add(currentchar.toUpperCase());
            }
        }


        afd = null;
        player = new MediaPlayer();

        // A new text to speech engine is made for each word, and the last word's is shut down.
        // UK English is set only when initialisation does not report an error.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech=new TextToSpeech(MainActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){

                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        // On the first word the instructions play first, and hearword runs from their completion.
        // firststart is cleared only after that hearword call, so hearword does not release the
        // instruction player that this listener has just released.
        if(firststart){
            try {
                afd = null;

                player.release();
                player = new MediaPlayer();

                afd = getAssets().openFd("competitioninstructions.mp3");

                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    hearword();
                    firststart = false;
                }
            });

        }else{
            hearword();
        }

        // Replays the prompt on demand; this listener is set again for each word, replacing the
        // previous one.
        littebee_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hearword();
            }
        });

        // Adds random letters until there are buttonCount entries. A pick that matches any letter
        // already in the list is retried by undoing the k++, so decoys never repeat each other or
        // a letter of the word. For example, "CAT" needs three decoys drawn from the other 23
        // letters. A word's own repeated letters stay, since they are added before this loop.
        for(int k = currentLetterCount; k < buttonCount; k++) {

            Random r = new Random();
            int randomIndex = r.nextInt(alphabet.length());
            String newchar = String.valueOf(alphabetArr[randomIndex]);

            Boolean foundsame = false;
            for (int l = 0; l < arrayChars.size(); l++) {
                String arraychar = arrayChars.get(l);
                if (arraychar.equals(newchar)) {
                    foundsame = true;
                }
            }
            if (foundsame) {
                k--;
            } else {
                arrayChars.add(newchar);
                Log.i("String Added", newchar);
            }
        }

        // Mixes the word's letters in among the decoys before buttonprint assigns them.
        Collections.shuffle(arrayChars);


        buttonlettering = 0;

        // Boxes past the word length are hidden, and the rest are blanked to "__", the marker that
        // playLetter and both box-scan loops treat as empty.
        for(int id : viewForLetters) {

            TextView textView = findViewById(id);
            if (buttonlettering >= currentLetterCount) {
                textView.setVisibility(View.GONE);

            }else{
                textView.setText("__");
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.bee_grey));
                textView.setBackgroundColor(Color.TRANSPARENT);

                // Tapping a filled box clears it and points textviewnum at the first box, in
                // order, still showing "__". Since the tapped box is now blank, the scan stops at
                // or before it, so the next letter fills the earliest gap.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        textView.setText("__");
                        textView.setTextColor(getResources().getColor(R.color.bee_grey));
                        textView.setBackgroundColor(Color.TRANSPARENT);
                        int l = 0;
                        Boolean needtext = true;
                        for(int boxid : viewForLetters){
                            TextView thistextview = findViewById(boxid);
                            String thistext = thistextview.getText().toString();
                            if(needtext) {
                                if (thistext.equals("__")) {
                                    textviewnum = l;
                                    needtext = false;
                                }
                                l++;
                            }
                        }

                    }
                });
            }
            buttonlettering++;
        }


        buttonprint();



    }


    @Override
    public void onPause(){
        super.onPause();
        // The background music is stopped and released when the activity pauses, and mPlayer is
        // null until onResume starts it again.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        paused = true;
    }

    @Override
    public void onResume(){
        super.onResume();
        paused = false;
        // The music comes back at the volume the sound icon last chose.
        if (mPlayer == null) {
            playMusic(music);
            if (!playing) {
                mPlayer.setVolume(0, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The word's timer and speech engine end with the screen.
        timer.cancel();
        textToSpeech.shutdown();
    }

    private MediaPlayer mPlayer = null;
    /**
     * Whether the music icon is set to sound; it drives both the toggle and the volume chosen in
     * onResume.
     */
    Boolean playing = false;
    Boolean paused = false;
    /**
     * Resource id of the round's track, kept so onResume can recreate the player that onPause
     * released.
     */
    int music;

    /**
     * Records the resource id and starts a new looping player at volume 0.2; callers that want
     * silence mute it afterwards, as onCreate and onResume do.
     */
    private void playMusic(int resId){
        music = resId;
        mPlayer = MediaPlayer.create(MainActivity.this, resId); //select music file
        mPlayer.setVolume(0.2f, 0.2f);
        mPlayer.setLooping(true); //sets looping
        mPlayer.start(); //starts the music
    }


    TextToSpeech textToSpeech;
    /**
     * True until the opening instructions finish; it decides whether callword plays them and
     * whether hearword may release the current player.
     */
    Boolean firststart = true;
    /**
     * Plays the shared "spell" cue, then the word itself. Words in newwordsset are spoken by text
     * to speech, and others are loaded from "roundN/word.mp3" in the assets. It is called from
     * callword, the repeat icon and the timer's last mark, and again after the feedback for a
     * wrong answer.
     */
    public void hearword(){
        filename = roundname + "/" + currentWord + ".mp3";
        Log.i("filename",filename);
        // The player it replaces is released, except while the instructions may still be playing
        // on it.
        if (!firststart) {
            player.release();
        }
        player = new MediaPlayer();
        try {

            afd = getAssets().openFd("spell.mp3");

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();


        // The listener below starts the word only while replaystopped is false and then sets it,
        // so each call starts its follow-up once.
        replaystopped = false;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The same player is reused for the word recording after reset, so it is released
                // only once text to speech has taken over or the recording has finished.
                mediaPlayer.reset();


                afd = null;
                if(!replaystopped) {

                    if (newwordsset.contains(currentWord)) {
                        textToSpeech.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null, "oo");
                        mediaPlayer.release();

                    } else {

                        try {


                                afd = getAssets().openFd(filename);
                                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                mediaPlayer.prepare();
                                afd.close();
                                mediaPlayer.start();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mediaPlayer.reset();
                                    mediaPlayer.release();
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    replaystopped = true;
                }
            }
        });

    }

    /**
     * Plays the "mistake" clip and then the word prompt again; it is called only after the first
     * wrong answer in this activity, from the feedback callback in updatescore_wasitcorrect.
     */
    public void mistake_voice(){
        player = new MediaPlayer();
        try {

            afd = getAssets().openFd("mistake.mp3");

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                afd = null;
                mediaPlayer.reset();
                mediaPlayer.release();
                hearword();
            }
        });

    }

    /**
     * Plays the "next_level2" clip; checkresponce calls it just before opening the leaderboard and
     * finishing, and its completion listener resets and releases the player field.
     */
    public void nextlevel_voice(){

        afd = null;
        player = new MediaPlayer();
        try {

            afd = getAssets().openFd("next_level2.mp3");

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                afd = null;
                player.reset();
                player.release();
            }
        });
    }


    /**
     * Plays the raw clip named "rehear", looked up by name. The timer fires it at the first two
     * marks for the current word, and each clip stays in activePlayers until it finishes.
     */
    public void rehear(){
        MediaPlayer buttonpush = MediaPlayer.create(MainActivity.this, getResources().getIdentifier("rehear", "raw", "com.soldador.apps.littlebeekcnk"));
        activePlayers.add(buttonpush);
        buttonpush.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                activePlayers.remove(mp);
            }
        });

        try {
            buttonpush.start();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Labels the first buttonCount buttons with arrayChars in order and hides the rest. Each
     * listener captures its own letter, so a tap writes that letter into box textviewnum, plays
     * its sound through playLetter, highlights the box and moves textviewnum to the next blank.
     */
    public void buttonprint(){
        buttonlettering = 0;
        for(int id : buttonsForLetters) {

            final Button button = findViewById(id);

            if (buttonlettering > buttonCount - 1) {
                button.setVisibility(View.GONE);

            } else {

                final String buttonname = arrayChars.get(buttonlettering);
                button.setText(buttonname);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are ignored while a letter sound plays; playLetter sets the flag
                        // and its completion clears it, after any check has run.
                        if(!isplayingletter) {

                            TextView thistextview = findViewById(viewForLetters[textviewnum]);
                            thistextview.setText(buttonname);
                            playLetter(getApplicationContext(), buttonname.toLowerCase());
                            thistextview.setTextColor(getResources().getColor(R.color.bee_blue));
                            thistextview.setBackgroundColor(getResources().getColor(R.color.bee_yellow2));
                            // Finds the first box still showing "__", scanning all ten in order,
                            // and makes it the next target.
                            int l = 0;
                            Boolean needtext = true;
                            for (int boxid: viewForLetters) {
                                TextView box = findViewById(boxid);
                                String thistext = box.getText().toString();
                                if (needtext) {
                                    if (thistext.equals("__")) {
                                        textviewnum = l;
                                        needtext = false;
                                    }
                                    l++;
                                }
                            }
                        }

                    }
                });
            }


            buttonlettering++;



        }

    }


    /**
     * Enables or disables all twelve letter buttons, hidden ones included.
     */
    public void enablebuttons(boolean value){
        for(int id : buttonsForLetters){
            Button thisbutton = findViewById(id);
            thisbutton.setEnabled(value);
        }

    }

    String notice;



    /**
     * Compares the spelled letters with the current word. A correct answer updates the score,
     * stops the clock and shows a dialog after 1.5 s whose OK moves to the next word or, once the
     * round is complete, leaves the screen. A wrong answer records a miss and shows a dialog whose
     * OK appears only after 4.5 s and merely closes it, leaving the boxes for the user to correct.
     */
    public void checkresponce(){
        notice = "You Are Correct";

        StringBuffer sb = new StringBuffer();

        for (String s : checkChars) {
            sb.append(s);
        }

        String str = sb.toString();
        Log.i("Str-", str);
        String word = currentWord;
        Log.i("Str-", word.toUpperCase());


        // The box text is already upper case, so only the word is upper-cased; e.g. boxes C, A, T
        // match "cat".
        if (str.equals(word.toUpperCase())) {
            updatescore_wasitcorrect(true);

            // builder is shared by both outcomes, so each call sets its own message and OK
            // listener before create.
            builder.setMessage(notice).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    String currentscore = roundscores[roundindex - 1];

                    Log.i("Current Score", currentscore);
                    // updatescore_wasitcorrect sets completedround when the stored correct count
                    // reaches 10.
                    if (completedround) {
                       // Rounds 1 and 10 go to FullScreenActivity with the zero-based round
                       // number, and the other rounds play the next-level clip and open the
                       // leaderboard. Either way this activity finishes.
                       if(roundindex == 1 || roundindex == 10){

                           Intent FullScreenIntent = new Intent(getApplicationContext(), FullScreenActivity.class);
                           FullScreenIntent.putExtra("roundnumber", roundindex-1);
                           FullScreenIntent.putExtra("studentmode", "competition");

                           startActivity(FullScreenIntent);

                       }else{
                           nextlevel_voice();
                           Intent leaderboard = new Intent(getApplicationContext(), LeaderBoardActivity.class);

                           startActivity(leaderboard);
                       }

                        finish();

                    } else {
                        // Otherwise the next shuffled word is set up, and callword starts a fresh
                        // timer because this word's timer is cancelled below.
                        wordindex++;

                        callword();

                    }


                }
            });

            alert = builder.create();
            alert.setTitle("SCS Little Bee");


            // Shows the dialog after 1.5 s; the ticks only log.
            new CountDownTimer(1500, 1000) {
                @Override
                public void onTick(long l) {
                    Log.i("Tick", "Tick");

                }

                @Override
                public void onFinish() {
                    alert.show();
                    alertButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                }
            }.start();

            // Stops this word's clock after its seconds have been added to the score.
            timer.cancel();
            Log.i("Str-", "Right");

        } else {

            // countincorrect only changes which praise clip plays once the word is finally spelled
            // right.
            notice = "You Are Incorrect";
            countincorrect++;
            updatescore_wasitcorrect(false);
            builder.setMessage(notice).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });

            alert = builder.create();
            alert.setTitle("SCS Little Bee");

            alert.show();

            // The OK button stays hidden for 4.5 s, so the dialog cannot be closed before then;
            // the word's clock keeps running during the retry.
            final Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setVisibility(View.INVISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    button.setVisibility(View.VISIBLE);

                }
            }, 4500);


                Log.i("Str-", "Wrong");



        }



    }



    /**
     * Parses the current round's "round-correct-incorrect-seconds" entry, updates it for one
     * answer and stores it in roundscores and the preferences. It then plays a randomly chosen
     * feedback clip whose completion may lead back to the word prompt.
     */
    public void updatescore_wasitcorrect(Boolean wasitcorrect) {
        String thisscore = roundscores[roundindex - 1];
        Log.i("Scoreedit",thisscore);
        String[] thisscorearray = thisscore.split("-");
        Log.i("ThisTag",thisscorearray[1]);

        int correctn = Integer.parseInt(thisscorearray[1]);
        int incorrect_countn = Integer.parseInt(thisscorearray[2]);
        int totaltime = Integer.parseInt(thisscorearray[3]);


        String newvalue;

        String newvalueincorrect = thisscorearray[2];

        String newtotaltime;
        String voicetoplay = "";


        // A correct answer adds one to the correct count and adds the word's seconds, e.g.
        // "3-4-2-120" answered after 30 s becomes "3-5-2-150".
        if (wasitcorrect) {
            correctn = correctn + 1;
            // Reaching 10 marks the round complete. A stored count of 10 or more means the round
            // was already finished, so counting restarts from this answer with misses and time
            // cleared: "2-10-1-400" answered after 20 s becomes "2-1-0-20".
            if(correctn == 10){
                completedround = true;
            }else if(correctn > 10){
                // the round was already complete, so the score starts over
                correctn = 1;
                newvalueincorrect = "0";
                totaltime = 0;
            }


            Log.i("ThisTag2b",Integer.toString(correctn));
            newvalue = Integer.toString(correctn);

            newtotaltime = Integer.toString(totaltime + (int) count);

            Random rand = new Random();

            // u ranges over 0 to 3 and 3 falls to default, so "correct" is twice as likely as
            // either other clip. A word that was missed first draws "correctinc" or "correctinc2"
            // in place of "correct2" or "correct3".
            int u = rand.nextInt(4);

            if(countincorrect > 0){
                switch(u) {
                    case 0:
                    default:
                        voicetoplay="correct";
                        break;
                    case 1:
                        voicetoplay="correctinc";
                        break;

                    case 2:
                        voicetoplay="correctinc2";
                        break;
                }
            }else{
                switch(u){
                    case 0:
                    default:
                        voicetoplay="correct";
                        break;
                    case 1:
                        voicetoplay="correct2";
                        break;
                    case 2:
                        voicetoplay="correct3";
                        break;
                }
            }

        } else {

            // Three of the four values pick "incorrect" and one picks "incorrect2".
            Random rand = new Random();

            int u = rand.nextInt(4);
            switch(u){
                case 0:
                    voicetoplay="incorrect";
                    break;
                case 1:
                    voicetoplay="incorrect2";
                    break;
                case 2:
                    voicetoplay="incorrect";
                    break;
                case 3:
                    voicetoplay="incorrect";
                    break;
            }
            // A wrong answer keeps the correct count and the time as stored.
            newvalue = thisscorearray[1];

            newtotaltime = thisscorearray[3];

            // Only the word's first miss is counted, e.g. two wrong tries at one word turn
            // "3-4-2-120" into "3-4-3-120".
            if(firsttimeincorrect) {
                incorrect_countn = incorrect_countn + 1;
                newvalueincorrect = Integer.toString(incorrect_countn);

                firsttimeincorrect = false;
            }

        }
        // The round number part is carried over unchanged.
        roundscores[roundindex - 1] = thisscorearray[0] + "-" + newvalue + "-" + newvalueincorrect + "-" + newtotaltime;

        Log.i("ThisTag4",thisscorearray[1]);
        // apply writes the preferences asynchronously, while roundscores already holds the new
        // value for the next read.
        scoreseditor.putString(roundname, roundscores[roundindex - 1]);
        scoreseditor.apply();

        // The clip is looked up by name among the raw resources. This local player is separate
        // from the player field and is kept in activePlayers while it plays.
        MediaPlayer player = MediaPlayer.create(MainActivity.this, getResources().getIdentifier(voicetoplay, "raw", "com.soldador.apps.littlebeekcnk"));
        activePlayers.add(player);

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                activePlayers.remove(mp);
                // After a wrong answer the word is offered again: the first time in this activity
                // through the mistake clip, which then calls hearword, and after that through
                // hearword directly. The fresh player assigned first is the one hearword releases
                // when firststart is false.
                if(!wasitcorrect){
                    if(firstincorrect_voice){
                        Log.i("CHVI9","firstincorrect_voice");
                        mistake_voice();
                        Log.i("ThisTag3","firstincorrect_voice here");
                        firstincorrect_voice = false;
                    }else{
                        afd = null;
                        MainActivity.this.player = new MediaPlayer();
                        hearword();
                    }



                }
            }
        });


        try {
            player.start();
            Log.i(TAG, "PLAYED HERE");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set false after the first wrong answer's mistake clip; nothing in this class sets it back.
     */
    Boolean firstincorrect_voice = true;



    Boolean isplayingletter = false;

    /**
     * Plays the tapped letter's raw clip, then reads the first currentLetterCount boxes into
     * checkChars. If any of them still shows "__", the scan stops and allanswered becomes false;
     * otherwise the clip's completion runs checkresponce. The prompt marks move to 25, 65 and 100
     * s past this tap, so prompts count from the latest tap.
     */
    public void playLetter(final Context context, String letter){
        allanswered = true;
        firstreahear = count + 25;
        secondrehear = count + 65;
        finalrehear = count + 100;
        isplayingletter = true;

        // letter is lower case, e.g. a tap on "A" plays the raw clip named "a".
        final MediaPlayer buttonpush = MediaPlayer.create(context, getResources().getIdentifier(letter, "raw", "com.soldador.apps.littlebeekcnk"));
        activePlayers.add(buttonpush);
        buttonpush.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i("CHVI9","LT PLAYED");
                mp.release();
                activePlayers.remove(mp);

                if(allanswered) {

                    checkresponce();
                }
                isplayingletter = false;

            }
        });

        try {
            buttonpush.start();



            checkChars.clear();
            int l = 0;

            allanswered = true;

            // Only the first currentLetterCount boxes count; the l guard skips hidden boxes beyond
            // the word.
            for(int boxid : viewForLetters){
                if (l < currentLetterCount){
                    TextView thistextview = findViewById(boxid);
                    String thistext = thistextview.getText().toString();

                    checkChars.add(thistext);


                    // An empty box means the word is not yet fully spelled. Returning leaves
                    // checkChars partial, but checkresponce runs only when allanswered stayed
                    // true.
                    if(thistext.equals("__")){
                        allanswered = false;
                        return;
                    }
                    l++;
                }
            }



        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seconds on the current word's clock; callword resets it and each timer tick increments it.
     */
    long count = 0;
    /**
     * Whether every shown box held a letter at the last tap; the letter clip's completion reads
     * it.
     */
    Boolean allanswered = true;

    /**
     * Stops the clock and releases the word player before leaving. Clearing activePlayers only
     * drops the references, and clips still playing are not stopped here.
     */
    @Override
    public void onBackPressed() {
        timer.cancel();

        afd = null;

        if (player != null) {
            player.release();
            player = null;
        }

        activePlayers.clear();

        super.onBackPressed();
    }

}
