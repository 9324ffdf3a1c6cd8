/*
 * Injects SelectionOfBannersFragment through Hilt and exposes a component-aware context, inflater
 * and ViewModel factory. Both onAttach overloads converge on initializeComponentContext, which
 * wraps the base context and injects only while componentContext is still null; generatedComponent
 * supplies the component behind the injection.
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

public abstract class Hilt_SelectionOfBannersFragment extends BaseFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Volatile because generatedComponent reads it outside the lock on its fast path.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Also covers hosts whose context is not an activity, where the onAttach(Activity) override is
    // never called.
    initializeComponentContext();
  }

  // Wraps the inflater so that inflated views see the Hilt component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Hilt fragments may not be attached again to a different activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, because componentContext is not cleared and would otherwise
    // stay visible after the host goes away.
    if (componentContext == null || super.getContext() == null) {
      // Return null instead of the real context if Hilt will not supply one.
      return null;
    } else {
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    // Used only when DefaultViewModelFactories finds no Hilt factory for this fragment.
    return super.getDefaultViewModelProviderFactory();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext since the override here would still return null before
      // componentContext is assigned.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((SelectionOfBannersFragment_GeneratedInjector) generatedComponent()).injectSelectionOfBannersFragment((SelectionOfBannersFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // By this point componentManager is non-null, whichever thread created it.
    return componentManager.generatedComponent();
  }
}
