/*
 * Draws a bottom navigation bar whose top edge dips into a curved cradle under the selected item,
 * and keeps that cradle in step with navigation. The view installs a CradleEdgeTreatment as the
 * top edge of its MaterialShapeDrawable background and shares state with it: item count, selected
 * index and corner insets, which setupBackground and onMeasure refresh. As a NavController
 * destination listener it ignores dialog destinations and hides itself for destinations missing
 * from the menu. When the selected item changes, it starts a fade-out of the old icon and chains
 * it through NavigationAnimatorListener to a second, fade-in animator. The path is rebuilt from
 * the shared state whenever the drawable computes its shape.
 */
package nu.veldezo.move.core.components

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import com.google.android.material.shape.EdgeTreatment as e_2
import com.google.android.material.shape.MaterialShapeDrawable as g_2
import com.google.android.material.shape.ShapeAppearanceModel as k_2
import com.google.android.material.shape.ShapePath as n_2
import androidx.navigation.NavController as m_2
import androidx.navigation.NavDestination as v_2
import com.google.android.material.bottomnavigation.BottomNavigationView as d_2
import inputs.NavigationAnimatorListener
import kotlin.math.floor
import nu.veldezo.move.blijvansport.R

class MoveBottomNavigationView(
    context: Context,
    attrs: AttributeSet?,
) : d_2(context, attrs, 0), m_2.OnDestinationChangedListener {

    /**
     * One edge-treatment instance shared with the background shape. Changing its fields changes
     * the next path the drawable builds, so it must stay the same object that is passed to
     * setTopEdge.
     */
    val cradleState = CradleEdgeTreatment()

    init {
        // Only a MaterialShapeDrawable background can take an edge treatment. With any other
        // background no cradle is drawn, but its state is still tracked.
        if (background is g_2) {
            val backgroundDrawable = background as g_2
            val shape = k_2.Builder(backgroundDrawable.shapeAppearanceModel)
                    .setTopEdge(cradleState)
                    .build()

            backgroundDrawable.setShapeAppearanceModel(shape)
        }

        // Seeds the cradle with the item count and the selected item's position in menu order.
        // indexOfItem gives -1 if the id is not in the menu.
        cradleState.itemCount = menu.size()
        cradleState.selectedIndex =
            indexOfItem(menu.findItem(selectedItemId).itemId)

        // Builds a shape from the bottomNavigationStyle theme attribute, falling back to the
        // widget's default style. setupBackground then takes its corner sizes as insets and
        // replaces the shape installed above.
        val attrs = k_2.builder(
            context,
            attrs,
            R.attr.bottomNavigationStyle,
            R.style.Widget_Design_BottomNavigationView
        )
        setupBackground(attrs)
    }

    private fun setupBackground(attrs: k_2.Builder) {
        val backgroundDrawable = background as? g_2 ?: return

        val topEdge = cradleState
        val shapeAppearance = attrs.apply {
            setTopEdge(topEdge)
        }.build()

        // The view's own edges. Before layout these are all zero, so onMeasure later recomputes
        // the insets from the drawable bounds.
        val rectF = RectF(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat()
        )

        // The top corner sizes are stored as insets and added to the edge length when getEdgePath
        // divides it among the items.
        val leftInset = shapeAppearance.topLeftCornerSize.getCornerSize(rectF)
        val rightInset = shapeAppearance.topRightCornerSize.getCornerSize(rectF)
        cradleState.leftInset = leftInset
        cradleState.rightInset = rightInset
        backgroundDrawable.setShapeAppearanceModel(shapeAppearance)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val backgroundDrawable = background as? g_2 ?: return
        val shapeAppearance = backgroundDrawable.shapeAppearanceModel

        // Recomputed after every measure because corner sizes can depend on the bounds they are
        // resolved against, for example a relative corner size.
        val leftInset = shapeAppearance.topLeftCornerSize.getCornerSize(RectF(backgroundDrawable.bounds))
        val rightInset = shapeAppearance.topRightCornerSize.getCornerSize(RectF(backgroundDrawable.bounds))
        cradleState.leftInset = leftInset
        cradleState.rightInset = rightInset
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // super restores the selected item id, so the cradle index is worked out again from it
        // afterwards. Without this the cradle would stay under the item it had before the restore.
        super.onRestoreInstanceState(state)
        cradleState.selectedIndex =
            indexOfItem(menu.findItem(selectedItemId).itemId)
    }

    override fun onDestinationChanged(
        controller: m_2,
        destination: v_2,
        arguments: Bundle?,
    ) {
        // Dialog destinations open over the current screen, so the bar keeps its visibility and
        // its cradle position.
        if (destination.navigatorName == "dialog") return

        val menuItem = menu.findItem(destination.id)
        // The bar is shown only for destinations that have a menu item with the same id.
        visibility = if (menuItem != null) View.VISIBLE else View.GONE

        if (menuItem != null) {
            val newIndex = indexOfItem(destination.id)
            // No animation runs when the destination maps to the item already under the cradle.
            if (newIndex != cradleState.selectedIndex) {
                // Two 100 ms animators: one fades an item view from 1 to 0, the other fades the
                // first child of an item view from 0 to 1.
                val iconControlAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(100)
                val iconContentAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(100)

                // Reads selectedIndex on every frame instead of capturing it, so the view being
                // faded is whichever index is current at that frame.
                iconControlAnimator.addUpdateListener {
                    val tmpIndex = cradleState.selectedIndex
                    (getChildAt(0) as ViewGroup)[tmpIndex].alpha = it.animatedValue as Float
                }
                iconContentAnimator.addUpdateListener {
                    val viewGroup = getChildAt(0) as ViewGroup
                    (viewGroup[cradleState.selectedIndex] as ViewGroup)[0].alpha = it.animatedValue as Float
                }

                // The listener receives the fade-in animator, this view and the target destination
                // id. The fade-in is not started anywhere in this method.
                iconControlAnimator.addListener(NavigationAnimatorListener(iconContentAnimator, this, destination.id))
                iconControlAnimator.start()
            }
        }
    }

    /**
     * Scans the menu in order and keeps the last match, so with duplicate ids the highest index
     * wins; it returns -1 when no item has the id. Example: for items with ids A, B, C and itemId
     * B, the result is 1.
     */
    fun indexOfItem(itemId: Int): Int = menu.run {
        var index = -1
        for (i in 0 until size()) {
            if (getItem(i).itemId == itemId) {
                index = i
            }
        }
        index
    }

    /**
     * Updates itemCount so that item widths in the edge path are recomputed, then invalidates the
     * background so the new layout is drawn.
     */
    fun removeMenuItem(navId: Int) {
        menu.removeItem(navId)
        cradleState.itemCount = menu.size()
        background.invalidateSelf()
    }

    /**
     * Top-edge treatment that cuts a cradle centred on the selected item. clone is a shallow
     * Object.clone, which copies these primitive fields.
     */
    class CradleEdgeTreatment : e_2(), Cloneable {
        var itemCount = 0
        var selectedIndex = 0

        var leftInset: Float = 0.toFloat()
        var rightInset: Float = 0.toFloat()

        /**
         * Taken from the system resources, so every dp value below scales by the device density
         * rather than the context's density.
         */
        val displayDensity: Float = Resources.getSystem().displayMetrics.density
        /**
         * Multiplies the 15 dp cutout depth; at 1 the cradle is 15 dp deep.
         */
        var cutoutScale = 1f

        override fun getEdgePath(
            length: Float,
            center: Float,
            interpolation: Float,
            shapePath: n_2,
        ) {
            // Half-width of the cradle: the cutout spans edgeCenter ± 18 dp, and its steep inner
            // part lies within ± 12 dp.
            val cradleLength = 18 * displayDensity
            val cutoutSizeIntrusion = 15 * displayDensity
            val cutoutSize = cutoutSizeIntrusion * cutoutScale

            // Cap the item width
            val maxItemWidth = 168 * displayDensity
            // The edge length plus both corner insets is split evenly among the items, then capped
            // at 168 dp. Example: a 1080 px edge with no insets, 5 items and density 3 gives 216
            // px, which is under the 504 px cap.
            val itemWidth = (length + leftInset + rightInset) / itemCount
            val trueItemWidth = if (itemWidth > maxItemWidth) maxItemWidth else itemWidth

            // Calculate the center X-coordinate of the top of the cradle
            val offsetWidth = if (itemCount % 2 == 1) {
                (selectedIndex - floor((itemCount / 2.toDouble()))) * trueItemWidth
            } else {
                (selectedIndex - floor((itemCount / 2.toDouble())) + 0.5) * trueItemWidth
            }

            // offsetWidth moves the cradle from the passed-in center to the selected item. With 5
            // items floor(2.5) is 2, so index 0 sits 2 item widths left of center. With 4 items,
            // index 1 gives (1 − 2 + 0.5) = −0.5 widths, which is the middle of the second item.
            val edgeCenter = (offsetWidth + center).toFloat()
            val cradleLeftEdgeX = edgeCenter - cradleLength
            val cradleRightEdgeX = edgeCenter + cradleLength
            val cradleLeftInnerX = edgeCenter - cradleLength / 3 * 2
            val cradleRightInnerX = edgeCenter + cradleLength / 3 * 2
            // Control points 1 dp inward and 0.1 dp down ease the straight line into the first
            // curve, so the outer corner is rounded rather than sharp.
            val cradleLeftControlStartX = 1 * displayDensity + cradleLeftEdgeX
            val cradleLeftControlStartY = displayDensity * 0.1f

            // round the outer cradle corners
            shapePath.lineTo(cradleLeftEdgeX, 0f)
            // Y grows downward into the bar. This curve ends at the left inner point, a third of
            // the depth down. At density 2 and scale 1, that point is 10 px down at edgeCenter −
            // 24 px.
            shapePath.cubicToPoint(
                cradleLeftControlStartX,
                cradleLeftControlStartY,
                cradleLeftEdgeX + (cradleLeftInnerX - cradleLeftEdgeX) / 2,
                1 * displayDensity,
                cradleLeftInnerX,
                cutoutSize / 3,
            )

            // create the cradle
            shapePath.cubicToPoint(
                edgeCenter - (edgeCenter - cradleLeftInnerX) * (2f / 3f),
                cutoutSize * (2f / 3f),
                edgeCenter - (edgeCenter - cradleLeftInnerX) / 3f,
                cutoutSize,
                edgeCenter,
                cutoutSize,
            )
            // Mirrors the previous curve, rising from full depth at edgeCenter back to a third of
            // the depth at the right inner point.
            shapePath.cubicToPoint(
                edgeCenter + (cradleRightInnerX - edgeCenter) / 3f,
                cutoutSize,
                edgeCenter + (cradleRightInnerX - edgeCenter) * (2f / 3f),
                cutoutSize * (2f / 3f),
                cradleRightInnerX,
                cutoutSize / 3,
            )

            // round the outer cradle corners
            shapePath.cubicToPoint(
                cradleRightEdgeX - (cradleRightEdgeX - cradleRightInnerX) / 2,
                1 * displayDensity,
                cradleRightEdgeX - (1 * displayDensity),
                displayDensity * 0.1f,
                cradleRightEdgeX,
                0f,
            )
            // Carries the path on to the full edge length so the treated edge spans the whole
            // length the drawable asked for.
            shapePath.lineTo(length, 0f)
        }

        /**
         * Makes Object.clone public. The copy carries the current count, index, insets and scale.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }
}
