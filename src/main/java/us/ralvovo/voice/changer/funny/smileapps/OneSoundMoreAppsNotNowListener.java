/*
 * Handles "Not now" on the more-apps dialog by showing an ad. moreAppsKey stays unset, so the
 * dialog returns on the next playback.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;

class OneSoundMoreAppsNotNowListener implements DialogInterface.OnClickListener {
    final OneSound host;

    OneSoundMoreAppsNotNowListener(OneSound host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        host.showAd();
    }
}
