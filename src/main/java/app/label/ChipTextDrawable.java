/*
 * Draws a shaped background with a single line of text centred on it, and reshapes the bottom edge
 * so that a marker stays in place while the body shifts. Intrinsic size comes from the text width
 * plus padding and from the text size, each floored by a minimum. draw scales around a pivot,
 * shifts the canvas horizontally and vertically, lets ShapedDrawable paint the shape, and then
 * draws the text. When shapeDirty is set, onBoundsChange rebuilds the bottom edge with the
 * opposite of the same horizontal offset, clamped to the space the marker leaves.
 */
package app.label;

import listeners.LayoutChangeListener;

import shape.MarkerEdge;
import shape.OffsetEdge;
import shape.ShapeModelBuilder;
import shape.ShapedDrawable;

import text.TextDrawableListener;
import text.TextHelper;

import textstyle.TextStyle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

public final class ChipTextDrawable extends ShapedDrawable implements TextDrawableListener {
    /**
     * Opacity in the 0–1 range, turned into a 0–255 paint alpha. It is applied only when the text
     * helper has a text style.
     */
    public float alpha;
    public final LayoutChangeListener boundsListener;
    public final Paint.FontMetrics fontMetrics;
    public int minHeight;
    public int minWidth;
    public int offset;
    /**
     * The vertical scale pivot as a fraction of the bounds height. The horizontal pivot is always
     * the centre.
     */
    public float pivotY;
    public int radius;
    public float scaleX;
    public float scaleY;
    public boolean shapeDirty;
    public CharSequence text;
    public final TextHelper textHelper;
    /**
     * The rectangle the drawable is kept inside, compared with getBounds() by getHorizontalOffset.
     */
    public final Rect textBounds;
    /**
     * The marker size. It feeds the MarkerEdge and the r·√2 terms in draw and buildShapeModel.
     */
    public int radius2;
    public int horizontalPadding;
    public final Context context;
    public ChipTextDrawable(Context context, int i) {
        super(context, (AttributeSet) null, 0, i);
        this.fontMetrics = new Paint.FontMetrics();
        TextHelper helper = new TextHelper(this);
        this.textHelper = helper;
        this.boundsListener = new LayoutChangeListener(this, 1);
        this.textBounds = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotY = 0.5f;
        this.alpha = 1.0f;
        this.context = context;
        TextPaint textPaint = helper.paint;
        textPaint.density = context.getResources().getDisplayMetrics().density;
        // Centre alignment makes the x passed to drawText the middle of the text, which is why
        // draw passes bounds.centerX().
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void draw(Canvas canvas) {
        canvas.save();
        float horizontalOffset = getHorizontalOffset();
        double size = this.radius2;
        // This works out to radius2·(1 − √2), an upward shift; for example, radius2 = 10 gives
        // about −4.14 px.
        float sqrt = (float) -(Math.sqrt(2.0d) * size - this.radius2);
        // Scaling happens before translation, so the shift is applied in scaled coordinates.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + (getBounds().width() * 0.5f), getBounds().top + (getBounds().height() * this.pivotY));
        canvas.translate(horizontalOffset, sqrt);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            TextHelper helper = this.textHelper;
            TextPaint textPaint = helper.paint;
            Paint.FontMetrics fontMetrics2 = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics2);
            // The baseline is moved so that the glyphs' vertical middle sits on centerY; for
            // example, ascent −20 and descent 6 give (−14)/2 = −7, so the baseline is centerY + 7.
            int i = (int) (centerY - ((fontMetrics2.descent + fontMetrics2.ascent) / 2.0f));
            TextStyle style = helper.textStyle;
            TextPaint textPaint2 = helper.paint;
            // Without a text style, the paint keeps its current settings and alpha is not applied.
            if (style != null) {
                textPaint2.drawableState = getState();
                helper.textStyle.applyTo(this.context, textPaint2, helper.fontCallback);
                textPaint2.setAlpha((int) (this.alpha * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), (float) i, textPaint2);
        }
        canvas.restore();
    }

    /**
     * Returns how far to shift horizontally so that the bounds, inset by radius and adjusted by
     * offset, stay within textBounds. A negative overshoot on the right wins first. For example,
     * textBounds.right 100, bounds.right 110, radius 4 and offset 0 give −10 − 4 − 0 = −14.
     * Otherwise, a positive left gap is returned, as with left 20 against 10, radius 4 and offset
     * 0, which gives 6. In all other cases the result is 0.
     */
    public final float getHorizontalOffset() {
        Rect rect = this.textBounds;
        int i2 = rect.right - getBounds().right;
        int i3 = this.radius;
        int i4 = this.offset;
        if (i2 - i3 - i4 < 0) {
            return (float) (i2 - i3 - i4);
        }
        int i5 = (rect.left - getBounds().left) - i3;
        int i6 = this.offset;
        if (!((float) (i5 + i6) > 0.0f)) {
            return 0.0f;
        }
        return (float) (((rect.left - getBounds().left) - i3) + i6);
    }

    public final int getIntrinsicHeight() {
        return (int) Math.max(this.textHelper.paint.getTextSize(), (float) this.minHeight);
    }

    /**
     * With horizontalPadding 8 and text measuring 20 px, the content width is 36; against a
     * minWidth of 40, the result is 40. Null text counts as zero width.
     */
    public final int getIntrinsicWidth() {
        float padding = (float) (this.horizontalPadding * 2);
        CharSequence charSequence = this.text;
        return (int) Math.max(padding + (charSequence == null ? 0.0f : this.textHelper.measureWidth(charSequence.toString())), (float) this.minWidth);
    }

    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The shape model is rebuilt only when flagged, and only its bottom edge is replaced; the
        // other edges and corners come from the current model.
        if (this.shapeDirty) {
            ShapeModelBuilder builder = shapeState.shapeModel.toBuilder();
            builder.bottomEdge = buildShapeModel();
            setShapeAppearanceModel(builder.build());
        }
    }

    /**
     * The opposite of the draw shift keeps the marker where it was, clamped to ±(width −
     * radius2·√2)/2. For example, width 40 and radius2 10 give a limit of about 12.93, so a
     * desired 14 becomes 12.93.
     */
    public final OffsetEdge buildShapeModel() {
        float horizontalOffset = -getHorizontalOffset();
        float width = ((float) (((double) getBounds().width()) - (((double) this.radius2) * Math.sqrt(2.0d)))) / 2.0f;
        return new OffsetEdge(new MarkerEdge(this.radius2), Math.min(Math.max(horizontalOffset, -width), width));
    }
}
