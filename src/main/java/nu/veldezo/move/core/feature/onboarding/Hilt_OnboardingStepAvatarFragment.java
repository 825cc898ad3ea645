package nu.veldezo.move.core.feature.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.g1_2;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f;

import hiltcontext.HiltContextCheck;

import nu.veldezo.move.blijvansport.R;

import onboarding.OnboardingStepAvatarFragment_GeneratedInjector;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for OnboardingStepAvatarFragment. The layout is fixed and the fragment is injected on first
 * attach.
 */
public abstract class Hilt_OnboardingStepAvatarFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   /**
    * This is the only constructor, so the layout is always
    * R.layout.fragment_onboarding_step_avatar.
    */
   public Hilt_OnboardingStepAvatarFragment() {
      super(R.layout.fragment_onboarding_step_avatar);
   }

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // valid is false only if a wrapper already exists and f.b of it is another activity. Since
      // ensureContextWrapper never replaces the wrapper, the mismatch is caught here.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Setting the flag first means there is no second injection, even if the first one throws.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepAvatarFragment_GeneratedInjector injector = (OnboardingStepAvatarFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepAvatarFragment fragment = (OnboardingStepAvatarFragment)this;
         injector.injectOnboardingStepAvatarFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingStepAvatarFragment_GeneratedInjector injector = (OnboardingStepAvatarFragment_GeneratedInjector)this.generatedComponent();
         OnboardingStepAvatarFragment fragment = (OnboardingStepAvatarFragment)this;
         injector.injectOnboardingStepAvatarFragment();
      }

   }

   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking, with the volatile field keeping the unlocked read from seeing a
      // half-built f.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new f(this);
            }
         }
      }

      return this.componentManager.f();
   }

   @Override
   public final g1_2.b_2 g() {
      return ViewModelFactories.fragmentFactory(this, super.g());
   }

   /**
    * The first call fixes the wrapper and usesHiltContext for this instance.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      // This returns null only when super.n() is null and usesHiltContext is false.
      if (super.n() == null && !this.usesHiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}
