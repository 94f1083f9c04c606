/*
 * Start-screen click handler that shows MainActivity's interstitial, then opens the TwoSound
 * screen, which records at 16000 Hz.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.Intent;
import android.view.View;

class MainOpenTwoSoundListener implements View.OnClickListener {
    final MainActivity host;

    MainOpenTwoSoundListener(MainActivity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.showAd();
        host.startActivity(new Intent(host.getApplicationContext(), TwoSound.class));
    }
}
