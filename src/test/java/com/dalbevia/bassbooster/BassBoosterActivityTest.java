/*
 * Robolectric tests of BassBoosterActivity: each test gets an activity set up by the field
 * initializer, clicks one button and checks the started intent, the service, the media player or
 * the shown text. The helpers installStore, assertShared and shownText, and the StrengthSupported
 * shadow, are shared with BassBoosterTest through static imports and @Config.
 */
package com.dalbevia.bassbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Optional;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BassBoosterActivityTest.StrengthSupported.class)
public class BassBoosterActivityTest {
    /** The host's part: a device whose bass boost supports a strength (Robolectric's answers no). */
    @Implements(AudioEffect.class)
    public static class StrengthSupported extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // Every query gets this, whatever it asks: a 4-byte native-order int 1 written by the
            // absolute putInt(0, 1), which leaves the position at 0 so the whole buffer is read.
            return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, 1));
        }
    }

    /** The host's part: an app that opens the store link. */
    static void installStore(Context context) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_link)));
        // Only this exact view intent gets a handler; other intents still resolve to nothing.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(link, store);
    }

    /** Checks that a started intent is a chooser of the share text. */
    static void assertShared(Context context, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(context.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text uses http_app_link, a different string from app_link, which the rate
        // button opens.
        assertEquals(context.getString(R.string.check_this_app) + ": " + context.getString(R.string.http_app_link),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Starts a text screen and gives the text that it shows. */
    static String shownText(ActivityController<? extends Activity> screen) {
        // setup runs create, start, resume and visible; the TextView passed to setContentView
        // becomes the first child of android.R.id.content.
        ViewGroup content = screen.setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * JUnit makes a new test instance per method, so each test starts from a freshly set-up
     * activity.
     */
    private final BassBoosterActivity activity = Robolectric.buildActivity(BassBoosterActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithItsViewsTheBoostIconAtSeventyPercentAndAnAd() {
        // Runs pending layout so the IconResizeListener has fired before the sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialButton boost = activity.findViewById(R.id.btn_boost);
        assertTrue(boost.getWidth() > 0);
        assertNotNull(boost.getIcon());
        // The cast truncates: a 161-pixel-wide button expects an icon of 112, cut down from 112.7.
        assertEquals((int) (boost.getWidth() * 0.7), boost.getIconSize());
        assertEquals(0f, activity.strengthSlider.getValue(), 0f);
        assertEquals(activity.getString(R.string.play), text(R.id.btn_play));
        assertEquals(activity.getString(R.string.bass_disabled), text(R.id.service_state));
        // LoadedAd.load calls back within the call, so the ad is set right after setup with no
        // idling.
        assertNotNull(activity.loadedAd);
    }

    @Test
    public void boostStartsTheServiceAtTheSliderStrengthAndStopsIt() {
        // 600 lies inside BassBoost's 0 to 1000 strength scale, and the test expects it back
        // unchanged.
        activity.strengthSlider.setValue(600);
        activity.findViewById(R.id.btn_boost).performClick();
        // Robolectric records startService without running the service, so the test builds the
        // service from this intent.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(BassBoosterService.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.bass_enabled), text(R.id.service_state));

        ServiceController<BassBoosterService> service =
                Robolectric.buildService(BassBoosterService.class, started).create().startCommand(0, 1);
        BassBoost bassBoost = service.get().bassBoost;
        assertTrue(bassBoost.getEnabled());
        assertEquals(600, bassBoost.getRoundedStrength());

        activity.findViewById(R.id.btn_boost).performClick();
        // The same button toggles: its second click stops the component it started.
        assertEquals(started.getComponent(), shadowOf(activity).getNextStoppedService().getComponent());
        assertEquals(activity.getString(R.string.bass_disabled), text(R.id.service_state));
        service.destroy();
        // A released effect throws IllegalStateException on use, so this proves onDestroy reached
        // release.
        assertThrows(IllegalStateException.class, bassBoost::getEnabled);
    }

    @Test
    public void rateOpensTheStoreLinkOnlyWhenAnAppHandlesIt() {
        activity.findViewById(R.id.btnRate).performClick();
        // Before installStore nothing handles the link, and the click starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        installStore(activity);
        activity.findViewById(R.id.btnRate).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.app_link), opened.getDataString());
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() {
        activity.findViewById(R.id.btnShare).performClick();
        assertShared(activity, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void samplePlaysPausesResumesAndEnds() {
        // Each source reports a 3000 ms duration and no preparation delay, so the sample is ready
        // at once and ends after three seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MaterialButton play = activity.playButton;
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.pause), play.getText().toString());

        // Looper time drives the shadow player's position, so a second of idling moves it to 1000
        // ms or more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        play.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.play), play.getText().toString());
        int position = activity.mediaPlayer.getCurrentPosition();
        assertTrue(position >= 1000);

        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // Resuming keeps the paused position instead of starting again from 0.
        assertEquals(position, activity.mediaPlayer.getCurrentPosition());
        // From about 1000 ms, 3000 more passes the 3000 ms end; the assertions expect completion
        // to clear isPlaying and restore the play label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(activity.isPlaying);
        assertEquals(activity.getString(R.string.play), play.getText().toString());
    }

    @Test
    public void helpOpensTheHelpText() {
        activity.findViewById(R.id.btn_help).performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(activity.getString(R.string.help_text), shownText(Robolectric.buildActivity(HelpActivity.class, help)));
    }
}
