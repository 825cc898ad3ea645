/*
 * Draws a bubble by painting a mask drawable, flooding it with fillColor and then drawing a shadow
 * drawable on top. Bounds go to both layers, and padding comes from the mask alone. Alpha and
 * colour filters are rejected with an exception.
 */
package la;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import nu.veldezo.move.blijvansport.R;

public final class a_2 extends Drawable {
    public final Drawable mask;
    public final Drawable shadow;
    /**
     * An ARGB colour int; -1 sets all bits, which is opaque white.
     */
    public int fillColor = -1;

    public a_2(Context context) {
        Object lock = b0.a_2.a;
        mask = b0.a_2.c_2.b(context, R.drawable.amu_bubble_mask);
        shadow = b0.a_2.c_2.b(context, R.drawable.amu_bubble_shadow);
    }

    @Override
    public final void draw(Canvas canvas) {
        mask.draw(canvas);
        // SRC_IN keeps the colour only where the mask already drew pixels, giving the fill the
        // mask's shape. The mask must therefore be drawn first, or the whole canvas would be
        // flooded.
        canvas.drawColor(fillColor, PorterDuff.Mode.SRC_IN);
        // The shadow is drawn last, so it sits over the coloured fill.
        shadow.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Padding comes from the mask only, which decides how far content is inset from the
        // bubble's edges.
        return mask.getPadding(padding);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Any caller that sets alpha gets an UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Both layers get the same bounds, so the mask, fill and shadow stay aligned.
        mask.setBounds(left, top, right, bottom);
        shadow.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setBounds(Rect bounds) {
        mask.setBounds(bounds);
        shadow.setBounds(bounds);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Colour filters are not supported either; calling this throws.
        throw new UnsupportedOperationException();
    }
}
