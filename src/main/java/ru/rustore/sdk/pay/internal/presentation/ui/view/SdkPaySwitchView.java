/*
 * Draws and animates a two-state switch: a rounded track with an outline and a circular thumb. A
 * single progress value from 0 (unchecked) to 1 (checked) drives the thumb's position, size and
 * color, and the track's fill and outline colors. setChecked either sets that progress at once or
 * animates it, depending on whether the view has been laid out. onSizeChanged derives the track
 * and thumb geometry from the view size and current progress, and onDraw paints it all on every
 * invalidate.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.view;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.AttrRes;

import ru.rustore.sdk.pay.R;
import unnamed.MultiProperty;
import unnamed.CheckedChangeCallback;
import unnamed.ClickListener;
import androidx.core.graphics.ColorUtils;
import unnamed.MathHelper;
import unnamed.ThemeUtils;

public final class SdkPaySwitchView extends View {

    @AttrRes
    public static final int DEFAULT_STYLE_ATTR = 0;

    /**
     * Sizes are scaled by screen density when the view is built: stroke 2 dp, thumb inset 4 dp,
     * thumb radius 8 dp unchecked and 10.5 dp checked, and track padding 8 dp. At density 2 these
     * are 4, 8, 16, 21 and 16 px.
     */
    public final float strokeWidth;
    public final float thumbInset;
    public final float thumbRadius;
    public final float checkedThumbRadius;
    public final float trackPadding;

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint thumbPaint;

    public final int checkedTrackColor;
    public final int uncheckedTrackColor;
    public final int thumbStartColor;
    public final int thumbEndColor;
    public final ArgbEvaluator argbEvaluator;

    public final RectF trackRect = new RectF();

    /**
     * onSizeChanged fills these from the view's width and height. After that, thumbCenterX and
     * currentThumbRadius move between their unchecked and checked values as progress changes.
     */
    public float cornerRadius;
    public float currentThumbRadius;
    public float thumbStartX;
    public float thumbEndX;
    public float thumbCenterX;
    public float thumbCenterY;

    /**
     * laidOut becomes true in onLayout and false on detach, and it decides whether setChecked
     * animates or jumps. progress drives every color and the thumb's geometry.
     */
    public boolean checked;
    public boolean laidOut;
    public float progress;

    public ObjectAnimator animator;
    public CheckedChangeCallback listener;

    // Animatable property backed by the progress field
    public final MultiProperty progressProperty;

    public SdkPaySwitchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, DEFAULT_STYLE_ATTR);
    }

    public SdkPaySwitchView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.checkedTrackColor = ThemeUtils.getThemeAttrColor(context, R.attr.sdkPayColorSwitcherBg);
        this.uncheckedTrackColor = ThemeUtils.getThemeAttrColor(context, R.attr.sdkPayColorSurface);
        this.thumbEndColor = ThemeUtils.getThemeAttrColor(context, R.attr.sdkPayColorInversionPrimary);
        this.thumbStartColor = ThemeUtils.getThemeAttrColor(context, R.attr.sdkPayColorSurface);
        Resources resources = getResources();
        float stroke = resources.getDisplayMetrics().density * 2;
        this.strokeWidth = stroke;
        Resources resources2 = getResources();
        this.thumbInset = resources2.getDisplayMetrics().density * 4;
        Resources resources3 = getResources();
        this.thumbRadius = (resources3.getDisplayMetrics().density * 16) / 2;
        Resources resources4 = getResources();
        this.checkedThumbRadius = (resources4.getDisplayMetrics().density * 21) / 2;
        Resources resources5 = getResources();
        this.trackPadding = resources5.getDisplayMetrics().density * 8;
        // Paint flag 1 is ANTI_ALIAS_FLAG, which smooths the rounded track edges and the thumb
        // circle.
        this.fillPaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        this.strokePaint = paint;
        this.thumbPaint = new Paint(1);
        this.argbEvaluator = new ArgbEvaluator();
        this.currentThumbRadius = this.thumbRadius;
        this.progressProperty = new MultiProperty(float.class, "progress", 10);
        setOnClickListener(new ClickListener(13, this));
        // A disabled switch is drawn at 40% opacity; setEnabled applies the same rule again
        // whenever the state changes.
        setAlpha(isEnabled() ? 1.0f : (float) 0.4d);
    }

    /**
     * When one color is fully transparent, this returns the other color with its alpha replaced by
     * the fraction, for example startColor transparent and fraction 0.5 gives endColor at alpha
     * 127. This avoids ArgbEvaluator blending through the transparent color's RGB. Otherwise
     * ArgbEvaluator blends the channels linearly.
     */
    public final int blendColors(int startColor, int endColor, float fraction) {
        if (Color.alpha(startColor) == 0) {
            return ColorUtils.setAlphaComponent(endColor, (int) (fraction * 255.0f));
        }
        if (Color.alpha(endColor) == 0) {
            return ColorUtils.setAlphaComponent(startColor, (int) ((1.0f - fraction) * 255.0f));
        }
        Object evaluate = this.argbEvaluator.evaluate(fraction, Integer.valueOf(startColor), Integer.valueOf(endColor));
        return (Integer) evaluate;
    }

    /**
     * Setting the same state again does nothing. Any running animation is cancelled first, so only
     * one animator ever drives progress.
     */
    public final void setChecked(boolean newChecked) {
        if (this.checked == newChecked) {
            return;
        }
        this.checked = newChecked;
        if (!this.laidOut) {
            ObjectAnimator objectAnimator = this.animator;
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            this.animator = null;
            // Before layout, no animator is started and progress jumps straight to 0 or 1.
            setProgress(this.checked ? 1.0f : 0.0f);
            return;
        }
        ObjectAnimator objectAnimator2 = this.animator;
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
        }
        // The animation starts from the current progress, not from 0 or 1. A toggle made
        // mid-animation therefore reverses from where the thumb is instead of snapping. It lasts
        // 200 ms and slows down toward the end.
        ObjectAnimator newAnimator = ObjectAnimator.ofFloat(this, this.progressProperty, this.progress, this.checked ? 1.0f : 0.0f);
        newAnimator.setDuration(200L);
        newAnimator.setInterpolator(new DecelerateInterpolator());
        newAnimator.start();
        this.animator = newAnimator;
    }

    @Override // android.view.View
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(isEnabled() ? 1.0f : (float) 0.4d);
    }

    /**
     * Stores progress, recomputes the thumb radius and center X from it with
     * MathHelper.interpolate, then requests a redraw. thumbStartX and thumbEndX come from
     * onSizeChanged, so the position only makes sense after a size is known.
     */
    public final void setProgress(float value) {
        this.progress = value;
        this.currentThumbRadius = MathHelper.interpolate(this.checkedThumbRadius, this.thumbRadius, value, this.thumbRadius);
        this.thumbCenterX = MathHelper.interpolate(this.thumbEndX, this.thumbStartX, value, this.thumbStartX);
        invalidate();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.laidOut = false;
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.animator = null;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        this.fillPaint.setColor(blendColors(0, this.checkedTrackColor, this.progress));
        float radius = this.cornerRadius;
        canvas.drawRoundRect(this.trackRect, radius, radius, this.fillPaint);
        this.strokePaint.setColor(blendColors(this.uncheckedTrackColor, 0, this.progress));
        float strokeRadius = this.cornerRadius;
        canvas.drawRoundRect(this.trackRect, strokeRadius, strokeRadius, this.strokePaint);
        this.thumbPaint.setColor(blendColors(this.thumbStartColor, this.thumbEndColor, this.progress));
        canvas.drawCircle(this.thumbCenterX, this.thumbCenterY, this.currentThumbRadius, this.thumbPaint);
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.laidOut = true;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        Resources resources = context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.sdk_pay_size_48);
        Context context2 = getContext();
        Resources resources2 = context2.getResources();
        setMeasuredDimension(View.resolveSize(dimensionPixelSize, widthMeasureSpec), View.resolveSize(resources2.getDimensionPixelSize(R.dimen.sdk_pay_size_28), heightMeasureSpec));
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        float halfStroke = this.strokeWidth / 2.0f;
        // The stroke is centered on the rectangle edge, so insetting by half its width keeps the
        // whole outline inside the view.
        this.trackRect.set(halfStroke, halfStroke, w - halfStroke, h - halfStroke);
        this.cornerRadius = h / 2.0f;
        this.thumbCenterY = h / 2.0f;
        this.thumbStartX = this.trackPadding + this.thumbRadius;
        this.thumbEndX = w - ((this.thumbInset + this.strokeWidth) + this.checkedThumbRadius);
        float baseRadius = this.thumbRadius;
        // The thumb's radius and X are recomputed here because its end points depend on the size.
        // Without this, a resize would leave the thumb at old positions until the next
        // setProgress.
        this.currentThumbRadius = ((this.checkedThumbRadius - baseRadius) * this.progress) + baseRadius;
        float startX = this.thumbStartX;
        this.thumbCenterX = MathHelper.interpolate(this.thumbEndX, startX, this.progress, startX);
    }

}
