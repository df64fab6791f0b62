/*
 * Callback that ShowAdFacebook fires when an interstitial request ends, on success or on error
 * alike.
 */
package com.facebook.firebase.util;

public interface LoadDataListener {
    void onLoadSuccess();
}
