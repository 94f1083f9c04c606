package us.ralvovo.voice.changer.funny.smileapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a user does: its launcher intent, then the main screen's buttons. */
final class Launcher {

    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Clicks a main-screen button and starts the screen it asked for. */
    static <T extends Activity> T open(int buttonId, Class<T> screen) {
        MainActivity main = launch();
        main.findViewById(buttonId).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Both voice screens, each opened by its main-screen button: deep voice, then high voice. */
    static Activity[] voiceScreens() {
        return new Activity[] {open(R.id.btnPlay2, OneSound.class), open(R.id.btnPlay, TwoSound.class)};
    }

    /** A screen's recording, where the app keeps it. */
    static File recording(String name) {
        return new File(Environment.getDataDirectory() + "/data/" + RuntimeEnvironment.getApplication().getPackageName(), name);
    }

    static InterstitialAd interstitial(Activity activity) {
        return ReflectionHelpers.getField(activity, "interstitialAd");
    }
}
