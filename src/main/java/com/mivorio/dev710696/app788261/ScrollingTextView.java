package com.mivorio.dev710696.app788261;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that always acts as focused, so marquee text keeps running while other views hold
 * focus.
 */
public class ScrollingTextView extends TextView {

	public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		// always report focus so the text keeps scrolling
		return true;
	}
	
	@Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// only pass on focus gains
		if (gainFocus) {
			// Ignoring focus losses keeps the view from stopping the marquee when focus moves
			// elsewhere.
			super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		}
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
		// only pass on window focus gains
		if (hasWindowFocus) {
			super.onWindowFocusChanged(hasWindowFocus);
		}
	}
}
