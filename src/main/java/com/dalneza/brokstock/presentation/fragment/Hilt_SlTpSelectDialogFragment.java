/*
 * Adds Hilt injection to SlTpSelectDialogFragment, a bottom sheet built on
 * BaseBottomSheetDialogFragment. Both onAttach overloads wrap the host context on the first attach
 * and then call inject(), which is public and non-final, so a subclass may override it. The
 * wrapped context also backs getContext and inflation.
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

public abstract class Hilt_SlTpSelectDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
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
        // Returns Hilt's factory when there is one, otherwise BaseBottomSheetDialogFragment's own.
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Both onAttach overloads call this through dynamic dispatch, so an override in a subclass
     * replaces this injection.
     */
    public void inject() {
        ((SlTpSelectDialogFragment_GeneratedInjector)generatedComponent()).injectSlTpSelectDialogFragment((SlTpSelectDialogFragment)this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same guard as in onAttach(Activity): only the first attach wraps and injects.
        if (this.componentContext == null) {
            // super.getContext() is used because this class's getContext returns the field, which
            // is still null.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get a wrapper whose fragment is this instance.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when an existing wrapper points to a different activity
        // than the one now attaching.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            inject();
        }
    }
}
