package com.mivorio.dev710696.app788261;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements com.bumptech.glide.d.a {

	@Override
	public final void a(f_2 builder) {
		// Prefer full 32-bit ARGB_8888 decoding for images Glide loads.
		builder.g = DecodeFormat.PREFER_ARGB_8888;
	}

}
