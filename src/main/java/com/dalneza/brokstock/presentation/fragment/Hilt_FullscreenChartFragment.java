/*
 * Base for FullscreenChartFragment, on top of BaseChartFragment, that gets its dependencies from a
 * Hilt fragment component. On the first attach through either onAttach overload, the host context
 * is wrapped and stored, then the lazily created component injects the subclass. The stored
 * wrapper is what getContext returns, so it stays null before attach. Layout inflation and the
 * default ViewModel factory also route through this fragment's wrapper and Hilt's factory.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FullscreenChartFragment extends BaseChartFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock, so creating the manager does not contend with code that synchronizes on the
   * fragment itself.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // After the first call the manager is reused, so every call asks the same manager for the
    // component.
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is assigned before injecting, and the null check makes later calls skip both
      // steps, so injection happens once per instance.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((FullscreenChartFragment_GeneratedInjector) generatedComponent()) .injectFullscreenChartFragment((FullscreenChartFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so inflated views see a context holding this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    boolean hasCreatedComponentManager =
        wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) ==
        activity;
    // Rejects an attach to a different activity than the one already held by the wrapper.
    Preconditions.checkState(hasCreatedComponentManager,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
