/*
 * Plays OneSound's 44100 Hz recording at 33000 Hz, about three quarters speed and somewhat deeper.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class OneSoundPlay33kListener implements View.OnClickListener {
    final OneSound host;

    OneSoundPlay33kListener(OneSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.playRecording(host.sampleRates[2]);
    }
}
