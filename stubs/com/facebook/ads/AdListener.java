/*
 * Stand-in for the ad network SDK (com.facebook.ads), which no registry serves here: only the
 * members that the app calls. Every load fills with a blank ad and reports back later on the
 * main thread.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
