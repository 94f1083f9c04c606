package us.ralvovo.voice.changer.funny.smileapps;

class TwoSoundRecordingRunnable implements Runnable{

	final RecordClickListener holder;
	TwoSoundRecordingRunnable(RecordClickListener listener){
		holder=listener;
	}
	@Override
	public void run() {
		// Set before recordAudio starts; StopClickListener clears it and
		// TwoSoundRecordingTimerRunnable polls it.
		holder.sound.recording = true;
		holder.sound.recordAudio();
		
	}

}
