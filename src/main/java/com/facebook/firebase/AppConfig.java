/*
 * Starts the ad SDK, subscribes to a push topic, and decides whether the upgrade notice shows.
 * checkUpradel reads only what LoadDataAsyn has already stored in MY_FILE_DATA, so the load must
 * run first. Until a load stores a code, the stored code is 0, which no positive installed version
 * code is below, so the notice stays hidden.
 */
package com.facebook.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.pm.PackageInfoCompat;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.firebase.initdata.LoadDataAsyn;
import com.facebook.firebase.initdata.UpgradelView;
import com.google.firebase.messaging.FirebaseMessaging;

public class AppConfig {

    public static void setUp(Context context) {
        AudienceNetworkAds.initialize(context);
    }

    public static void setTopic(Context context, String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    /**
     * Shows the upgrade notice when the remote settings name a newer version code than the
     * installed one; a tap opens the link stored beside that code.
     */
    public static void checkUpradel(UpgradelView upgradelView, Activity activity) {
        // Same preferences file and keys that LoadDataAsyn writes.
        SharedPreferences countShare = activity.getSharedPreferences("MY_FILE_DATA", Context.MODE_PRIVATE);
        long installed;
        try {
            // If the package lookup fails, the method returns and leaves the view's visibility as
            // it was.
            installed = PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Example: stored 12 and installed 11 show the notice; stored 11 or 0 hide it.
        if (countShare.getInt(LoadDataAsyn.NEW_VERSION_CODE, 0) > installed) {
            upgradelView.setVisibility(View.VISIBLE);
            // The link is read when the view is tapped, not when the notice is shown.
            upgradelView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(countShare.getString(LoadDataAsyn.NEW_VERSION_LINK, "")))));
        } else {
            upgradelView.setVisibility(View.GONE);
        }
    }
}
