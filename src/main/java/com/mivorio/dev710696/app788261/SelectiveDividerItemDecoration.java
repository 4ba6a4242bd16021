/*
 * Decoration for linear RecyclerViews that draws the theme's list divider before items whose view
 * holder asks for one, and adds padding at the list edges. getItemOffsets reserves room before
 * each qualifying item for padding plus divider thickness; onDraw paints the divider at the start
 * of that gap, skipping the first attached child. Holders choose through DividerProvider; other
 * holders use defaultShowDivider.
 */
package com.mivorio.dev710696.app788261;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class SelectiveDividerItemDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Implemented by view holders to decide per item whether a divider goes before them.
	 */
	public interface DividerProvider {
		boolean isDividerVisible();
	}
	
	/**
	 * Defaults to false, so holders without DividerProvider get no divider.
	 */
	private boolean defaultShowDivider;
	private Drawable divider;
	/**
	 * Space in pixels reserved before each divider, from material_padding.
	 */
	private int padding;
	/**
	 * Extra space at the leading and trailing list ends; starts equal to padding.
	 */
	private int edgePadding;
	private int orientation;
	/**
	 * When true, the leading edge padding goes to position 1 instead of position 0.
	 */
	private boolean includeFirst;

    public SelectiveDividerItemDecoration(Context context, AttributeSet attrs, int orientation) {
        // Reads android:listDivider from attrs and then the theme.
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.listDivider
        });
        divider = a.getDrawable(0);
        a.recycle();
        // Only the two LinearLayoutManager orientations are accepted.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL)
            throw new IllegalArgumentException("invalid orientation");
        this.orientation = orientation;
        includeFirst = true;
        padding = context.getResources().getDimensionPixelOffset(R.dimen.material_padding);
        edgePadding = padding;  // default to same value as padding
    }

    private boolean shouldDrawDivider(View view, RecyclerView parent) {
    	RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
    	if (holder instanceof DividerProvider)
    		return ((DividerProvider)holder).isDividerVisible();
    	else
    		return defaultShowDivider;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    	// A view without a layout position reports -1 and never gets a divider.
    	int position = parent.getChildLayoutPosition(view);
    	int count = parent.getAdapter().getItemCount();
    	int leadingEdgePadding = 0;
    	int trailingEdgePadding = 0;
    	// With includeFirst true and 5 items, position 1 gets leading padding and position 4
    	// trailing; because of the else-if, when the leading and last positions coincide only
    	// leading padding is applied.
    	if (position == (includeFirst ? 1 : 0)) {
    		leadingEdgePadding = edgePadding;
    	}
    	else
    	if (position == count - 1) {
    		trailingEdgePadding = edgePadding;
    	}

    	if (position > 0 && shouldDrawDivider(view, parent)) {	// no divider for position 0 or NO_POSITION
    		if (orientation == LinearLayoutManager.VERTICAL) {
    			// With padding 16, edgePadding 16 and a 2 px divider, a leading position 1 gets a
    			// top offset of 16 + 16 + 2 = 34.
    			outRect.set(0, padding + leadingEdgePadding + divider.getIntrinsicHeight(), 0, trailingEdgePadding);
    		}
    		else {
    			outRect.set(padding + leadingEdgePadding + divider.getIntrinsicWidth(), 0, trailingEdgePadding, 0);
    		}
    	}
        else
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Items without a divider reserve only edge padding.
                outRect.set(0, leadingEdgePadding, 0, trailingEdgePadding);
            }
            else {
                outRect.set(leadingEdgePadding, 0, trailingEdgePadding, 0);
            }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Vertical dividers span the parent's width inside its horizontal padding.
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            int dividerHeight = divider.getIntrinsicHeight();
            // Starts at child 1, so the first attached child never gets a divider, whatever its
            // adapter position.
            for (int i = 1; i < childCount; i++) {
            	View child = parent.getChildAt(i);
            	if (shouldDrawDivider(child, parent)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Follows the item's translation during animations, rounded; translationY 3.6
                    // gives 4.
                    int overhangTop = (int) (child.getTranslationY() + 0.5f);
                    // The divider ends at the top of the child's margin box, in the gap that
                    // getItemOffsets reserves.
                    int top = child.getTop() - params.topMargin - dividerHeight + overhangTop;
                    int bottom = top + dividerHeight;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            int dividerWidth = divider.getIntrinsicWidth();
            for (int i = 1; i < childCount; i++) {
            	View child = parent.getChildAt(i);
            	if (shouldDrawDivider(child, parent)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Same placement as the vertical branch, using the left margin and horizontal
                    // translation.
                    int overhangLeft = (int) (child.getTranslationX() + 0.5f);
                    int left = child.getLeft() - params.leftMargin - dividerWidth + overhangLeft;
                    int right = left + dividerWidth;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
