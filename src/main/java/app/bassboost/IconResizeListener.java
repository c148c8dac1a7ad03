/*
 * Sizes and places a button icon once the layout has been measured, because the button's width is
 * only known after layout. On the first global layout pass, it loads a drawable and, if one
 * exists, sizes the icon from the button's width and clears all padding. It then unregisters
 * itself from the layout's observer, so it runs once even when the drawable is null.
 */
package app.bassboost;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.dalbevia.bassbooster.BassBoosterActivity;

public final class IconResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BassBoosterActivity activity;
    public final MaterialButton button;
    public final ConstraintLayout layout;

    public IconResizeListener(BassBoosterActivity bassBoosterActivity, MaterialButton materialButton, ConstraintLayout constraintLayout) {
        this.activity = bassBoosterActivity;
        this.button = materialButton;
        this.layout = constraintLayout;
    }

    public void onGlobalLayout() {
        MaterialButton materialButton = this.button;
        Drawable drawable = ContextCompat.getDrawable(this.activity, 2131165308);
        if (drawable != null) {
            // The icon takes 70% of the measured width; for example, a button 200 px wide gets an
            // icon of (int)(200 × 0.7) = 140 px.
            materialButton.setIconSize((int) (materialButton.getWidth() * 0.7d));
            materialButton.setIconGravity(32);
            materialButton.setIconPadding(0);
            materialButton.setCompoundDrawablePadding(0);
            materialButton.setPadding(0, 0, 0, 0);
            // Both absolute and relative padding are zeroed, so no start/end padding is left under
            // a right-to-left layout.
            materialButton.setPaddingRelative(0, 0, 0, 0);
            materialButton.setIcon(drawable);
        }
        // Removing the listener from the layout's observer stops it from re-running on every later
        // layout pass.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
