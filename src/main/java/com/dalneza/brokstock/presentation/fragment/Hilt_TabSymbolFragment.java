/*
 * Prepares a fragment for injection before use. Attaching wraps the host context and injects the
 * TabSymbolFragment subclass through a component manager that is built on first demand and then
 * reused. The wrapper stored at attach time is what getContext returns, so that method yields null
 * before the first attach. Every inflater the fragment asks for is wrapped the same way. When both
 * onAttach overloads run, the null guard in initializeComponentContext makes the second call a
 * no-op.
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

public abstract class Hilt_TabSymbolFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until initializeComponentContext runs. Nothing here clears it afterwards, which is what
   * keeps injection a one-time step.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The field is tested once outside the lock to skip locking on later calls, and again inside
    // it, so concurrent first calls share a single manager.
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
    // A non-null factory from DefaultViewModelFactories wins; otherwise the base fragment's default is used.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Wraps the host context once and injects this fragment on first attach.
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((TabSymbolFragment_GeneratedInjector) this.generatedComponent()).injectTabSymbolFragment((TabSymbolFragment) this);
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
    // Wrapping the inflater's context gives inflated views a context linked to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Example: attaching again to the activity already found through the wrapper passes and
    // injects nothing more. Attaching to a different activity fails the check.
    Preconditions.checkState((wrappedActivityContext == null) || (FragmentComponentManager.findActivity(wrappedActivityContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
