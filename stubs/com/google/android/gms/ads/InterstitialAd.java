// Stand-in for the Google Mobile Ads SDK's interstitial, which no registry here serves: with no network
// a request never loads an ad; only a test's own call sets loaded, and show counts the ad it uses up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public boolean loaded;
    public int requests;
    public int shows;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        requests++;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shows++;
        loaded = false;
    }
}
