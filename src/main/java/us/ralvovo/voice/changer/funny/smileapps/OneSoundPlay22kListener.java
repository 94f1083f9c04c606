/*
 * Plays OneSound's 44100 Hz recording at 22050 Hz, half speed and one octave lower.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class OneSoundPlay22kListener implements View.OnClickListener {
    final OneSound host;

    OneSoundPlay22kListener(OneSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[1]);
    }
}
