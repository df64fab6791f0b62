/*
 * Stand-in for the ad network SDK (com.facebook.ads), which no registry serves here: only the
 * members that the app calls. Every load fills with a blank ad and reports back later on the
 * main thread.
 */
package com.facebook.ads;

public interface Ad {
}
