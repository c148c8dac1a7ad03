/*
 * Toggles a bass boost effect on the global output mix (audio session 0) and plays a looping
 * sample track so the user can hear it, with banner, interstitial and StartApp ads and rate, share
 * and exit dialogs around it. A click on the boost button starts a BoostTask, which shows a
 * progress dialog for about a second and then, in onPostExecute, calls enableBoost or
 * disableBoost, flips boostEnabled, updates the button and message, and opens the rating dialog.
 * The sample player is created in onResume and released in onPause, so it exists only while the
 * activity is in the foreground. interstitialAd is filled by loadInterstitial and emptied by
 * showInterstitialAd once an ad has been shown.
 */
package com.dalbevia.bassbooster;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;

public class BassBooster extends Activity {
	// ////////////////////////////////// VARIABLES
	// ////////////////////////////////////////

	// //////////////////////////////// Music
	// ////////////////////////////////////////
	private BassBoost bassBoost;
	/**
	 * Whether the effect is currently on; it is flipped only at the end of BoostTask.onPostExecute
	 * and reset in onBackPressed, and it is false on a new instance, so onCreate always starts
	 * with the off icon.
	 */
	private boolean boostEnabled;
	/**
	 * Replaced by a new instance in every onResume and released in every onPause; the play
	 * button's listener relies on it being prepared.
	 */
	private MediaPlayer samplePlayer;
	private static String className = BassBooster.class.getName();

	// ///////////////////////////////// Etc
	// /////////////////////////////////////////
	ProgressDialog progressDialog;
	ImageButton boostButton;
	ImageButton playSampleButton;
	Vibrator vibrator = null;
	/**
	 * Gates the 50 ms vibration fired by the play button and by each BoostTask.
	 */
	boolean vibrationOn;

	private int redColor = Color.rgb(235, 54, 54);
	private int blueColor = Color.rgb(27, 148, 251);

	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * BassBoost strengths run from 0 to 1000, so enableBoost applies the strongest setting; it is
	 * cast to short when passed to setStrength.
	 */
	private static int boostStrength = 1000;

	private InterstitialAd interstitialAd;

