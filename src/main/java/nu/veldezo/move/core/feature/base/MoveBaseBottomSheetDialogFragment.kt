/*
 * Base bottom sheet that inflates the layout a subclass passes in and clips that view to a rounded
 * outline. onCreateView is final, so a subclass only picks the layout. onViewCreated installs the
 * outline, so an override has to call super to keep the rounded shape.
 */
package nu.veldezo.move.core.feature.base

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nu.veldezo.move.blijvansport.R

abstract class MoveBaseBottomSheetDialogFragment(@LayoutRes val layoutId: Int) :
    BottomSheetDialogFragment() {
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With a non-null container the layout is attached to it and the container is returned;
        // with null, the inflated layout itself is returned.
        return inflater.inflate(layoutId, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            clipToOutline = true
            outlineProvider = RoundedOutlineProvider(this)
        }
    }

    private class RoundedOutlineProvider(private val sheet: View) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val cornerRadius = sheet.resources.getDimensionPixelSize(R.dimen.corner_radius_large)
            // The rectangle reaches cornerRadius below the view, so the bottom corners fall
            // outside it and only the top corners look rounded: a 600 px sheet with radius 24 gets
            // a rect 624 px tall.
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height + cornerRadius,
                cornerRadius.toFloat()
            )
        }
    }
}
