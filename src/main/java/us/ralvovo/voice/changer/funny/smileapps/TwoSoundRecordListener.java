package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class TwoSoundRecordListener implements View.OnClickListener {
    final TwoSound host;

    TwoSoundRecordListener(TwoSound host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        new Thread(new StartTimer(this)).start();
        // Disabled so a second recording cannot start while this one runs.
        host.recordButton.setEnabled(false);

        host.progressDialog = new Dialog(host.context);
        host.progressDialog.setContentView(R.layout.recording_progress_dialog_layout);
        host.progressDialog.setTitle("Starting...");
        // Non-cancelable, so the dialog's stop button is the only way out of it.
        host.progressDialog.setCancelable(false);
        ((TextView) host.progressDialog.findViewById(R.id.progressMessageTv)).setText("Recording...");
        ((Button) host.progressDialog.findViewById(R.id.stopBtn)).setOnClickListener(new StopClickListener(this));

        host.progressDialog.show();

        // Second background thread, started only after the dialog is showing.
        new Thread(new CountdownTask(this)).start();
    }
}
