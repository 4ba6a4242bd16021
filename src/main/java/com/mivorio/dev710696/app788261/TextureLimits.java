/*
 * Both fields are 0 until something assigns them; ViewsTest expects a hardware draw to do so.
 */
package com.mivorio.dev710696.app788261;

/**
 * The hardware canvas's maximum bitmap size, recorded by MaxTextureSizeLinearLayout.
 */
public class TextureLimits {
	public static int maxBitmapWidth;
	public static int maxBitmapHeight;
}
