/*
 * Stand-in for the ad network SDK (com.facebook.ads), which no registry serves here: only the
 * members that the app calls. Every load fills with a blank ad and reports back later on the
 * main thread.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: the stand-in serves blank ads. */
    public static void initialize(Context context) {
    }
}
