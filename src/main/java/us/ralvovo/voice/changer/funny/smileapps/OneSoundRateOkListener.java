/*
 * Handles OK on the rate dialog. It opens this app's store page, shows an interstitial if that
 * launch throws, and then stores rateKey so later playbacks move on to the more-apps dialog.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class OneSoundRateOkListener implements DialogInterface.OnClickListener {
    final OneSound host;

    OneSoundRateOkListener(OneSound host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the store in its own task rather than on top of this activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + host.context.getPackageName()));
            host.context.startActivity(intent);
        } catch (Exception e) {
            host.showAd();
        }

        // Set on both paths, so a failed store launch still counts as rated.
        SharedPreferences.Editor editor = host.prefs.edit();
        editor.putBoolean(MainActivity.rateKey, true);
        editor.commit();
    }
}
