/*
 * Plays competition levels of the spelling screen by tapping its letter buttons under Robolectric,
 * then reads results back from the scores preferences as round-correct-incorrect-seconds. open
 * idles 500 ms after starting a level so the half-second clips before the word can finish. tap
 * idles the same amount after each letter. LeaderBoardActivityTest reuses latestMessage and press
 * for its own dialogs. The clock check sleeps in real time through waitReally, and a few checks
 * read private or static fields by reflection.
 */
package com.soldador.apps.littlebeekcnk;

import static com.soldador.apps.littlebeekcnk.FullScreenActivityTest.waitReally;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A level shows only as many of these twelve buttons as it needs.
     */
    static final int[] LETTER_BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
            R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12};

    @Before
    public void setUp() {
        Clips.setUp();
    }

    /** A competition level as a leaderboard row starts it, after the clips before the word. */
    private static ActivityController<MainActivity> open(int roundnumber) {
        Intent intent = new Intent().putExtra("roundnumber", roundnumber).putExtra("studentmode", "competition").putExtra("justlaunched", "NO");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return controller;
    }

    private static MainActivity start(int roundnumber) {
        return open(roundnumber).get();
    }

    /**
     * Keeps layout order and skips hidden buttons, which are the ones a level does not use.
     */
    static List<String> visibleLetters(View screen, int[] buttons) {
        List<String> letters = new ArrayList<>();
        for (int id : buttons) {
            Button button = screen.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                letters.add(button.getText().toString());
            }
        }
        return letters;
    }

    /** Taps the buttons that show these letters, letting each letter's clip finish. */
    static void tap(View screen, int[] buttons, String letters) {
        // Each letter taps the first shown button carrying that text, so a repeated letter taps
        // the same button again.
        for (char letter : letters.toUpperCase().toCharArray()) {
            for (int id : buttons) {
                Button button = screen.findViewById(id);
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(String.valueOf(letter))) {
                    button.performClick();
                    break;
                }
            }
            // The idle runs even when no button matched, so a missing letter is skipped rather
            // than failing at this point.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    static String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the latest dialog and lets its listener run. */
    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // With no time given, idling runs only what is already due, such as the click listener's
        // posted work.
        ShadowLooper.idleMainLooper();
    }

    static String score(String prefs, String round) {
        return LeaderBoardActivityTest.prefs(prefs).getString(round, "");
    }

    /**
     * Compares in upper case, as the buttons show letters, and returns a shown letter that is
     * absent from the word.
     */
    private static String filler(MainActivity main) {
        for (String letter : visibleLetters(main.getWindow().getDecorView(), LETTER_BUTTONS)) {
            if (!main.currentWord.toUpperCase().contains(letter)) {
                return letter;
            }
        }
        throw new AssertionError("no filler letter");
    }

    @Test
    public void theSpokenWordSpelledOnTheButtonsIsCorrect() {
        MainActivity main = start(0);
        assertTrue(main.newwordsset.contains(main.currentWord));
        // The chosen word comes from newwordsset and is spoken by text to speech.
        assertEquals(main.currentWord, shadowOf(main.textToSpeech).getLastSpokenText());

        tap(main.getWindow().getDecorView(), LETTER_BUTTONS, main.currentWord);
        // Waiting 1.5 s lets the answer check finish and the result dialog appear.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("You Are Correct", latestMessage());
        // A correct word turns round1 into 1-1-0 followed by the elapsed seconds.
        assertTrue(score("scores", "round1").matches("1-1-0-\\d+"));
    }

    @Test
    public void eachWordLengthGetsItsNumberOfButtonsWithDistinctFillers() {
        // Shown-button counts for levels 1 to 5: the word's letters plus fillers, each filler
        // absent from the word and shown only once.
        int[] buttonsForLevel = {6, 8, 9, 11, 11};
        for (int round = 0; round < buttonsForLevel.length; round++) {
            MainActivity main = start(round);
            List<String> letters = visibleLetters(main.getWindow().getDecorView(), LETTER_BUTTONS);
            assertEquals(buttonsForLevel[round], letters.size());
            String word = main.currentWord.toUpperCase();
            for (char letter : word.toCharArray()) {
                assertTrue(letters.remove(String.valueOf(letter)));
            }
            for (String filler : letters) {
                assertFalse(word.contains(filler));
                assertEquals(1, letters.stream().filter(filler::equals).count());
            }
        }
    }

    @Test
    public void aWrongSpellingCountsOnceAWordAndABoxTapClearsIt() {
        MainActivity main = start(0);
        View screen = main.getWindow().getDecorView();
        // Swapping the first letter for a filler gives a wrong word of the correct length.
        String wrong = filler(main) + main.currentWord.substring(1);
        tap(screen, LETTER_BUTTONS, wrong);
        assertEquals("You Are Incorrect", latestMessage());
        // Round 1 now reads one wrong answer, none correct, and a time of 0.
        assertEquals("1-0-1-0", score("scores", "round1"));

        // Tapping a filled box clears it back to __.
        for (int box : new int[]{R.id.letterbox1, R.id.letterbox2, R.id.letterbox3}) {
            TextView letterbox = main.findViewById(box);
            letterbox.performClick();
            assertEquals("__", letterbox.getText().toString());
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // After five seconds the same wrong word is spelled again, and the score does not change
        // because a word's miss counts once.
        tap(screen, LETTER_BUTTONS, wrong);
        assertEquals("1-0-1-0", score("scores", "round1"));
        // The boxes still fill from the new taps.
        assertEquals(((TextView) main.findViewById(R.id.letterbox1)).getText().toString(), wrong.substring(0, 1));
    }

    @Test
    public void theTenthCorrectAnswerEndsTheLevel() {
        // Seeding nine correct answers for rounds 1 and 2 makes the next correct answer the tenth.
        LeaderBoardActivityTest.prefs("scores").edit().putString("round1", "1-9-0-50").putString("round2", "2-9-1-70").commit();
        for (int round = 0; round < 2; round++) {
            MainActivity main = start(round);
            tap(main.getWindow().getDecorView(), LETTER_BUTTONS, main.currentWord);
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            // The dialog's positive button moves on from the finished level.
            press(DialogInterface.BUTTON_POSITIVE);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertTrue(main.isFinishing());
            if (round == 0) {
                // Level 1 leads to the certificate screen with roundnumber 0, while level 2
                // returns to the leaderboard.
                assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(0, next.getIntExtra("roundnumber", -1));
                assertTrue(score("scores", "round1").startsWith("1-10-0-"));
            } else {
                assertEquals(LeaderBoardActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void theSoundIconAndTheBeeWorkBeforeAndAfterALeaveAndTheClockEndsWithTheScreen() throws Exception {
        ActivityController<MainActivity> controller = open(0);
        MainActivity main = controller.get();
        // Music starts off, and each tap on the icon flips playing and swaps the icon between
        // music and musicno.
        assertFalse(main.playing);
        main.musicoption.performClick();
        assertTrue(main.playing);
        assertEquals(R.drawable.music, shadowOf(main.musicoption.getDrawable()).getCreatedFromResId());
        main.musicoption.performClick();
        assertEquals(R.drawable.musicno, shadowOf(main.musicoption.getDrawable()).getCreatedFromResId());

        // Clearing the spoken text first proves that the bee tap speaks again.
        shadowOf(main.textToSpeech).clearLastSpokenText();
        main.littebee_repeat.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotNull(shadowOf(main.textToSpeech).getLastSpokenText());

        // activePlayers is a static set of clips, and leaving and returning to the screen must not
        // change its size.
        Set<MediaPlayer> clips = ReflectionHelpers.getStaticField(MainActivity.class, "activePlayers");
        int playingClips = clips.size();
        // Setting count one below firstreahear lets a single real-time tick push it over while the
        // screen is stopped.
        main.count = main.firstreahear - 1;
        controller.pause().stop();
        waitReally(1100);
        assertTrue(main.count >= main.firstreahear);
        assertEquals(playingClips, clips.size());
        // After returning, the sound icon still starts the music player held in mPlayer.
        controller.restart().resume();
        main.musicoption.performClick();
        MediaPlayer music = ReflectionHelpers.getField(main, "mPlayer");
        assertTrue(music.isPlaying());
        assertEquals(R.drawable.music, shadowOf(main.musicoption.getDrawable()).getCreatedFromResId());

        // Once the screen is destroyed, count stays fixed through another real second, so the
        // clock has ended.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        long count = main.count;
        waitReally(1100);
        assertEquals(count, main.count);
    }
}
