/*
 * Slider listener that writes the slider value as the radius of the fragment view model's range
 * Distance, keeping latitude and longitude.
 */
package app.location.filter;

import app.location.Distance;
import com.google.android.material.slider.Slider;

import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment;
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationViewModel;

public final class RadiusSliderListener implements Slider.OnChangeListener {

    public final FilterPickLocationFragment fragment;

    public RadiusSliderListener(FilterPickLocationFragment filterPickLocationFragment) {
        this.fragment = filterPickLocationFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        FilterPickLocationFragment filterPickLocationFragment = this.fragment;
        FilterPickLocationViewModel viewModel = filterPickLocationFragment.getViewModel();
        // When range holds no value the change is dropped, so the slider cannot create a range by
        // itself.
        Distance distance = (Distance) viewModel.getRange().getValue();
        if (distance != null) {
            // Keep the picked position and replace only the radius.
            viewModel.getRange().setValue(new Distance(distance.latitude, distance.longitude, (int) value));
        }
    }
}
