/*
 * Handles OK on TwoSound's more-apps dialog. It opens a store search when
 * MainActivity.marketAvailable allows, falls back to an interstitial otherwise or if the launch
 * throws, and then stores moreAppsKey on every path.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class TwoSoundMoreAppsOkListener implements DialogInterface.OnClickListener {
    final TwoSound host;

    TwoSoundMoreAppsOkListener(TwoSound host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.marketAvailable) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
                host.startActivity(intent);
            } catch (Exception e) {
                // Reached when no installed app handles the market: URI, for example through
                // ActivityNotFoundException.
                host.showAd();
            }
        } else {
            host.showAd();
        }

        // The flag is stored whether or not the store opened, so showNextPrompt moves on to ads
        // from then on. commit writes synchronously.
        SharedPreferences.Editor editor = host.prefs.edit();
        editor.putBoolean(MainActivity.moreAppsKey, true);
        editor.commit();
    }
}
