/*
 * Adds dependency injection to PendingOrdersFragment when it attaches. The host context is wrapped
 * once, the fragment component is fetched, and the subclass's members are injected.
 * generatedComponent lazily builds a single FragmentComponentManager, which both the injection
 * step and the ViewModel factory lookup go through. getContext returns null until an onAttach call
 * has run initializeComponentContext.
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

public abstract class Hilt_PendingOrdersFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Set only by initializeComponentContext and never cleared in this class, so a non-null value
     * also means injection has already happened.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The context is wrapped before injecting, so anything injected already sees a
            // non-null getContext(). The cast below throws ClassCastException unless this object
            // is a PendingOrdersFragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((PendingOrdersFragment_GeneratedInjector) generatedComponent()).injectPendingOrdersFragment((PendingOrdersFragment) this);
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Example: the fragment was first attached to activity A. A second attach to A passes and
        // skips injection, but an attach to activity B throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    public Context getContext() {
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        return fragmentFactory != null ? fragmentFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read avoids taking the lock once the manager
        // exists. The locked re-check stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
