/*
 * Injects SetFingerprintFragment through Hilt on top of BaseFragment. Both onAttach overloads call
 * initializeComponentContext. That method wraps the host context once and injects fields from a
 * fragment component that generatedComponent builds lazily. After that, getContext, the layout
 * inflater and the default ViewModel factory all go through that component.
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

public abstract class Hilt_SetFingerprintFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check stops two threads from each building one.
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
        // Null until the first attach has run initializeComponentContext.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to BaseFragment's factory when Hilt supplies none.
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() because this class's getContext would still return the null
            // field. The injector cast assumes the instance is a SetFingerprintFragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SetFingerprintFragment_GeneratedInjector)generatedComponent()).injectSetFingerprintFragment((SetFingerprintFragment)this);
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
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to another activity. For
        // example, an instance kept from activity A and then reattached to activity B fails here.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
