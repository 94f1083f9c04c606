package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Activity;

class TwoSoundRecordingTimerRunnable implements Runnable {

	final RecordClickListener holder;

	TwoSoundRecordingTimerRunnable(RecordClickListener listener) {
		holder = listener;
	}

	@Override
	public void run() {
		int i = 0;
		// Counts elapsed seconds while recording and shows them on the UI thread
		while (holder.sound.recording) {
			// Incremented before sleeping, so the first title, "1sec.", appears after one second.
			i++;
			try {
				Thread.sleep(1000);
				((Activity) holder.sound.context).runOnUiThread(new SecondsTitleUpdater(this, i));
				
			} catch (Exception e) {
			}
		}
	}
	

}
