/*
 * Gives a fragment subclass its Hilt wiring. On attach it builds a context wrapper and a lazily
 * created fragment component, then runs member injection once through that component cast to its
 * entry point. getContext and the layout inflater both hand out the wrapper, and view models come
 * from a Hilt-aware factory.
 */
package nu.veldezo.move.core.feature.filter_activities.select_items;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import filter.FilterSelectItemsEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FilterSelectItemsFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Built once from the host context and kept for the life of the instance; getContext returns it
    * instead of the raw host context.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the same instance, so a retained fragment attached again to a different activity fails the
      // check below.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Set before injecting so that a second pass through either onAttach overload skips
      // injection.
      if (!this.injectionDone) {
         this.injectionDone = true;
         FilterSelectItemsEntryPoint injector = (FilterSelectItemsEntryPoint)this.generatedComponent();
         FilterSelectItemsFragment fragment = (FilterSelectItemsFragment)this;
         injector.injectFilterSelectItemsFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // For an activity host, AndroidX's onAttach(Context) calls onAttach(Activity) above, which
      // already checked the context and injected. The steps below then find the wrapper set and
      // injectionDone true, so nothing repeats.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         FilterSelectItemsEntryPoint injector = (FilterSelectItemsEntryPoint)this.generatedComponent();
         FilterSelectItemsFragment fragment = (FilterSelectItemsFragment)this;
         injector.injectFilterSelectItemsFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater around a wrapper tied to this fragment, so inflated views get that
      // context rather than the bare host.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Double-checked locking: the volatile field lets the unlocked read skip the lock once
         // set, and the second check under componentLock stops two threads from each creating a
         // manager.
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
      // Wraps the default factory so Hilt can supply injected view models, with the framework
      // default kept as the delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Uses super.getContext() because this class's getContext override returns the wrapper,
         // not the host context.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Detached with the flag false gives null, as a plain fragment would; in every other case
      // the wrapper is returned, created first if absent.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public Hilt_FilterSelectItemsFragment() {
   }

   public Hilt_FilterSelectItemsFragment(int layoutId) {
      super(layoutId);
   }
}
