/*
 * Handles clicks for several buttons of the bass booster activity, choosing the behaviour by the
 * action code fixed at construction. Code 0 toggles the background service. Code 1 opens a link
 * taken from a string resource. Code 2 offers a text share. Code 3 toggles playback of a bundled
 * sample. Any other code opens the help screen. All state lives on the activity (serviceRunning,
 * isPlaying, mediaPlayer, the slider and the play button), so these listeners share it through the
 * activity.
 */
package app.bassboost;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.dalbevia.bassbooster.BassBoosterActivity;
import com.dalbevia.bassbooster.BassBoosterService;
import com.dalbevia.bassbooster.HelpActivity;

import java.io.IOException;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final BassBoosterActivity activity;

    public ButtonClickListener(BassBoosterActivity bassBoosterActivity, int action) {
        this.action = action;
        this.activity = bassBoosterActivity;
    }

    public void onClick(View view) {
        BassBoosterActivity bassBoosterActivity = this.activity;
        switch (this.action) {
            case 0:
                // The same intent serves both to start and to stop the service, because the target
                // class identifies the service. The current slider value is truncated to an int
                // and passed as the "strength" extra.
                Intent intent = new Intent(bassBoosterActivity, BassBoosterService.class);
                intent.putExtra("strength", (int) bassBoosterActivity.strengthSlider.getValue());
                if (bassBoosterActivity.serviceRunning) {
                    bassBoosterActivity.stopService(intent);
                } else {
                    bassBoosterActivity.startService(intent);
                }
                // The flag is flipped only after the start or stop request, and updateServiceState
                // then refreshes the UI from the new value.
                bassBoosterActivity.serviceRunning = !bassBoosterActivity.serviceRunning;
                bassBoosterActivity.updateServiceState();
                return;
            case 1:
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                rateIntent.setData(Uri.parse(bassBoosterActivity.getResources().getString(2131755041)));
                // Launching only when some activity resolves the intent avoids an
                // ActivityNotFoundException. Nothing happens when no app can open the link.
                if (rateIntent.resolveActivity(bassBoosterActivity.getPackageManager()) != null) {
                    bassBoosterActivity.startActivity(rateIntent);
                    return;
                }
                return;
            case 2:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, bassBoosterActivity.getString(2131755042));
                shareIntent.putExtra(Intent.EXTRA_TEXT, bassBoosterActivity.getString(2131755066) + ": " + bassBoosterActivity.getString(2131755100));
                // The intent is wrapped in a chooser, so the user picks the target app each time.
                bassBoosterActivity.startActivity(Intent.createChooser(shareIntent, bassBoosterActivity.getString(2131755237)));
                return;
            case 3:
                if (bassBoosterActivity.isPlaying) {
                    // If isPlaying is set but the player is missing or no longer playing, neither
                    // the flag nor the button changes.
                    if (bassBoosterActivity.mediaPlayer != null && bassBoosterActivity.mediaPlayer.isPlaying()) {
                        bassBoosterActivity.mediaPlayer.pause();
                        bassBoosterActivity.isPlaying = false;
                        bassBoosterActivity.playButton.setText(2131755224);
                        bassBoosterActivity.playButton.setIcon(AppCompatResources.getDrawable(bassBoosterActivity, 2131165311));
                    }
                } else {
                    // The player is created and prepared only on the first play. Later plays reuse
                    // it, and MediaPlayer.start resumes from the point where pause left off.
                    if (bassBoosterActivity.mediaPlayer == null) {
                        bassBoosterActivity.mediaPlayer = new MediaPlayer();
                        // The asset descriptor is closed by try-with-resources once the data
                        // source has been set. prepare runs synchronously on this thread.
                        try (AssetFileDescriptor openFd = bassBoosterActivity.getAssets().openFd("sample.mp3")) {
                            bassBoosterActivity.mediaPlayer.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getLength());
                            bassBoosterActivity.mediaPlayer.prepare();
                            // When the sample finishes, the completion listener calls back into
                            // the activity's onPlaybackCompleted.
                            bassBoosterActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(bassBoosterActivity));
                        } catch (IOException e) {
                            Log.e("MediaError", "Error setting data source", e);
                            Toast.makeText(bassBoosterActivity.getBaseContext(), "Failed to play audio", Toast.LENGTH_SHORT).show();
                        }
                    }
                    bassBoosterActivity.mediaPlayer.start();
                    bassBoosterActivity.isPlaying = true;
                    bassBoosterActivity.playButton.setText(2131755223);
                    bassBoosterActivity.playButton.setIcon(AppCompatResources.getDrawable(bassBoosterActivity, 2131165310));
                    return;
                }
                return;
            default:
                bassBoosterActivity.startActivity(new Intent(bassBoosterActivity, HelpActivity.class));
                return;
        }
    }
}
