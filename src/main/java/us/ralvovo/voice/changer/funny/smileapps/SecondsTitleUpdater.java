/*
 * Runnable posted to the UI thread once per elapsed second by the recording timer, setting the
 * progress dialog title to the count, so 3 gives "3sec.".
 */
package us.ralvovo.voice.changer.funny.smileapps;

class SecondsTitleUpdater implements Runnable{
	final TwoSoundRecordingTimerRunnable owner;
	SecondsTitleUpdater(TwoSoundRecordingTimerRunnable task, int i) {
	owner=task;
	sec=i;
	}

	private final int sec;
	@Override
	public void run() {
		owner.holder.sound.progressDialog.setTitle(sec+"sec.");
		
	}

}
