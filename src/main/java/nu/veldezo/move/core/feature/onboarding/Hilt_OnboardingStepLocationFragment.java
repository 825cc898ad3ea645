/*
 * Connects a fragment subclass to Hilt and, through the no-argument constructor, to the location
 * step layout. Each attach checks the host and wraps its context, and member injection runs once
 * through a fragment component that is created lazily and cast to its entry point. That wrapper
 * backs getContext and inflation, and view models use a Hilt-aware factory.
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

import nu.veldezo.move.blijvansport.R;

import onboarding.OnboardingStepLocationFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnboardingStepLocationFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created once from the host context by ensureContextWrapper; getContext returns it from then
    * on.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   /**
    * Default constructor that fixes the location step layout, which Fragment's default
    * onCreateView inflates.
    */
   public Hilt_OnboardingStepLocationFragment() {
      super(R.layout.fragment_onboarding_step_location);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // A null wrapper means first attach and passes. Otherwise the wrapper's activity must be the
      // same instance as the argument: attach to A, then attach to B, and the check fails.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Raised before the call so that both overloads running during one attach still inject only
      // once.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepLocationFragment_GeneratedInjector injector = (OnboardingStepLocationFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepLocationFragment fragment = (OnboardingStepLocationFragment)this;
         injector.injectOnboardingStepLocationFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // With an activity host, this super call reaches onAttach(Activity), which does the check
      // and injection first; the lines below then see both already done.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepLocationFragment_GeneratedInjector injector = (OnboardingStepLocationFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepLocationFragment fragment = (OnboardingStepLocationFragment)this;
         injector.injectOnboardingStepLocationFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflation uses a context wrapper tied to this fragment rather than the plain host.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Unlocked volatile read on the fast path, then a recheck under componentLock, so exactly
      // one manager is created even under concurrent first calls.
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
      // Hilt handles injected view models, with the default factory kept as the fallback delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // super.getContext() is used to reach the host, because the override returns the wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Detached with the flag false returns null; in every other case the wrapper is ensured and
      // returned.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   /**
    * Lets a subclass pass a different layout resource than the default constructor's.
    */
   public Hilt_OnboardingStepLocationFragment(int layoutId) {
      super(layoutId);
   }
}
