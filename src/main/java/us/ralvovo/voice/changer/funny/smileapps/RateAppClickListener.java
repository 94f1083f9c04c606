package us.ralvovo.voice.changer.funny.smileapps;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener{

	final TwoSound sound;
	RateAppClickListener(TwoSound s){
		sound = s;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
		Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("market://details?id=" + sound.context.getPackageName()));
        sound.context.startActivity(i);
        } catch (Exception e) {
           sound.showAd();
        }
		// Runs whether or not the store opened, so MainActivity.rateKey is saved as true after
		// either path; commit() writes synchronously.
		SharedPreferences.Editor edit = sound.prefs.edit();
		edit.putBoolean(MainActivity.rateKey, true);
		edit.commit();
		
	}

}
