/*
 * Runs one level of a spelling drill. It plays a spoken prompt and then the word, lets the child
 * spell the word by tapping letters, judges the answer and keeps a right/wrong tally per level in
 * shared preferences. onCreate builds a shuffled word list from the level's resource arrays and
 * its asset folder, starts looping music, then calls learning1 or learning2. learning1 shows the
 * word's letters in order and the child taps them; learning2 gives shuffled letter buttons that
 * fill blank boxes. Each of these sets up one word, its idle timer and a TextToSpeech engine, then
 * calls hearword. Each tap goes through playLetter, which calls checkresponce once every box is
 * answered; checkresponce scores through updatescore_wasitcorrect and, on OK, either advances
 * wordindex into the next setup call or, after the last word, opens the leaderboard. Prompt clips
 * share the player field, one-shot clips are tracked in activePlayers, and isplayingletter holds
 * off taps while a letter sounds.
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
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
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

public class TrainingActivity extends AppCompatActivity {
    /**
     * One-shot clips (letters, nudges, sound effects) are added here when started and removed when
     * their completion callback releases them; onBackPressed releases whatever is left. Being
     * static, the set is shared by every instance of this screen.
     */
    private static Set<MediaPlayer> activePlayers = new HashSet<>();
    int buttonCount;
    /**
     * Points at the preferences file of the current mode, "learning0" or "learning1"; onCreate
     * switches it for the second mode before any score is written.
     */
    SharedPreferences scores;
    SharedPreferences.Editor scoreseditor;
    AlertDialog.Builder builderlate;
    String roundname;
    String filename;
    int getindex = 0;
    String lmlevel;
    TextToSpeech textToSpeech;
    private final String TAG = "Log Service: ";
    AlertDialog.Builder builder;
    AlertDialog alert;
    AssetFileDescriptor afd;
    String currentWord = "";
    /**
     * One record per level at index level minus one, in the form level-right-wrong. A level never
     * saved reads as, for example, "3-0-0" for level 3. Only the current level's record is
     * rewritten.
     */
    String[] roundscores = new String[10];

    LinearLayout displaytext;
    LinearLayout bbrow1;
    LinearLayout bbrow2;
    TextView emphasistextview;
    int correctcount = 0;
    Boolean completeboolean = false;
    Boolean newwords = true;
    Boolean replaystopped;
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    char[] alphabetArr;
    /**
     * Upper-case letters of the current word, used as labels: in word order for mode one, shuffled
     * for mode two.
     */
    ArrayList<String> arrayChars = new ArrayList<>();
    /**
     * The same letters in the word's own case and order, read one at a time by giveHint.
     */
    ArrayList<String> hintChars = new ArrayList<>();
    /**
     * The answer being built. In mode one each tapped letter is appended; in mode two playLetter
     * rebuilds it from the boxes. checkresponce joins it and then clears it.
     */
    ArrayList<String> checkChars = new ArrayList<>();
    /**
     * Words with no clip of their own; hearword speaks these through TextToSpeech instead of
     * playing an asset.
     */
    ArrayList<String> newwordsset = new ArrayList<>();
    /**
     * Example sentences for the level, searched by emphasis for one that holds the current word.
     */
    ArrayList<String> roundsentences = new ArrayList<>();
    /**
     * True until the first miss on the current word, so at most one miss per word is added to the
     * wrong tally.
     */
    Boolean firsttimeincorrect =true;
    /**
     * Set when the last word is answered correctly; the dialog's OK then opens the leaderboard
     * instead of the next word.
     */
    Boolean completedround = false;
    /**
     * True when the screen is launched fresh ("justlaunched" is not "NO"), so the first word is
     * preceded by the instructions clip; cleared when that clip ends.
     */
    Boolean firststart = true;
    /**
     * In mode two the mistake clip plays on the first miss of the visit only; nothing sets this
     * back to true.
     */
    Boolean firstincorrect_voice =true;
    /**
     * True while a letter clip plays. The box taps of mode one and the letter buttons of mode two
     * check it, so those taps are ignored until the clip ends.
     */
    Boolean isplayingletter = false;
    /**
     * Misses on the current word. It is zeroed for each word and after each spelled-out hint.
     */
    int hintcount= 0;
    /**
     * Result of playLetter's scan: true only when every letter box of the word is answered.
     */
    Boolean allanswered = true;
    /**
     * Seconds of inactivity counted by the word's timer; playLetter sets it back to 0 after each
     * letter.
     */
    long count = 0;
    /**
     * Background music, looped. onPause releases it and onResume rebuilds it from music.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Shared player for the instructions, word prompts, mistake clip and next-level clip; hearword
     * replaces it with a new one each time.
     */
    MediaPlayer player;
    /**
     * Whether the music is audible. The music icon flips it, and onResume reads it to restore the
     * chosen volume.
     */
    Boolean playing = false;
    /**
     * Set in onPause and cleared in onResume; the timer ticks do nothing while it is true.
     */
    Boolean paused = false;
    int music;
    TextView timerprint,dateprint,statsview,scoreview;
    /**
     * Words of the level in shuffled order, indexed by wordindex.
     */
    String[] roundwords;
    String emphasis_sentence;
    Boolean go_emphasis = true;

    String notice;
    Button buttonnext,buttonturnoff;
    ImageView musicoption,littebee_repeat,hintimage;
    Button buttonletter1,buttonletter2,buttonletter3,buttonletter4,buttonletter5,buttonletter6,buttonletter7,buttonletter8;
    /**
     * Index of the box that the next letter button fills in mode two.
     */
    int textviewnum = 0;
    private static final int[] buttonsForLetters = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,R.id.button7,R.id.button8,R.id.button9,R.id.button10 };
    private static final int[] spacesForLetters = {R.id.button2space, R.id.button2space, R.id.button3space, R.id.button4space, R.id.button5space, R.id.button6space,R.id.button7space,R.id.button8space,R.id.button9space,R.id.button10space};
    /**
     * Ten letter boxes, so at most ten letters of a word are shown; buttonsForLetters and
     * spacesForLetters are indexed alongside it.
     */
    private static final int[] viewForLetters = {R.id.letterbox1, R.id.letterbox2, R.id.letterbox3, R.id.letterbox4, R.id.letterbox5, R.id.letterbox6,R.id.letterbox7,R.id.letterbox8,R.id.letterbox9,R.id.letterbox10};


    AssetFileDescriptor afd2;
    int currentLetterCount = 0;
    int buttonlettering = 0;
    int positioncount = 0;
    /**
     * Position of the current word in roundwords; raised after each correct answer.
     */
    int wordindex = 0;
    /**
     * Level 1 to 10. The intent's roundnumber is 0-based, so 0 maps to level 1.
     */
    int roundindex = 1;
    /**
     * Number of words in the level, fixed once the word list is built.
     */
    int roundsize=1;


    Timer timer; //drives the rehear and hearword prompts
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);

        timerprint = findViewById(R.id.timeview);
        dateprint = findViewById(R.id.dateview);
        statsview = findViewById(R.id.statusview);
        scoreview = findViewById(R.id.scoreview);
        littebee_repeat = findViewById(R.id.imageView2);
        buttonnext = findViewById(R.id.buttonyes);
        buttonturnoff = findViewById(R.id.buttonno);
        musicoption = findViewById(R.id.imageViewsound);
        builder = new AlertDialog.Builder(this);
        builderlate = new AlertDialog.Builder(this);

        // Mode one's tally file is read first; the else branch below reopens the second mode's
        // file and reloads the records.
        scores =  getSharedPreferences("learning0",MODE_PRIVATE);
        scoreseditor =  scores.edit();

        // Each level's record is loaded, with a zero tally as the default, e.g. "7-0-0" for level
        // 7.
        for(int roundexe=0; roundexe<10;roundexe++){
            roundname = "round"+Integer.toString(roundexe+1);
            String defaultrecord = Integer.toString(roundexe+1)+"-0-0";
            roundscores[roundexe] = scores.getString(roundname,defaultrecord);
        }

        //Accessing the time and date
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy hh:mma");
        // The date and time are stamped once, when the screen is created.
        String cs = format.format(new Date());
        dateprint.setText(cs);

        alphabetArr = alphabet.toCharArray();

        roundindex = 1;
        wordindex = 0;
        // roundnumber 2 gives level 3; a missing extra gives -1 + 1 = 0, which matches no level
        // below.
        roundindex = getIntent().getIntExtra("roundnumber",-1) + 1;
        lmlevel = getIntent().getStringExtra("studentmode");
        // Both "studentmode" and "justlaunched" must be in the intent, because equals is called on
        // them directly.
        String justlaunched = getIntent().getStringExtra("justlaunched");
        if (justlaunched.equals("NO"))
        {
            firststart = false;
        }

        roundname = "round"+Integer.toString(roundindex);
        ArrayList<String> arraylist = new ArrayList<>();

        // Each level has its own new-word and sentence arrays. arraylist and newwordsset receive
        // the same new words, so hearword can tell them apart from clip words.
        switch(roundindex){
            case 1:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr1));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr1));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences1));
                break;
            case 2:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr2));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr2));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences2));
                break;
            case 3:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr3));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr3));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences3));
                break;
            case 4:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr4));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr4));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences4));
                break;
            case 5:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr5));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr5));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences5));
                break;
            case 6:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr6));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr6));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences6));
                break;
            case 7:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr7));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr7));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences7));
                break;
            case 8:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr8));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr8));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences8));
                break;
            case 9:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr9));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr9));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences9));
                break;
            case 10:
                Collections.addAll(arraylist,getResources().getStringArray(R.array.newwordsr10));
                Collections.addAll(newwordsset,getResources().getStringArray(R.array.newwordsr10));
                Collections.addAll(roundsentences,getResources().getStringArray(R.array.sentences10));
                break;
        }


        AssetManager manager = this.getApplicationContext().getAssets();
        String[] file_array;
        try {
            // Every clip in the level's asset folder adds a word named after its file, e.g.
            // "round3/apple.mp3" adds "apple". If the folder can't be listed, only the resource
            // words are used.
            file_array = manager.list(roundname);
            for (String i : file_array) {
                arraylist.add(i.replace(".mp3", ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The order changes on each visit. roundsize is taken after the asset words are added, and
        // the round ends when the word at roundsize - 1 is answered correctly.
        Collections.shuffle(arraylist);
        roundsize=arraylist.size();

        roundwords = new String[arraylist.size()];
        arraylist.toArray(roundwords);

        // "learning0" selects mode one; any other studentmode selects the second mode.
        if (lmlevel.equals("learning0"))
        {
            statsview.setText( "Kiwanis Club of New Kingston (KCNK) Little Bee Spelling Level "+Integer.toString(roundindex)+ " (Learning Mode 1)");

            //play intro music slow down
            try {
                // onCreate is held for 800 ms before the music starts.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            // In mode one, levels 1 to 5 use the first tune and levels 6 to 10 use the second.
            if(roundindex <6){
                playMusic(R.raw.music1littlebee);
            }else {
                playMusic(R.raw.music2littlebee);
            }


            playing = true;
            learning1();
        }
        else
        {
            // The second mode keeps its own file, "learning1", so the two modes are tallied apart.
            scores =  getSharedPreferences("learning1",MODE_PRIVATE);
            scoreseditor =  scores.edit();

            for(int roundexe=0; roundexe<10;roundexe++){
                String recordname = "round"+Integer.toString(roundexe+1);
                String defaultrecord = Integer.toString(roundexe+1)+"-0-0";
                roundscores[roundexe] = scores.getString(recordname,defaultrecord);
            }
            statsview.setText( "Kiwanis Club of New Kingston (KCNK) Little Bee Spelling Level "+Integer.toString(roundindex)+ " (Learning Mode 2)");

            //play intro music slow down
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            // Levels 1–3, 4–7 and 8–10 each get their own tune; any other level starts no music.
            switch(roundindex){
                case 1:
                case 2:
                case 3:
                    playMusic(R.raw.music1littlebee);
                    break;

                case 4:
                case 5:
                case 6:
                case 7:
                    playMusic(R.raw.music2littlebee);

                    break;

                case 8:
                case 9:
                case 10:
                    playMusic(R.raw.music3littlebee);

                    break;
            }

            playing = true;
            learning2();
        }


        // Muting sets the volume to 0 instead of stopping, so the loop keeps running, and playing
        // records the choice for onResume.
        musicoption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playing){
                    mPlayer.setVolume(0F,0F);
                    musicoption.setImageDrawable(getDrawable(R.drawable.musicno));
                    playing=false;
                }else{
                    mPlayer.setVolume(0.2F,0.2F);
                    playing=true;
                    musicoption.setImageDrawable(getDrawable(R.drawable.music));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Music is released so nothing plays while the screen is away; paused stops the idle timer
        // from counting.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        paused = true;
    }

    /**
     * The prompts wait while the screen is away, and the music released by onPause comes back at
     * the volume the toggle last chose.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // mPlayer is null only after onPause, so the first resume after onCreate doesn't start a
        // second copy of the music.
        if (mPlayer == null) {
            playMusic(music);
            if (!playing) {
                mPlayer.setVolume(0F,0F);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the idle prompts and frees the speech engine of the last word.
        timer.cancel();
        textToSpeech.shutdown();
    }

    /**
     * Sets up one word for mode one: its letters appear in order in the boxes, the idle timer and
     * a speech engine are created, and the prompt plays, preceded by the instructions on a fresh
     * launch.
     */
    public void learning1(){

        // The middle field of the record over the word count; e.g. "4-5-1" in a 12-word round
        // shows 5/12.
        scoreview.setText(Integer.toString(Integer.parseInt(roundscores[roundindex-1].split("-")[1]))+"/"+Integer.toString(roundwords.length));
        // Per-word state is reset, so the new word starts with no misses, no idle time and its
        // first miss still to be counted.
        hintcount = 0;
        textviewnum = 0;
        count = 0;
        firsttimeincorrect = true;
        currentLetterCount = currentWord.length();
        // Every branch takes roundwords[wordindex], so wordindex must stay below roundwords.length.
        switch (currentLetterCount) {
            case 1:
                currentWord = roundwords[wordindex];
                break;
            case 2:
                currentWord = roundwords[wordindex];
            default:
                currentWord = roundwords[wordindex];
        }


        // One timer per word. It ticks once a second after a 1 s delay, except while the screen is
        // away: rehear plays at 25 s and 65 s, and the word is replayed at 100 s. playLetter resets
        // count to 0 after each letter.
        timer = new Timer(); //At this line a new Thread will be created
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paused) {
                            return;
                        }
                        count++;
                        if (count == 25 || count == 65) {
                            rehear();
                        }
                        if (count == 100) {
                            hearword();
                        }
                    }
                });
            }
        }, 1000, 1000);

        // isBetween is inclusive, so the ranges overlap at 3 and 5 and the first match wins: 3
        // letters give 6, 4 give 8, 5 give 9, 6 give 11 and longer words 11.
        currentLetterCount = currentWord.length();
        if (isBetween(currentLetterCount, 1, 3)) {
            buttonCount = currentLetterCount + 3;
        } else if (isBetween(currentLetterCount, 3, 5)) {
            buttonCount = currentLetterCount + 4;
        } else if (isBetween(currentLetterCount, 5, 6)) {
            buttonCount = currentLetterCount + 5;
        } else if (currentLetterCount > 6) {
            buttonCount = 11;
        }

        arrayChars.clear();
        hintChars.clear();

        // "bee" gives the pieces "b", "e", "e"; arrayChars gets "B", "E", "E" and hintChars gets
        // "b", "e", "e".
        String[] strs = currentWord.split("");// skip any empty pieces left by split
        for (int i = 0; i < strs.length; i++) {
            if (!strs[i].equals("")) {
                arrayChars.add(strs[i].toUpperCase());
                hintChars.add(strs[i]);
            }
        }


        afd = null;
        player = new MediaPlayer();

        // A new engine is made for every word, and the last word's is shut down. UK English is set
        // only once initialisation succeeds.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech=new TextToSpeech(TrainingActivity.this, new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if(status != TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });


        // On a fresh launch the instructions clip plays first and its completion starts the
        // prompt; otherwise the prompt starts at once.
        if (firststart){
            try {
                afd = null;
                player = new MediaPlayer();
                afd = getAssets().openFd("learning_mode_one.mp3");
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.reset();
                    afd = null;
                     hearword();
                    firststart = false;
                }
            });
        }
        else
        {
            hearword();
        }

        // The bee icon replays the prompt. Tapping it also stops the idle timer, and no new timer
        // starts until the next word is set up.
        littebee_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel(); //Terminates this timer,discarding any currently scheduled tasks.
                hearword();

            }
        });


        // Runs after arrayChars is built above, because it labels the boxes from it.
        prepareTextViewButtons();

        bbrow1 = findViewById(R.id.ButtonRow1);
        bbrow2 = findViewById(R.id.ButtonRow2);
        displaytext = findViewById(R.id.DisplayText);
        emphasistextview = findViewById(R.id.emphasistextview);
        // Mode one hides both button rows, since letters are tapped in the boxes themselves.
        bbrow1.setVisibility(View.GONE);
        bbrow2.setVisibility(View.GONE);

    }

    /**
     * Fills the first currentLetterCount of the ten boxes with the word's letters in grey and
     * hides the rest. It is called for each new word and after a miss, and it turns tapped boxes
     * back to grey, which playLetter reads as not yet answered.
     */
    public void prepareTextViewButtons() {
        buttonlettering = 0;
        for (final int id : viewForLetters) {

            final TextView textView = findViewById(id);
            if (buttonlettering >= currentLetterCount ) {
                textView.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.bee_grey));
            }
            else
            {
                Log.i("BTID setup", Integer.toString(id));
                String buttonname = arrayChars.get(buttonlettering);
                textView.setText(buttonname);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.bee_grey));
                textView.setBackgroundColor(Color.TRANSPARENT);

                // A tap turns the box blue on yellow, appends its letter to checkChars and sounds
                // it. The answer is the taps in order, so tapping T, A, C for "cat" is wrong even
                // though every box is blue; tapping a blue box again appends its letter again.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isplayingletter)
                        {
                            textView.setTextColor(getResources().getColor(R.color.bee_blue));
                            textView.setBackgroundColor(getResources().getColor(R.color.bee_yellow2));
                            String letter = textView.getText().toString();
                            Log.i("BTID Click", Integer.toString(v.getId()));
                            checkChars.add(letter);
                            playLetter(getApplicationContext(),letter.toLowerCase());
                        }
                    }
                });


            }
            buttonlettering++;
        }
    }


    /**
     * Sets up one word for mode two: blank boxes, one shuffled button per letter, the idle timer,
     * a speech engine, and the prompt, which follows the instructions on a fresh launch.
     */
    public void learning2(){

        scoreview.setText(Integer.toString(Integer.parseInt(roundscores[roundindex-1].split("-")[1]))+"/"+Integer.toString(roundwords.length));
        textviewnum = 0;
        count = 0;
        firsttimeincorrect = true;
        hintcount = 0;
        currentLetterCount = currentWord.length();
        switch (currentLetterCount) {
            case 1:
                currentWord = roundwords[wordindex];
                break;
            case 2:
                currentWord = roundwords[wordindex];
            default:
                currentWord = roundwords[wordindex];
        }


        timer = new Timer(); //At this line a new Thread will be created
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paused) {
                            return;
                        }
                        count++;
                        if (count == 25 || count== 65) {
                            rehear();
                        }
                        if (count == 100) {
                            hearword();
                        }
                    }
                });
            }
        }, 1000, 1000);


        // One button per letter, so a five-letter word shows five buttons.
        buttonCount = currentWord.length();
        currentLetterCount = buttonCount;

        arrayChars.clear();
        hintChars.clear();


        String[] strs = currentWord.split("");// skip any empty pieces left by split
        for (int i = 0; i < strs.length; i++) {
            if (!strs[i].equals("")) {
                arrayChars.add(strs[i].toUpperCase());
                hintChars.add(strs[i]);
            }
        }

        // Only the button labels are shuffled; hintChars keeps word order for hints.
        Collections.shuffle(arrayChars);


        afd = null;
        player = new MediaPlayer();

        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech=new TextToSpeech(TrainingActivity.this, new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if(status != TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });


        // As in learning1, a fresh launch plays instructions first, here
        // learning2instructions.mp3, and its completion starts the prompt.
        if (firststart){
            try {
                afd = null;
                player = new MediaPlayer();
                afd = getAssets().openFd("learning2instructions.mp3");
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.reset();
                    afd = null;
                    hearword();
                    firststart = false;
                }
            });
        }
        else
        {
            hearword();
        }

        littebee_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel(); //Terminates this timer,discarding any currently scheduled tasks.
                hearword();

            }
        });


        // Each box of the word starts as "__", the mark that playLetter and the cursor scans treat
        // as empty.
        buttonlettering = 0;
        for (final int id : viewForLetters) {

            final TextView textView = findViewById(id);
            if (buttonlettering >= currentLetterCount ) {
                textView.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.bee_grey));
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
            else
            {
                textView.setText("__");
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(getResources().getColor(R.color.bee_grey));
                textView.setBackgroundColor(Color.TRANSPARENT);
                // Tapping a filled box clears it, and the cursor moves to the first blank box.
                // That may be earlier than the tapped one: with boxes 1 and 3 blank, the next
                // letter goes to box 1.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView.setText("__");
                        textView.setTextColor(getResources().getColor(R.color.bee_grey));
                        textView.setBackgroundColor(Color.TRANSPARENT);
                        int cn = 0;
                        Boolean completingvalue = true;
                        // The scan covers all ten boxes, hidden ones included, and stops counting
                        // at the first "__".
                        for (int id : viewForLetters) {
                            TextView tv = findViewById(id);
                            String letter = tv.getText().toString();
                            if (completingvalue){
                                if (letter.equals("__")){
                                    textviewnum = cn;
                                    completingvalue = false;
                                }
                                cn++;
                            }
                        }
                    }
                });


            }
            buttonlettering++;
        }

        // Buttons are labelled last, from the already shuffled arrayChars.
        buttonprint();
    }

    /**
     * Plays the spell prompt, then, from its completion, the word itself: new words through
     * TextToSpeech and other words from their clip in the level folder.
     */
    public void hearword()
    {
        afd = null;
        // The player it replaces is released, except while the instructions may still be playing
        // on it.
        if (!firststart) {
            player.release();
        }
        player = new MediaPlayer();

        // e.g. roundname "round2" and word "cat" give "round2/cat.mp3".
        filename = roundname+"/"+currentWord+".mp3";
        try {
            // Mode one at levels 1 to 3 uses the tapspell.mp3 prompt; every other case uses
            // spell.mp3.
            if (roundindex<4 && lmlevel.equals("learning0"))
            {
                afd = getAssets().openFd("tapspell.mp3");
            }
            else
            {
                afd = getAssets().openFd("spell.mp3");
            }

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        player.start();

        // The word clip plays on this same player, so this listener fires again when it ends;
        // replaystopped makes that second call do nothing, unless a hint listener has replaced it.
        replaystopped = false;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.reset();
                afd = null;

                if (!replaystopped)
                {
                    if (newwordsset.contains(currentWord)){
                        // The fourth argument is the utterance id; QUEUE_FLUSH drops any speech
                        // still queued.
                        textToSpeech.speak(currentWord, TextToSpeech.QUEUE_FLUSH, null,"oo");
                    }
                    else
                    {
                        // If the clip can't be opened, the stack trace is printed and no word
                        // plays.
                        try {
                            afd = getAssets().openFd(filename);
                            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                            player.prepare();
                            afd.close();
                            player.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    replaystopped = true;

                    // hintcount is raised on each wrong answer. From the third miss on, the
                    // letters are spelled out once the word clip ends (a spoken word has no clip,
                    // so they follow it at once), and the count starts again from 0.
                    if (hintcount>2 && newwordsset.contains(currentWord)){
                        giveHint(getApplicationContext());
                        hintcount= 0;
                    } else if (hintcount>2){
                        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {

                                giveHint(getApplicationContext());
                                hintcount= 0;
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Plays mistake.mp3 on the shared player, then puts a new player in the field and replays the
     * word prompt; updatescore_wasitcorrect calls this on the first miss of a visit in mode two.
     */
    public void mistake_voice()
    {
        try {
            afd = getAssets().openFd("mistake.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                afd = null;
                TrainingActivity.this.player = new MediaPlayer();
                hearword();
            }
        });
    }

    /**
     * Shown in mode one after a correct answer while go_emphasis holds. The letter boxes give way
     * to an example sentence with the word highlighted; the sentence is read aloud, and either
     * button of bbrow2 moves on.
     */
    public void  emphasis()
    {
        displaytext.setVisibility(View.GONE);
        bbrow2.setVisibility(View.VISIBLE);
        emphasistextview.setVisibility(View.VISIBLE);

        // roundsentences must hold at least one sentence, because get(0) throws on an empty list.
        emphasis_sentence = roundsentences.get(0);
        // This fixed sentence is what is spoken when no sentence of the level holds the word.
        emphasis_sentence = "Little Bee is the best spelling app to learn over three hundred words.";
        int sentencenum = roundsentences.size();

        for(String sentence : roundsentences)
        {
            // The match ignores case, and the first sentence holding the word is used.
            if  (sentence.toUpperCase().contains(currentWord.toUpperCase()))
            {
                emphasis_sentence = sentence;
                String word_original = currentWord;
                String word_color = "<b><font color='#191970'>"+word_original+"</font></b>";
                Log.i("COLOR STRING ", word_color);

                // replaceAll is case-sensitive and reads the word as a pattern. For "bee", "A bee
                // can fly." becomes "A <b><font color='#191970'>bee</font></b> can fly." and
                // renders bold, while a sentence with only "Bee" matches above but is not
                // coloured.
                String real_sentence = sentence.replaceAll(word_original,word_color);

                emphasistextview.setText(Html.fromHtml(real_sentence));

                break;
            }
        }

        emphasistextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sentence reads it again, cutting off any speech in progress.
                textToSpeech.speak(emphasis_sentence, TextToSpeech.QUEUE_FLUSH, null,"utteranceId");
            }
        });


        textToSpeech.speak(emphasis_sentence, TextToSpeech.QUEUE_FLUSH, null,"utteranceId");

        // Turning sentences off lasts for the rest of this visit, because go_emphasis is never set
        // true again.
        buttonturnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_emphasis = false;
                reset_to_learning1();
            }
        });

        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset_to_learning1();
            }
        });


    }

    /**
     * Restores the letter view and moves to the next word in mode one. learning1 builds a new idle
     * timer; the previous one was cancelled by playLetter before the answer was judged.
     */
    public void reset_to_learning1(){

        displaytext.setVisibility(View.VISIBLE);
        emphasistextview.setVisibility(View.GONE);
        bbrow2.setVisibility(View.GONE);
        wordindex++;
        learning1();

    }

    /**
     * Plays the next-level clip on the shared player; its completion resets and releases that
     * player.
     */
    public void nextlevel_voice()
    {
        try {
            afd = getAssets().openFd("next_level2.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.prepare();
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                afd = null;
                TrainingActivity.this.player.reset();
                TrainingActivity.this.player.release();
            }
        });
    }

    /**
     * Plays the raw "rehear" nudge on its own player, leaving the shared prompt player alone; the
     * player releases itself on completion.
     */
    public void rehear() {

        MediaPlayer player = MediaPlayer.create(this,
                getResources().getIdentifier("rehear", "raw",  "com.soldador.apps.littlebeekcnk"));

        // track player
        activePlayers.add(player);

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                activePlayers.remove(mp);
            }
        });

        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode two: shows one button per letter of the shuffled arrayChars and hides the rest with
     * their spacers. Each button writes its letter into the box at textviewnum, moves textviewnum
     * to the first blank box, then sounds the letter.
     */
    public void buttonprint()
    {
        buttonlettering = 0;
        for (final int id : buttonsForLetters) {

            final Button button = findViewById(id);
            final Space buttonspace = findViewById(spacesForLetters[buttonlettering]);

            // e.g. buttonCount 4 shows buttons 1 to 4 and hides 5 to 10.
            if (buttonlettering > buttonCount-1 ){
                button.setVisibility(View.GONE);
                buttonspace.setVisibility(View.GONE);


            }
            else
            {
                final String buttonname = arrayChars.get(buttonlettering);
                button.setText(buttonname);
                Log.i("BTID setup", Integer.toString(id));
                button.setVisibility(View.VISIBLE);
                buttonspace.setVisibility(View.VISIBLE);


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isplayingletter)
                        {
                            TextView textView = findViewById(viewForLetters[textviewnum]);
                            textView.setText(buttonname);
                            Log.i("BTID Click", Integer.toString(v.getId()));
                            // Blue on yellow marks a filled box; mode two judges by the box text,
                            // not the colour.
                            textView.setTextColor(getResources().getColor(R.color.bee_blue));
                            textView.setBackgroundColor(getResources().getColor(R.color.bee_yellow2));
                            int cn = 0;

                            // move the cursor to the first empty letter box
                            Boolean completingvalue = true;
                            for (int id : viewForLetters) {
                                TextView tv = findViewById(id);
                                String letter = tv.getText().toString();
                                if (completingvalue){
                                    if (letter.equals("__")){
                                        textviewnum = cn;
                                        completingvalue = false;
                                    }
                                }
                                cn++;
                            }

                            playLetter(getApplicationContext(), buttonname.toLowerCase());
                        }
                    }
                });
            }
            buttonlettering++;
        }
    }

    /**
     * Enables or disables all ten letter buttons and letter boxes together, whatever the word
     * length.
     */
    public void enablebuttons(boolean tf)
    {
        for(int id : buttonsForLetters)
        {
            Button button = findViewById(id);
            button.setEnabled(tf);
        }
        for(int id:viewForLetters)
        {
            TextView textView = findViewById(id);
            textView.setEnabled(tf);
        }
    }

    /**
     * Judges the answer in checkChars against the word in upper case, so case doesn't matter, and
     * shows a dialog whose OK appears only after a delay.
     */
    public void checkresponce()
    {
        notice = "You Are Correct";
        StringBuffer aBuffer = new StringBuffer();

        // e.g. the letters C, A, T join to "CAT", which matches the word "cat".
        for (String s : checkChars)
        {
            aBuffer.append(s);
        }

        String checkword = aBuffer.toString();

        if (checkword.equals(currentWord.toUpperCase())) {
            updatescore_wasitcorrect(true);
            // The builder is shared, so each call replaces the message and OK handler left by the
            // previous dialog.
            builder.setMessage(notice)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // After the last word, the next-level clip starts and the leaderboard
                            // opens as this screen finishes.
                            if (completedround){
                                nextlevel_voice();
                                Intent intent = new Intent(getApplicationContext(),LeaderBoardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                // Mode one may show the example sentence first; mode two moves
                                // straight to the next word.
                                if (lmlevel.equals("learning0")) { //check if lmlevel is 0

                                    if (go_emphasis){
                                        emphasis();
                                    }
                                    else
                                    {
                                        reset_to_learning1();
                                    }

                                } else {
                                    wordindex++;
                                    learning2();
                                }


                            }

                        }
                    });
            alert = builder.create();
            alert.setTitle("KCNK Little Bee");
            alert.show();
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            // OK stays hidden for 2500 ms after the dialog shows, so the next step can't be taken
            // before then.
            positiveButton.setVisibility(View.INVISIBLE);

            Handler buttonhandler = new Handler();
            buttonhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    positiveButton.setVisibility(View.VISIBLE);
                }
            }, 2500);

        } else {
            notice = "You Are Incorrect";
            // Raised before scoring, so hearword, replayed after the miss effect, already counts
            // this miss when deciding on a hint.
            hintcount++;
            updatescore_wasitcorrect(false);
            builder.setMessage(notice)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        // OK only closes the dialog; the prompt replay comes from the effect's
                        // completion in updatescore_wasitcorrect.
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            alert = builder.create();
            alert.setTitle("KCNK Little Bee");
            alert.show();
            final Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            // After a miss, OK stays hidden longer, 4500 ms.
            positiveButton.setVisibility(View.INVISIBLE);

            Handler buttonhandler = new Handler();
            buttonhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    positiveButton.setVisibility(View.VISIBLE);
                }
            }, 4500);

            // In mode one the boxes go grey again with fresh listeners, so the next try starts
            // with no taps.
            if (lmlevel.equals("learning0")) { //check if lmlevel is 0
                prepareTextViewButtons();
            }
        }

        // Cleared in both cases, so the next try builds a new answer.
        checkChars.clear();
    }

    /**
     * Updates and saves the current level's record for a right or wrong answer, picks a sound
     * effect at random, and plays it; on a miss the effect's completion replays the prompt.
     */
    public void updatescore_wasitcorrect (Boolean wasitcorrect)
    {
        String soundeffect = "";
        // A record such as "4-2-1" is level 4, 2 right, 1 wrong; parseInt throws if a saved record
        // doesn't have that shape.
        String scorerecord = roundscores[roundindex - 1];
        String[] pieces = scorerecord.split("-");

        String scorecurrent = Integer.toString(Integer.parseInt(pieces[1]));
        String incorrect_currentrate = pieces[2];
        int incorrectrate = Integer.parseInt(pieces[2]);
        int rightrate = Integer.parseInt(pieces[1]);
        String scorenew;
        String scorenewincorrect;

        switch (wasitcorrect.toString()){

            case "true":
                scorenew = Integer.toString(rightrate + 1);
                scorenewincorrect = incorrect_currentrate;

                // The round ends when the answer at wordindex roundsize - 1 is correct. With 12
                // words, that is the 12th word, at wordindex 11.
                if (wordindex == roundsize-1){
                    // The round ends with a correct answer on the last word; e.g. in a 12-word
                    // round that is wordindex 11.
                    completedround = true;
                }else if (rightrate + 1 >0){
                    // A correct first word that is not also the last restarts the record at 1
                    // right and 0 wrong, so each pass is tallied afresh: "4-9-3" becomes "4-1-0".
                    // In a one-word round the branch above wins and "4-9-3" becomes "4-10-3".
                    if (wordindex < 1){
                        scorenewincorrect = "0";
                        scorenew = "1";
                    }
                }

                // A word that had misses picks among correct, correctinc and correctinc2.
                // nextInt(4) returns 0 to 3, and both 0 and 3 give "correct", so it comes up half
                // the time.
                if (hintcount>0){
                    int  n = new Random().nextInt(4);
                    switch (n){
                        case 0:
                            soundeffect = "correct";
                            break;
                        case 1:
                            soundeffect = "correctinc";
                            break;
                        case 2:
                            soundeffect = "correctinc2";
                            break;
                        default:
                            soundeffect = "correct";
                            break;
                    }

                }else {
                    // A first-try answer uses the same odds, with correct2 and correct3 as the
                    // alternatives.
                    int  n = new Random().nextInt(4);
                    switch (n){
                        case 0:
                            soundeffect = "correct";
                            break;
                        case 1:
                            soundeffect = "correct2";
                            break;
                        case 2:
                            soundeffect = "correct3";
                            break;
                        default:
                            soundeffect = "correct";
                            break;
                    }

                }
                break;

            case "false":
                scorenew = scorecurrent;
                // nextInt(3) returns 0 to 2, and both 0 and 2 give "incorrect", so "incorrect2"
                // plays one time in three.
                int n = new Random().nextInt(3);
                switch (n){
                    case 0:
                        soundeffect = "incorrect";
                        break;
                    case 1:
                        soundeffect = "incorrect2";
                        break;
                    case 2:
                        soundeffect = "incorrect";
                        break;
                }

                // Only the first miss on a word counts: three misses on one word take "4-2-1" to
                // "4-2-2".
                if (firsttimeincorrect){
                    incorrectrate++;
                    scorenewincorrect = Integer.toString(incorrectrate);
                    firsttimeincorrect = false;
                }
                else
                {
                    scorenewincorrect = incorrect_currentrate;
                }
                break;
            default:
                scorenew = scorecurrent;
                scorenewincorrect = incorrect_currentrate;
                break;
        }

        // The level number in pieces[0] is kept, and the record is saved under roundname in the
        // current mode's file.
        roundscores[roundindex-1] = pieces[0]+"-"+scorenew+"-"+scorenewincorrect;
        scoreseditor.putString(roundname,roundscores[roundindex-1]);
        scoreseditor.apply();

        // The effect is looked up by name among raw resources, so each name chosen above must
        // match a raw clip.
        MediaPlayer player = MediaPlayer.create(this,
                getResources().getIdentifier(soundeffect, "raw", "com.soldador.apps.littlebeekcnk"));

        // track player
        activePlayers.add(player);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

                // On a miss the prompt is replayed after the effect; in mode two the first miss of
                // the visit goes through mistake_voice, which replays the prompt itself when it
                // ends. A correct answer plays nothing more here; the dialog's OK decides what
                // follows.
                if (!wasitcorrect){

                    if (!lmlevel.equals("learning0")) //check if lmlevel is 0
                    {
                        if (firstincorrect_voice){
                            mistake_voice();
                            firstincorrect_voice = false;
                        }else {
                            hearword();
                        }
                    }
                    else
                    {
                        hearword();
                    }
                }

                mp.release();
                activePlayers.remove(mp);
            }
        });
        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sounds the tapped letter, then decides whether the answer is complete. The scan runs right
     * after start(), and the completion callback that reads allanswered runs only when the clip
     * ends, so it sees the scan's result.
     */
    public void playLetter(final Context context,String character) {

        isplayingletter = true;
        // character must name a raw clip, which is why callers pass it in lower case: "A" is
        // looked up as "a".
        MediaPlayer player = MediaPlayer.create(context,
                getResources().getIdentifier(character, "raw", "com.soldador.apps.littlebeekcnk"));


        activePlayers.add(player);
        // Taken as complete until a scan below finds an unanswered box.
        allanswered = true;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                count = 0; //reset the idle counter so rehear does not fire
                mp.release();
                activePlayers.remove(mp);

                // With every box answered, the idle timer stops and the answer is judged;
                // otherwise the tap only sounds the letter.
                if (allanswered){
                    timer.cancel();
                    checkresponce();
                }

                isplayingletter = false;
            }
        });
        try {
            player.start();

            // Mode one counts a box as answered once it is blue, the colour a tap gives it;
            // prepareTextViewButtons turns boxes grey again.
            if (lmlevel.equals("learning0")) //check if lmlevel is 0
            {
                // This local count shadows the idle-counter field; it only counts the boxes
                // checked.
                int count = 0;
                for (int id : viewForLetters) {
                    if (count < currentLetterCount) {
                        TextView tv = findViewById(id);
                        int textcolour = tv.getCurrentTextColor();
                        int colour1 = getResources().getColor(R.color.bee_blue);

                        if (textcolour != colour1) {
                            allanswered = false;
                            break;
                        }
                        count++;
                    }
                }
            }else {
                // Mode two reads the answer from the boxes in order, stopping at the first "__";
                // e.g. boxes C, A, T give checkChars C, A, T and the word is judged.
                checkChars.clear();
                int count = 0;
                for (int id : viewForLetters) {
                    if (count < currentLetterCount) {
                        TextView tv = findViewById(id);
                        String letter = tv.getText().toString();
                        checkChars.add(letter);

                        if (letter.equals("__"))
                        {
                            allanswered = false;
                            break;
                        }
                        count++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays the hintChars letter at position counting; speakLetter's completion advances counting
     * and calls back here until the word is spelled. For "cat" the calls play c, a, t and leave
     * counting at 0.
     */
    public void giveHint(final Context context) {
        // spell out the current word one letter at a time
        String fileName = hintChars.get(counting).toLowerCase();
        // run the sound
        speakLetter(context, fileName);
    }

    /**
     * Position of the next hint letter; it is 0 between hints.
     */
    int counting = 0;
    /**
     * Plays one hint letter and holds off taps through isplayingletter while it sounds.
     */
    public void speakLetter(final Context context, String letter) {
        Log.i("speakLetter",letter);
        isplayingletter = true;
        MediaPlayer player = MediaPlayer.create(context,
                getResources().getIdentifier(letter, "raw", "com.soldador.apps.littlebeekcnk"));

        // track player
        activePlayers.add(player);

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {


                // More letters remain while counting is below the last index: for a three-letter
                // word counting goes 0, 1, 2, then back to 0 when the third letter ends.
                if (counting < hintChars.size() - 1) {
                    Log.i("speakLetter","complete go again");
                    mp.release();
                    activePlayers.remove(mp);
                    counting++;
                    giveHint(context);
                } else {
                    Log.i("speakLetter","finish");
                    mp.release();
                    activePlayers.remove(mp);
                    counting = 0;
                }

                isplayingletter = false;
            }
        });

        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onBackPressed() {
        // The idle timer, the shared prompt player and every tracked one-shot are stopped before
        // leaving; the music is left to onPause, which runs as the screen goes away.
        timer.cancel();
        afd = null;
        if (player != null) {

            player.release();
            player = null;
        }
        // Players are released inside the loop and the set is cleared only after it, so the set
        // isn't changed while it is being iterated.
        for (MediaPlayer player : activePlayers) {
            player.release();

        }

        // clear the list of active players
        activePlayers.clear();
        super.onBackPressed();
    }

    /**
     * Plays a resource at volume 0.15 on the shared player field and tracks it, so onBackPressed
     * releases it.
     */
    private void playSound(int mysound)
    {

        player =MediaPlayer.create(this,mysound);
        float volume = 0.15f;                   //Here you can adjust volume
        player.setVolume(volume, volume);
        player.start();
        activePlayers.add(player);
    }

    private void playMusic(int mysound) {

        // The resource is remembered so onResume can rebuild the music after onPause releases it.
        music = mysound;
        mPlayer = MediaPlayer.create(this,mysound);

        float volume = 0.2f;                    //Here you can adjust volume
        mPlayer.setVolume(volume, volume);
        // Looping keeps the tune going for the whole level; it runs at volume 0.2 until the music
        // icon changes it.
        mPlayer.setLooping(true);
        mPlayer.start();
    }

    /**
     * Stops and releases the shared player and clears the field, so the null check in
     * onBackPressed skips it.
     */
    private void stopSound(int mysound) {
        player.stop();
        player.release();
        player = null;
    }

    /**
     * Inclusive at both ends: isBetween(3, 3, 5) and isBetween(5, 3, 5) are both true.
     */
    public static boolean isBetween(int x, int lower, int upper) {
        return lower <= x && x <= upper;
    }

}
