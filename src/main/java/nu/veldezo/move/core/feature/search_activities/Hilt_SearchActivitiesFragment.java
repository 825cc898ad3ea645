/*
 * Attaches the search-activities fragment to its Hilt component. The first onAttach builds a
 * fragment-bound ContextWrapper, and the injected flag lets only one attach fetch the
 * SearchActivitiesComponent through generatedComponent and call inject on it. The
 * FragmentComponentManager behind generatedComponent is created on first demand with
 * double-checked locking on componentLock. getContext, layout inflation and the default ViewModel
 * factory all hand out Hilt-wrapped versions of what Fragment would give.
 */
package nu.veldezo.move.core.feature.search_activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import search.activities.work.SearchActivitiesComponent;

public abstract class Hilt_SearchActivitiesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Decided once from the Hilt flag; when true, detaching does not make getContext return null.
     */
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes it safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivitiesFragment() {}

    public Hilt_SearchActivitiesFragment(@LayoutRes int contentLayoutId) {
        // Forwards the layout id so Fragment's default onCreateView inflates that layout.
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A wrapper built during an earlier attach must resolve to this same activity, or this
        // throws with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the manager yields any component that is not a
            // SearchActivitiesComponent.
            SearchActivitiesComponent component = (SearchActivitiesComponent) generatedComponent();
            SearchActivitiesFragment fragment = (SearchActivitiesFragment) this;
            component.inject();
        }
    }
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guards against a second inject when both attach overloads run for the same attach.
        if (!injected) {
            injected = true;
            SearchActivitiesComponent component = (SearchActivitiesComponent) generatedComponent();
            SearchActivitiesFragment fragment = (SearchActivitiesFragment) this;
            component.inject();
        }
    }
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone shares the inherited inflater's settings but uses a freshly built Hilt wrapper
        // as its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    /**
     * Lazily creates the component manager with double-checked locking.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which owns building the component for this fragment.
        return componentManager.generatedComponent();
    }
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void initializeComponentContext() {
        // Skipped once a wrapper exists, so the first host context seen is the one wrapped.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    @Nullable
    public final Context getContext() {
        // Returns null only while no host context exists and contextReady is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
