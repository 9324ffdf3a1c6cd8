/*
 * Adds Hilt injection to OpenAccountInfoFragment on top of BaseFragment. Both onAttach overloads
 * call initializeComponentContext, which wraps the host context once and then injects through the
 * component that generatedComponent creates lazily. The stored wrapper becomes the fragment's
 * context and is also wrapped into its layout inflater, and Hilt's view-model factory is preferred
 * when present.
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

public abstract class Hilt_OpenAccountInfoFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first attach. Its being non-null is what stops a second wrap and
   * injection.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the lock is taken only while no manager exists yet. The recheck
    // under the lock stops a second construction.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, not the host context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the base class's factory only when Hilt supplies none.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is needed here because the overridden getContext still returns null at
      // this point. The wrapper is assigned before the injector runs.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((OpenAccountInfoFragment_GeneratedInjector) generatedComponent())
          .injectOpenAccountInfoFragment((OpenAccountInfoFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater so that views inflated here can reach this fragment through their
    // context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach; on a later attach it fails unless the existing wrapper resolves
    // to the same activity.
    Preconditions.checkState(wrappedContext == null ||
      FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
