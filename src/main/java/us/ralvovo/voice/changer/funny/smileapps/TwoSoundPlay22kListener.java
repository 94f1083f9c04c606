/*
 * Plays TwoSound's 16000 Hz recording at 22050 Hz, about 1.38 times faster and higher.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class TwoSoundPlay22kListener implements View.OnClickListener {
    final TwoSound host;

    TwoSoundPlay22kListener(TwoSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[1]);
    }
}
