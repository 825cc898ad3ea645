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

import onboarding.OnboardingFragment_GeneratedInjector;

import util.DifficultyMapper;

import viewmodel.ViewModelFactories;

/**
 * Base for OnboardingFragment, using OnboardingFragment_GeneratedInjector to inject on first
 * attach.
 */
public abstract class Hilt_OnboardingFragment extends Fragment implements ComponentHolder {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public volatile f componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public boolean usesHiltContext;

   @Override
   public final void onAttach(Activity activity) {
      this.U = true;
      ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // The check sits before ensureContextWrapper because that method keeps an existing wrapper.
      // valid is false only when f.b of that wrapper is not this activity.
      if (wrapper == null || f.b(wrapper) == activity) {
         valid = true;
      } else {
         valid = false;
      }

      DifficultyMapper.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set first and injection follows, so re-attaching or calling both overloads
      // injects only once.
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingFragment_GeneratedInjector injector = (OnboardingFragment_GeneratedInjector)this.generatedComponent();
         OnboardingFragment fragment = (OnboardingFragment)this;
         injector.injectOnboardingFragment();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injectionDone) {
         this.injectionDone = true;
         OnboardingFragment_GeneratedInjector injector = (OnboardingFragment_GeneratedInjector)this.generatedComponent();
         OnboardingFragment fragment = (OnboardingFragment)this;
         injector.injectOnboardingFragment();
      }

   }

   /**
    * Each call makes a new wrapper, built from the inflater super.M returned and from this
    * fragment.
    */
   @Override
   public final LayoutInflater M(Bundle bundle) {
      LayoutInflater inflater = super.M(bundle);
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Volatile plus a double-checked lock means the same f backs every call.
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
    * Both fields are set together on the first call and are never reset here.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.n(), this);
         this.usesHiltContext = HiltContextCheck.usesHiltContext(super.n());
      }

   }

   @Override
   public final Context n() {
      if (super.n() == null && !this.usesHiltContext) {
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
