/*
 * Builds a speech-bubble view from an inflated layout and can swap the content shown inside its
 * rotation layout. It can also render the whole bubble into a bitmap. The constructor inflates the
 * layout, takes its first child as the RotationLayout, finds the text view and applies the default
 * background and text style. setBubbleBackground copies the drawable's padding onto the outer
 * layout, which keeps content inside the bubble shape. setContent replaces the children, so
 * textView can become null afterwards.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import app.bubble.a_2;

import nu.veldezo.move.blijvansport.R;

public final class TextBubble {
    public final Context context;
    public final ViewGroup bubbleLayout;
    public final RotationLayout rotationLayout;
    public TextView textView;

    public TextBubble(Context context) {
        this.context = context;
        a_2 bubblePreview = new a_2(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        this.bubbleLayout = (ViewGroup) inflate;
        // The cast assumes the layout's first child is a RotationLayout; any other view type makes
        // construction throw.
        this.rotationLayout = (RotationLayout) bubbleLayout.getChildAt(0);
        this.textView = (TextView) this.rotationLayout.findViewById(R.id.amu_text);
        bubblePreview.fillColor = -1;
        setBubbleBackground(bubblePreview);
        TextView textView = this.textView;
        if (textView != null) {
            textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
        }
    }

    public final Bitmap toBitmap() {
        // Mode 0 is UNSPECIFIED, so the layout measures to its natural content size with no width
        // or height limit.
        int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.bubbleLayout.measure(spec, spec);
        int measuredWidth = bubbleLayout.getMeasuredWidth();
        int measuredHeight = bubbleLayout.getMeasuredHeight();
        // Layout must follow measure, or draw would use zero or stale bounds.
        this.bubbleLayout.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        // Clearing to 0 leaves every pixel outside the bubble transparent.
        bitmap.eraseColor(0);
        bubbleLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    public final void setBubbleBackground(Drawable drawable) {
        this.bubbleLayout.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);
            bubbleLayout.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            return;
        }
        // Without a drawable the padding is reset, so padding from an earlier background does not
        // linger.
        bubbleLayout.setPadding(0, 0, 0, 0);
    }

    public final void setContent(View view) {
        this.rotationLayout.removeAllViews();
        this.rotationLayout.addView(view);
        View findViewById = this.rotationLayout.findViewById(R.id.amu_text);
        // textView becomes null when the new content has no TextView with that id; the
        // constructor's style step also skips a null text view.
        this.textView = findViewById instanceof TextView ? (TextView) findViewById : null;
    }
}
