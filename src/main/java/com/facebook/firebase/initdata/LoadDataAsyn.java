/*
 * Fetches a JSON settings document over HTTP on a background thread and copies three values into
 * the preferences that AppConfig.checkUpradel reads. Instance captures the preferences and URL
 * from the activity and only then calls execute, so the fields are set before doInBackground reads
 * them. An AsyncTask can execute only once, so each load needs a new object.
 */
package com.facebook.firebase.initdata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.zalrorio.reader.viewer.officetool.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the remote settings document (R.string.settings_url) in the background and stores its
 * values in the MY_FILE_DATA preferences. A failed or incomplete load stores nothing.
 */
public class LoadDataAsyn extends AsyncTask<Void, Void, Void> {
    public static final String TIME_SHOW_BETTWEN_IN_APP = "TIME_SHOW_BETTWEN_IN_APP";
    public static final String NEW_VERSION_CODE = "NEW_VERSION_CODE";
    public static final String NEW_VERSION_LINK = "NEW_VERSION_LINK";
    /**
     * Set by Instance on the calling thread, then read by doInBackground on the worker thread.
     */
    private SharedPreferences countShare;
    private String url;

    public void Instance(Activity activity) {
        countShare = activity.getSharedPreferences("MY_FILE_DATA", Context.MODE_PRIVATE);
        url = activity.getString(R.string.settings_url);
        execute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // On either limit a SocketTimeoutException ends up in the catch below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads the whole body in 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            // A body that is not a JSON object throws JSONException here.
            JSONObject settings = new JSONObject(body.toString("UTF-8"));
            // Every getter runs while the editor chain is being built, so a missing or mistyped
            // key throws before apply is reached.
            countShare.edit()
                    .putInt(TIME_SHOW_BETTWEN_IN_APP, settings.getInt(TIME_SHOW_BETTWEN_IN_APP))
                    .putInt(NEW_VERSION_CODE, settings.getInt(NEW_VERSION_CODE))
                    .putString(NEW_VERSION_LINK, settings.getString(NEW_VERSION_LINK))
                    .apply();
        } catch (Exception e) {
            // Network and parse failures are only logged, and the values from an earlier load stay
            // in place.
            Log.d("LoadDataAsyn", "settings not loaded: " + e);
        }
        return null;
    }
}
