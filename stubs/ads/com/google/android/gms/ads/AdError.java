/*
 * Stand-in for the Google Mobile Ads SDK (not usable here): only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdError {
}
