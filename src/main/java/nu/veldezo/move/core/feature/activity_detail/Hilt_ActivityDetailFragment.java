/*
 * Each onAttach overload runs the same two steps in order: create the component context, then
 * inject, which casts the fragment component to ActivityDetailCallback and passes this fragment to
 * it. The context and layout inflater handed out are wrappers bound to this fragment, and default
 * ViewModel creation is routed through Hilt. componentContext and injected are set at the first
 * attach and never reset.
 */
package nu.veldezo.move.core.feature.activity_detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import activitydetail.ActivityDetailCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ActivityDetailFragment. It builds its component lazily, injects into the fragment once, on
 * the first attach, and wraps the fragment's context and inflater so that views inflated here
 * resolve through this fragment.
 */
public abstract class Hilt_ActivityDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Taken from the host context at the first attach; when true, getContext returns the stored
     * wrapper even after detach.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so a thread passing the unlocked check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ActivityDetailFragment() {
        super();
    }

    public Hilt_ActivityDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reached through onAttach(Context) whenever the host is an Activity; it fails when an
        // existing wrapper points at another activity, such as after a retained fragment is
        // attached to a recreated activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // When super has already run onAttach(Activity), these two calls are no-ops thanks to
        // their guards.
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no attach yet, the flag is false and this returns null, matching a plain Fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation for this fragment sees a context wrapped around this fragment, so
        // inflated views resolve against its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is raised before injecting, so a repeated call returns at once; the cast
            // fails at the first attach unless the component implements ActivityDetailCallback.
            injected = true;
            ((ActivityDetailCallback) generatedComponent()).injectActivityDetailFragment(UnsafeCasts.<ActivityDetailFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory stays as the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
