/*
 * Shows a ten-level score list for one of three play modes, plus a settings panel for the
 * student's name, age, parish, school and mode, all kept in SharedPreferences. onCreate loads the
 * delimited settings string. With a saved name it shows the list; without one it opens the
 * settings panel and plays a spoken prompt. It then wires the mode, age, spinner, save, reset and
 * privacy controls. recheckboard copies the chosen mode's round entries into the shared corrs,
 * incorrs and timers arrays and builds a new MyCustomAdapter from them, which also derives
 * highestround to decide which levels a row click may open. writeReport and getcode call
 * BackgroundTask and block for its result; a successful report stores the returned date under
 * "updata", which onCreate and onResume check before reporting again.
 */
package com.soldador.apps.littlebeekcnk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * The settings panel and the score list share one screen and are swapped by toggling visibility,
 * with settingsvisible recording which one is showing.
 */
public class LeaderBoardActivity extends AppCompatActivity {

    ListView list;
    TextView studentname, timerdesc, timertitle, smode1, smode2, smode3, studentinfo, pv;
    EditText entername;
    Button savesettings, restartgame;
    String[] ages, parishes, schools;
    /**
     * corrs, incorrs and timers each hold one entry per level, ten in all; recheckboard overwrites
     * all ten before the first adapter reads them, so these starting values are never displayed.
     */
    String[] corrs = {"12", "10", "11", "14 ", "10", "13", "14", "10", "15", "12"};
    String[] incorrs = {"2", "0", "1", "4 ", "0", "3", "4", "0", "5", "2"};
    /**
     * In competition mode each entry is a time in whole seconds; in the learning modes
     * recheckboard fills it with a "Mode 1" or "Mode 2" label instead.
     */
    String[] timers = {"1200", "1899", "600", "0", "0", "0", "0", "0", "0", "0"};
    /**
     * The order of these six ids matches the ages string array, so ageindex picks both the
     * highlighted label and the age text shown in studentinfo.
     */
    private static final int[] buttonsForages = {R.id.textViewage4, R.id.textViewage5, R.id.textViewage6, R.id.textViewage7, R.id.textViewage8, R.id.textViewage9};
    /**
     * scores is reassigned by recheckboard and writeReport, so after either call it refers to
     * whichever preferences file was read last, not always "scores".
     */
    SharedPreferences scores; SharedPreferences studentsettings;
    SharedPreferences.Editor studentsettings_editor;
    /**
     * studentseetings holds name, age index, parish index and school index in that order, matching
     * the delimited string stored under "studentsettings".
     */
    String studentseetingsstring, usertime, repdate; String[] studentseetings = new String[4];
    /**
     * highestround is rebuilt by each new MyCustomAdapter as 1 plus the number of levels with a
     * correct count above zero, and gates which rows can be opened.
     */
    int ageindex, originindex = 0; int parishindex, schoolindex = 0; int highestround = 1;
    LinearLayout settingsbox , listheader, namebox;
    ImageView settingsbutton;
    /**
     * "NoCODE" marks a student with no code from the server yet; writeReport sends nothing while
     * usercode has this value.
     */
    MediaPlayer player; String reporting = ""; String usercode = "NoCODE"; String studentmode = "";
    String method = "";
    AssetFileDescriptor afd;
    /**
     * reportran set to true stops writeReport from sending and is set again after a successful
     * send; settingsvisible makes the back key close the settings panel instead of leaving.
     */
    Boolean settingsvisible = false, reportran = false; Boolean isConnected = false;
    public MyCustomAdapter scoreadapt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_leaderboard);
        ages = getResources().getStringArray(R.array.ages);
        scores = getSharedPreferences("scores", MODE_PRIVATE);
        studentsettings = getSharedPreferences("studentsettings", MODE_PRIVATE);
        studentsettings_editor = studentsettings.edit();
        // The default is the name "NoName" followed by three zero indexes, joined with the same
        // delimiter used when saving, so the split below always yields four parts.
        studentseetingsstring = studentsettings.getString("studentsettings", "NoName#@/!/!@#0#@/!/!@#0#@/!/!@#0");
        usercode = studentsettings.getString("studentCODE", "NoCODE");
        studentmode = studentsettings.getString("studentmode", "competition");
        repdate = studentsettings.getString("updata", "1987-04-23");
        studentseetings = studentseetingsstring.split("#@/!/!@#");
        Log.i("TextTimxs", studentseetingsstring);
        Log.i("TextTimxs", studentseetings[0]);
        // These parsed indexes are used directly to index the ages, parishes and schools arrays,
        // so a stored index must stay inside those arrays.
        ageindex = Integer.parseInt(studentseetings[1]);
        parishindex = Integer.parseInt(studentseetings[2]);
        schoolindex = Integer.parseInt(studentseetings[3]);
        studentname = findViewById(R.id.studentname);
        entername = findViewById(R.id.entername);
        savesettings = findViewById(R.id.buttonsave);
        restartgame = findViewById(R.id.buttonreset);
        studentinfo = findViewById(R.id.studentinfo);
        listheader = findViewById(R.id.listheader);
        pv = findViewById(R.id.privacyView);
        smode1 = findViewById(R.id.textViewmode1);
        smode2 = findViewById(R.id.textViewmode2);
        smode3 = findViewById(R.id.textViewmode3);
        timertitle = findViewById(R.id.timertitleview);
        timerdesc = findViewById(R.id.timerdescview);
        list = findViewById(R.id.listview);
        parishes = getResources().getStringArray(R.array.parishes);
        schools = getResources().getStringArray(R.array.schools);
        Spinner parishspinner = findViewById(R.id.spinner);
        Spinner schoolspinner = findViewById(R.id.spinner2);
        settingsbutton = findViewById(R.id.imageView4);
        settingsbox = findViewById(R.id.settingsbox);
        namebox = findViewById(R.id.namebox);
        // Check network connectivity
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connectivity is sampled once here; getcode relies on this value, while writeReport takes
        // a fresh sample before it sends.
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        Log.i("LMM usercode", usercode);

        // A saved name means settings are complete, so the list is shown; otherwise the settings
        // panel is forced open with only the save button, worded for a competition start.
        if(!studentseetings[0].equals("NoName")){
            entername.setText(studentseetings[0]);
            studentname.setText(studentseetings[0]);
            namebox.setVisibility(View.VISIBLE);
            // For example, school index 2, age index 1 and parish index 3 produce "<schools[2]>
            // Student, <ages[1]>, From <parishes[3]>".
            String infostudent = schools[schoolindex] + " Student, " + ages[ageindex] + ", From " + parishes[parishindex];
            studentinfo.setText(infostudent);
            settingsvisible = false;
        }else{
            list.setVisibility(View.GONE);
            listheader.setVisibility(View.GONE);
            settingsbutton.setVisibility(View.GONE);
            settingsbox.setVisibility(View.VISIBLE);
            namebox.setVisibility(View.GONE);
            savesettings.setText("START COMPETITION");
            restartgame.setVisibility(View.GONE);
            pv.setVisibility(View.VISIBLE);
            // Marking the report as already run keeps writeReport from sending scores for a
            // student who has not yet filled in settings.
            reportran = true;
            settingsvisible = true;
            // A first-time student without a stored code asks the server for one right away, if
            // the device was online when connectivity was sampled above.
            if(usercode.equals("NoCODE")){
                Log.i("LMM usercode in", usercode);
                getcode();
            }else{
                Log.i("LMM usercode ou", usercode);
            }

            // The spoken prompt is read from the app assets by file descriptor, using the offset
            // and length, because the audio sits inside the package rather than as a standalone
            // file.
            try {
                afd = null;
                player = new MediaPlayer();
                afd = getAssets().openFd("name_age_parish_school.mp3");
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                // The descriptor can be closed once prepare has returned, because the player has
                // already taken its data source.
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    // The prompt plays once, so its player is released after it.
                    mp.reset();
                    mp.release();
                    afd = null;
                }
            });
        }

        // Both spinners use the same row layout; position 0 of each list counts as "not chosen"
        // when the settings are validated on save.
        ArrayAdapter<String> parishadapter = new ArrayAdapter<String>(this, R.layout.spinner_list, parishes);
        ArrayAdapter<String> schooladapter = new ArrayAdapter<String>(this, R.layout.spinner_list, schools);
        parishspinner.setAdapter(parishadapter);
        parishspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                parishindex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listeners are attached before the saved selections are applied, so the selection
        // callbacks write the same stored indexes back into parishindex and schoolindex.
        parishspinner.setSelection(parishindex);

        schoolspinner.setAdapter(schooladapter);
        schoolspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                schoolindex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Once the school list is in place, the score list is drawn below.
        schoolspinner.setSelection(schoolindex);

        // Runs before the mode labels are styled and before any listener can fire, so the arrays
        // and adapter reflect the stored mode from the start.
        recheckboard();

        // The stored mode bolds and colours its own label, greys the other two, and sets the save
        // button text; an unknown mode string matches no case and leaves the labels as laid out.
        switch(studentmode) {
            case "learning0":
                smode1.setTypeface(null,Typeface.BOLD);
                smode1.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                smode2.setTypeface(null,Typeface.NORMAL);
                smode2.setTextColor(Color.GRAY);
                smode3.setTypeface(null,Typeface.NORMAL);
                smode3.setTextColor(Color.GRAY);
                savesettings.setText("START LEARNING");
                Log.i("LMM", "H1");
                break;
            case "learning1":
                smode2.setTypeface(null,Typeface.BOLD);
                smode2.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                smode1.setTypeface(null,Typeface.NORMAL);
                smode1.setTextColor(Color.GRAY);
                smode3.setTypeface(null,Typeface.NORMAL);
                smode3.setTextColor(Color.GRAY);
                savesettings.setText("START LEARNING");
                Log.i("LMM", "H2");
                break;
            case "competition":
                smode3.setTypeface(null,Typeface.BOLD);
                smode3.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                smode2.setTypeface(null,Typeface.NORMAL);
                smode2.setTextColor(Color.GRAY);
                smode1.setTypeface(null,Typeface.NORMAL);
                smode1.setTextColor(Color.GRAY);
                Log.i("LMM", "H3");
                savesettings.setText("START COMPETITION");
                break;
        }

        // Choosing a mode only changes studentmode in memory; it is saved to preferences when the
        // save button passes validation.
        smode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                studentmode = "learning0";
                smode1.setTypeface(null,Typeface.BOLD);
                smode1.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                smode2.setTypeface(null,Typeface.NORMAL);
                smode2.setTextColor(Color.GRAY);
                smode3.setTypeface(null,Typeface.NORMAL);
                smode3.setTextColor(Color.GRAY);
                savesettings.setText("START LEARNING");
            }
        });

        smode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                studentmode = "learning1";
                smode2.setTypeface(null,Typeface.BOLD);
                smode2.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                smode1.setTypeface(null,Typeface.NORMAL);
                smode1.setTextColor(Color.GRAY);
                smode3.setTypeface(null,Typeface.NORMAL);
                smode3.setTextColor(Color.GRAY);
                savesettings.setText("START LEARNING");
            }
        });

        smode3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                studentmode = "competition";
                smode3.setTypeface(null,Typeface.BOLD);
                smode3.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                smode2.setTypeface(null,Typeface.NORMAL);
                smode2.setTextColor(Color.GRAY);
                smode1.setTypeface(null,Typeface.NORMAL);
                smode1.setTextColor(Color.GRAY);
                savesettings.setText("START COMPETITION");
            }
        });

        // Each age label gets the same handler; the label whose position equals the stored
        // ageindex starts highlighted.
        for(int id : buttonsForages){
            final TextView tv = findViewById(id);
            if(buttonsForages[ageindex]==id){
                tv.setTypeface(null, Typeface.BOLD);
                tv.setTextColor(getResources().getColor(R.color.kiwanis_blue));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i counts the labels before the clicked one, so tapping the third label sets
                    // ageindex to 2; after the match, further increments no longer change
                    // ageindex.
                    int i = 0;
                    for(int id : buttonsForages){
                        TextView ntv = findViewById(id);
                        ntv.setTypeface(null, Typeface.NORMAL);
                        ntv.setTextColor(Color.GRAY);
                        if(id == v.getId()){
                            ageindex = i;
                        }else{
                            ++i;
                        }
                    }
                    Log.i("logsk", String.valueOf(ageindex));
                    tv.setTypeface(null, Typeface.BOLD);
                    tv.setTextColor(getResources().getColor(R.color.kiwanis_blue));
                }
            });
        }

        // Opening settings hides the list, header and gear icon, and shows the privacy link.
        settingsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                list.setVisibility(View.GONE);
                listheader.setVisibility(View.GONE);
                settingsbutton.setVisibility(View.GONE);
                settingsbox.setVisibility(View.VISIBLE);
                pv.setVisibility(View.VISIBLE);
                namebox.setVisibility(View.GONE);
                settingsvisible = true;
            }
        });

        savesettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Checks run in order (name, then parish, then school), and only the first failure
                // is reported.
                String namestring = entername.getText().toString();
                Boolean goodnames = true;
                String showerror = "";

                // A name must be at least three characters; for example "Al" is rejected.
                if(namestring.length() < 3){
                    goodnames = false;
                    showerror = "Please enter a longer name.";
                }else if(parishindex == 0){
                    goodnames = false;
                    showerror = "Please select your parish.";
                }else if(schoolindex == 0){
                    goodnames = false;
                    showerror = "Please select your school, or select \"Other School\" at the bottom of the list.";
                }

                // The in-memory settings are updated even when validation fails, but only a
                // passing check writes them to preferences.
                studentseetings[0] = namestring;
                studentseetings[1] = Integer.toString(ageindex);
                studentseetings[2] = Integer.toString(parishindex);
                studentseetings[3] = Integer.toString(schoolindex);

                if(goodnames == true) {
                    // The four values are joined with the same delimiter onCreate splits on, so
                    // their order must match the reading side.
                    studentseetingsstring = studentseetings[0] + "#@/!/!@#" + studentseetings[1] + "#@/!/!@#" + studentseetings[2] + "#@/!/!@#" + studentseetings[3];
                    studentsettings_editor.putString("studentsettings", studentseetingsstring);
                    studentsettings_editor.putString("studentmode", studentmode);
                    // "justlaunched" set to YES is passed to the next level started from a row
                    // click and then reset to NO.
                    studentsettings_editor.putString("justlaunched", "YES");
                    studentsettings_editor.apply();
                    studentname.setText(namestring);
                    String infostudent = schools[schoolindex] + " Student, " + ages[ageindex] + ", From " + parishes[parishindex];
                    studentinfo.setText(infostudent);
                    list.setVisibility(View.VISIBLE);
                    listheader.setVisibility(View.VISIBLE);
                    settingsbutton.setVisibility(View.VISIBLE);
                    settingsbox.setVisibility(View.GONE);
                    pv.setVisibility(View.GONE);
                    namebox.setVisibility(View.VISIBLE);
                    settingsvisible = false;
                    // Redrawing picks up a mode that may have changed while the settings were
                    // open.
                    recheckboard();
                }else{
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            LeaderBoardActivity.this).create();

                    // Setting Dialog Title
                    alertDialog.setTitle("Missing Information");

                    // Setting Dialog Message
                    alertDialog.setMessage(showerror);

                    // Setting OK Button
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // Showing Alert Message
                    alertDialog.show();
                }
            }
        });

        // The reset dialog uses its positive button for CANCEL and its neutral button for the
        // actual reset.
        restartgame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        LeaderBoardActivity.this).create();

                // Setting Dialog Title
                alertDialog.setTitle("Are you sure you want to reset game?");

                // Setting Dialog Message
                alertDialog.setMessage("Do you want to remove all scores in Learning Mode 1, Learning Mode 2 and Competition?");

                // Setting Cancel Button
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Clears all three score files, requests a fresh code and redraws the list, so
                // every level shows "Not Started" and only level 1 can be opened.
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "RESET SCORES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences lmlearning0 = getSharedPreferences("learning0", MODE_PRIVATE);
                        SharedPreferences.Editor lmlearning0edit = lmlearning0.edit();
                        lmlearning0edit.clear();
                        lmlearning0edit.apply();

                        SharedPreferences lmlearning1 = getSharedPreferences("learning1", MODE_PRIVATE);
                        SharedPreferences.Editor lmlearning1edit = lmlearning1.edit();
                        lmlearning1edit.clear();
                        lmlearning1edit.apply();

                        SharedPreferences leaderboard = getSharedPreferences("scores", MODE_PRIVATE);
                        SharedPreferences.Editor leaderboardedit = leaderboard.edit();
                        leaderboardedit.clear();
                        leaderboardedit.apply();

                        getcode();
                        recheckboard();
                        dialog.dismiss();
                    }
                });

                // Showing Alert Message
                alertDialog.show();

            }
        });

        // Tapping the privacy label hands a web address to whatever app handles ACTION_VIEW.
        pv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://vendor.example/tcpp/privacy.html"));
                startActivity(i);
            }
        });

        // Today's date in the yyyy-MM-dd format is compared with the stored report date "updata".
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = format.format(currentTime);
        Date strDate = null;
        Log.i("LMM formattedDate", formattedDate);
        try {
            strDate = format.parse(repdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.i("LMM formattedDates", repdate + " " + formattedDate);
        // A report is written only when the current time is after the stored date and that date is
        // not today's date; for example, if yesterday is stored, a report is sent, but a date
        // later than today blocks it.
        if(currentTime.after(strDate) && !Objects.equals(repdate, formattedDate)){
            writeReport();
        }else{
            Log.i("LMM formattedDate", "NO REPORT WRITE");
        }

    }

    /**
     * Builds one "@@"-separated report string from the student code, age, parish and school, plus
     * every round entry of all three modes, then sends it on a delay.
     */
    public void writeReport(){
        reporting = usercode + "@@" + ages[ageindex] + "@@" + parishes[parishindex] + "@@" + schools[schoolindex] +"@@";
        // If the send is skipped because no code exists yet, the else branch below requests one
        // and clears reportran so a later call can send.
        if(!reportran && !usercode.equals("NoCODE")){
            int i;

            // Each mode appends its name and then ten "##"-prefixed round entries; rounds never
            // stored appear as defaults such as "3-0-0".
            reporting += "##" + "learning0";
            scores = getSharedPreferences("learning0", Context.MODE_PRIVATE);
            for (i =0; i<10;i++) {
                int ir = i + 1;
                String rounds = "round" + Integer.toString(ir);
                String defalts = Integer.toString(ir)+"-0-0";
                String tot = scores.getString(rounds, defalts);
                reporting += "##" + tot;

            }

            reporting += "##"  + "learning1";
            scores = getSharedPreferences("learning1", Context.MODE_PRIVATE);
            for (i =0; i<10;i++) {
                int ir = i + 1;
                String rounds = "round" + Integer.toString(ir);
                String defalts = Integer.toString(ir)+"-0-0";
                String tot = scores.getString(rounds, defalts);
                reporting += "##" + tot;

            }

            reporting += "##"  + "competition";
            scores = getSharedPreferences("scores", Context.MODE_PRIVATE);
            for (i =0; i<10;i++) {
                int ir = i + 1;
                String rounds = "round" + Integer.toString(ir);
                String defalts = Integer.toString(ir)+"-0-0";
                String tot = scores.getString(rounds, defalts);
                reporting += "##" + tot;

            }

            // "@@" closes the scores section, and a fixed trailing field follows.
            reporting += "@@"  + "876";
            Log.d("reporting ALL", reporting);
            // Check network connectivity
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Connectivity is sampled again here so the delayed send uses the state at report
            // time, not the state at creation.
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
            // The send runs 1500 ms later on the main thread, and get() waits there until the task
            // returns. A send queued by onCreate and onResume alike goes out once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both flags are rechecked when the delayed task runs, since another send may
                    // already have succeeded in the meantime.
                    if(isConnected && !reportran) {
                        method = "updata";
                        BackgroundTask backgroundTask = new BackgroundTask(getApplicationContext());
                        String str = "";
                        try {
                            // get() blocks the calling thread until BackgroundTask returns its
                            // string; if interrupted or failed, str stays empty and the split
                            // below gives no "Works".
                            str = backgroundTask.execute(method, reporting).get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        // A reply is handled as "Works@@<date>"; the date is stored under "updata"
                        // and later parsed with the yyyy-MM-dd format in onCreate.
                        String[] reprt = str.split("@@");
                        if (reprt[0].equals("Works")) {
                            studentsettings_editor.putString("updata", reprt[1]);
                            studentsettings_editor.apply();
                            reportran = true;
                        }
                    }
                }
            }, 1500);
        }else{
            // Without a code, one is requested, and reportran is cleared so that the next
            // writeReport call, for example from onResume, can send once a code exists.
            if (usercode.equals("NoCODE")) {
                getcode();
                reportran = false;
            }
        }
    }

    /**
     * Fetches a student code from the server through BackgroundTask, or records "NoCODE" when
     * offline.
     */
    public void getcode(){
        if(isConnected){
            method = "getcode";
            BackgroundTask backgroundTask = new BackgroundTask(getApplicationContext());
            try {
                // The call blocks until BackgroundTask returns; on interruption or failure
                // usercode keeps its previous value.
                usercode = backgroundTask.execute(method, "").get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // The code is put into the shared editor, which is only written to disk when a later
            // apply on that editor runs.
            studentsettings_editor.putString("studentCODE", usercode);
        }else {
            studentsettings_editor.putString("studentCODE", "NoCODE");
        }
    }

    /**
     * Loads the current mode's ten rounds into corrs, incorrs and timers, adjusts the timer
     * header, then builds a new adapter, because the adapter copies the arrays only when it is
     * created.
     */
    public void recheckboard(){
        int i;
        if(studentmode.equals("learning0")){
            scores = getSharedPreferences("learning0", MODE_PRIVATE);
            timertitle.setText("Learning");
            timerdesc.setVisibility(View.GONE);
            for (i =0; i<10;i++) {
                int ir = i + 1;
                String rounds = "round" + Integer.toString(ir);
                // Learning entries have three "-" fields, round, correct and incorrect, so a
                // missing round reads as zero correct and zero incorrect.
                String defalts = Integer.toString(ir)+"-0-0";
                String tot = scores.getString(rounds, defalts);
                String[] sw = tot.split("-");
                corrs[i] = sw[1];
                incorrs[i] = sw[2];
                // In learning mode the timer column carries the mode label, which getView shows as
                // is.
                timers[i] = "Mode 1";
            }
        }else if(studentmode.equals("learning1")){
            timertitle.setText("Learning");
            timerdesc.setVisibility(View.GONE);
            scores = getSharedPreferences("learning1", MODE_PRIVATE);
            for (i =0; i<10;i++) {
                int ir = i + 1;
                String rounds = "round" + Integer.toString(ir);
                String defalts = Integer.toString(ir)+"-0-0";
                String tot = scores.getString(rounds, defalts);
                String[] sw = tot.split("-");
                corrs[i] = sw[1];
                incorrs[i] = sw[2];
                timers[i] = "Mode 2";
            }
        }else{
            timertitle.setText("Timer");
            timerdesc.setVisibility(View.VISIBLE);
            scores = getSharedPreferences("scores", MODE_PRIVATE);
            for (i =0; i<10;i++) {
                int ir = i + 1;
                String rounds = "round" + Integer.toString(ir);
                // Competition entries carry a fourth field, the time in seconds; for example
                // "2-9-1-754" gives 9 correct, 1 incorrect and 754 seconds.
                String defalts = Integer.toString(ir)+"-0-0-0";
                String tot = scores.getString(rounds, defalts);
                // This appends to reporting, which writeReport rebuilds from scratch whenever it
                // runs.
                reporting += "##" + tot;
                String[] sw = tot.split("-");
                corrs[i] = sw[1];
                incorrs[i] = sw[2];
                timers[i] = sw[3];
            }
        }

        // A new adapter replaces the old one so the list shows the arrays just filled; building it
        // also recalculates highestround.
        scoreadapt = new MyCustomAdapter(this);
        list.setAdapter(scoreadapt);
    }

    @Override
    public void onBackPressed() {
        // While settings are open, back returns to the list without saving; otherwise the activity
        // closes normally.
        if(settingsvisible){
            settingsvisible = false;
            list.setVisibility(View.VISIBLE);
            listheader.setVisibility(View.VISIBLE);
            settingsbutton.setVisibility(View.VISIBLE);
            settingsbox.setVisibility(View.GONE);
            pv.setVisibility(View.GONE);
            namebox.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * onResume runs both after onCreate and after returning from a level, so the list is refreshed
     * with any new scores.
     */
    @Override
    protected void onResume() {
        super.onResume();
        recheckboard();
        repdate = studentsettings.getString("updata", "1987-04-23");
        // The default date is still stored only if no report has succeeded, so reporting is
        // retried on each resume until one does.
        if(repdate.equals("1987-04-23")) {
            writeReport();
        }
    }

    /**
     * Adapts the ten parallel score arrays to rows, and decides from highestround which level a
     * row click may open.
     */
    class MyCustomAdapter extends BaseAdapter {
        ArrayList<SingleRow> resultslist;
        Context context;

        MyCustomAdapter(Context c){
            context = c;
            resultslist = new ArrayList<SingleRow>();
            // highestround is shared with the activity and recalculated here; for example, correct
            // counts above zero in levels 1 to 3 give 4, which unlocks levels 1 to 4.
            highestround = 1;
            for (int i =0; i<10;i++){
                resultslist.add(new SingleRow(corrs[i], incorrs[i], timers[i]));
                // Any level with a correct count above zero counts toward highestround, whether or
                // not it follows an earlier level.
                if((Integer.parseInt(corrs[i])>0)){
                    highestround++;
                    Log.d("roundi", "PASS");
                }
            }
        }

        @Override
        public int getCount() {
            return resultslist.size();
        }

        // getItem(int position) Gets the data associated with the specified position in the data set.
        @Override
        public Object getItem(int position) {
            return resultslist.get(position);
        }

        // getItemId(int position)	Gets the row id associated with the specified position in the list.
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View convertView, final ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated for each call instead of reusing convertView.
            View rowview = inflater.inflate(R.layout.leader_row,parent,false);
            TextView tcorrects = rowview.findViewById(R.id.correctnumber);
            TextView tincorrects = rowview.findViewById(R.id.incorrectnumber);
            TextView tleadtimex = rowview.findViewById(R.id.timer);
            TextView totalscore = rowview.findViewById(R.id.levelnumber);
            SingleRow temp = resultslist.get(i);
            int dispnum = i + 1;
            totalscore.setText("Level " + String.valueOf(dispnum));
            // Learning rows show the counts and the mode label; a level with zero correct and zero
            // incorrect is shown as "Not Started".
            if(studentmode.equals("learning0") || studentmode.equals("learning1")){
                tcorrects.setText(temp.correctscore);
                tincorrects.setText(temp.incorrectscore);
                tleadtimex.setText(temp.timercount);
                if(temp.correctscore.equals("0") && temp.incorrectscore.equals("0")){
                    tcorrects.setText("Not Started");
                    tincorrects.setText("");
                    tleadtimex.setText("");
                }
            }else{
                // In competition mode a time of zero seconds marks a level never finished.
                long tleadtime = Integer.parseInt(temp.timercount); // time
                if(tleadtime != 0){
                    tcorrects.setText(temp.correctscore);
                    tincorrects.setText(temp.incorrectscore);
                    // getting hours
                    String tleadtimexupdate = "";
                    // The seconds are split into hours, minutes and seconds; for example 3725
                    // gives 1 h, 2 m and 5 s, shown as " 1 h :  2 m :  5 s".
                    long hours = tleadtime / 3600;
                    // getting mins
                    long mins = (tleadtime % 3600) / 60;
                    // getting seconds
                    long seconds = tleadtime % 60;
                    // Hour and minute parts are left out when they are zero, so 1200 seconds shows
                    // as "20 m :  0 s" and 45 seconds as "45 s".
                    if(hours>0){
                        tleadtimexupdate += String.format("%2d", hours) + " h : ";
                    }

                    if(mins>0){
                        tleadtimexupdate += String.format("%2d", mins) + " m : ";
                    }

                    // The "%2d" format pads each number to two characters, so single digits carry
                    // a leading space.
                    tleadtimexupdate += String.format("%2d", seconds) + " s";

                    tleadtimex.setText(tleadtimexupdate);
                    rowview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(parent.getContext(), "Level Completed", Toast.LENGTH_LONG).show();
                        }
                    });
                }else{
                    // Unfinished competition levels show no counts or time.
                    tcorrects.setText("Not Started");
                    tincorrects.setText("");
                    tleadtimex.setText("");
                }
            }

            // Every row gets this click handler, which is set after any earlier one and so is the
            // one that takes effect.
            rowview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row i is level i+1 and opens only if that level is not above highestround;
                    // otherwise a toast names highestround as the level to finish first.
                    if((i+1)<=highestround){
                        Intent mIntent = new Intent(getApplicationContext(), TrainingActivity.class);
                        // Competition opens MainActivity; both learning modes open
                        // TrainingActivity.
                        if(studentmode.equals("competition")) {
                            mIntent = new Intent(getApplicationContext(), MainActivity.class);
                        }

                        mIntent.putExtra("studentmode", studentmode);
                        // The round number is passed zero-based, so the row labelled "Level 1"
                        // sends 0.
                        mIntent.putExtra("roundnumber", i);
                        // The current flag is read before it is reset below, so only the first
                        // level started after saving settings receives YES.
                        mIntent.putExtra("justlaunched", studentsettings.getString("justlaunched", "NO"));
                        startActivity(mIntent);
                        studentsettings_editor.putString("justlaunched", "NO");
                        studentsettings_editor.apply();
                    }else{
                        String toastmessage = "Please Complete Level " + Integer.toString(highestround);
                        Toast toast = Toast.makeText(parent.getContext(), toastmessage, Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            });
            return rowview;
        }

    }

    /**
     * One display row holding the correct count, incorrect count and timer text, all as strings.
     */
    class SingleRow {
        String timercount;
        String correctscore;
        String incorrectscore;

        /**
         * The arguments come in correct, incorrect, timer order, which differs from the field
         * order, so callers must follow this signature.
         */
        SingleRow(String correct, String incorrect, String timer){
            timercount = timer;
            correctscore = correct;
            incorrectscore = incorrect;
        }
    }


}
