/*
 * Lets a fragment subclass be injected by Hilt. Each attach checks the host and wraps its context,
 * and the first attach injects members through a lazily built fragment component cast to its entry
 * point. The wrapper is returned by getContext and used for inflation, and view models are built
 * by a Hilt-aware factory.
 */
package nu.veldezo.move.core.feature.onboarding;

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

import onboarding.OnboardingFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnboardingFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created once from the host context, then reused by getContext and never replaced.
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
      // The first attach passes because the wrapper is null. Later attaches must name the same
      // activity the wrapper came from, or the state check fails.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag goes up before the call, so injection cannot run twice when both overloads
      // execute during one attach.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingFragment_GeneratedInjector injector = (OnboardingFragment_GeneratedInjector)this.generatedComponent();
         OnboardingFragment fragment = (OnboardingFragment)this;
         injector.injectOnboardingFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // For an activity host, this super call runs onAttach(Activity), so the wrapper and
      // injection are normally already in place when the lines below run.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingFragment_GeneratedInjector injector = (OnboardingFragment_GeneratedInjector)this.generatedComponent();
         OnboardingFragment fragment = (OnboardingFragment)this;
         injector.injectOnboardingFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Gives inflated views a context wrapper bound to this fragment instead of the host alone.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The fast path reads the volatile field without locking; the slow path rechecks under
      // componentLock so only one manager is ever assigned.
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
      // View models resolve through Hilt first, with the default factory as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Reads super.getContext() to reach the host, because the override would return the
         // wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Null only when there is no host context and the stored flag is false; otherwise the
      // wrapper is made if needed and returned.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public Hilt_OnboardingFragment() {
   }

   public Hilt_OnboardingFragment(int layoutId) {
      super(layoutId);
   }
}
