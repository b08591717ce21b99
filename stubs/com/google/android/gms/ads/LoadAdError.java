// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdManager calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    /** No ad server answers here, so there is no response to describe. */
    public String getResponseInfo() {
        return null;
    }
}
