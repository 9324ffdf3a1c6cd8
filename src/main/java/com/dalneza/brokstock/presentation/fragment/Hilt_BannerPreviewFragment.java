/*
 * Connects the banner preview fragment to Hilt injection as it attaches. On the first attach it
 * wraps the host context in a fragment-scoped wrapper and lets the lazily built fragment component
 * inject the concrete BannerPreviewFragment. That wrapper then backs getContext and each layout
 * inflater. ViewModels use Hilt's factory when one exists, and a reattach to another activity is
 * refused.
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

public abstract class Hilt_BannerPreviewFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Written at most once, under the lock. Volatile so readers outside the lock see it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public final Object generatedComponent() {
        // The outer check skips synchronization after setup, and the inner check stops a second
        // manager from being built during a race.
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
        // Returns Hilt's factory when it exists; otherwise the base class decides.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Wraps super.getContext(), since the overridden getContext is still null. The cast
            // afterwards throws ClassCastException unless this is a BannerPreviewFragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((BannerPreviewFragment_GeneratedInjector) generatedComponent()).injectBannerPreviewFragment((BannerPreviewFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Safe to reach from both onAttach overloads, because the initializer returns early once
        // componentContext is set.
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper is stored yet, or when it resolves to the same activity; a
        // different activity sets sameActivity to false.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
