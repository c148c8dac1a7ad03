/*
 * Holds a final reference to the activity passed in at construction.
 */
package app.bassboost;

import com.dalbevia.bassbooster.BassBoosterActivity;

public final class ActivityRef {
    public final BassBoosterActivity activity;

    public ActivityRef(BassBoosterActivity bassBoosterActivity) {
        this.activity = bassBoosterActivity;
    }
}
