package com.mivorio.dev710696.app788261;

public class StyleableResources {
	public static class Styleables {
		public static final int[] SlidingPanel = R.styleable.SlidingPanel;
		public static final int[] ScrimInsetsFrameLayout = R.styleable.ScrimInsetsFrameLayout;
	}
}
