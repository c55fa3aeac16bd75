/*
 * Exercises the leaderboard against a local ReportServer created per test. setUp points
 * BackgroundTask at that server through the littlebee.server property, and tearDown stops the
 * server and clears the property. Student settings and scores are seeded straight into
 * SharedPreferences. Competition rounds read round-correct-incorrect-seconds, and learning rounds
 * read round-correct-incorrect. Server calls happen only once the main looper is idled, so the
 * server-related tests idle it 1.5 s before checking codes and reports.
 */
package com.soldador.apps.littlebeekcnk;

import static com.soldador.apps.littlebeekcnk.MainActivityTest.latestMessage;
import static com.soldador.apps.littlebeekcnk.MainActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {

    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        Clips.setUp();
        // BackgroundTask posts to server.url() while the property is set, and falls back to its
        // built-in SERVER address otherwise.
        server = ReportServer.start(0);
        System.setProperty("littlebee.server", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property means nothing later posts to the stopped server.
        System.clearProperty("littlebee.server");
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Anna, age 6, St. Thomas, Riverside Primary School, reported today. */
    static void named(String mode) {
        // Stores the name and three choice fields joined by the #@/!/!@# separator, in the exact
        // form that a completed settings save produces. Setting updata to today marks today's
        // report as sent, so opening the board posts nothing.
        prefs("studentsettings").edit().putString("studentsettings", "Anna#@/!/!@#2#@/!/!@#3#@/!/!@#2")
                .putString("studentmode", mode).putString("justlaunched", "YES")
                .putString("updata", LocalDate.now().toString()).commit();
    }

    private static LeaderBoardActivity open() {
        return Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
    }

    private static View row(LeaderBoardActivity board, int position) {
        // Builds a row straight from the adapter, so any row can be checked or clicked without
        // laying out the list.
        return board.list.getAdapter().getView(position, null, board.list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunAsksForTheStudentAndSavesOnlyCompleteSettings() {
        LeaderBoardActivity board = open();
        // With no saved student, the settings box and privacy link show in place of the list.
        assertEquals(View.VISIBLE, board.settingsbox.getVisibility());
        assertEquals(View.VISIBLE, board.pv.getVisibility());
        assertEquals(View.GONE, board.list.getVisibility());
        assertEquals("START COMPETITION", board.savesettings.getText().toString());

        // Each save checks the fields in order (name, parish, then school) and shows the first
        // problem in a Missing Information alert.
        board.entername.setText("Al");
        board.savesettings.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Missing Information", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals("Please enter a longer name.", latestMessage());

        board.entername.setText("Anna");
        board.savesettings.performClick();
        assertEquals("Please select your parish.", latestMessage());

        ((Spinner) board.findViewById(R.id.spinner)).setSelection(3);
        // Idling lets the spinner's selection listener run before the save.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        board.savesettings.performClick();
        assertTrue(latestMessage().startsWith("Please select your school"));
        // Nothing is saved until every field passes.
        assertEquals("", prefs("studentsettings").getString("studentsettings", ""));

        ((Spinner) board.findViewById(R.id.spinner2)).setSelection(2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        board.findViewById(R.id.textViewage6).performClick();
        // The smode1 choice is saved as studentmode learning0.
        board.smode1.performClick();
        board.savesettings.performClick();
        assertEquals("Anna#@/!/!@#2#@/!/!@#3#@/!/!@#2", prefs("studentsettings").getString("studentsettings", ""));
        assertEquals("learning0", prefs("studentsettings").getString("studentmode", ""));
        assertEquals(View.VISIBLE, board.list.getVisibility());
        assertEquals(View.GONE, board.settingsbox.getVisibility());
        assertEquals("Riverside Primary School Student, Age 6, From St. Thomas", board.studentinfo.getText().toString());
    }

    @Test
    public void competitionRowsShowScoresAndTimes() {
        named("competition");
        // A time of 125 s shows as 2 m and 5 s, and 3605 s shows as 1 h and 5 s, with the zero
        // minutes left out.
        prefs("scores").edit().putString("round1", "1-10-2-125").putString("round2", "2-10-0-3605").commit();
        LeaderBoardActivity board = open();
        View first = row(board, 0);
        assertEquals("Level 1", text(first, R.id.levelnumber));
        assertEquals("10", text(first, R.id.correctnumber));
        assertEquals("2", text(first, R.id.incorrectnumber));
        assertEquals(" 2 m :  5 s", text(first, R.id.timer));
        assertEquals(" 1 h :  5 s", text(row(board, 1), R.id.timer));
        // A round with no saved score shows Not Started.
        assertEquals("Not Started", text(row(board, 2), R.id.correctnumber));
        assertEquals("Anna", board.studentname.getText().toString());
    }

    @Test
    public void learningRowsShowTheirOwnModesScores() {
        named("learning1");
        prefs("learning1").edit().putString("round1", "1-4-1").commit();
        // In learning1 mode the board reads only the learning1 scores, so the learning0 score for
        // round 2 leaves row 2 Not Started.
        prefs("learning0").edit().putString("round2", "2-9-0").commit();
        LeaderBoardActivity board = open();
        assertEquals("Learning", board.timertitle.getText().toString());
        View first = row(board, 0);
        assertEquals("4", text(first, R.id.correctnumber));
        assertEquals("1", text(first, R.id.incorrectnumber));
        // In learning modes the time column shows the mode instead, and learning1 is Mode 2.
        assertEquals("Mode 2", text(first, R.id.timer));
        assertEquals("Not Started", text(row(board, 1), R.id.correctnumber));
    }

    @Test
    public void theSettingsIconOpensTheSettingsAndBackClosesThem() {
        named("competition");
        LeaderBoardActivity board = open();
        assertEquals(View.GONE, board.settingsbox.getVisibility());
        // Back first closes open settings, and only a second Back leaves the board.
        board.settingsbutton.performClick();
        assertEquals(View.VISIBLE, board.settingsbox.getVisibility());
        assertEquals(View.GONE, board.list.getVisibility());
        board.onBackPressed();
        assertEquals(View.GONE, board.settingsbox.getVisibility());
        assertEquals(View.VISIBLE, board.list.getVisibility());
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }

    @Test
    public void anOpenLevelStartsTheCompetitionAndALockedOneAsksForTheLevelBefore() {
        named("competition");
        prefs("scores").edit().putString("round1", "1-10-2-125").commit();
        LeaderBoardActivity board = open();
        // Row 1 is level 2, which is open because round1 has a score.
        row(board, 1).performClick();
        Intent started = shadowOf(board).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("roundnumber", -1));
        assertEquals("competition", started.getStringExtra("studentmode"));
        // The level receives justlaunched as YES in its intent, while the saved flag is changed to
        // NO.
        assertEquals("YES", started.getStringExtra("justlaunched"));
        assertEquals("NO", prefs("studentsettings").getString("justlaunched", ""));

        // Row 4 is level 5, which is locked, and the toast names level 2, the first level with no
        // score.
        row(board, 4).performClick();
        assertEquals("Please Complete Level 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLearningLevelStartsTheTrainer() {
        named("learning0");
        row(open(), 0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("learning0", started.getStringExtra("studentmode"));
    }

    @Test
    public void resetClearsEveryScoreAndAsksForANewCode() {
        named("competition");
        prefs("studentsettings").edit().putString("studentCODE", "oldcode1").commit();
        prefs("scores").edit().putString("round1", "1-10-2-125").commit();
        prefs("learning0").edit().putString("round1", "1-3-0").commit();
        prefs("learning1").edit().putString("round1", "1-2-0").commit();
        LeaderBoardActivity board = open();

        board.restartgame.performClick();
        // The positive button keeps every score as it was.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1-10-2-125", prefs("scores").getString("round1", ""));

        board.restartgame.performClick();
        // The neutral button clears all three score stores and asks the server for a new code.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs("scores").getAll().isEmpty());
        assertTrue(prefs("learning0").getAll().isEmpty());
        assertTrue(prefs("learning1").getAll().isEmpty());
        // The new code comes from the test server, so it differs both from the old code and from
        // the NoCODE fallback.
        assertNotEquals("oldcode1", board.usercode);
        assertNotEquals("NoCODE", board.usercode);
    }

    @Test
    public void thePrivacyLinkOpensThePrivacyPage() {
        LeaderBoardActivity board = open();
        board.pv.performClick();
        Intent started = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The privacy address is fixed and does not follow the littlebee.server property set in
        // setUp.
        assertEquals(Uri.parse("http://vendor.example/tcpp/privacy.html"), started.getData());
    }
    @Test
    public void aNamedStudentsDailyReportReachesTheServerAndIsMarkedSent() {
        named("competition");
        // Removing updata marks today's report as unsent, so opening the board posts one.
        prefs("studentsettings").edit().putString("studentCODE", "abc12345").remove("updata").commit();
        prefs("scores").edit().putString("round1", "1-10-2-125").commit();
        prefs("learning1").edit().putString("round3", "3-5-1").commit();
        open();
        // Nothing is posted until the main looper runs.
        assertTrue(server.reports.isEmpty());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        // The report joins the code, age, parish and school with @@, then adds a ## block per mode
        // in the order learning0, learning1, competition. Each block holds ten rounds, where an
        // unplayed round reads like 2-0-0 and a saved score appears as stored.
        StringBuilder expected = new StringBuilder("abc12345@@Age 6@@St. Thomas@@Riverside Primary School@@");
        for (String mode : new String[]{"learning0", "learning1", "competition"}) {
            expected.append("##").append(mode);
            for (int round = 1; round <= 10; round++) {
                expected.append("##").append(mode.equals("learning1") && round == 3 ? "3-5-1"
                        : mode.equals("competition") && round == 1 ? "1-10-2-125" : round + "-0-0");
            }
        }
        assertEquals(expected.append("@@876").toString(), server.reports.get(0));
        // The server accepts the report and replies with a Works@@ date, and updata becomes today.
        assertEquals(LocalDate.now().toString(), prefs("studentsettings").getString("updata", ""));
    }

    @Test
    public void aFirstRunGetsItsCodeFromTheServer() {
        LeaderBoardActivity board = open();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // A first run has no student yet, so it only fetches a code, which is eight lowercase hex
        // digits.
        assertTrue(board.usercode.matches("[0-9a-f]{8}"));
        assertTrue(server.reports.isEmpty());
    }

    @Test
    public void withTheServerDownTheLeaderboardOpensWithoutACode() {
        // Connections to port 1 on the loopback address fail here, so BackgroundTask returns
        // NoCODE for the code and an empty reply for the report.
        System.setProperty("littlebee.server", "http://127.0.0.1:1/tcpp/");
        named("competition");
        prefs("studentsettings").edit().remove("updata").commit();
        LeaderBoardActivity board = open();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // The board still opens on its list without a code.
        assertEquals(View.VISIBLE, board.list.getVisibility());
        assertEquals("NoCODE", board.usercode);
        assertEquals("NoCODE", prefs("studentsettings").getString("studentCODE", "NoCODE"));
        // The code stays unsaved and updata stays empty, so today's report remains unsent.
        assertEquals("", prefs("studentsettings").getString("updata", ""));
    }
}
