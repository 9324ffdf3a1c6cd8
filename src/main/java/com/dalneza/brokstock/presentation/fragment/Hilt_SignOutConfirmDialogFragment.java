/*
 * Provides Hilt injection for SignOutConfirmDialogFragment, a bottom sheet based on
 * BaseBottomSheetDialogFragment. Attaching wraps the host context and injects the fragment once
 * from a lazily built fragment component. getContext, the layout inflater and the default
 * ViewModel factory then work through that wrapper and component.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalneza.brokstock.presentation.base.BaseBottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SignOutConfirmDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Only the first caller that still finds the field null under the lock builds the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the manager's component, which the injector cast in initializeComponentContext
        // depends on.
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Overrides the host context, so callers of getContext get the Hilt wrapper; it is null
        // before attach.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is read because getContext here would return the still-null
            // field.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            ((SignOutConfirmDialogFragment_GeneratedInjector)generatedComponent()).injectSignOutConfirmDialogFragment((SignOutConfirmDialogFragment)this);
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
        // Wrapping the inflater lets dialog views inflated by this fragment see the fragment's
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must resolve to the same activity; otherwise checkState throws
        // IllegalStateException.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
