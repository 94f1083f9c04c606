/*
 * Plays TwoSound's 16000 Hz recording at 33000 Hz, about 2.06 times faster, just over an octave
 * higher.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class TwoSoundPlay33kListener implements View.OnClickListener {
    final TwoSound host;

    TwoSoundPlay33kListener(TwoSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[2]);
    }
}
