/*
 * Squares the text view by growing its shorter side to match its longer side, then shifts the
 * drawing by half the added length so the text stays centred in the square. onMeasure stores the
 * offsets that draw reads, so a measure pass must run before draw.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public final class RotatingTextView extends AppCompatTextView {
    public int offsetY = 0;
    public int offsetX = 0;

    public RotatingTextView(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Half of each offset splits the extra space evenly. For example, 100×40 measured gives
        // offsetY 60, so the text is moved down 30 px.
        canvas.translate(this.offsetX / 2, this.offsetY / 2);
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        int size = Math.max(widthSize, heightSize);
        if (widthSize > heightSize) {
            this.offsetY = widthSize - heightSize;
            this.offsetX = 0;
        } else {
            this.offsetY = 0;
            this.offsetX = heightSize - widthSize;
        }
        setMeasuredDimension(size, size);
    }
}
