/*
 * Records through each voice screen from a scripted microphone, then plays the result through
 * every play button. Checks cover the recording rate, the saved file, and the rate and thread of
 * each playback. Each microphone read yields the next values of a shared counter, so the saved
 * file must hold 0, 1, 2 and onward with nothing lost or repeated. PlayedTrack's queue hands back
 * each playback's samples, and the test waits on it because playback runs off the main thread.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayedTrack.class)
public class VoiceScreensTest {
    /**
     * Listed in the order that recordAndPlay pairs with its playRates.
     */
    private static final int[] PLAY_BUTTONS = {R.id.btnPlay, R.id.btnPlay2, R.id.btnPlay3, R.id.btnPlay4};

    private final AtomicInteger micRate = new AtomicInteger();
    /**
     * Counts every sample the microphone has handed out, across all reads in a test.
     */
    private final AtomicInteger fed = new AtomicInteger();

    @Before
    public void freshMicrophoneAndNoRecordings() {
        Launcher.recording("test.wav").delete();
        Launcher.recording("test2.wav").delete();
        PlayedTrack.writes.clear();
        // In real time: a hundredth of a second of a rising count on each read.
        ShadowAudioRecord.setSourceProvider(record -> {
            // Keeps the rate the screen asked for, checked against recordRate after stopping.
            micRate.set(record.getSampleRate());
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                    // 44100 / 100 gives 441 samples a read and 16000 / 100 gives 160, never more
                    // than the caller asked for.
                    int n = Math.min(size, record.getSampleRate() / 100);
                    for (int i = 0; i < n; i++) {
                        buffer[offset + i] = (short) fed.getAndIncrement();
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the recording thread can still see it.
                        Thread.currentThread().interrupt();
                    }
                    return n;
                }
            };
        });
    }

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void deepVoiceRecordsAt44100AndPlaysAtEachButtonsRate() throws Exception {
        // Deep voice plays its 44100 recording at the same rate or lower, going from btnPlay to
        // btnPlay4.
        recordAndPlay(Launcher.open(R.id.btnPlay2, OneSound.class), "test.wav", 44100, 44100, 33000, 22050, 16000);
    }

    @Test
    public void highVoiceRecordsAt16000AndPlaysAtEachButtonsRate() throws Exception {
        // High voice plays its 16000 recording at the same rate or higher.
        recordAndPlay(Launcher.open(R.id.btnPlay, TwoSound.class), "test2.wav", 16000, 16000, 22050, 33000, 44100);
    }

    @Test
    public void playWithNoRecordingShowsNoRecordsWhoseOkTriesAnAd() {
        for (Activity screen : Launcher.voiceScreens()) {
            int requests = Launcher.interstitial(screen).requests;
            screen.findViewById(R.id.btnPlay3).performClick();

            AlertDialog noRecords = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No records", shadowOf(noRecords).getTitle().toString());
            noRecords.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(requests + 1, Launcher.interstitial(screen).requests);
            // OK on this message plays nothing: no write reached a track.
            assertTrue(PlayedTrack.writes.isEmpty());
        }
    }

    @Test
    public void openingTheHighVoiceScreenTurnsWifiOn() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Starts with wifi off, so the assertion shows that the screen itself turned it on.
        wifi.setWifiEnabled(false);

        Launcher.open(R.id.btnPlay, TwoSound.class);

        assertTrue(wifi.isWifiEnabled());
    }

    private void recordAndPlay(Activity screen, String fileName, int recordRate, int... playRates) throws Exception {
        TextView record = screen.findViewById(R.id.btnRecord);
        record.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(record.isEnabled());
        assertEquals("Recording...", ((TextView) dialog.findViewById(R.id.progressMessageTv)).getText().toString());
        // The title keeps its opening text until the seconds count posts its first update.
        assertEquals("Starting...", shadowOf(dialog).getTitle().toString());

        // The first title that the seconds count posts.
        for (long end = System.currentTimeMillis() + 5000;
                "Starting...".equals(shadowOf(dialog).getTitle().toString()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Posts from the seconds thread run only when the main looper is idled, so the wait
            // polls every 50 ms for up to five seconds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1sec.", shadowOf(dialog).getTitle().toString());

        dialog.findViewById(R.id.stopBtn).performClick();
        assertTrue(record.isEnabled());
        assertFalse(dialog.isShowing());
        // Gives the recording thread time to finish writing the file after stop.
        Thread.sleep(300);

        File file = Launcher.recording(fileName);
        // Two bytes a sample, which DataInputStream reads big-endian.
        short[] saved = new short[(int) (file.length() / 2)];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            for (int i = 0; i < saved.length; i++) {
                saved[i] = in.readShort();
            }
        }
        assertEquals(recordRate, micRate.get());
        // Every fed sample is saved exactly once, so the two counts match.
        assertEquals(fed.get(), saved.length);
        assertTrue(saved.length > 0);
        for (int i = 0; i < saved.length; i++) {
            // The cast wraps the same way the counter's does, so sample 32768 reads as -32768.
            assertEquals((short) i, saved[i]);
        }

        for (int i = 0; i < PLAY_BUTTONS.length; i++) {
            screen.findViewById(PLAY_BUTTONS[i]).performClick();
            // Waits up to five seconds, since the write happens on another thread.
            PlayedTrack.Write write = PlayedTrack.writes.poll(5, TimeUnit.SECONDS);
            // Off the main thread, so the screen doesn't freeze while a long recording plays.
            assertNotSame(Looper.getMainLooper().getThread(), write.thread());
            assertEquals(playRates[i], write.rate());
            // A single write carries the whole recording.
            assertArrayEquals(saved, write.samples());
        }
    }
}
