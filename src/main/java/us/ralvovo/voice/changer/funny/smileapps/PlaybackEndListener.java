package us.ralvovo.voice.changer.funny.smileapps;

import android.media.AudioTrack;

class PlaybackEndListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    @Override
    public void onMarkerReached(AudioTrack track) {
        // The marker is the last sample, so the track has finished playing.
        track.release();
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
