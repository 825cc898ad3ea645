/*
 * Provides Hilt injection for a fragment subclass whose layout is fixed to the group size step.
 * Attaching verifies the host, creates a context wrapper, and injects members once through a
 * fragment component built on demand and cast to its entry point. The wrapper serves getContext
 * and inflation, and view models go through a Hilt-aware factory.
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

import onboarding.OnboardingStepGroupSizeFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OnboardingStepGroupSizeFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Wrapper around the host context, created on first need and then returned by getContext.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   /**
    * The layout resource is set here, so no subclass constructor needs to supply one; Fragment's
    * default onCreateView inflates it.
    */
   public Hilt_OnboardingStepGroupSizeFragment() {
      super(R.layout.fragment_onboarding_step_group_size);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // The first attach always passes. After that, the wrapper must resolve to the same activity
      // instance being attached, so a move to another activity fails the check.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set before injecting, which keeps a repeat pass through either overload from
      // injecting again.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepGroupSizeFragment_GeneratedInjector injector = (OnboardingStepGroupSizeFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepGroupSizeFragment fragment = (OnboardingStepGroupSizeFragment)this;
         injector.injectOnboardingStepGroupSizeFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // For an activity host, this super call already runs onAttach(Activity), so the rest of this
      // method normally finds nothing to do.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepGroupSizeFragment_GeneratedInjector injector = (OnboardingStepGroupSizeFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepGroupSizeFragment fragment = (OnboardingStepGroupSizeFragment)this;
         injector.injectOnboardingStepGroupSizeFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views receive a wrapper bound to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Classic double-checked locking: the volatile field makes the assigned manager visible, and
      // the locked recheck prevents a second creation.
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
      // Hilt's factory builds injected view models and otherwise delegates to the framework
      // default passed in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // The host context comes from super.getContext(), because the override returns the
         // wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // While detached, the flag recorded alongside the wrapper decides between returning null and
      // returning the wrapper.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
