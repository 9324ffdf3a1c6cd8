/*
 * Hooks SetPasswordFragment into Hilt. On attach, the host context is wrapped in a
 * FragmentContextWrapper and the fragment is injected from a fragment component; after that,
 * getContext, inflation and ViewModel creation use that component. The null check in
 * initializeComponentContext means the repeated calls from the two onAttach overloads wrap and
 * inject only once.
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

public abstract class Hilt_SetPasswordFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    /**
     * Volatile so that a manager set under the lock is seen by threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Created at most once per instance; the second null check inside the lock
                    // stops a race between threads.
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
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must run after the host is attached, since super.getContext() is the context being
            // wrapped. Injection follows right away, so fields are set during attach.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SetPasswordFragment_GeneratedInjector)generatedComponent()).injectSetPasswordFragment((SetPasswordFragment)this);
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
        // Views inflated through this fragment get the wrapper as their context, so they can reach
        // the fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
