/*
 * Plays TwoSound's 16000 Hz recording at 44100 Hz, about 2.76 times faster and highest in pitch.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class TwoSoundPlay44kListener implements View.OnClickListener {
    final TwoSound host;

    TwoSoundPlay44kListener(TwoSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[3]);
    }
}
