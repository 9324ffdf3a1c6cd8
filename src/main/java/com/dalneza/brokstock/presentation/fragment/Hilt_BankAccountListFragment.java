/*
 * Injects the bank-account list fragment through Hilt during attach. The first attach builds a
 * fragment-scoped wrapper around the host context, creates the fragment component on demand, and
 * injects the concrete BankAccountListFragment. That wrapper is what getContext returns and what
 * every inflater from this fragment uses. ViewModels come from Hilt's factory when available, and
 * attaching to a second activity fails a state check.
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

public abstract class Hilt_BankAccountListFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the lock-free read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Builds the manager lazily under componentManagerLock, with a recheck inside the lock so only
     * one is ever made.
     */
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
        // Null before attach, because only initializeComponentContext assigns componentContext.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because this class's getContext returns the field, which is
            // still null at this point. The next line's cast requires a BankAccountListFragment at
            // runtime.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((BankAccountListFragment_GeneratedInjector) generatedComponent()).injectBankAccountListFragment((BankAccountListFragment) this);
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
        // The base inflater's context is wrapped, so inflated views resolve to this fragment's
        // wrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            sameActivity = false;
        }
        // Throws IllegalStateException when the stored wrapper belongs to a different activity
        // than the incoming one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
