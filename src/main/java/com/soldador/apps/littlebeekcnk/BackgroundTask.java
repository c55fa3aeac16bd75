package com.soldador.apps.littlebeekcnk;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one request to the report server off the main thread. execute(method, data) POSTs both,
 * form-encoded, and get() gives the reply's body: a new user code for "getcode", and
 * "Works@@yyyy-MM-dd" for an accepted "updata". When the server can't be reached, getcode gives
 * "NoCODE" and updata "", so the callers stay on their no-code and no-report paths.
 */
public class BackgroundTask extends AsyncTask<String, Void, String> {

    /** The report server. The system property littlebee.server points runs and tests elsewhere. */
    static final String SERVER = "http://vendor.example/tcpp/";

    public BackgroundTask(Context context) {
    }

    @Override
    protected String doInBackground(String... params) {
        String method = params[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("littlebee.server", SERVER)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            String form = "method=" + URLEncoder.encode(method, "UTF-8") + "&data=" + URLEncoder.encode(params[1], "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, read);
                }
            }
            return reply.toString("UTF-8").trim();
        } catch (IOException e) {
            e.printStackTrace();
            return method.equals("getcode") ? "NoCODE" : "";
        }
    }
}
