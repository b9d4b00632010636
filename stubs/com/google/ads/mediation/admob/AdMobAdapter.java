/*
 * Stand-in for the Google Mobile Ads SDK (not served here): the AdMob network adapter class,
 * used only as the key of a request's network extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
