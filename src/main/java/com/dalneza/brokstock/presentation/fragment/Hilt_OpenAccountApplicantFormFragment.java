/*
 * Connects OpenAccountApplicantFormFragment, a BaseFragment subclass, to dependency injection as
 * it attaches. Both onAttach overloads end in initializeComponentContext. That method wraps the
 * host context for this fragment and injects the concrete subclass through a component created on
 * first request. Because it checks componentContext for null, only the first call does the work.
 * getContext and the layout inflater then expose the wrapped context.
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

/** Generated Hilt wrapper for OpenAccountApplicantFormFragment. */
public abstract class Hilt_OpenAccountApplicantFormFragment extends BaseFragment implements
    GeneratedComponentManager {
  /**
   * Volatile so that the instance created inside the lock is seen correctly by later unlocked
   * reads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Null until attach; getContext returns it as is, without a base-class fallback.
   */
  public ContextWrapper componentContext;

  /**
   * Double-checked creation: locking happens only while the manager is missing, and the inner
   * recheck stops a second instance being built.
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
   * The per-fragment factory takes precedence, and the superclass default covers a null lookup.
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
   * Reads super.getContext() because the overridden getContext returns the field that is still
   * null. The cast requires an OpenAccountApplicantFormFragment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((OpenAccountApplicantFormFragment_GeneratedInjector) generatedComponent()).injectOpenAccountApplicantFormFragment((OpenAccountApplicantFormFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Returns an inflater whose context is wrapped around this fragment, so inflated views see that
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Requires a repeat attach to come from the same activity as the stored wrapper, otherwise the
   * precondition fails.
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
