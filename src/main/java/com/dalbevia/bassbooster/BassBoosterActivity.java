/*
 * Main screen: onCreate binds the views, gives each of five buttons a ButtonClickListener numbered
 * by its index in an array, attaches an IconResizeListener for the boost button, starts an ad load
 * and then shows the service state. The public fields are state for code outside this class. Here
 * only updateServiceState, onPlaybackCompleted and onDestroy use them.
 */
package com.dalbevia.bassbooster;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import adloading.LoadedAd;
import app.bassboost.AdLoadCallback;
import app.bassboost.ButtonClickListener;
import app.bassboost.IconResizeListener;

public class BassBoosterActivity extends Activity {
    public Slider strengthSlider;
    /**
     * Nothing in this class sets it, so it starts false and the first updateServiceState shows
     * bass_disabled.
     */
    public boolean serviceRunning;
    public boolean isPlaying;
    public MediaPlayer mediaPlayer;
    public MaterialButton playButton;
    public LoadedAd loadedAd;
    private TextView serviceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        strengthSlider = findViewById(R.id.strength_slider);
        playButton = findViewById(R.id.btn_play);
        serviceState = findViewById(R.id.service_state);

        // A button's place here is its ButtonClickListener action: boost, rate, share, sample, help.
        int[] buttons = {R.id.btn_boost, R.id.btnRate, R.id.btnShare, R.id.btn_play, R.id.btn_help};
        // Reordering the array changes which action each button runs.
        for (int action = 0; action < buttons.length; action++) {
            findViewById(buttons[action]).setOnClickListener(new ButtonClickListener(this, action));
        }
        ConstraintLayout layout = findViewById(R.id.main_layout);
        // A global layout listener is called on each layout of this view tree, not only the first,
        // unless it removes itself.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new IconResizeListener(this, findViewById(R.id.btn_boost), layout));

        LoadedAd.load(this, new AdLoadCallback(this));
        updateServiceState();
    }

    public void updateServiceState() {
        serviceState.setText(serviceRunning ? R.string.bass_enabled : R.string.bass_disabled);
    }

    public void onPlaybackCompleted() {
        // Only the flag and the button change here; mediaPlayer is kept, and only onDestroy
        // releases it.
        isPlaying = false;
        playButton.setText(R.string.play);
        playButton.setIcon(AppCompatResources.getDrawable(this, R.drawable.play));
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled so the field never holds a released player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
