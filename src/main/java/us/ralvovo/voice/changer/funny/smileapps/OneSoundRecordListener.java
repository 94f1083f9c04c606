/*
 * Starts a recording from the record button. It raises the shared recording flag, starts
 * RecordingRunnable to capture audio, disables the button, and shows a dialog that cannot be
 * cancelled and has a Stop button. It then starts RecordingTimerRunnable to retitle that dialog
 * each second. The flag is the only link between the threads: StopRecordListener clears it and
 * both loops exit.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class OneSoundRecordListener implements View.OnClickListener {
    final OneSound host;

    OneSoundRecordListener(OneSound host) {
        this.host = host;
    }

    public void onClick(View v) {
        // Set before either thread starts, so the seconds count cannot see it still false.
        host.recording = true;
        new Thread(new RecordingRunnable(this)).start();
        // Disabled so a second tap cannot start another writer on the same file while one is
        // running.
        host.recordButton.setEnabled(false);

        host.progressDialog = new Dialog(host.context);
        host.progressDialog.setContentView(R.layout.recording_progress_dialog_layout);
        host.progressDialog.setTitle("Starting...");
        // The Back key cannot close the dialog, so the flag is cleared only through stopBtn.
        host.progressDialog.setCancelable(false);
        ((TextView) host.progressDialog.findViewById(R.id.progressMessageTv)).setText("Recording...");
        host.progressDialog.findViewById(R.id.stopBtn).setOnClickListener(new StopRecordListener(this));

        host.progressDialog.show();

        // Started last, once the dialog is showing.
        new Thread(new RecordingTimerRunnable(this)).start();
    }
}
