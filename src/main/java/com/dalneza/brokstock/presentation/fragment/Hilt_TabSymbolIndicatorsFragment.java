/*
 * Hooks a fragment into its injection component. The first attach stores a FragmentContextWrapper
 * around the host context and injects the TabSymbolIndicatorsFragment subclass. The component
 * comes from a FragmentComponentManager that is created lazily under a lock. getContext, the
 * layout inflater and the default view-model factory all route through this setup. Code that calls
 * getContext before attach gets null.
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

public abstract class Hilt_TabSymbolIndicatorsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only the first creation of componentManager; once it is set, reads go through the
   * volatile field without locking.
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
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns the wrapper set on attach, not the raw host context, and returns null if no attach
    // has happened yet.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // DefaultViewModelFactories may hand back null, and in that case BaseFragment's own default
    // factory is used.
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Wraps the host context once and injects this fragment on first attach.
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((TabSymbolIndicatorsFragment_GeneratedInjector) this.generatedComponent()).injectTabSymbolIndicatorsFragment((TabSymbolIndicatorsFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Initialising here and in onAttach(Activity) does no harm, since the second call finds a
    // non-null context and returns.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // Passes when there is no wrapper yet. Otherwise the activity found through the wrapper must
    // be the very one passed in, or the state check fails.
    Preconditions.checkState((wrappedActivityContext == null) || (FragmentComponentManager.findActivity(wrappedActivityContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
