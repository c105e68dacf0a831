// Stand-in for Google Mobile Ads' FullScreenContentCallback (an ad service, not served here).
package com.google.android.gms.ads;

/** Told when a full screen ad is shown, fails to show or is dismissed. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}
}
