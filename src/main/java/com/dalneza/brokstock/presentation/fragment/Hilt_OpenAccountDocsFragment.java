/*
 * Hooks OpenAccountDocsFragment, a BaseFragment subclass, into dependency injection at attach
 * time. initializeComponentContext is called from both onAttach overloads. It wraps the host
 * context in a fragment-bound wrapper and injects the subclass via a component that
 * generatedComponent creates lazily under a lock. The null check on componentContext keeps
 * injection to the first call, and the wrapper then backs getContext and the inflater.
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

/** Generated Hilt wrapper for OpenAccountDocsFragment. */
public abstract class Hilt_OpenAccountDocsFragment extends BaseFragment implements
    GeneratedComponentManager {
  /**
   * Created once under componentManagerLock; volatile makes that reference visible to unlocked
   * readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Stays null until attach, so getContext returns null before then.
   */
  public ContextWrapper componentContext;

  /**
   * The unlocked check keeps later calls cheap, and the locked recheck stops concurrent first
   * calls from creating two managers.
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
   * Returns the per-fragment factory if found, otherwise the inherited default.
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
   * super.getContext() is used because this class's getContext would return the null field. The
   * cast requires an OpenAccountDocsFragment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((OpenAccountDocsFragment_GeneratedInjector) generatedComponent()).injectOpenAccountDocsFragment((OpenAccountDocsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Wraps the inherited inflater so that inflated views get a context tied to this fragment.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * If a wrapper already exists for activity A, attaching with B fails here rather than leaving
   * the fragment bound to A.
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
