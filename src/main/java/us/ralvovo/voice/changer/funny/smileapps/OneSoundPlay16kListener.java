/*
 * Plays OneSound's 44100 Hz recording at 16000 Hz, about 0.36 times speed and much deeper.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class OneSoundPlay16kListener implements View.OnClickListener {
    final OneSound host;

    OneSoundPlay16kListener(OneSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[0]);
    }
}
