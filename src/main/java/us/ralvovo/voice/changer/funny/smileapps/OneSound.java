/*
 * Records microphone audio to a raw sample file in the app's data directory and plays it back at
 * one of four sample rates, which changes its speed and pitch. recordAudio runs on a background
 * thread until the UI thread clears the volatile recording flag. playRecording reads the whole
 * file into memory, starts an AudioTrack and passes the samples to a writer thread. Before each
 * playback, showNextPrompt follows a fixed sequence driven by two SharedPreferences flags: the
 * rate dialog, then the more-apps dialog, then an interstitial. onCreate must run first, because
 * the prompts, showAd and the listeners all depend on the fields it sets.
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

public class OneSound extends Activity {

    String[] sampleRateLabels = {"11.025 KHz (Lowest)", "16.000 KHz", "22.050 KHz", "44.100 KHz (Highest)"};
    /**
     * The four play buttons pick rates from this array by index. recordAudio always records at the
     * last one, 44100 Hz, so index 3 plays at original speed and lower indexes play slower and
     * deeper.
     */
    Integer[] sampleRates = {16000, 22050, 33000, 44100};
    /**
     * The activity itself, used as the Context for dialogs and file paths. RecordingTimerRunnable
     * casts it back to Activity.
     */
    Context context = OneSound.this;
    Button recordButton;
    /**
     * The UI thread sets and clears this flag, and the recording and timer threads poll it. Being
     * volatile makes each write visible to those loops without locking.
     */
    volatile Boolean recording = false;
    /**
     * OneSoundRecordListener creates a fresh dialog for each recording. TitleUpdateRunnable
     * retitles it every second and StopRecordListener dismisses it.
     */
    Dialog progressDialog;
    /**
     * Holds the rate and more-apps flags under MainActivity's keys. It is null until onCreate
     * runs.
     */
    SharedPreferences prefs;
    private InterstitialAd interstitialAd;
    Handler handler = new Handler();

    /**
     * Built during construction, before onCreate, but attached to the record button only there.
     */
    View.OnClickListener recordClickListener = new OneSoundRecordListener(this);

    /**
     * Shows at most one thing per playback. The rate dialog appears until its OK button stores
     * rateKey, then the more-apps dialog until moreAppsKey is stored, then an interstitial. "Not
     * now" leaves the flag false, so the same dialog returns on the next play.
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
     * Shows the interstitial only if one has finished loading, then always starts a fresh load so
     * a later call has an ad ready. If nothing has loaded yet, the call only restarts loading.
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
     * Blocks the calling thread for the whole recording, so it has to run off the UI thread, as
     * RecordingRunnable runs it.
     */
    final void recordAudio() {

        // playRecording reads this same path. FileOutputStream truncates an existing file, so each
        // recording replaces the previous one. The file holds raw 16-bit samples with no header.
        File file = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName(), "test.wav");
        // The last element, 44100 Hz.
        int sampleRate = sampleRates[sampleRates.length - 1];

        try {
            file.createNewFile();
            OutputStream outputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

            // The smallest buffer AudioRecord accepts for 16-bit mono at this rate; it also sizes
            // each read.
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
                // read blocks until data arrives and returns how many shorts it filled, so only
                // that many are written. A cleared flag is noticed only after the current read
                // returns.
                int numberOfShort = audioRecord.read(audioData, 0, minBufferSize);
                for (int i = 0; i < numberOfShort; i++) {
                    // DataOutputStream writes each short high byte first, the order readShort in
                    // playRecording expects.
                    dataOutputStream.writeShort(audioData[i]);
                }
            }

            // Reached once recording turns false. Closing the stream flushes the buffered tail to
            // the file; without it, samples from the last reads would not reach the file.
            audioRecord.stop();
            audioRecord.release();
            dataOutputStream.close();
        } catch (IOException e) {
            // Only IOException is caught here, and the thread then ends with whatever has been
            // written.
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. OK stores rateKey through
     * OneSoundRateOkListener, while "Not now" only shows an ad.
     */
    public void showRateDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Can you help?")
                .setCancelable(false)
                .setMessage("Please rate this app if you like it")
                .setNegativeButton("Not now", new OneSoundRateNotNowListener(this))
                .setPositiveButton("OK", new OneSoundRateOkListener(this))
                .show();
    }

    /**
     * The play buttons call this on the UI thread. sampleRate sets playback speed relative to the
     * 44100 Hz recording; for example, 22050 plays at half speed, one octave lower.
     */
    void playRecording(Integer sampleRate) {
        File file = new File(Environment.getDataDirectory() + "/data/" + context.getPackageName(), "test.wav");

        // This runs before the file is checked, so with no recording both the prompt and the "No
        // records" dialog can appear.
        showNextPrompt();

        // 16 / 8 gives 2 bytes per sample.
        int shortSizeInBytes = Short.SIZE / Byte.SIZE;
        // For example, 3 seconds at 44100 Hz is 264600 bytes, which gives 132300 samples. A
        // missing file reports length 0.
        int sampleCount = (int) (file.length() / shortSizeInBytes);
        short[] audioData = new short[sampleCount];

        try {
            InputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);

            int i = 0;
            // available() counts the bytes left, so the loop stops at end of file. A trailing odd
            // byte makes readShort throw EOFException, which lands in the catch below.
            while (dataInputStream.available() > 0) {
                audioData[i] = dataInputStream.readShort();
                i++;
            }
            dataInputStream.close();
            // The buffer size is rounded up when odd, for example 132301 to 132302, so it stays a
            // multiple of the 2-byte mono frame. A count of 0 makes the constructor throw, which
            // leads to the "No records" dialog.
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
            // Written after play(), so output starts as soon as data arrives, on its own thread so
            // the screen stays responsive while it plays.
            new Thread(new PlaybackRunnable(audioTrack, audioData, sampleCount)).start();
        } catch (Exception e) {
            // Any failure from opening the file to starting the track ends up here.
            new AlertDialog.Builder(context)
                    .setTitle("No records")
                    .setMessage("Please click RECORD button first and record the voice.")
                    .setPositiveButton(android.R.string.yes, new OneSoundNoRecordsListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Built the same way as showRateDialog. OK stores moreAppsKey whether or not the store opens,
     * after which showNextPrompt goes straight to ads.
     */
    public void showMoreAppsDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Get more apps!")
                .setCancelable(false)
                .setMessage("Please download our other apps")
                .setNegativeButton("Not now", new OneSoundMoreAppsNotNowListener(this))
                .setPositiveButton("OK", new OneSoundMoreAppsOkListener(this))
                .show();
    }

    /**
     * The ad and prefs must exist before any button is wired, because each listener reaches them
     * through this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The ad is requested up front so that showAd on the first playback may find one ready.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adInt = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adInt);

        // A private preferences file named after the package. TwoSound opens the same name, so a
        // flag stored on one screen also counts on the other.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        recordButton = findViewById(R.id.btnRecord);
        recordButton.setOnClickListener(recordClickListener);

        // The buttons map to descending rates, from btnPlay at 44100 (original speed) to btnPlay4
        // at 16000 (slowest, about 0.36 times).
        findViewById(R.id.btnPlay).setOnClickListener(new OneSoundPlay44kListener(this));
        findViewById(R.id.btnPlay2).setOnClickListener(new OneSoundPlay33kListener(this));
        findViewById(R.id.btnPlay3).setOnClickListener(new OneSoundPlay22kListener(this));
        findViewById(R.id.btnPlay4).setOnClickListener(new OneSoundPlay16kListener(this));
    }
}
