/*
 * Counts whole seconds on its own thread while the recording flag is set, and posts each count to
 * the UI thread as the progress dialog's title.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Activity;

class RecordingTimerRunnable implements Runnable {
    final OneSoundRecordListener recordListener;

    RecordingTimerRunnable(OneSoundRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void run() {
        int sec = 0;

        while (recordListener.host.recording) {
            // The count rises before the sleep, so the first title, posted after one second, reads
            // "1sec.". After Stop, one more title is posted before the loop sees the cleared flag.
            sec++;
            try {
                Thread.sleep(1000);
                ((Activity) recordListener.host.context).runOnUiThread(new TitleUpdateRunnable(this, sec));
            } catch (Exception e) {
            }
        }
    }
}
