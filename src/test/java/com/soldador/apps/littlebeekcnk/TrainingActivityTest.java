/*
 * Drives TrainingActivity through two learning modes: "learning0", where letter boxes are tapped
 * in spelling order, and "learning1", where shuffled letter buttons fill the boxes. Each test
 * opens round 0 through open(), then advances the paused main looper so clips, dialogs and timers
 * run. It reuses helpers from MainActivityTest to read the last message and the stored score and
 * to tap letters. As the assertions read them, the last two fields of a score count right and
 * wrong words: "1-1-0" after one right word, "1-0-1" after one miss.
 */
package com.soldador.apps.littlebeekcnk;

import static com.soldador.apps.littlebeekcnk.FullScreenActivityTest.waitReally;
import static com.soldador.apps.littlebeekcnk.MainActivityTest.latestMessage;
import static com.soldador.apps.littlebeekcnk.MainActivityTest.press;
import static com.soldador.apps.littlebeekcnk.MainActivityTest.score;
import static com.soldador.apps.littlebeekcnk.MainActivityTest.tap;
import static com.soldador.apps.littlebeekcnk.MainActivityTest.visibleLetters;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    /**
     * Index i is the box or button for the word's i-th letter, so any word tapped here can have at
     * most ten letters.
     */
    private static final int[] BOXES = {R.id.letterbox1, R.id.letterbox2, R.id.letterbox3, R.id.letterbox4, R.id.letterbox5,
            R.id.letterbox6, R.id.letterbox7, R.id.letterbox8, R.id.letterbox9, R.id.letterbox10};
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};

    @Before
    public void setUp() {
        Clips.setUp();
    }

    /** Level 1 of a learning mode as a leaderboard row starts it, after the clips before the word. */
    private static ActivityController<TrainingActivity> open(String mode) {
        // Round number 0 is the first round, and its scores are read back under "round1".
        Intent intent = new Intent().putExtra("roundnumber", 0).putExtra("studentmode", mode).putExtra("justlaunched", "NO");
        ActivityController<TrainingActivity> controller = Robolectric.buildActivity(TrainingActivity.class, intent).setup();
        // Half a second of looper time lets the timed clips before the word finish, so taps land
        // on a word that is ready.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return controller;
    }

    private static TrainingActivity start(String mode) {
        return open(mode).get();
    }

    private static TextView box(TrainingActivity trainer, int position) {
        return trainer.findViewById(BOXES[position]);
    }

    /** Taps mode 1's letter boxes in this order, letting each letter's clip finish. */
    private static void tapBoxes(TrainingActivity trainer, int... positions) {
        for (int position : positions) {
            box(trainer, position).performClick();
            // Each tap's clip gets its posted work run before the next tap.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Positions 0 up to length minus 1, e.g. "bee" gives {0, 1, 2}.
     */
    private static int[] inOrder(String word) {
        int[] positions = new int[word.length()];
        Arrays.setAll(positions, i -> i);
        return positions;
    }

    /** The boxes' positions from the second letter on, then the first. */
    private static int[] rotated(String word) {
        // For "bee" this is {1, 2, 0}. Every letter is still tapped once, but the first tap is
        // wrong. A one-letter word gives {0}, which is in order.
        int[] positions = new int[word.length()];
        Arrays.setAll(positions, i -> (i + 1) % word.length());
        return positions;
    }

    /** Waits for the answer dialog's OK button to show, then taps it. */
    private static void ok() {
        // 2.5 seconds lets the answer dialog appear before its positive button is pressed.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static String sorted(List<String> letters) {
        // Sorting before joining makes the comparison ignore order: ["E", "B", "E"] becomes "BEE".
        return letters.stream().sorted().collect(Collectors.joining());
    }

    @Test
    public void modeOneShowsTheWordAndItsSentenceAfterTheLettersAreTappedInOrder() {
        TrainingActivity trainer = start("learning0");
        String word = trainer.currentWord;
        // The first button row stays hidden in mode one, and each box shows the word's letter
        // upper-cased at its position.
        assertEquals(View.GONE, trainer.bbrow1.getVisibility());
        for (int i = 0; i < word.length(); i++) {
            assertEquals(word.substring(i, i + 1).toUpperCase(), box(trainer, i).getText().toString());
        }
        tapBoxes(trainer, inOrder(word));
        assertEquals("You Are Correct", latestMessage());
        assertEquals("1-1-0", score("learning0", "round1"));

        ok();
        assertEquals(View.VISIBLE, trainer.emphasistextview.getVisibility());
        assertEquals(View.VISIBLE, trainer.bbrow2.getVisibility());
        assertTrue(trainer.emphasistextview.getText().toString().contains(word));
        // After OK, the shown sentence is also the last text given to text-to-speech.
        assertEquals(trainer.emphasis_sentence, shadowOf(trainer.textToSpeech).getLastSpokenText());
        assertTrue(trainer.emphasis_sentence.contains(word));

        trainer.buttonnext.performClick();
        assertEquals(View.VISIBLE, trainer.displaytext.getVisibility());
        assertEquals(trainer.roundwords[1], trainer.currentWord);
    }

    @Test
    public void modeOneTappedOutOfOrderIsIncorrectAndStartsTheWordAgain() {
        TrainingActivity trainer = start("learning0");
        tapBoxes(trainer, rotated(trainer.currentWord));
        assertEquals("You Are Incorrect", latestMessage());
        assertEquals("1-0-1", score("learning0", "round1"));
        // After a miss, every box of the word is back to grey.
        int grey = trainer.getResources().getColor(R.color.bee_grey);
        for (int i = 0; i < trainer.currentWord.length(); i++) {
            assertEquals(grey, box(trainer, i).getCurrentTextColor());
        }
    }

    @Test
    public void modeOneSpellsTheWordOutAfterTheThirdMiss() {
        TrainingActivity trainer = start("learning0");
        // Each wrong pass raises hintcount by one. The 1.2 seconds lets the reset after a miss run
        // before the next pass.
        for (int miss = 1; miss <= 3; miss++) {
            tapBoxes(trainer, rotated(trainer.currentWord));
            assertEquals(miss, trainer.hintcount);
            ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, trainer.hintcount);
        assertTrue(trainer.isplayingletter);
        // After the third miss the count returns to 0 and the letters play one by one, at 500 ms
        // each: a four-letter word needs 2000 ms before isplayingletter clears.
        ShadowLooper.idleMainLooper(500L * trainer.currentWord.length(), TimeUnit.MILLISECONDS);
        assertFalse(trainer.isplayingletter);
    }

    @Test
    public void modeOneEndsAtTheLastWordWithSentencesTurnedOff() {
        TrainingActivity trainer = start("learning0");
        for (int word = 0; word < trainer.roundsize; word++) {
            assertEquals(trainer.roundwords[word], trainer.currentWord);
            tapBoxes(trainer, inOrder(trainer.currentWord));
            ok();
            if (word == 0) {
                // Turning sentences off on the first word must keep the sentence hidden on every
                // later word.
                trainer.buttonturnoff.performClick();
            } else {
                assertEquals(View.GONE, trainer.emphasistextview.getVisibility());
            }
        }
        // Twelve right words and no misses means roundsize is 12 for this round.
        assertEquals("1-12-0", score("learning0", "round1"));
        assertEquals(LeaderBoardActivity.class.getName(), shadowOf(trainer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(trainer.isFinishing());
    }

    @Test
    public void modeTwoShufflesTheLettersOntoButtonsThatFillTheBoxes() {
        TrainingActivity trainer = start("learning1");
        View screen = trainer.getWindow().getDecorView();
        String word = trainer.currentWord;
        List<String> letters = visibleLetters(screen, BUTTONS);
        // split("") breaks the upper-cased word into single letters, so both sides compare as
        // sorted multisets: "cat" and buttons C, T, A both give "ACT". The "__" in box 0 marks an
        // empty slot.
        assertEquals(sorted(Arrays.asList(word.toUpperCase().split(""))), sorted(letters));
        assertEquals("__", box(trainer, 0).getText().toString());

        tap(screen, BUTTONS, word);
        assertEquals("You Are Correct", latestMessage());
        assertEquals("1-1-0", score("learning1", "round1"));
        ok();
        assertEquals(trainer.roundwords[1], trainer.currentWord);
        assertEquals("__", box(trainer, 0).getText().toString());

        String next = trainer.currentWord;
        // A rotated word such as "cat" becomes "atc", which is wrong.
        tap(screen, BUTTONS, next.substring(1) + next.charAt(0));
        assertEquals("You Are Incorrect", latestMessage());
        assertEquals("1-1-1", score("learning1", "round1"));
        // Mode two's answers leave mode one's score empty, so each mode's scores are kept apart.
        assertFalse(score("learning0", "round1").length() > 0);
    }

    @Test
    public void modeTwoEndsAtTheLastWordOnTheLeaderboard() {
        TrainingActivity trainer = start("learning1");
        View screen = trainer.getWindow().getDecorView();
        for (int word = 0; word < trainer.roundsize; word++) {
            tap(screen, BUTTONS, trainer.currentWord);
            ok();
        }
        assertEquals("1-12-0", score("learning1", "round1"));
        assertEquals(LeaderBoardActivity.class.getName(), shadowOf(trainer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingMidWordHoldsThePromptsAndTheMusicComesBack() throws Exception {
        ActivityController<TrainingActivity> controller = open("learning1");
        TrainingActivity trainer = controller.get();
        // Pausing and stopping must freeze count. waitReally waits in real time, 1100 ms, which is
        // long enough that count does rise once the activity is resumed.
        controller.pause().stop();
        long count = trainer.count;
        waitReally(1100);
        assertEquals(count, trainer.count);

        controller.restart().resume();
        waitReally(1100);
        assertTrue(trainer.count > count);
        // The player is read by reflection under the field name mPlayer, so renaming that field
        // breaks this test.
        MediaPlayer music = ReflectionHelpers.getField(trainer, "mPlayer");
        assertTrue(music.isPlaying());
        trainer.musicoption.performClick();
        assertFalse(trainer.playing);

        controller.pause().stop().destroy();
        // Idling after destroy runs any tasks posted during teardown before count is sampled.
        ShadowLooper.idleMainLooper();
        count = trainer.count;
        waitReally(1100);
        assertEquals(count, trainer.count);
    }
}
