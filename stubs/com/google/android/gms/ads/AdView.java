// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain View that the layout inflates and
// that shows no ad; loading, pausing, resuming and destroying ask no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub extends View, where the SDK's AdView is a ViewGroup holding the ad.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub loads nothing; the SDK requests a banner and shows it in the view.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
