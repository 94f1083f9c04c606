package us.ralvovo.voice.changer.funny.smileapps;

class StartTimer implements Runnable{

	final RecordClickListener holder;
	StartTimer(RecordClickListener listener){
		holder=listener;
	}
	@Override
	public void run() {
		// Set before recordAudio starts; StopClickListener clears it and CountdownTask polls it.
		holder.sound.recording = true;
		holder.sound.recordAudio();
		
	}

}
