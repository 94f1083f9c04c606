/*
 * Shows the start screen with a banner ad and an interstitial, and opens either recording screen
 * through its two buttons, each of which shows the interstitial first. OneSound and TwoSound read
 * its static fields: rateKey and moreAppsKey name the SharedPreferences flags that drive their
 * prompt sequence, and marketAvailable decides whether the more-apps OK button tries the store.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    /**
     * These are preference key names, not values. Renaming them makes flags already stored
     * unreadable, so both prompts would start over.
     */
    public static String rateKey = "g";
    public static String moreAppsKey = "c";
    public static boolean marketAvailable = true;
    private InterstitialAd interstitialAd;

    /**
     * Shows the ad only if one is loaded, then always requests the next one. The two button
     * listeners call it just before startActivity.
     */
    final void showAd() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        this.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adInt = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adInt);

        findViewById(R.id.btnPlay).setOnClickListener(new MainOpenTwoSoundListener(this));
        findViewById(R.id.btnPlay2).setOnClickListener(new MainOpenOneSoundListener(this));
    }
}
