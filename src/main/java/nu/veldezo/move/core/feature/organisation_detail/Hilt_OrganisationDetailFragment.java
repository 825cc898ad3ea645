/*
 * Ties a fragment's attach step to Hilt: on first attach it wraps the host context, builds the
 * fragment component lazily and passes the fragment to that component's accept method once.
 * getContext returns the same wrapper, the layout inflater is cloned over a context that refers
 * back to this fragment, and view models come from Hilt's wrapped factory. contextWrapper,
 * injected and componentManager are set once and never cleared here, so a later attach has to come
 * from the same activity.
 */
package nu.veldezo.move.core.feature.organisation_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import organisation.OrganisationDetailCallback;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrganisationDetailFragment extends Fragment implements GeneratedComponentManager<Object> {

    public Hilt_OrganisationDetailFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates that layout as the fragment's view.
     */
    public Hilt_OrganisationDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper from an earlier attach is never rebuilt, so attaching again under a
        // different activity fails here with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // When the host has an activity, Fragment.onAttach(Context) calls this overload from
        // inside its own super call, and the flag keeps the accept call to once per instance.
        if (!this.injected) {
            this.injected = true;
            ((OrganisationDetailCallback) generatedComponent()).accept((OrganisationDetailFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; getContext uses this to decide
            // what a null base context yields.
            this.baseContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix active (flag false), a fragment that has no base context returns null as a
        // plain fragment would; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.baseContextChecked) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public ContextWrapper contextWrapper;
    public boolean baseContextChecked;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check stops two threads that both saw null from each creating a
                // manager; volatile makes the published manager visible to readers outside the
                // lock.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context from which Hilt can reach this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path has no check that the activity is unchanged.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((OrganisationDetailCallback) generatedComponent()).accept((OrganisationDetailFragment) this);
        }
    }
}
