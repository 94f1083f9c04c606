/*
 * Stop button inside the recording dialog. Clearing the flag ends recordAudio's loop after its
 * current read, which then closes the file, and also ends the timer loop. The record button is
 * then re-enabled and the dialog dismissed.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class StopRecordListener implements View.OnClickListener {
    final OneSoundRecordListener recordListener;

    StopRecordListener(OneSoundRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void onClick(View v) {
        recordListener.host.recording = false;
        recordListener.host.recordButton.setEnabled(true);
        recordListener.host.progressDialog.dismiss();
    }
}
