/*
 * Robolectric tests of the BassBooster screen. They check it through its views, its progressDialog
 * field, and the private bassBoost and samplePlayer fields read by reflection. The boost runs in
 * real time, so boost() sleeps and idles the main looper until the rating dialog replaces the
 * progress dialog. Tests then answer that dialog through click().
 */
package com.dalbevia.bassbooster;

import static com.dalbevia.bassbooster.BassBoosterActivityTest.assertShared;
import static com.dalbevia.bassbooster.BassBoosterActivityTest.installStore;
import static com.dalbevia.bassbooster.BassBoosterActivityTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BassBoosterActivityTest.StrengthSupported.class)
public class BassBoosterTest {
    {
        // Instance initializers run in textual order, so this sets the media info before the field
        // below builds the activity and its sample player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private final ActivityController<BassBooster> controller = Robolectric.buildActivity(BassBooster.class).setup();
    private final BassBooster activity = controller.get();

    private int imageOf(int id) {
        // getCreatedFromResId names the drawable resource an image came from, so images are
        // compared by resource id.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean boostOn() {
        // Read by reflection since the field is private; the tests expect it set right after
        // setup, or this throws NullPointerException.
        return ReflectionHelpers.<BassBoost>getField(activity, "bassBoost").getEnabled();
    }

    private long adsLoaded() {
        // Counts onAdLoaded messages logged under the class-name tag; ShadowLog keeps every Log
        // call made during the test.
        return ShadowLog.getLogsForTag(BassBooster.class.getName()).stream()
                .filter(log -> log.msg.equals("onAdLoaded")).count();
    }

    /** Clicks a dialog's button; the dialog hands the click on through the main thread. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without the idle, the button's listener would not have run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks boost, waits for the task's second of progress and gives the rating dialog. */
    private AlertDialog boost() throws InterruptedException {
        activity.findViewById(R.id.btn_booster).performClick();
        // Ends when a newer dialog is latest, or after 500 waits of 10 ms, about five seconds; on
        // timeout the assertions below fail rather than hang.
        for (int wait = 0; ShadowDialog.getLatestDialog() == activity.progressDialog && wait < 500; wait++) {
            Thread.sleep(10);
            // Lets what the task posts to the main thread run: progress, dismissal and the new
            // dialog.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, activity.progressDialog.getProgress());
        assertFalse(activity.progressDialog.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void opensWithTheBoostOffAndAnInterstitialLoaded() {
        assertEquals(R.drawable.btn_off, imageOf(R.id.btn_booster));
        assertFalse(boostOn());
        assertEquals(1, adsLoaded());
    }

    @Test
    public void boostTurnsOnThenOffAndAsksForARating() throws InterruptedException {
        installStore(activity);
        click(boost(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(boostOn());
        assertEquals(R.drawable.btn_on, imageOf(R.id.btn_booster));
        assertEquals(activity.getString(R.string.bass_enabled),
                ((TextView) activity.findViewById(R.id.txt_boost_msg)).getText().toString());
        // Positive opened the store link, which resolves only because of installStore.
        assertEquals(activity.getString(R.string.app_link), shadowOf(activity).getNextStartedActivity().getDataString());

        // The second run of boost() switches the effect off again.
        click(boost(), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(boostOn());
        assertEquals(R.drawable.btn_off, imageOf(R.id.btn_booster));
        assertEquals(activity.getString(R.string.bass_disabled),
                ((TextView) activity.findViewById(R.id.txt_boost_msg)).getText().toString());
        // The interstitial was shown, and the next one loaded.
        assertEquals(2, adsLoaded());
    }

    @Test
    public void sampleLoopsSwitchesItsImageAndIsRemadeOnResume() {
        ImageButton play = activity.findViewById(R.id.btn_play_sample);
        // Held from before any click so the test can tell the player ended in onPause from the one
        // remade in onResume.
        MediaPlayer player = ReflectionHelpers.getField(activity, "samplePlayer");
        play.performClick();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.drawable.pause, imageOf(R.id.btn_play_sample));
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play, imageOf(R.id.btn_play_sample));

        play.performClick();
        // onPause must end the player even mid-play, leaving it in END, and reset the image to
        // play.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(R.drawable.play, imageOf(R.id.btn_play_sample));
        controller.resume();
        MediaPlayer remade = ReflectionHelpers.getField(activity, "samplePlayer");
        assertNotSame(player, remade);
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(remade).getState());
    }

    @Test
    public void rateAndShareOpenTheStoreLinkAndTheShareChooser() {
        installStore(activity);
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals(activity.getString(R.string.app_link), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnShare).performClick();
        assertShared(activity, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyMenuItemOpensThePrivacyText() {
        // The options menu exists after setup, so the item is looked up and passed to
        // onOptionsItemSelected directly.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.item_privacy));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy_text), shownText(Robolectric.buildActivity(PrivacyActivity.class, privacy)));
    }

    @Test
    public void backTurnsTheBoostOffAndAsksToExitOrGoHome() throws InterruptedException {
        boost().cancel();
        // Back switches the effect off before the exit dialog is answered.
        activity.onBackPressed();
        assertFalse(boostOn());
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
        assertEquals(R.drawable.btn_off, imageOf(R.id.btn_booster));
        // This run switches the effect on, so back also reset the toggle behind the btn_off image.
        boost().cancel();
        assertTrue(boostOn());

        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boostEndingAfterTheScreenIsGoneShowsNoDialog() throws InterruptedException {
        activity.findViewById(R.id.btn_booster).performClick();
        // Destroyed while the task runs; the loop waits in real time only, with no idling, until
        // progress reaches 100.
        controller.pause().stop().destroy();
        for (int wait = 0; activity.progressDialog.getProgress() < 100 && wait < 500; wait++) {
            Thread.sleep(10);
        }
        // A further 100 ms lets the task's last post reach the queue before the single idle runs
        // it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // The progress dialog is still the latest, so nothing showed a rating dialog on the
        // destroyed activity.
        assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
    }
}
