/*
 * Plays OneSound's recording at 44100 Hz, the rate it was recorded at, so at normal speed.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class OneSoundPlay44kListener implements View.OnClickListener {
    final OneSound host;

    OneSoundPlay44kListener(OneSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[3]);
    }
}
