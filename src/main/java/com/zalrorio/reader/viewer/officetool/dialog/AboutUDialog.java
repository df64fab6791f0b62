/*
 * Dialog that fills dl_about with the app name and the installed version name, and closes when OK
 * is tapped.
 */
package com.zalrorio.reader.viewer.officetool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrorio.reader.viewer.officetool.R;

/**
 * Shows the app's name and installed version.
 */
public class AboutUDialog extends Dialog {

    public AboutUDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The content view must be set first, or the findViewById calls below find nothing.
        setContentView(R.layout.dl_about);
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        try {
            // If the lookup fails, only the trace is printed and tv_version keeps the layout's
            // text.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText(context.getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }

    public static AboutUDialog newInstance(Context context) {
        return new AboutUDialog(context, R.style.MyThemeDialogNoBg);
    }
}
