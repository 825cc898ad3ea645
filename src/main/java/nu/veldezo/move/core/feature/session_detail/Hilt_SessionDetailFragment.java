/*
 * Ties the session-detail fragment to Hilt's component system. When the fragment attaches, a
 * context wrapper is built around the host context and the fragment is injected, once, as a
 * SessionDetailFragment through the SessionDetailComponent. The component comes from a
 * FragmentComponentManager that generatedComponent creates on first use under componentLock.
 * Contexts, inflaters and the default ViewModel factory handed out by this fragment all pass
 * through Hilt helpers.
 */
package nu.veldezo.move.core.feature.session_detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.sessiondetail.SessionDetailComponent;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;


public abstract class Hilt_SessionDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Only ever written in initializeComponentContext, once per wrapper, from the Hilt flag.
     */
    public boolean contextReady;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so threads that skip the lock in generatedComponent still see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents injecting twice when both onAttach overloads fire; it is never reset.
     */
    public boolean injected = false;

    public Hilt_SessionDetailFragment() {}

    public Hilt_SessionDetailFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Only the Activity overload carries this check: it rejects a second attach whose activity
        // differs from the one the stored wrapper resolves to.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // Raised before injecting; the cast to SessionDetailFragment throws if this class has
            // another concrete subclass.
            injected = true;
            ((SessionDetailComponent) generatedComponent()).inject((SessionDetailFragment) this);
        }
    }
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SessionDetailComponent) generatedComponent()).inject((SessionDetailFragment) this);
        }
    }
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built from the inherited inflater on each call, so inflated views see
        // the Hilt context.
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
        // Calls made before attach still create the manager; the component itself is built by the
        // manager.
        return componentManager.generatedComponent();
    }
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final void initializeComponentContext() {
        // Example: the first attach sees a null wrapper and builds it; a later attach finds it set
        // and keeps the original.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    @Nullable
    public final Context getContext() {
        // With no host context and contextReady false, null is returned; if contextReady is true,
        // the wrapper built earlier is returned instead.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }
}
