// Stand-in for the image-effects library used with the visual Android tool: colour replacement.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;

public class RSImageEffects {
	/** A copy of the bitmap in which every pixel of colour from is colour to. */
	public Bitmap ReplaceColor(Bitmap source, int from, int to) {
		Bitmap b = source.copy(Bitmap.Config.ARGB_8888, true);
		int[] pixels = new int[b.getWidth() * b.getHeight()];
		b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == from)
				pixels[i] = to;
		}
		b.setPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return b;
	}
}
