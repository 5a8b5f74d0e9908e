/*
 * Converts dp to pixels and rounds to the nearest pixel; at a density of 2.75, 2 dp gives 5.5,
 * which rounds to 6.
 */
package com.valrelin.namojacketphoto.editor;

import android.content.Context;

public class ImageUtils {
    /** Converts density-independent pixels to pixels at the screen's density. */
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
