/*
 * Shows an organisation's or location's weekly opening hours in a bottom sheet that opens fully
 * expanded. The view model loads the hours, and onViewCreated passes each emitted list to a
 * renderer built around this dialog. It observes through viewLifecycleOwner, so updates stop once
 * the view is destroyed.
 */
package nu.veldezo.move.core.feature.opening_hours

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController as navigatorLazy
import openinghours.OpeningHoursListRenderer
import quanebex.viewBinding
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.DialogOpeningHoursBinding

@AndroidEntryPoint
class OpeningHoursBottomSheetDialog : Hilt_OpeningHoursBottomSheetDialog(R.layout.dialog_opening_hours) {

    val binding by viewBinding(DialogOpeningHoursBinding::bind)

    private val viewModel by viewModels<OpeningHoursViewModel>()

    private val navigator by navigatorLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layout = OpeningHoursListRenderer(this)

        viewModel.hoursLiveData.observe(viewLifecycleOwner) {
            layout(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With the collapsed state skipped, dragging the sheet down from expanded dismisses it
        // instead of stopping at peek height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }
}
