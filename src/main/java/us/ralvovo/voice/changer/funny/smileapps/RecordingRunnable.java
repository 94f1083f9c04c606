/*
 * Background task that sets the recording flag and runs OneSound.recordAudio. That call blocks
 * this thread until StopRecordListener clears the flag.
 */
package us.ralvovo.voice.changer.funny.smileapps;

class RecordingRunnable implements Runnable {
    final OneSoundRecordListener recordListener;

    RecordingRunnable(OneSoundRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void run() {
        recordListener.host.recording = true;
        recordListener.host.recordAudio();
    }
}
