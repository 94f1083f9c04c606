/*
 * Runs on the UI thread and sets the progress dialog title from one captured count; for example, 3
 * gives "3sec.". Each posted update therefore shows its own second.
 */
package us.ralvovo.voice.changer.funny.smileapps;

class TitleUpdateRunnable implements Runnable {
    final RecordingTimerRunnable timer;
    private final int seconds;

    TitleUpdateRunnable(RecordingTimerRunnable timer, int seconds) {
        this.timer = timer;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        timer.recordListener.host.progressDialog.setTitle(seconds + "sec.");
    }
}
