/*
 * Gives SetPinFragment Hilt injection on top of BaseFragment. A lazily created
 * FragmentComponentManager supplies the component used by the injection in
 * initializeComponentContext. The wrapped context that method sets is what getContext returns and
 * what inflated views see.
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

public abstract class Hilt_SetPinFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set once per instance; while it is null, getContext returns null.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Hilt's factory lets injected ViewModels be created; when it returns null, the
        // BaseFragment default is used instead.
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The guard makes repeat attaches a no-op, so the fields are injected exactly once per
            // instance.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SetPinFragment_GeneratedInjector)generatedComponent()).injectSetPinFragment((SetPinFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. So by this point the wrapper is often already set, and this call does nothing.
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
        ContextWrapper contextWrapper = this.componentContext;
        // A reattach to the same activity passes. A different activity throws
        // IllegalStateException, because the existing wrapper would still point at the old one.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
