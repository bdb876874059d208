/*
 * Composes a new ARGB_8888 bitmap by drawing a background image at the top-left corner and a
 * content image centred over it, optionally tinted through a colour filter.
 */
package com.drabelio.android.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class BitmapUtils {

    /**
     * Sentinel passed as backgroundColor to skip the colour filter; any other int is used as the
     * filter colour.
     */
    public final static int NO_BACKGROUND_COLOR = -2000;

    /**
     * Create a new bitmap with width and height with background of
     * bitmapBackground centered and content
     */
    public static Bitmap createBitmapCenteredIntoSquareWithColoredBackground(int width, int height,
                                                              int backgroundColor,
                                                              Bitmap content, Bitmap bitmapBackground) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        if (backgroundColor != NO_BACKGROUND_COLOR) {
            // One paint draws both bitmaps, so the LIGHTEN filter tints the content as well as the
            // background.
            paint.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.LIGHTEN));
        }
        // The background is drawn unscaled at 0,0, so parts beyond width by height are cut off.
        canvas.drawBitmap(bitmapBackground, 0, 0, paint);
        // Integer halves centre the content: width 100 and content width 41 give a left edge of 50
        // - 20 = 30.
        canvas.drawBitmap(content, width / 2 - content.getWidth() / 2, height / 2
                - content.getHeight() / 2, paint);

        return output;
    }

    /**
     * Create a new bitmap with width and height with background of
     * bitmapBackground centered and content
     */
    public static Bitmap createBitmapCenteredIntoSquareWithBackground(int width, int height,
                                                                      Bitmap content, Bitmap bitmapBackground) {
        return createBitmapCenteredIntoSquareWithColoredBackground(width, height, NO_BACKGROUND_COLOR,
                content, bitmapBackground);

    }
}
