/*
 * Loads and shows full-screen interstitial ads, one at a time, through the static
 * mInterAdFaceBook. Each load's outcome, success or error, is passed to the listener from
 * setLoadDataListener. That listener must be set before any request ends, because the callbacks
 * call it without a null check. showInter shows a loaded ad only once a set number of seconds has
 * passed since the last shown ad, records the time, and starts the next request.
 */
package com.facebook.firebase.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.firebase.initdata.LoadDataAsyn;

public class ShowAdFacebook {
    private static LoadDataListener loadDataListener;
    public static InterstitialAd mInterAdFaceBook;
    public static ShowAdFacebook INSTANCE;

    public static void loadAdInter(Context context) {
        loadAdInterFaceBook(context);
    }

    /**
     * While INSTANCE is null, each call returns a new object that is not stored.
     */
    public static ShowAdFacebook getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        } else {
            return new ShowAdFacebook();
        }
    }

    public static void setLoadDataListener(LoadDataListener listener) {
        loadDataListener = listener;
    }

    public static LoadDataListener getLoadDataListener() {
        return loadDataListener;
    }

    public static boolean showInter(final Context context) {
        SharedPreferences countShare = context.getSharedPreferences("MY_FILE_DATA", Context.MODE_PRIVATE);

        long timeNow = System.currentTimeMillis() / 1000;
        // The saved time is in milliseconds, so both values are brought to seconds. A missing
        // value reads as 0, which makes the gap the whole epoch time in seconds and passes any
        // ordinary limit.
        long timeLastOpenApp = countShare.getLong("LAST_TIME_INSIDE", 0) / 1000;

        int timeShowBettween = countShare.getInt(LoadDataAsyn.TIME_SHOW_BETTWEN_IN_APP, 20);

        long distanceTime = timeNow - timeLastOpenApp;
        // The comparison is strictly greater. With the default limit of 20, a last show at 1,000 s
        // and now at 1,020 s gives 20 and shows nothing, while 1,021 s shows the ad.
        if (distanceTime > timeShowBettween) {
            if (mInterAdFaceBook != null) {
                if (mInterAdFaceBook.isAdLoaded()) {
                    mInterAdFaceBook.show();
                    // The time is saved only when an ad really shows, so the gap counts from the
                    // last shown ad, not from the last attempt.
                    countShare.edit().putLong("LAST_TIME_INSIDE", System.currentTimeMillis()).apply();
                    loadAdInterFaceBook(context);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each call replaces mInterAdFaceBook with a new ad object, so a shown ad is never reused.
     */
    private static void loadAdInterFaceBook(Context context) {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("TAGGGG", "load fail face");
                loadDataListener.onLoadSuccess();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadDataListener.onLoadSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        mInterAdFaceBook = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        mInterAdFaceBook.setAdListener(interstitialAdListener);
        mInterAdFaceBook.loadAd();
    }
}
