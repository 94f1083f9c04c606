package us.ralvovo.voice.changer.funny.smileapps;

import android.media.AudioTrack;

class PlaybackRunnable implements Runnable {
    final AudioTrack audioTrack;
    final short[] audioData;
    final int size;

    PlaybackRunnable(AudioTrack audioTrack, short[] audioData, int size) {
        this.audioTrack = audioTrack;
        this.audioData = audioData;
        this.size = size;
    }

    @Override
    public void run() {
        // Blocks until the last samples are queued, about as long as they take to play.
        audioTrack.write(audioData, 0, size);
    }
}
