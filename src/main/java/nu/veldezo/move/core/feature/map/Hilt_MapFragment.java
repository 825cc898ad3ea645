/*
 * Connects a fragment subclass to Hilt. On attach it verifies the host, wraps the host context,
 * and performs one-time member injection through a lazily built fragment component cast to its
 * entry point. The same wrapper serves getContext and inflation, and view models go through a
 * Hilt-aware factory.
 */
package nu.veldezo.move.core.feature.map;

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

import map.MapEntryPoint;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MapFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Host context wrapper, created once on first need and returned by getContext from then on.
    */
   public ContextWrapper px_contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.px_contextWrapper;
      boolean valid;
      // The wrapper stays null until the first attach, so that attach always passes. Afterwards,
      // findActivity(wrapper) must be the activity now passed in, or the state check fails.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Marked first so that repeat calls from either onAttach overload do not inject twice.
      if (!this.injectionDone) {
         this.injectionDone = true;
         MapEntryPoint injector = (MapEntryPoint)this.generatedComponent();
         MapFragment fragment = (MapFragment)this;
         injector.injectMapFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // AndroidX routes an activity host through onAttach(Activity) from inside this super call,
      // so the following steps normally find the work already done.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         MapEntryPoint injector = (MapEntryPoint)this.generatedComponent();
         MapFragment fragment = (MapFragment)this;
         injector.injectMapFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment receive a context wrapper tied to it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Checks once without the lock and again inside it; the volatile field makes the stored
      // manager visible to other threads once assigned.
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
      // The default factory is kept as the fallback while Hilt supplies injected view models.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.px_contextWrapper == null) {
         // super.getContext() gives the host context; this class's own getContext returns the
         // wrapper instead.
         this.px_contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when detached and the recorded flag is false; otherwise it guarantees
      // the wrapper exists and returns it.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.px_contextWrapper;
      }
   }

   public Hilt_MapFragment() {
   }

   public Hilt_MapFragment(int layoutId) {
      super(layoutId);
   }
}
