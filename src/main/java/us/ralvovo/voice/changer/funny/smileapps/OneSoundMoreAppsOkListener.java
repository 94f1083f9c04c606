/*
 * Handles OK on the more-apps dialog. It opens a store search when MainActivity.marketAvailable
 * allows, shows an interstitial otherwise or if the launch throws, and then records moreAppsKey on
 * every path.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class OneSoundMoreAppsOkListener implements DialogInterface.OnClickListener {
    final OneSound host;

    OneSoundMoreAppsOkListener(OneSound host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (MainActivity.marketAvailable) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
                host.startActivity(intent);
            } catch (Exception e) {
                // Reached when no installed app handles the market: URI, which raises
                // ActivityNotFoundException.
                host.showAd();
            }
        } else {
            host.showAd();
        }

        // The flag is stored even if the store never opened, so showNextPrompt skips this dialog
        // from then on. commit writes synchronously.
        SharedPreferences.Editor editor = host.prefs.edit();
        editor.putBoolean(MainActivity.moreAppsKey, true);
        editor.commit();
    }
}
