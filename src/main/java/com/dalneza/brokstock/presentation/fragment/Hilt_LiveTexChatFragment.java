/*
 * Prepares LiveTexChatFragment, a BaseFragment subclass, for dependency injection during attach.
 * initializeComponentContext runs from both onAttach overloads: it replaces the host context with
 * a fragment-bound wrapper, builds the component on first use and injects the subclass. Because
 * the wrapper is stored in componentContext and checked for null, whichever overload runs first
 * does the work and the other returns at once.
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

/** Generated Hilt wrapper for LiveTexChatFragment. */
public abstract class Hilt_LiveTexChatFragment extends BaseFragment implements
    GeneratedComponentManager {
  /**
   * Guarded by componentManagerLock on creation; volatile makes the finished reference visible to
   * other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Null before attach; getContext returns this field directly, not the base class context.
   */
  public ContextWrapper componentContext;

  /**
   * Double-checked creation ensures that one FragmentComponentManager per fragment backs every
   * component lookup.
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
   * Falls back to the inherited factory only when no per-fragment factory is found.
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
   * super.getContext() is needed here because the overridden getContext would still return null.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      ((LiveTexChatFragment_GeneratedInjector) generatedComponent()).injectLiveTexChatFragment((LiveTexChatFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  /**
   * The returned inflater carries a context tied to this fragment, so views inflated through it
   * resolve against it.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Rejects a second attach from a different activity, because the stored wrapper and injected
   * fields stay bound to the first one.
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
