// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks that an ad reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * This stub has only onAdClosed; the SDK's class also reports loads and failures.
     */
    public void onAdClosed() {
    }
}
