/*
 * Gives LogFragment, a BaseFragment subclass, its injected dependencies when it attaches. The
 * onAttach overloads both call initializeComponentContext. That method wraps the host context,
 * obtains the component through lazily created FragmentComponentManager state and injects the
 * concrete LogFragment. The null test on componentContext makes injection happen only on the first
 * call, and the overridden getContext and inflater expose the wrapped context afterwards.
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

/** Generated Hilt wrapper for LogFragment. */
public abstract class Hilt_LogFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Set inside generatedComponent under the lock; volatile lets the unlocked read see it.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Remains null until initializeComponentContext runs, and so does getContext.
   */
  public ContextWrapper componentContext;

  /**
   * Only the first caller takes the lock to create the manager; every later call reads the
   * volatile field and delegates.
   */
  @Override
  public final Object generatedComponent() {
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
    return this.componentContext;
  }

  /**
   * Prefers the per-fragment factory and delegates to the superclass only if that lookup yields
   * null.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Uses super.getContext() since this class's getContext reads the field being initialised. The
   * cast requires the instance to be a LogFragment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LogFragment_GeneratedInjector) this.generatedComponent())
          .injectLogFragment((LogFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Wraps the parent inflater so that inflated views get a context linked to this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Example: if componentContext resolves to activity A and B is now passed in, isValid is false
   * and the precondition fails before any reinitialisation.
   */
  @Deprecated
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    boolean isValid =
        componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        isValid,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
  }
}
