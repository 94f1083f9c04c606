/*
 * Replaces the audio track's native short write, so each played sound becomes a record on a queue
 * that tests can wait on from any thread.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.media.AudioTrack;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/** The speaker: keeps the rate, samples and thread of every short write that a track plays. */
@Implements(AudioTrack.class)
public class PlayedTrack extends ShadowAudioTrack {
    record Write(int rate, short[] samples, Thread thread) {}

    /**
     * Static, so it is shared by every track and every test; VoiceScreensTest clears it first.
     */
    static final BlockingQueue<Write> writes = new LinkedBlockingQueue<>();

    @RealObject
    AudioTrack track;

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        // Copies just the written range, and returning size reports the whole write as done.
        writes.add(new Write(track.getSampleRate(), Arrays.copyOfRange(data, offset, offset + size), Thread.currentThread()));
        return size;
    }
}
