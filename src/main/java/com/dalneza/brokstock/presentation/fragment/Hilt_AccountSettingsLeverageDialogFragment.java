/*
 * Wires this leverage dialog fragment into Hilt during the attach lifecycle. The first attach
 * builds a fragment-scoped wrapper around the host context, creates the fragment component lazily,
 * and uses it to inject the concrete AccountSettingsLeverageDialogFragment. The same wrapper is
 * returned by getContext and sits under each layout inflater. ViewModels use Hilt's factory when
 * available, and a retained instance reattached to another activity fails a state check.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BaseAccountLeverageDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AccountSettingsLeverageDialogFragment extends BaseAccountLeverageDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Read without the lock on the fast path; the volatile write makes the constructed manager
     * visible to those lock-free readers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Once the manager exists, each call skips synchronization and simply delegates to
     * FragmentComponentManager for the component.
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
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null result here is the signal to fall back to the base class's default factory.
        ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Must use super.getContext(), because the overridden getContext returns this
            // still-unset field. The cast on the next line requires the object to be an
            // AccountSettingsLeverageDialogFragment and the component to implement its injector
            // interface.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((AccountSettingsLeverageDialogFragment_GeneratedInjector) generatedComponent()).injectAccountSettingsLeverageDialogFragment((AccountSettingsLeverageDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps a fresh inflater, so the wrapper is not shared between calls.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            sameActivity = false;
        }
        // Throws IllegalStateException when sameActivity is false, before any second injection can
        // happen.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
