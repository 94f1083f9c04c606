/*
 * Launches the main screen through its launcher intent, then checks the labels of its two voice
 * buttons, which screen each one opens, and how many banner and interstitial ad requests the
 * screen makes along the way.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsBothVoiceButtonsAndRequestsAds() {
        MainActivity main = Launcher.launch();

        assertEquals("High voice", ((Button) main.findViewById(R.id.btnPlay)).getText().toString());
        assertEquals("Deep voice", ((Button) main.findViewById(R.id.btnPlay2)).getText().toString());
        // Launch alone makes exactly one banner request and one interstitial request, before any
        // click.
        assertEquals(1, ((AdView) main.findViewById(R.id.adView)).requests);
        assertEquals(1, Launcher.interstitial(main).requests);
    }

    @Test
    public void buttonsTryAnAdThenOpenTheirVoiceScreens() {
        MainActivity main = Launcher.launch();

        main.findViewById(R.id.btnPlay).performClick();
        Intent high = shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.btnPlay2).performClick();
        Intent deep = shadowOf(main).getNextStartedActivity();

        assertEquals(TwoSound.class.getName(), high.getComponent().getClassName());
        assertEquals(OneSound.class.getName(), deep.getComponent().getClassName());
        // One interstitial request at launch plus one for each of the two clicks: 1 + 2 = 3.
        assertEquals(3, Launcher.interstitial(main).requests);
    }
}
