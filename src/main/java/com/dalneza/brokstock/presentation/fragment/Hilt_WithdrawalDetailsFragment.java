/*
 * Adds Hilt dependency injection to a regular fragment built on BaseFragment. The first onAttach
 * wraps the host context in a FragmentContextWrapper, keeps it as the value getContext returns,
 * and injects the fragment, cast to WithdrawalDetailsFragment, through the component from
 * generatedComponent. The component manager is created lazily under a lock and reused afterwards.
 * Inflated views and ViewModels go through this fragment, and attaching the same instance to a
 * different activity fails.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WithdrawalDetailsFragment extends BaseFragment implements GeneratedComponentManager {
   /**
    * Set once on the first attach and then kept; before that getContext returns null.
    */
   public ContextWrapper componentContext;
   /**
    * Marked volatile because generatedComponent reads it without the lock before deciding whether
    * to lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   public Hilt_WithdrawalDetailsFragment() {
   }

   public final Object generatedComponent() {
      // Lazily create the component manager with double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      // Every caller after the first shares the one manager, so the same component is used for
      // injection each time.
      return this.componentManager.generatedComponent();
   }

   /**
    * Exposes the component-aware wrapper, not the raw host context.
    */
   public Context getContext() {
      return this.componentContext;
   }

   /**
    * Uses the factory from DefaultViewModelFactories.getFragmentFactory and falls back to the base factory only when
    * that returns null.
    */
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
      return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
   }

   /**
    * Both onAttach overloads call this, and the null check limits wrapping and injection to the
    * first call.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         // super.getContext is needed because this class's own getContext still returns the null
         // field at this point.
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         ((WithdrawalDetailsFragment_GeneratedInjector)this.generatedComponent()).injectWithdrawalDetailsFragment((WithdrawalDetailsFragment)this);
      }

   }

   public void onAttach(Context context) {
      // Calling super first makes the host context available before the wrapper is created from
      // it.
      super.onAttach(context);
      this.initializeComponentContext();
   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater from super.onGetLayoutInflater makes inflated views resolve through
      // this fragment's component.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      // True by default so an attach with no stored wrapper passes; only a stored wrapper whose
      // activity differs from the argument sets it false.
      boolean sameActivity = true;
      if (currentContext != null) {
         if (FragmentComponentManager.findActivity(currentContext) != activity) {
            sameActivity = false;
         }
      }

      // Fails when the fragment is reattached to a different activity, before any second
      // initialization is attempted.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
   }
}
