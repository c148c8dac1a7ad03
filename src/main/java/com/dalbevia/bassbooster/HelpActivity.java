/*
 * Builds its screen in code: one TextView of 18sp text with 32-pixel padding, showing the string
 * textId. textId is read in onCreate, so a subclass constructor can set it first.
 */
package com.dalbevia.bassbooster;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one text: the help, or in a subclass its own.
 */
public class HelpActivity extends Activity {
    protected int textId = R.string.help_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(textId);
        text.setTextSize(18);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
    }
}
