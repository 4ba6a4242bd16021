/*
 * FrameLayout that paints a drawable over the system-window inset areas around its content.
 * fitSystemWindows stores a copy of the insets and turns drawing on only when a scrim drawable
 * exists. draw then fills the top, bottom, left and right strips over the children. The drawable
 * comes from the insetForeground attribute and is its callback target only while attached to a
 * window.
 */
package com.mivorio.dev710696.app788261;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {

	/**
	 * Null when the attribute is absent; then nothing is painted and drawing stays off.
	 */
	private Drawable scrimDrawable;
	/**
	 * Latest system insets; null until fitSystemWindows first runs, so draw paints nothing before
	 * then.
	 */
	private Rect insets;
	/**
	 * Reused for each strip so draw allocates nothing.
	 */
	private Rect scratchRect = new Rect();
	private OnInsetsCallback insetsCallback;

	public interface OnInsetsCallback {}

	public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ScrimInsetsFrameLayout, defStyle, 0);
        if (a == null) {
            return;
        }
        scrimDrawable = a.getDrawable(R.styleable.ScrimInsetsFrameLayout_insetForeground);
        a.recycle();
        // Drawing starts off, so draw is skipped until fitSystemWindows supplies insets with a
        // drawable present.
        setWillNotDraw(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (insets != null && scrimDrawable != null) {
            int saveCount = canvas.save();
            // Offsets by the scroll position so the strips stay on the view's edges instead of
            // moving with scrolled content.
            canvas.translate(getScrollX(), getScrollY());

            // Top
            scratchRect.set(0, 0, width, insets.top);
            scrimDrawable.setBounds(scratchRect);
            scrimDrawable.draw(canvas);

            // Bottom
            scratchRect.set(0, height - insets.bottom, width, height);
            scrimDrawable.setBounds(scratchRect);
            scrimDrawable.draw(canvas);

            // Left
            scratchRect.set(0, insets.top, insets.left, height - insets.bottom);
            // Side strips span only between the top and bottom strips, so corners are not painted
            // twice; height 1920 with top 63 and bottom 126 gives 63 to 1794.
            scrimDrawable.setBounds(scratchRect);
            scrimDrawable.draw(canvas);

            // Right
            scratchRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrimDrawable.setBounds(scratchRect);
            scrimDrawable.draw(canvas);

            // Undoes the translation so later drawing is unaffected.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        this.insets = new Rect(insets);
        setWillNotDraw(scrimDrawable == null);
        ViewCompat.postInvalidateOnAnimation(this);
        // super is not called, so the insets are not applied as padding; returning true marks them
        // consumed, so children do not receive them.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrimDrawable != null) {
            // Lets an animated or stateful drawable invalidate this view; the callback is cleared
            // on detach so the drawable keeps no reference to a detached view.
            scrimDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback listener) {
        insetsCallback = listener;
    }

}
