// Stand-in for the Google Mobile Ads SDK's InterstitialAd. No ad network is asked: loadAd makes an ad
// loaded a moment later, on the main looper, and show() closes a loaded ad at once, as if the person
// closed it, and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here; the SDK throws if loadAd runs without an ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        // This stub never fails and never calls the listener; the SDK fetches over the network and
        // reports onAdLoaded or a failure.
        handler.post(() -> loaded = true);
    }

    /**
     * This stub shows nothing and calls onAdClosed synchronously; the SDK shows a full-screen ad
     * and reports closing only when it is dismissed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
