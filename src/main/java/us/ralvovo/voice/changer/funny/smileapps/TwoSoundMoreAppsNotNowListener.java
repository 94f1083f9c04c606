/*
 * Handles "Not now" on TwoSound's more-apps dialog by showing an ad. moreAppsKey stays unset, so
 * the dialog comes back on the next playback.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;

class TwoSoundMoreAppsNotNowListener implements DialogInterface.OnClickListener {
    final TwoSound host;

    TwoSoundMoreAppsNotNowListener(TwoSound host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.showAd();
    }
}
