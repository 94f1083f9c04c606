/*
 * Starts a recording on click: raises the shared recording flag, records on one background thread,
 * disables the record button, shows a non-cancelable dialog whose stop button gets
 * StopClickListener, then starts a second thread running TwoSoundRecordingTimerRunnable.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class RecordClickListener implements View.OnClickListener {
    final TwoSound sound;

    RecordClickListener(TwoSound host) {
        this.sound = host;
    }

    @Override
    public void onClick(View v) {
        // Set before either thread starts, so the seconds count cannot see it still false.
        sound.recording = true;
        new Thread(new TwoSoundRecordingRunnable(this)).start();
        // Disabled so further clicks cannot start another recording thread.
        sound.recordButton.setEnabled(false);

        sound.progressDialog = new Dialog(sound.context);
        sound.progressDialog.setContentView(R.layout.recording_progress_dialog_layout);
        sound.progressDialog.setTitle("Starting...");
        // Back presses and outside taps then do not dismiss it.
        sound.progressDialog.setCancelable(false);
        ((TextView) sound.progressDialog.findViewById(R.id.progressMessageTv)).setText("Recording...");
        sound.progressDialog.findViewById(R.id.stopBtn).setOnClickListener(new StopClickListener(this));

        sound.progressDialog.show();

        // Started last, after progressDialog is assigned and shown.
        new Thread(new TwoSoundRecordingTimerRunnable(this)).start();
    }
}
