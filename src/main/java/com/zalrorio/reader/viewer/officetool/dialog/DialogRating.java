package com.zalrorio.reader.viewer.officetool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrorio.reader.viewer.officetool.R;
import com.zalrorio.reader.viewer.officetool.util.PdfAppConfig;

/**
 * Asks for a rating before the activity is left. Rate opens the app's store page and records
 * RATED_IN_STORE, so back leaves from then on; exit leaves now.
 */
public class DialogRating extends Dialog {

    public DialogRating(Activity activity) {
        super(activity, R.style.MyThemeDialogNoBg);
        setContentView(R.layout.dl_rating);
        findViewById(R.id.tv_rate).setOnClickListener(v -> {
            activity.getSharedPreferences(PdfAppConfig.MY_FILE_DATA, Context.MODE_PRIVATE).edit()
                    .putBoolean(PdfAppConfig.RATED_IN_STORE, true).apply();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}
