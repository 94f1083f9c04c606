/*
 * Handles the button on the "No records" dialog by showing an interstitial; nothing else changes.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;

class OneSoundNoRecordsListener implements DialogInterface.OnClickListener {
    final OneSound host;

    OneSoundNoRecordsListener(OneSound host) {
        this.host = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        host.showAd();
    }
}
