/*
 * Rebuilds the rating bar's progress drawable so that each star image becomes a ShapeDrawable that
 * tiles the bitmap horizontally, and the progress layers are clipped to the current rating. The
 * constructor runs convertDrawable once on the inherited progressDrawable. The first bitmap found
 * during that conversion is kept in starBitmap. onMeasure then sizes the view as that bitmap's
 * width times numStars by the bitmap's height.
 */
package nu.veldezo.move.core.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.appcompat.widget.AppCompatRatingBar

import nu.veldezo.move.blijvansport.R

class MoveRatingBar : AppCompatRatingBar {

    /**
     * Uses the theme's ratingBarStyle attribute as the default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, R.attr.ratingBarStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Only a LayerDrawable at the top comes back as a new LayerDrawable, so the style's
        // progress drawable must be one for this cast to hold.
        val convertedProgressDrawable = convertDrawable(progressDrawable, false) as LayerDrawable
        progressDrawable = convertedProgressDrawable
    }

    /**
     * Set by the first BitmapDrawable converted and never replaced afterwards; onMeasure reads it.
     */
    private var starBitmap: Bitmap? = null

    private fun getDrawableShape(): Shape {
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, so every
        // corner gets a 5 px radius and there is no inner rectangle.
        val r = intArrayOf(5, 5, 5, 5, 5, 5, 5, 5).let { it.map(Int::toFloat).toFloatArray() }

        return RoundRectShape(r, null, null)
    }

    // Rebuilds the drawable so bitmap layers are drawn as horizontally tiled shapes;
    // the progress layers are clipped to show the rating.
    fun convertDrawable(drawable: Drawable, clip: Boolean): Drawable {
        // A wrapper is converted in place, and the same wrapper object is returned.
        if (drawable is DrawableWrapperCompat) {
            val wrapped = drawable.drawable
            if (wrapped != null) {
                drawable.drawable = convertDrawable(wrapped, clip)
            }
        } else if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val drawableArray = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = drawable.getId(i)
                // The clip flag passed to this call is not used for layers; each layer is clipped
                // only when its id is progress or secondaryProgress, so the background layer stays
                // whole.
                drawableArray[i] = convertDrawable(
                    drawable.getDrawable(i),
                    (id == android.R.id.progress || id == android.R.id.secondaryProgress)
                )
            }
            // A new LayerDrawable does not carry layer ids, so they are copied over; the rating
            // bar finds its progress layers by those ids.
            val newDrawable = LayerDrawable(drawableArray)
            for (i in 0 until numberOfLayers) {
                newDrawable.setId(i, drawable.getId(i))
            }
            return newDrawable
        } else if (drawable is BitmapDrawable) {
            val tileBitmap = drawable.bitmap
            if (starBitmap == null) {
                starBitmap = tileBitmap
            }
            val s = ShapeDrawable(getDrawableShape())
            // REPEAT along x repeats the single star across the full width, while CLAMP along y
            // stretches the edge row if the shape is taller than the bitmap.
            val tileShader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            s.paint.shader = tileShader
            s.paint.colorFilter = drawable.paint.colorFilter
            // With left gravity the clip reveals the shape from the left in proportion to its
            // level, e.g. level 5000 of 10000 shows the left half.
            return if (clip) ClipDrawable(s, Gravity.LEFT, ClipDrawable.HORIZONTAL) else s
        } else {
            val ourDrawable = drawable
            // Draws the drawable onto a bitmap at its intrinsic size; a drawable that reports -1
            // for its intrinsic size makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                ourDrawable.intrinsicWidth,
                ourDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            ourDrawable.setBounds(0, 0, ourDrawable.intrinsicWidth, ourDrawable.intrinsicHeight)
            drawable.draw(canvas)
            // Recursing with a BitmapDrawable sends the result through the tiling branch above.
            return convertDrawable(BitmapDrawable(resources, bitmap), clip)
        }
        return drawable
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val bitmap = starBitmap
        if (bitmap != null) {
            // For example, a 20 px star with 5 stars asks for 100 px, resolved against the width
            // spec; the height is forced to the bitmap height whatever the height spec says.
            setMeasuredDimension(
                View.resolveSizeAndState(bitmap.width * numStars, widthMeasureSpec, 0),
                bitmap.height
            )
        }
    }
}
