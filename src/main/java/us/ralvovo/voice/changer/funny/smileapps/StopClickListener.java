package us.ralvovo.voice.changer.funny.smileapps;

import android.view.View;

class StopClickListener implements View.OnClickListener{

	final RecordClickListener holder;
	StopClickListener(RecordClickListener listener){
		holder=listener;
	}

	@Override
	public void onClick(View v) {
	
		// Clearing the flag ends TwoSoundRecordingTimerRunnable's loop after its current
		// one-second sleep.
		holder.sound.recording = false;		
		holder.sound.recordButton.setEnabled(true);
		holder.sound.progressDialog.dismiss();		
	}

}
