/*
 * Tests the rate and more-apps prompts that appear when a voice screen plays its recording, along
 * with the interstitial and banner requests around them. Each test sets the preferences, plays,
 * answers a prompt and checks three things: the store intent started, the answer stored and how
 * far the interstitial's request count rose. One preferences file serves the whole app, so answers
 * carry between screens and each pass clears it.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromptsAndAdsTest {
    private static final String PACKAGE = "us.ralvovo.voice.changer.funny.smileapps";

    /**
     * Gives both screens a short recording, four samples each, so a play click reaches the prompts
     * rather than a no-records message.
     */
    @Before
    public void bothScreensHaveARecording() throws Exception {
        for (String name : new String[] {"test.wav", "test2.wav"}) {
            try (FileOutputStream out = new FileOutputStream(Launcher.recording(name))) {
                out.write(new byte[] {0, 1, 0, 2, 0, 3, 0, 4});
            }
        }
    }

    /**
     * The store flag is static, so it is reset after every test, even one that fails before
     * restoring it.
     */
    @After
    public void storeAvailable() {
        MainActivity.marketAvailable = true;
    }

    @Test
    public void ratePromptRepeatsAfterNotNowAndEndsWithOkOnTheStorePage() {
        for (Activity screen : Launcher.voiceScreens()) {
            // Both screens share these preferences, so each pass starts with no answers stored.
            prefs().edit().clear().commit();
            int requests = Launcher.interstitial(screen).requests;

            // Not now tries one ad and stores nothing, so the same prompt returns on the next
            // play.
            answer(play(screen, "Can you help?"), AlertDialog.BUTTON_NEGATIVE);
            assertEquals(requests + 1, Launcher.interstitial(screen).requests);
            assertFalse(prefs().contains(MainActivity.rateKey));

            answer(play(screen, "Can you help?"), AlertDialog.BUTTON_POSITIVE);
            assertEquals("market://details?id=" + PACKAGE, shadowOf(screen).getNextStartedActivity().getDataString());
            assertTrue(prefs().getBoolean(MainActivity.rateKey, false));
            play(screen, "Get more apps!");
        }
    }

    @Test
    public void moreAppsPromptRepeatsAfterNotNowThenEveryPlayTriesAnAd() {
        for (Activity screen : Launcher.voiceScreens()) {
            // Marks the rate prompt as answered, so the first play goes straight to more apps.
            prefs().edit().clear().putBoolean(MainActivity.rateKey, true).commit();
            InterstitialAd ad = Launcher.interstitial(screen);
            int requests = ad.requests;

            answer(play(screen, "Get more apps!"), AlertDialog.BUTTON_NEGATIVE);
            assertEquals(requests + 1, ad.requests);
            answer(play(screen, "Get more apps!"), AlertDialog.BUTTON_POSITIVE);
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals("market://search?q=pub:ExampleStudio", store.getDataString());
            // OK opens the store instead of trying an ad, so the count stays at the start plus
            // one.
            assertEquals(requests + 1, ad.requests);
            assertTrue(prefs().getBoolean(MainActivity.moreAppsKey, false));

            screen.findViewById(R.id.btnPlay).performClick();
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // With both answers stored, a play shows no prompt and tries an ad every time: start +
            // 2.
            assertEquals(requests + 2, ad.requests);
        }
    }

    @Test
    public void answersInOneScreenHoldInTheOther() {
        Activity deep = Launcher.open(R.id.btnPlay2, OneSound.class);
        answer(play(deep, "Can you help?"), AlertDialog.BUTTON_POSITIVE);
        answer(play(deep, "Get more apps!"), AlertDialog.BUTTON_POSITIVE);

        // A different play button on the other screen brings up no prompt either, because both
        // answers sit in the one preferences file.
        Launcher.open(R.id.btnPlay, TwoSound.class).findViewById(R.id.btnPlay4).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void withoutTheStoreOkTriesAnAdInsteadAndStillStoresTheAnswer() {
        // With activity checking on, starting an intent that no activity resolves fails, as on a
        // device without a store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Activity screen : Launcher.voiceScreens()) {
            prefs().edit().clear().commit();
            InterstitialAd ad = Launcher.interstitial(screen);
            int requests = ad.requests;

            answer(play(screen, "Can you help?"), AlertDialog.BUTTON_POSITIVE);
            answer(play(screen, "Get more apps!"), AlertDialog.BUTTON_POSITIVE);
            // Turns the store off and drops the more-apps answer, so that prompt appears once
            // more.
            MainActivity.marketAvailable = false;
            prefs().edit().remove(MainActivity.moreAppsKey).commit();
            answer(play(screen, "Get more apps!"), AlertDialog.BUTTON_POSITIVE);
            MainActivity.marketAvailable = true;

            assertNull(shadowOf(screen).getNextStartedActivity());
            // Each of the three OK answers fell back to one ad request, giving start + 3, and no
            // activity was started.
            assertEquals(requests + 3, ad.requests);
            assertTrue(prefs().getBoolean(MainActivity.rateKey, false));
            assertTrue(prefs().getBoolean(MainActivity.moreAppsKey, false));
        }
    }

    @Test
    public void bannersAreRequestedAndAnInterstitialShowsOnlyOnceLoaded() {
        MainActivity main = Launcher.launch();
        InterstitialAd ad = Launcher.interstitial(main);

        main.findViewById(R.id.btnPlay).performClick();
        assertEquals(0, ad.shows);
        ad.loaded = true;
        // Only a loaded ad is shown. Requests are one at launch plus one per click, giving 3.
        main.findViewById(R.id.btnPlay2).performClick();
        assertEquals(1, ad.shows);
        assertEquals(3, ad.requests);

        assertEquals(1, ((AdView) Launcher.open(R.id.btnPlay2, OneSound.class).findViewById(R.id.adView)).requests);
        assertEquals(1, ((AdView) Launcher.open(R.id.btnPlay, TwoSound.class).findViewById(R.id.adView)).requests);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
    }

    /** Plays the recording and returns the prompt that comes up, checking its title. */
    private static AlertDialog play(Activity screen, String title) {
        screen.findViewById(R.id.btnPlay).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(title, shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    /**
     * Idles the main looper so work posted by the click, such as an ad request or a store start,
     * has run before the caller checks.
     */
    private static void answer(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
