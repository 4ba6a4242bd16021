/*
 * Unit tests for the app's custom views, each built directly on a plain Activity, with NATIVE
 * graphics so that draws produce real pixels. Helpers measure and lay out a view at an exact size
 * and draw it into an ARGB_8888 bitmap, read private fields by reflection, and supply a three-item
 * adapter whose holders ask for a divider only at position 1. Touch tests feed synthetic
 * MotionEvents and record what a custom parent or a shadowed WebView receives.
 */
package com.mivorio.dev710696.app788261;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static AttributeSet noAttributes() {
		return Robolectric.buildAttributeSet().build();
	}

	private static Bitmap draw(View view, int width, int height) {
		// EXACTLY specs force the given size, so layout and pixels do not depend on the view's own
		// measuring.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		// A new ARGB_8888 bitmap starts fully transparent, so a pixel reading 0 means nothing was
		// drawn there.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static class Holder extends RecyclerView.ViewHolder implements SelectiveDividerItemDecoration.DividerProvider {
		Holder(View item) {
			super(item);
		}

		@Override
		public boolean isDividerVisible() {
			return getAdapterPosition() == 1;
		}
	}

	static class Adapter extends RecyclerView.Adapter<Holder> {
		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			View item = new View(parent.getContext());
			// Fixed 20-pixel rows keep the item tops predictable in the divider test.
			item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
			return new Holder(item);
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
		}

		@Override
		public int getItemCount() {
			return 3;
		}
	}

	@Test
	public void detachingRecyclerViewLetsGoOfAdapterWhenRemoved() {
		DetachingRecyclerView view = new DetachingRecyclerView(activity, noAttributes());
		view.setLayoutManager(new LinearLayoutManager(activity));
		view.setAdapter(new Adapter());
		activity.setContentView(view);
		// Lets the RecyclerView's posted layout pass run, so the list is attached and populated
		// before it is removed.
		shadowOf(Looper.getMainLooper()).idle();

		((ViewGroup) view.getParent()).removeView(view);
		// The test expects removal from the parent to drop the adapter, so a removed list keeps no
		// reference to it.
		assertNull(view.getAdapter());
	}

	@Test
	public void maxTextureSizeLayoutRecordsHardwareLimitsOnFirstDraw() {
		MaxTextureSizeLinearLayout layout = new MaxTextureSizeLinearLayout(activity, noAttributes());
		// The layout starts with drawing enabled. Per the last assert, it turns drawing off after
		// recording, so later draws skip the work.
		assertFalse(layout.willNotDraw());

		// A Canvas subclass fakes a hardware canvas with different width and height limits, so
		// swapped fields would be caught.
		layout.draw(new Canvas() {
			@Override
			public boolean isHardwareAccelerated() {
				return true;
			}

			@Override
			public int getMaximumBitmapWidth() {
				return 4096;
			}

			@Override
			public int getMaximumBitmapHeight() {
				return 2048;
			}
		});
		assertEquals(4096, TextureLimits.maxBitmapWidth);
		assertEquals(2048, TextureLimits.maxBitmapHeight);
		assertTrue(layout.willNotDraw());
	}

	@Test
	public void nestedScrollWebViewOffersDragToParentAndReportsWhatItConsumed() {
		final List<String> calls = new ArrayList<>();
		FrameLayout parent = new FrameLayout(activity) {
			@Override
			public boolean onStartNestedScroll(View child, View target, int axes) {
				calls.add("start " + axes);
				return true;
			}

			@Override
			public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
				calls.add("pre " + dy);
			}

			@Override
			public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
				calls.add("scroll " + dyConsumed + " " + dyUnconsumed);
			}

			@Override
			public void onStopNestedScroll(View target) {
				calls.add("stop");
			}
		};
		NestedScrollWebView view = new NestedScrollWebView(activity, noAttributes());
		parent.addView(view);
		// Scrolled 10 down, so the view itself can take back only 10 of the downward drag.
		view.scrollTo(0, 10);

		// the finger moves down by 30 with the content 10 below its top
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 530, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 530, 0));

		// The parent is first offered the whole -30 (500 to 530) but consumes none of it. The view
		// then scrolls its 10 back to the top (dyConsumed -10) and reports -20 as unconsumed, on
		// the vertical axis only.
		assertEquals(List.of("start " + View.SCROLL_AXIS_VERTICAL, "pre -30", "scroll -10 -20", "stop"), calls);
	}

	@Implements(WebView.class)
	public static class ShadowTouchedWebView extends ShadowWebView {
		final List<Float> seenY = new ArrayList<>();
		boolean handedOutAgain;

		@Implementation(methodName = "onTouchEvent")
		protected boolean webViewOnTouchEvent(MotionEvent event) {
			seenY.add(event.getY());
			// obtain(event) can return this same instance only if it is back in MotionEvent's
			// recycle pool, so true means the view recycled an event the WebView was still
			// handling.
			handedOutAgain |= MotionEvent.obtain(event) == event;
			return true;
		}
	}

	@Test
	@Config(shadows = ShadowTouchedWebView.class)
	public void nestedScrollWebViewHandsWebViewLiveEventsInTheGesturesFrame() {
		FrameLayout parent = new FrameLayout(activity) {
			@Override
			public boolean onStartNestedScroll(View child, View target, int axes) {
				return true;
			}

			@Override
			public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
				// Scrolls by whatever the view left over; with the view already at its top, that
				// is the whole drag, which moves the view.
				scrollBy(0, dyUnconsumed);
			}
		};
		NestedScrollWebView view = new NestedScrollWebView(activity, noAttributes());
		parent.addView(view);
		activity.setContentView(parent);
		ShadowTouchedWebView webView = Shadow.extract(view);

		// the parent takes the first 30 down and shifts the view by 30; the finger then goes up 40,
		// to 460 in the shifted view, which is 490 in the gesture's frame
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 530, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 0, 460, 0));

		// Index 2 is the second MOVE; the DOWN and the first MOVE are not checked.
		assertEquals(490, webView.seenY.get(2), 0);
		assertFalse(webView.handedOutAgain);
	}

	@Test
	public void scrimInsetsLayoutsPaintScrimOverInsetsOnly() {
		// A red foreground for the inset bands, given through the insetForeground attribute.
		AttributeSet scrim = Robolectric.buildAttributeSet().addAttribute(R.attr.insetForeground, "#ffff0000").build();
		ViewGroup[] layouts = { new ScrimInsetsFrameLayout(activity, scrim),
				new ScrimInsetsLinearLayout(activity, scrim), new ScrimInsetsRelativeLayout(activity, scrim) };
		for (ViewGroup layout : layouts) {
			String name = layout.getClass().getSimpleName();
			// Before any insets arrive nothing is painted, not even in the future top band.
			assertEquals(name, 0, draw(layout, 100, 100).getPixel(50, 5));

			// Left and right 10, top and bottom 20: the probes at y 5, y 95, x 5 and x 95 each
			// fall inside one band, and the centre lies outside all four.
			layout.dispatchApplyWindowInsets(new WindowInsets.Builder()
					.setSystemWindowInsets(Insets.of(10, 20, 10, 20)).build());
			Bitmap bitmap = draw(layout, 100, 100);
			for (int[] band : new int[][] { { 50, 5 }, { 50, 95 }, { 5, 50 }, { 95, 50 } })
				assertEquals(name, Color.RED, bitmap.getPixel(band[0], band[1]));
			assertEquals(name, 0, bitmap.getPixel(50, 50));
		}
	}

	@Test
	public void scrollingTextViewStaysFocused() {
		ScrollingTextView view = new ScrollingTextView(activity, noAttributes());
		final List<Boolean> changes = new ArrayList<>();
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				changes.add(hasFocus);
			}
		});
		view.setFocusableInTouchMode(true);
		activity.setContentView(view);

		assertTrue(view.requestFocus());
		// clearFocus is expected to be refused: only the first gain is recorded, and the view
		// keeps its focus.
		view.clearFocus();

		assertEquals(List.of(true), changes);
		assertTrue(view.isFocused());
	}

	@Test
	public void slidingPanelTakesDurationFromXmlAndLoadsFade() throws Exception {
		SlidingPanel plain = new SlidingPanel(activity, noAttributes());
		assertEquals(300, field(plain, "duration"));
		// The loaded animation is expected to be an AlphaAnimation, a fade.
		assertTrue(field(plain, "slideAnimation") instanceof AlphaAnimation);

		SlidingPanel set = new SlidingPanel(activity,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.duration, "500").build());
		assertEquals(500, field(set, "duration"));
	}

	@Test
	public void dividerDecorationOffsetsAndDrawsOnlyWhereHoldersAsk() {
		RecyclerView list = new RecyclerView(activity);
		list.setLayoutManager(new LinearLayoutManager(activity));
		list.setAdapter(new Adapter());
		SelectiveDividerItemDecoration decoration = new SelectiveDividerItemDecoration(activity, noAttributes(),
				LinearLayoutManager.VERTICAL);
		list.addItemDecoration(decoration);
		Bitmap bitmap = draw(list, 100, 200);

		// Read from the theme's listDivider, so the expected offset follows whatever height the
		// theme gives.
		int dividerHeight = activity.obtainStyledAttributes(new int[] { android.R.attr.listDivider })
				.getDrawable(0).getIntrinsicHeight();
		LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
		assertEquals(0, manager.getTopDecorationHeight(list.getChildAt(0)));
		// Only item 1 gets a top offset, two 16-pixel gaps plus the divider's height; items 0 and
		// 2 get none.
		assertEquals(16 + 16 + dividerHeight, manager.getTopDecorationHeight(list.getChildAt(1)));
		assertEquals(0, manager.getTopDecorationHeight(list.getChildAt(2)));

		// The row just above item 1 is painted, while item 1's own top row and the row above item
		// 2 stay empty.
		assertNotEquals(0, bitmap.getPixel(50, list.getChildAt(1).getTop() - 1));
		assertEquals(0, bitmap.getPixel(50, list.getChildAt(1).getTop()));
		assertEquals(0, bitmap.getPixel(50, list.getChildAt(2).getTop() - 1));
	}
}
