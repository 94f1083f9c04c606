package us.ralvovo.voice.changer.funny.smileapps;

import android.media.AudioTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/** The speaker: keeps the rate and samples of every short write that a track plays. */
@Implements(AudioTrack.class)
public class PlayedTrack extends ShadowAudioTrack {
    static final List<Integer> rates = new ArrayList<>();
    static final List<short[]> samples = new ArrayList<>();

    @RealObject
    AudioTrack track;

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        rates.add(track.getSampleRate());
        samples.add(Arrays.copyOfRange(data, offset, offset + size));
        return size;
    }
}
