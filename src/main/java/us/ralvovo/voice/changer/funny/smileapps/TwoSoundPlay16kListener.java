/*
 * Plays TwoSound's recording at 16000 Hz, the rate it was recorded at, so at normal speed.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class TwoSoundPlay16kListener implements View.OnClickListener {
    final TwoSound host;

    TwoSoundPlay16kListener(TwoSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[0]);
    }
}
