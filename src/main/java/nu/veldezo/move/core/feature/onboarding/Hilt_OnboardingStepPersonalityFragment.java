/*
 * Gives OnboardingStepPersonalityFragment its Hilt component, context and injection. On attach,
 * ensureContextWrapper wraps the host context once, then generatedComponent() is cast to the
 * fragment's injector and called, with injectionDone allowing that only once. The same wrapper
 * backs getContext() and the layout inflater, and view models come through Hilt's fragment
 * factory.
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

import onboarding.OnboardingStepPersonalityFragment_GeneratedInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for OnboardingStepPersonalityFragment. The layout is fixed and the fragment is injected on first
 * attach.
 */
public abstract class Hilt_OnboardingStepPersonalityFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so a thread that sees it non-null in generatedComponent() also sees it fully built;
    * componentLock guards its creation.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   /**
    * Set from the get-context fix flag; when the fix is disabled, getContext() keeps returning the
    * wrapper even after the host context is gone.
    */
   public boolean usesHiltContext;

   /**
    * Without a layout id the layout is R.layout.fragment_onboarding_step_personality.
    */
   public Hilt_OnboardingStepPersonalityFragment() {
      super(R.layout.fragment_onboarding_step_personality);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // A retained fragment reattached to a new activity still holds the old activity's wrapper,
      // so findActivity returns the old one and checkState throws; on first attach the wrapper is
      // null and the check passes.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepPersonalityFragment_GeneratedInjector injector = (OnboardingStepPersonalityFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepPersonalityFragment fragment = (OnboardingStepPersonalityFragment)this;
         injector.injectOnboardingStepPersonalityFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      // With a host activity, Fragment.onAttach(Context) also calls onAttach(Activity), which
      // injects first, so the flag below is already set.
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepPersonalityFragment_GeneratedInjector injector = (OnboardingStepPersonalityFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepPersonalityFragment fragment = (OnboardingStepPersonalityFragment)this;
         injector.injectOnboardingStepPersonalityFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated for this fragment get a context wrapping this fragment's component instead
      // of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // Before the first attach the wrapper does not exist, the flag is false and the host context
      // is null, so this returns null.
      if (super.getContext() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public Hilt_OnboardingStepPersonalityFragment(int layoutId) {
      super(layoutId);
   }
}
