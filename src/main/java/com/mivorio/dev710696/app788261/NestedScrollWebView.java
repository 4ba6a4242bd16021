/*
 * WebView that acts as a nested-scrolling child, so a scrolling parent can move together with the
 * page on vertical drags. Each NestedScrollingChild method forwards to a
 * NestedScrollingChildHelper created in every constructor. onTouchEvent offers each move delta to
 * the parent first and lets the WebView scroll the rest. It then reports any unconsumed part back
 * to the parent, and tracks how far the parent has moved this view so touch coordinates stay
 * consistent.
 */
package com.mivorio.dev710696.app788261;

import android.content.Context;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView implements NestedScrollingChild  {

    public static final String simpleName = NestedScrollWebView.class.getSimpleName();

    /**
     * Output arrays reused across moves; index 1 carries the vertical component.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * Y of the previous event, corrected by parent movement so deltas are measured against the
     * content.
     */
    private int lastY;
    /**
     * Total vertical distance the parent has moved this view since the last ACTION_DOWN; it is
     * added to each event so the WebView sees coordinates as if the view had not moved.
     */
    private int nestedScrollOffset;

    private NestedScrollingChildHelper childHelper;

    public NestedScrollWebView(Context context) {
        super(context);
        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChildHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildHelper();
    }

    private void initChildHelper() {
        // The helper must exist before setNestedScrollingEnabled, which forwards to it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        // Asks only about the touch input type, the same type start and stop use.
        return childHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;

        // Copy that the move branch shifts further by each parent offset before handing it to the
        // WebView.
        MotionEvent moveEvent = MotionEvent.obtain(event);
        final int action = event.getActionMasked();

        // A new gesture starts with no parent offset.
        if (action == MotionEvent.ACTION_DOWN) {
            nestedScrollOffset = 0;
        }
        // Y is read before the offset is applied, so lastY and the deltas use unshifted
        // coordinates.
        int y = (int) event.getY();
        event.offsetLocation(0, nestedScrollOffset);
        moveEvent.offsetLocation(0, nestedScrollOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which scrolls the content down; lastY 500 and
                // y 470 give deltaY 30.
                int deltaY = lastY - y;
                // The parent may take part of the delta first; consumed[1] of 10 leaves deltaY 20
                // for this view.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    moveEvent.offsetLocation(0, scrollOffset[1]);
                    nestedScrollOffset += scrollOffset[1];
                }
                final int oldY = getScrollY();
                // Subtracts how far the parent moved this view, so the next delta is measured from
                // where the content actually sits.
                lastY = y - scrollOffset[1];
                // Scroll cannot go above 0. With oldY 5 and deltaY -20, newScrollY is 0,
                // dyConsumed is -5 and dyUnconsumed is -15, and the -15 is offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    // If the parent moved the view again, lastY shifts by that amount too, so the
                    // next delta is not inflated by the view's own movement.
                    lastY -= scrollOffset[1];
                    moveEvent.offsetLocation(0, scrollOffset[1]);
                    nestedScrollOffset += scrollOffset[1];
                }
                // The WebView gets the shifted copy, so its own scrolling uses coordinates
                // corrected for the parent's movement.
                returnValue = super.onTouchEvent(moveEvent);
                moveEvent.recycle();
                break;

            // Any pointer change, lift or cancel stops the nested scroll before the WebView
            // handles the event.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
        }
        // Actions not listed above are not passed to the WebView and return false.
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Start and stop must use the same input type.
        return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

}
