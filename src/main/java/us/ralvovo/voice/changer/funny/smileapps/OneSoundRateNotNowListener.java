/*
 * Handles "Not now" on the rate dialog by showing an ad. rateKey stays unset, so the rate dialog
 * comes back on the next playback.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;

class OneSoundRateNotNowListener implements DialogInterface.OnClickListener {
    final OneSound host;

    OneSoundRateNotNowListener(OneSound host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        host.showAd();
    }
}
