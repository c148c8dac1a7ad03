/*
 * Forwards MediaPlayer's completion event to the activity's onPlaybackCompleted.
 * ButtonClickListener attaches it when it creates the sample player.
 */
package app.bassboost;

import android.media.MediaPlayer;

import com.dalbevia.bassbooster.BassBoosterActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BassBoosterActivity activity;

    public PlaybackCompletionListener(BassBoosterActivity bassBoosterActivity) {
        this.activity = bassBoosterActivity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.onPlaybackCompleted();
    }
}
