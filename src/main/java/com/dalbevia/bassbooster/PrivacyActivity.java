/*
 * Sets textId in the constructor, which runs before HelpActivity's onCreate reads it.
 */
package com.dalbevia.bassbooster;

public class PrivacyActivity extends HelpActivity {
    public PrivacyActivity() {
        textId = R.string.privacy_text;
    }
}