	private String interstitialAdId;
	/**
	 * Sends a plain-text share whose subject is the app name and whose body is the "check this
	 * app" text, a colon and the app link, through a chooser.
	 */
	private void shareApp(){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String temp=getString(R.string.app_name);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, temp);
		 String shareBody =getString(R.string.check_this_app)+": "+getString(R.string.http_app_link);
		 sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));

	}
	/**
	 * Shows the loaded interstitial only if one is held; otherwise it just logs, and nothing is
	 * queued to show later.
	 */
	private void showInterstitialAd() {
		if (interstitialAd != null) {
			// The callback is attached before show() so that the show event can clear the spent ad
			// and start the next load, which means each loaded ad is shown at most once.
			interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

				@Override
				public void onAdShowedFullScreenContent() {
					// Drop the used ad and load the next one.
					interstitialAd = null;
					loadInterstitial();
					Log.d("TAG", "The ad was shown.");
				}

				@Override
				public void onAdDismissedFullScreenContent() {
					Log.d("TAG", "The ad was dismissed.");
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					Log.d("TAG", "The ad failed to show.");
				}
			});
			interstitialAd.show(BassBooster.this);
		} else {
			Log.d(className, "The interstitial ad wasn't ready yet.");
		}
	}

	/**
	 * Called after boostEnabled has already been flipped, so the message describes the new state.
	 * For example, going from off to on gives the boosted text followed by the rating request.
	 */
	private void showRatingDialog() {
		// Initializing Listener
		RatingDialogListener ratingDialogListener = new RatingDialogListener();

		// Creating dialogBuilder Instance
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
				new ContextThemeWrapper(this, android.R.style.Theme_Dialog));

		String bassStatus = (boostEnabled) ? getString(R.string.boost_dialog_boosted)
				: getString(R.string.boost_dialog_restored);
		String dialogMessage = bassStatus
				+ getString(R.string.ask_for_rating);

		dialogBuilder
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(getString(R.string.boost_dialog_title))
				.setMessage(dialogMessage)
				.setPositiveButton(R.string.rate, ratingDialogListener)
				.setNeutralButton(R.string.do_not_rate, ratingDialogListener)
				.setCancelable(false);

		// Creating Dialog Instance
		AlertDialog dialog = dialogBuilder.create();
		// getButton returns buttons only after show(), so the colours are set afterwards. BUTTON1
		// is the positive (rate) button and BUTTON3 is the neutral (do not rate) button.
		dialog.show();

		// Setting dialog button color
		dialog.getButton(DialogInterface.BUTTON1).setBackgroundColor(blueColor);
		dialog.getButton(DialogInterface.BUTTON3).setBackgroundColor(
				Color.LTGRAY);
	}

	/**
	 * The positive button exits and the negative button goes to the home screen, as handled in
	 * ExitDialogListener; the dialog can't be dismissed without choosing one.
	 */
	private void showExitDialog() {
		ExitDialogListener dialogExitListener = new ExitDialogListener();

		AlertDialog.Builder exitDialog = new AlertDialog.Builder(
				new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
		exitDialog
				.setIcon(android.R.drawable.ic_dialog_info)
				.setTitle(getString(R.string.exit_application))
				.setMessage(getString(R.string.exit_message))
				.setPositiveButton(R.string.exit_dialog_positive,
						dialogExitListener)
				.setNegativeButton(R.string.exit_dialog_negative,
						dialogExitListener).setCancelable(false);

		AlertDialog alert = exitDialog.create();
		alert.show();
		alert.getButton(AlertDialog.BUTTON1).setBackgroundColor(redColor);
		alert.getButton(AlertDialog.BUTTON2).setBackgroundColor(blueColor);
	}

	private void showInterstitial() {
		showInterstitialAd();
	}

	/**
	 * Shows a StartApp ad and preloads the next one. If that throws, it waits 15 ms and tries once
	 * more, and a second failure is only logged.
	 */
	private void showStartAppAd() {
		try {
			startAppAd.showAd();
			startAppAd.loadAd();
		} catch (Exception e) {
			try {
				Thread.sleep(15);
				startAppAd.showAd();
				startAppAd.loadAd();
			} catch (Exception e2) {
				Log.e(this.toString(), e2.getMessage());
			}
		}
	}

	/**
	 * Pairs with prepareSamplePlayer in onResume; once released, the old instance can't be reused.
	 */
	private void releaseSamplePlayer() {
		samplePlayer.stop();
		samplePlayer.release();
	}

	@Override
	public void onBackPressed() {
		// The boost is turned off before asking, so it is already off whether the user exits or
		// goes to the home screen, and the button and message say so.
		disableBoost();
		boostEnabled = false;
		boostButton.setImageResource(R.drawable.btn_off);
		((TextView) findViewById(R.id.txt_boost_msg)).setText(R.string.bass_disabled);

		// The activity does not leave here; only the exit button calls the inherited back
		// handling.
		showExitDialog();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		interstitialAdId = getString(R.string.admob_interstitial_id);
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig().setTheme(SplashConfig.Theme.BLAZE)
						.setAppName(getString(R.string.app_name))
						.setOrientation(SplashConfig.Orientation.PORTRAIT)
						.setLogo(R.drawable.ic_launcher));

		// The layout has to be set before any findViewById below, including the banner AdView.
		setContentView(R.layout.main);

		MobileAds.initialize(
				/* context= */ this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus status) {
					}
				});

		AdView adView = (AdView) findViewById(R.id.adView);

		// Create an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		// Start loading the ad in the background.
		adView.loadAd(adRequestBuilder.build());

		initInterstitial();
		// Ui elements
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrationOn = true;

		/* Creating the BassBoost effect */
		bassBoost = new BassBoost(1, 0);
		// The effect starts disabled at strength 0, so the sound is unchanged until the first
		// BoostTask finishes. If the strength is not supported, the setStrength call is skipped
		// but setEnabled still runs.
		try {
			if (bassBoost.getStrengthSupported()) {
				bassBoost.setStrength((short) 0);
			}
		} catch (UnsupportedOperationException e) {
			Log.e(getClass().getName(), "Operation not supported.");
		}
		bassBoost.setEnabled(false);

		// Listener for the Boost Button
		boostButton = (ImageButton) findViewById(R.id.btn_booster);
		if (boostEnabled) {
			boostButton.setImageResource(R.drawable.btn_on);
		} else {
			boostButton.setImageResource(R.drawable.btn_off);
		}
		boostButton.setOnClickListener(createBoostClickListener());

		// Listener for the Play Sample Button
		playSampleButton = (ImageButton) findViewById(R.id.btn_play_sample);
		playSampleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (vibrationOn)
					vibrator.vibrate(50);

				// Toggles between pause and start on the same prepared player; the icon shows the
				// action the next tap will take.
				if (samplePlayer.isPlaying()) {
					samplePlayer.pause();
					playSampleButton.setImageResource(R.drawable.play);
				} else {
					samplePlayer.start();
					playSampleButton.setImageResource(R.drawable.pause);
				}
			}
		});

		findViewById(R.id.btnRate).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						rateApp();

					}
				});
		findViewById(R.id.btnShare).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						shareApp();
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// The effect sits on the global output mix, so it is switched off and released before the
		// activity goes away.
		disableBoost();
		bassBoost.release();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case R.id.item_privacy:
			startActivity(new Intent(this, PrivacyActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The released player is gone, and the new one from onResume starts stopped, so the icon is
	 * reset to play to match.
	 */
	public void onPause() {
		super.onPause();
		releaseSamplePlayer();
		playSampleButton.setImageResource(R.drawable.play);
	}

	public void onResume() {
		// A fresh player is needed because onPause released the previous one.
		prepareSamplePlayer();
		super.onResume();
	}

	/**
	 * Enables the effect first and then sets full strength. disableBoost uses the reverse order:
	 * it drops the strength to 0 and then disables the effect. Both log, rather than throw, when
	 * the strength operation is unsupported.
	 */
	private void enableBoost() {
		bassBoost.setEnabled(true);
		try {
			if (bassBoost.getStrengthSupported()) {
				bassBoost.setStrength((short) boostStrength);
			}
		} catch (UnsupportedOperationException e) {
			Log.e(getClass().getName(), "Operation not supported.");
		}
	}

	private void disableBoost() {
		try {
			if (bassBoost.getStrengthSupported()) {
				bassBoost.setStrength((short) 0);
			}
		} catch (UnsupportedOperationException e) {
			Log.e(getClass().getName(), "Operation not supported.");
		}
		bassBoost.setEnabled(false);
	}

	/**
	 * Each click starts a new BoostTask. From Honeycomb on it uses the thread pool executor rather
	 * than the default serial executor. While a task runs, the non-cancelable progress dialog
	 * covers the screen.
	 */
	private View.OnClickListener createBoostClickListener() {
		return new View.OnClickListener() {
			@TargetApi(11)
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					new BoostTask().executeOnExecutor(
							AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					new BoostTask().execute();
				}
			}
		};
	}

	/**
	 * Reads sample.mp3 from the app's assets by descriptor, start offset and length. The
	 * descriptor is closed after setDataSource, and the player is then prepared synchronously and
	 * set to loop. Any failure is only logged.
	 */
	private void prepareSamplePlayer() {
		samplePlayer = new MediaPlayer();
		try {
			AssetFileDescriptor aFD = getAssets().openFd("sample.mp3");
			samplePlayer.setDataSource(aFD.getFileDescriptor(),
					aFD.getStartOffset(), aFD.getLength());
			aFD.close();
			samplePlayer.prepare();
			samplePlayer.setLooping(true);
		} catch (Exception e) {
			Log.e(this.toString(), e.getMessage());
		}
	}

	/**
	 * BUTTON1 is the positive button (exit) and BUTTON2 is the negative button (home); other
	 * values are ignored.
	 */
	private class ExitDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case AlertDialog.BUTTON1:
				try {
					dialog.cancel();
					startAppAd.onBackPressed();
					// Calls Activity's own back handling and skips this class's onBackPressed,
					// which would only reopen this dialog.
					BassBooster.super.onBackPressed();
				} catch (Exception e) {
					Log.e(this.toString(), e.getMessage());
				}
				return;
			case AlertDialog.BUTTON2:
				try {
					// Sends the user to the home screen and leaves this activity in the
					// background; the boost was already turned off in onBackPressed.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					Log.e(this.toString(), e.getMessage());
				}
				return;
			}
		}
	}

	/**
	 * The positive button opens the store page through rateApp, and the neutral button shows the
	 * interstitial if one has loaded.
	 */
	private class RatingDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
			switch (which) {
			case AlertDialog.BUTTON1:
				try {
					rateApp();
				} catch (Exception e) {
					Log.e(this.toString(), e.getMessage());
				}
				return;
			case AlertDialog.BUTTON3:
				try {
					dialog.cancel();
					showInterstitial();
				} catch (Exception e) {
					Log.e(this.toString(), e.getMessage());
				}
				return;
			}
		}
	}

	private class BoostTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Vibrate
			if (vibrationOn)
				vibrator.vibrate(50);

			// 101 steps with 10 ms sleeps take about one second. Progress is published at 0, 10, …
			// 100, but onProgressUpdate acts only on 10 and 70. An interrupt ends the loop early,
			// and onPostExecute still runs.
			for (int i = 0; i <= 100; i++) {
				try {
					if ((i % 10) == 0)
						publishProgress(i);
					progressDialog.setProgress(i);
					Thread.sleep(10);
				} catch (InterruptedException ex) {
					ex.printStackTrace();
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The screen went away during the task: its windows are gone and its effect released.
			if (isFinishing() || isDestroyed())
				return;
			if (progressDialog != null)
				progressDialog.dismiss();

			// Branches on the old state and flips it afterwards. For example, false leads to
			// enableBoost and the on icon and message, and boostEnabled then becomes true before
			// the rating dialog reads it.
			if (boostEnabled) {
				disableBoost();
				((ImageButton) findViewById(R.id.btn_booster))
						.setImageResource(R.drawable.btn_off);
				((TextView) findViewById(R.id.txt_boost_msg))
						.setText(R.string.bass_disabled);
			} else {
				enableBoost();

				((ImageButton) findViewById(R.id.btn_booster))
						.setImageResource(R.drawable.btn_on);
				((TextView) findViewById(R.id.txt_boost_msg))
						.setText(R.string.bass_enabled);
			}
			// Switching boostEnabled
			boostEnabled = !boostEnabled;
			showRatingDialog();
		}

		@TargetApi(11)
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				progressDialog = new ProgressDialog(BassBooster.this,
						AlertDialog.THEME_HOLO_DARK);
			else
				progressDialog = new ProgressDialog(BassBooster.this,
						AlertDialog.THEME_HOLO_DARK);

			progressDialog.setIcon(R.drawable.ic_launcher);
			progressDialog.setTitle(getString(R.string.please_wait));
			progressDialog.setMessage("");
			// A horizontal bar with a maximum of 100 matches the loop's last value, so the bar is
			// full when the loop ends.
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setProgress(0);
			progressDialog.setMax(100);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// values[0] is the loop index. At 10 the message becomes the bass and processing
			// texts, at 70 it becomes the finishing text, and every other published value leaves
			// the message as it is.
			switch (values[0]) {
			case 10:
				progressDialog.setMessage(getString(R.string.bass) + " "
						+ getString(R.string.processing));
				break;

			case 70:
				progressDialog.setMessage(getString(R.string.finish_optimizations));
				break;
			}
		}
	}

	/**
	 * Returns early while an unshown ad is held, so a held ad is not replaced. A failed load
	 * leaves the field null, and showInterstitialAd then only logs.
	 */
	private void loadInterstitial() {
		if (interstitialAd != null) {
			return;
		}

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, interstitialAdId,
				adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i(className, loadAdError.getMessage());
						interstitialAd = null;
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;
						Log.i(className, "onAdLoaded");
					}
				});
	}

	private void initInterstitial() {
		loadInterstitial();
	}

	/**
	 * Opens the app_link URI only if some activity can handle it, then shows a StartApp ad whether
	 * or not that page opened.
	 */
	private void rateApp(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getResources().getString(R.string.app_link)));
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
		showStartAppAd();
	}
}
