/*
 * Records microphone audio at 16000 Hz to its own raw sample file and plays it back at one of four
 * rates, which makes the voice faster and higher. recordAudio blocks its thread until the volatile
 * recording flag is cleared. playRecording loads the whole file, starts an AudioTrack and writes
 * the samples from a separate thread. Before each playback, showNextPrompt uses the two preference
 * flags to show the rate dialog, then the more-apps dialog, then an interstitial. onCreate must
 * run before any of these, since they use the ad, prefs and button it sets up.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TwoSound extends Activity {

    String[] sampleRateLabels = {"11.025 KHz (Lowest)", "16.000 KHz", "22.050 KHz", "44.100 KHz (Highest)"};
    /**
     * recordAudio records at the first element, 16000 Hz, so index 0 plays at original speed and
     * higher indexes play faster and higher.
     */
    Integer[] sampleRates = {16000, 22050, 33000, 44100};
    Context context = TwoSound.this;
    Button recordButton;
    /**
     * Polled by the recording thread and written from the UI thread. Being volatile lets the loop
     * see the write that stops it.
     */
    volatile Boolean recording = false;
    Dialog progressDialog;
    /**
     * Holds the flags named by MainActivity.rateKey and moreAppsKey; it is null until onCreate
     * runs.
     */
    SharedPreferences prefs;
    private InterstitialAd interstitialAd;
    Handler handler = new Handler();

    View.OnClickListener recordClickListener = new RecordClickListener(this);

    /**
     * Shows one prompt per playback: the rate dialog while rateKey is unset, then the more-apps
     * dialog while moreAppsKey is unset, and otherwise an interstitial.
     */
    private void showNextPrompt() {
        if (!prefs.getBoolean(MainActivity.rateKey, false)) {
            showRateDialog();
        } else if (!prefs.getBoolean(MainActivity.moreAppsKey, false)) {
            showMoreAppsDialog();
        } else {
            showAd();
        }
    }

    /**
     * Shows the interstitial only when it is loaded, and always starts the next load so a later
     * call can find one ready.
     */
    final void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * Blocks its caller until recording turns false, so it must not run on the UI thread.
     */
    final void recordAudio() {

        // Kept separate from OneSound's test.wav, so the two screens keep their own recordings.
        // Each new recording truncates the previous one.
        File file = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName(), "test2.wav");
        // The first element, 16000 Hz. It is the lowest rate in the array, so every other playback
        // rate speeds the recording up.
        int sampleRate = sampleRates[0];

        try {
            file.createNewFile();
            OutputStream outputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

            // The minimum AudioRecord buffer for 16-bit mono at 16000 Hz, also used as the read
            // size.
            int minBufferSize = AudioRecord.getMinBufferSize(
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);

            short[] audioData = new short[minBufferSize];
            AudioRecord audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize);

            audioRecord.startRecording();

            while (recording) {
                // Blocks until data arrives and returns the number of shorts filled; only those
                // are written to the file.
                int numberOfShort = audioRecord.read(audioData, 0, minBufferSize);
                for (int i = 0; i < numberOfShort; i++) {
                    // Written high byte first, matching readShort in playRecording.
                    dataOutputStream.writeShort(audioData[i]);
                }
            }

            // Reached once the flag is cleared. close() flushes the buffered tail, so the final
            // samples reach the file.
            audioRecord.stop();
            audioRecord.release();
            dataOutputStream.close();
        } catch (IOException e) {
            // Only IOException is caught, and the recording thread then ends.
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so it stays until one of its two buttons is pressed.
     */
    public void showRateDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Can you help?")
                .setCancelable(false)
                .setMessage("Please rate this app if you like it")
                .setNegativeButton("Not now", new RepeatDialogListener(this))
                .setPositiveButton("OK", new RateAppClickListener(this))
                .show();
    }

    /**
     * The play buttons call this on the UI thread. A rate above 16000 speeds playback up; for
     * example, 33000 plays about 2.06 times faster.
     */
    void playRecording(Integer sampleRate) {
        File file = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName(), "test2.wav");

        // Called before the file is checked, so a prompt can appear together with the "No records"
        // dialog.
        showNextPrompt();

        // 16 / 8 gives 2 bytes per sample.
        int shortSizeInBytes = Short.SIZE / Byte.SIZE;
        // For example, 3 seconds at 16000 Hz is 96000 bytes, or 48000 samples, which take about
        // 1.09 s to play at 44100 Hz.
        int sampleCount = (int) (file.length() / shortSizeInBytes);
        short[] audioData = new short[sampleCount];

        try {
            InputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);

            int i = 0;
            // Reads until no bytes remain. A file with an odd byte count makes readShort throw
            // EOFException, which is caught below.
            while (dataInputStream.available() > 0) {
                audioData[i] = dataInputStream.readShort();
                i++;
            }

            dataInputStream.close();
            // An odd count such as 48001 becomes 48002, keeping the buffer a multiple of the
            // 2-byte frame. An empty file gives a size of 0, which the constructor rejects.
            AudioTrack audioTrack = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    (sampleCount % 2 == 1) ? sampleCount + 1 : sampleCount,
                    AudioTrack.MODE_STREAM);

            // Released once its last sample has played.
            audioTrack.setNotificationMarkerPosition(sampleCount);
            audioTrack.setPlaybackPositionUpdateListener(new PlaybackEndListener());
            audioTrack.play();
            // Written on its own thread, as write blocks for about as long as the samples play.
            new Thread(new PlaybackRunnable(audioTrack, audioData, sampleCount)).start();
        } catch (Exception e) {
            // Reached when the file is missing (FileInputStream throws), is empty (AudioTrack
            // rejects a size of 0) or ends in an odd byte.
            new AlertDialog.Builder(context)
                    .setTitle("No records")
                    .setMessage("Please click RECORD button first and record the voice.")
                    .setPositiveButton(android.R.string.yes, new RetryDialogListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * The dialog cannot be cancelled. Its OK listener stores moreAppsKey, after which
     * showNextPrompt goes straight to ads.
     */
    public void showMoreAppsDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Get more apps!")
                .setCancelable(false)
                .setMessage("Please download our other apps")
                .setNegativeButton("Not now", new TwoSoundMoreAppsNotNowListener(this))
                .setPositiveButton("OK", new TwoSoundMoreAppsOkListener(this))
                .show();
    }

    /**
     * The interstitial and prefs are set before the buttons are wired, because every listener
     * reaches them through this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main1);

        ((WifiManager) getSystemService(WIFI_SERVICE)).setWifiEnabled(true);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loaded here so that showAd on the first playback may already have an ad ready.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adInt = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adInt);

        // The same preferences file name OneSound opens, so both screens share one set of prompt
        // flags.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(recordClickListener);

        // The buttons map to ascending rates, from btnPlay at 16000 (original speed) to btnPlay4
        // at 44100 (about 2.76 times faster).
        findViewById(R.id.btnPlay).setOnClickListener(new TwoSoundPlay16kListener(this));
        findViewById(R.id.btnPlay2).setOnClickListener(new TwoSoundPlay22kListener(this));
        findViewById(R.id.btnPlay3).setOnClickListener(new TwoSoundPlay33kListener(this));
        findViewById(R.id.btnPlay4).setOnClickListener(new TwoSoundPlay44kListener(this));
    }
}
