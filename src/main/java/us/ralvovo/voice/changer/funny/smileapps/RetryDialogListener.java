/*
 * Dialog button listener that ignores the dialog and the button index and only triggers showAd()
 * on its TwoSound.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener{

	final TwoSound sound;
	RetryDialogListener(TwoSound twoSound){
		sound = twoSound;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		sound.showAd();
		
	}

}
