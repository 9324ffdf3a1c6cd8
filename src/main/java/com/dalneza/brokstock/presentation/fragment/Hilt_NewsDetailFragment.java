/*
 * Injects NewsDetailFragment, a BaseFragment subclass, when it first attaches to a host. Both
 * onAttach overloads call initializeComponentContext. That method builds a fragment-bound wrapper
 * around the host context and injects through a component created lazily by generatedComponent.
 * Since it only acts while componentContext is null, injection runs once per instance, and
 * getContext plus the inflater keep returning the wrapped context.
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

/** Generated Hilt wrapper for NewsDetailFragment. */
public abstract class Hilt_NewsDetailFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Published once from inside the lock; volatile so readers outside it see the finished object.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Returned by getContext, and null until the first attach fills it.
   */
  public ContextWrapper componentContext;

  /**
   * Double-checked locking keeps creation to a single manager while later calls avoid the lock
   * entirely.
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
   * Falls back to the superclass factory only when the per-fragment lookup returns null.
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
   * super.getContext() supplies the raw host context, since the overridden getContext would return
   * the still-null field. The cast expects a NewsDetailFragment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((NewsDetailFragment_GeneratedInjector) this.generatedComponent())
          .injectNewsDetailFragment((NewsDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * Wraps the parent inflater so that views built from it receive this fragment's wrapped context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Fails when the fragment is attached again to an activity other than the one its stored wrapper
   * resolves to.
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
