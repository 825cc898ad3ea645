/*
 * Attaches a fragment subclass to Hilt. Each attach checks the host, wraps its context, and
 * injects members once through the fragment component, which is built lazily and reached by
 * casting to its entry point. The wrapper is shared by getContext and the layout inflater, and
 * view models are made through a Hilt-aware factory.
 */
package nu.veldezo.move.core.feature.location_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import locationdetail.LocationDetailEntryPoint;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LocationDetailFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Set once by px_ensureContextWrapper from the host context and then reused; it is what
    * getContext returns.
    */
   public ContextWrapper px__contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.px__contextWrapper;
      boolean valid;
      // First attach has no wrapper and passes; a later attach passes only when the wrapper's
      // activity is the very same instance. For example, attaching to activity A and then to
      // activity B fails the check.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.px_ensureContextWrapper();
      // The flag is raised before the call, so injection runs at most once per instance even
      // though both overloads reach this point.
      if (!this.injectionDone) {
         this.injectionDone = true;
         LocationDetailEntryPoint injector = (LocationDetailEntryPoint)this.generatedComponent();
         injector.injectLocationDetailFragment((LocationDetailFragment)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      // With an activity host the superclass call has already run onAttach(Activity), so the lines
      // below find both the wrapper and injectionDone already set.
      super.onAttach(context);
      this.px_ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         LocationDetailEntryPoint injector = (LocationDetailEntryPoint)this.generatedComponent();
         injector.injectLocationDetailFragment((LocationDetailFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get a wrapper bound to this fragment instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Lazy, thread-safe creation: volatile publication plus a recheck inside componentLock means
      // exactly one manager is stored.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory handles injected view models and falls back to the framework
      // default passed in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void px_ensureContextWrapper() {
      if (this.px__contextWrapper == null) {
         // Reads super.getContext() because the overridden getContext would hand back the wrapper
         // itself.
         this.px__contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // The null return only happens while detached and when the flag recorded with the wrapper is
      // false.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.px_ensureContextWrapper();
         return this.px__contextWrapper;
      }
   }

   public Hilt_LocationDetailFragment() {
   }

   public Hilt_LocationDetailFragment(int layoutId) {
      super(layoutId);
   }
}
