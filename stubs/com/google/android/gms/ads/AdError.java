// Stand-in for Google Mobile Ads' AdError (an ad service, not served here).
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
}
