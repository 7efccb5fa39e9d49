/*
 * Draws a circular progress ring: a light gray full circle as the track and a colored arc that
 * starts at the top and runs clockwise for the current progress. setProgress clamps the value into
 * 0 to maxProgress and stores the arc's sweep in degrees in percentage, which onDraw reads on
 * every frame. The animated variant runs a linear ValueAnimator from the sweep currently shown to
 * the new one and redraws on each update. Without an exact size from its parent, the view asks for
 * a square of DEF_SIZE dp.
 */
package com.welvaria.widget.bar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welvaria.util.color.ColorUtils;
import com.welvaria.util.view.ViewUtils;

public class HxProgressView extends View {
    private Paint paint;
    /**
     * The track's stroke width is half this value, and the track circle is inset by a quarter of
     * it so the stroke stays inside the view.
     */
    private float radius;
    /**
     * The same rule for the progress arc: stroke width is half this value, inset is a quarter.
     */
    private float progressRadius;
    private long maxProgress, progress;
    /**
     * Holds the arc's sweep in degrees, 0 to 360, as computed by getProgressPercent(360).
     */
    private float percentage;
    private int background, foreground;
    private ValueAnimator mAnimator;
    /**
     * Milliseconds of animation per degree of sweep change, used by the animated setProgress.
     */
    private int speed = 5;
    /**
     * Public and mutable; onMeasure reads it on each measure pass as the preferred side length in
     * dp.
     */
    public static int DEF_SIZE = 50;


    public HxProgressView(Context context) {
        super(context);
        init();
    }

    public HxProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();

        radius = ViewUtils.dip2px(getContext(), 14);
        progressRadius = ViewUtils.dip2px(getContext(), 14);

        // Opaque light gray track; the arc takes the value ColorUtils returns for the theme's
        // colorPrimary.
        background = 0xffdadada;
        foreground = ColorUtils.getColor(getContext(), android.R.attr.colorPrimary);
        // Progress runs from 0 to 100 until setMaxProgress changes it.
        maxProgress = 100;

        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing uses the largest centered square: in a 200 by 100 view, dimen = 100, l = 50 and
        // t = 0.
        int dimen = Math.min(getWidth(), getHeight());
        float l = getWidth() / 2f - dimen / 2f;
        float t = getHeight() / 2f - dimen / 2f;

        //显示背景圆
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(radius / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(background);
        // A circle radius of dimen/2 - radius/4 puts the outer edge of the half-radius-wide stroke
        // exactly on the square's edge.
        canvas.drawCircle(l + dimen / 2f, t + dimen / 2f, (dimen / 2f) - (radius / 4), paint);

        //显示进度圆
        paint.setColor(foreground);
        paint.setStrokeWidth(progressRadius / 2);
        // The arc is drawn only when the sweep is positive.
        if (percentage > 0) {
            RectF rect = new RectF();
            // The rectangle is inset by progressRadius/4 so the arc's stroke also touches the
            // square's edge; when radius and progressRadius are equal, the arc lies exactly on the
            // track.
            rect.set(l + progressRadius / 4, t + progressRadius / 4, l + dimen - progressRadius / 4, t + dimen - progressRadius / 4);
            // -90 degrees starts the arc at twelve o'clock and a positive sweep runs clockwise, so
            // 90 degrees fills the top-right quarter.
            canvas.drawArc(rect, -90, percentage, false, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = ViewUtils.dip2px(getContext(), DEF_SIZE);
        // resolveSize keeps the DEF_SIZE dp default for an unspecified spec, uses an exact size as
        // given, and shrinks to an AT_MOST limit when that limit is smaller.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getProgressRadius() {
        return progressRadius;
    }

    public void setProgressRadius(float progressRadius) {
        this.progressRadius = progressRadius;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int background) {
        // Overrides View.setBackgroundColor to recolor only the track; super is not called, so the
        // view's own background is left unchanged.
        this.background = background;
        invalidate();
    }

    public int getBackgroundColor() {
        return background;
    }

    public void setForegroundColor(int foreground) {
        this.foreground = foreground;
        invalidate();
    }

    public int getForegroundColor() {
        return foreground;
    }

    public void setMaxProgress(long max) {
        this.maxProgress = max;
        // Reapplying the current progress clamps it to the new max and recomputes the sweep:
        // progress 80 with a new max of 50 becomes 50, a full circle.
        setProgress(getProgress());
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(long progress) {
        if (progress < 0) progress = 0;
        this.progress = progress > maxProgress ? maxProgress : progress;
        // Progress 25 of 100 gives 25 * 360 / 100 = 90 degrees of sweep.
        this.percentage = getProgressPercent(360);
        invalidate();
    }

    public void setProgress(long progress, boolean anim) {
        if (progress < 0) progress = 0;
        this.progress = progress > maxProgress ? maxProgress : progress;
        if (!anim) {
            this.percentage = getProgressPercent(360);
            invalidate();
        } else {
            // The animation starts from the sweep currently shown, which may be partway through an
            // earlier animation.
            final float currentProgress = percentage;
            this.percentage = getProgressPercent(360);
            // Cancelling the running animation stops its listener from overwriting percentage
            // after the new target is set.
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofFloat(currentProgress, this.percentage);
            // Duration is the degrees changed times speed: going from 90 to 180 degrees at speed 5
            // takes 450 ms.
            mAnimator.setDuration(Math.round(Math.abs(this.percentage - currentProgress) * speed));
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                // Each frame stores the interpolated sweep and redraws.
                percentage = (float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        }
    }

    public long getProgress() {
        return progress;
    }

    /**
     * @param speed 每增加1个单位,所消耗的毫秒数
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeed() {
        return speed;
    }

    public float getProgressPercent(float max) {
        // Computed in float so nothing is truncated: 25 of 100 with max 360 gives 90; a
        // maxProgress of 0 gives NaN (0 * 360 / 0) rather than an exception.
        return (float) progress * max / (float) maxProgress;
    }

}
