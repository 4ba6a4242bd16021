/*
 * Checks that Glide's manifest parser finds GlideConfiguration among the declared modules and that
 * the Glide singleton built from them prefers ARGB_8888 decoding.
 */
package com.mivorio.dev710696.app788261;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

	@Test
	public void glideFindsConfigurationInManifestAndDecodesArgb8888() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		boolean found = false;
		// With |=, a matching module sets found wherever it sits among the others.
		for (GlideModule module : new ManifestParser(context).parse())
			found |= module instanceof GlideConfiguration;
		assertTrue(found);

		// Glide keeps its decode format package-private
		Method decodeFormat = Glide.class.getDeclaredMethod("getDecodeFormat");
		// If the method is renamed, getDeclaredMethod throws NoSuchMethodException and the test
		// errors instead of failing.
		decodeFormat.setAccessible(true);
		// Glide.get builds the singleton on its first call and applies the manifest modules, so
		// this reflects GlideConfiguration.
		assertEquals(DecodeFormat.PREFER_ARGB_8888, decodeFormat.invoke(Glide.get(context)));
	}
}
