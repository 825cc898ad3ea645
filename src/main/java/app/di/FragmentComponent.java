package app.di;

import androidx.fragment.app.Fragment;

import activities.ActivitiesCallback;

import locationdetail.LocationDetailEntryPoint;

import map.MapEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import nu.veldezo.move.core.feature.activities.ActivitiesFragment;
import nu.veldezo.move.core.feature.location_detail.LocationDetailFragment;
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursBottomSheetDialog;
import nu.veldezo.move.core.feature.opening_hours.OpeningHoursBottomSheetDialogEntryPoint;
import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;

import organisation.OrganisationDetailCallback;

/**
 * The component of one fragment instance. It injects the fragments' @Inject fields and builds the
 * components of views inflated through the fragment.
 */
public final class FragmentComponent extends BaseFragment
        implements ActivitiesCallback,
        MapEntryPoint, LocationDetailEntryPoint, OrganisationDetailCallback, OpeningHoursBottomSheetDialogEntryPoint {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;
    public final FragmentComponent fragmentComponent = this;
    public final Fragment fragment;

    public FragmentComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public void injectActivitiesFragment(ActivitiesFragment activitiesFragment) {
        activitiesFragment.authentication = singletonComponent.sessionStore.get();
        activitiesFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void injectMapFragment() {
    }

    @Override
    public void injectLocationDetailFragment(LocationDetailFragment locationDetailFragment) {
    }

    @Override
    public void accept(OrganisationDetailFragment organisationDetailFragment) {
        organisationDetailFragment.analytics = singletonComponent.analytics.get();
    }

    @Override
    public void injectOpeningHoursBottomSheetDialog(OpeningHoursBottomSheetDialog dialog) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }
}
