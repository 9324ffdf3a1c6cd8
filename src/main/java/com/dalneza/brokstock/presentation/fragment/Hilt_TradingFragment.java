/*
 * Injects TradingFragment through Hilt when it attaches, and the cast to that type means the
 * concrete subclass must be TradingFragment. The host context is wrapped once in a fragment-scoped
 * wrapper, and the component, built lazily, fills the subclass's fields. That wrapper then backs
 * getContext and every layout inflater, and view models come from Hilt's factory when it has one.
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

public abstract class Hilt_TradingFragment extends BaseChartFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking creates at most one FragmentComponentManager per fragment instance;
     * later calls reuse it without locking.
     */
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
        // Stays null until the first attach, because the wrapper is only set in
        // initializeComponentContext.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is preferred so view models with injected dependencies can be created;
        // the superclass default is only the fallback.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if(componentContext == null) {
            // super.getContext() is required here because the override above would return this
            // still-null field; the null check keeps injection to one run per instance.
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((TradingFragment_GeneratedInjector)generatedComponent()).injectTradingFragment((TradingFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Rewraps the inflater so views inflated by this fragment get a context tied to it.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching to activity A sets the wrapper; reattaching to A passes, but attaching to
        // activity B throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
