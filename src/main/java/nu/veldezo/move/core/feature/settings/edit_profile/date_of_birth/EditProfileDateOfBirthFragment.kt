/*
 * Fragment for editing the date of birth: it binds the layout, wires the toolbar, the date input
 * and the save button to click handlers that each receive this fragment, and renders what the view
 * model exposes. viewState updates go to DateOfBirthStateRenderer and saveResult events to
 * ConsentChangedHandler, both tied to viewLifecycleOwner so they stop when the view is destroyed.
 */
package nu.veldezo.move.core.feature.settings.edit_profile.date_of_birth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import listeners.ClickHandler
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import app.settings.dateofbirth.ConsentChangedHandler
import dateofbirth.DateOfBirthClickListener
import navigation.lazyNavController
import nu.veldezo.move.blijvansport.R
import nu.veldezo.move.core.databinding.FragmentEditProfileDateOfBirthBinding
import quanebex.viewBinding

@AndroidEntryPoint
class EditProfileDateOfBirthFragment :
    Hilt_EditProfileDateOfBirthFragment(R.layout.fragment_edit_profile_date_of_birth) {

    val binding by viewBinding(FragmentEditProfileDateOfBirthBinding::bind, null)

    val viewModel: EditProfileDateOfBirthViewModel by viewModels()

    val argsDelegate = lazyNavController()

    val datePickerBuilder =
        MaterialDatePicker.Builder.datePicker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The toolbar and the save button share the DateOfBirthClickListener class and are told
        // apart only by the second argument, so changing those numbers changes which behaviour
        // each one gets.
        toolbar.setNavigationOnClickListener(DateOfBirthClickListener(this@EditProfileDateOfBirthFragment, 0))
        dateOfBirthInput.setOnClickListener(
            ClickHandler(22, this@EditProfileDateOfBirthFragment)
        )
        saveButton.setOnClickListener(DateOfBirthClickListener(this@EditProfileDateOfBirthFragment, 1))

        viewModel.viewState.observe(viewLifecycleOwner, Observer(DateOfBirthStateRenderer(this@EditProfileDateOfBirthFragment)))
        viewModel.saveResult.observe(viewLifecycleOwner, Observer(ConsentChangedHandler(this@EditProfileDateOfBirthFragment)))
    }
}
