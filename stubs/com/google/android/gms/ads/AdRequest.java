// Stand-in for the Google Mobile Ads SDK's AdRequest, which the registries here do not serve.
// It carries nothing: no ad network is asked.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    /**
     * This Builder has only build(); the SDK's builder also adds keywords and other request
     * options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
