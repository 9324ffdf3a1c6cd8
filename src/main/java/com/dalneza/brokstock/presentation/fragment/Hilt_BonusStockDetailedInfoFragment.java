/*
 * Injects the dependencies of the fragment subclass when the fragment attaches. The host context
 * is wrapped and kept in componentContext, a per-fragment component is built lazily, and the
 * subclass is injected through that component. Both onAttach overloads go through
 * initializeComponentContext, and it runs only once. getContext, the reattach check and the view
 * model factory all rely on the same wrapper and manager.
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

public abstract class Hilt_BonusStockDetailedInfoFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach. getContext returns it as is, so any call made before attach
   * gets null.
   */
  public ContextWrapper componentContext;

  /**
   * Marked volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public final Object generatedComponent() {
    // This is double-checked locking. Once the manager is set, the outer check skips the lock. The
    // inner check stops two racing threads from each building a manager.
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
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory :  super.getDefaultViewModelProviderFactory();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() because this class's getContext returns componentContext, and
      // that field is still null at this point. The field is set before injection, so a repeat
      // call, such as one from the other onAttach overload, skips injection.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((BonusStockDetailedInfoFragment_GeneratedInjector) generatedComponent()).injectBonusStockDetailedInfoFragment((BonusStockDetailedInfoFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On the first attach the field is null, so the check passes. If a wrapper already exists and
    // its activity is not the one now attaching, the check fails with the message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
