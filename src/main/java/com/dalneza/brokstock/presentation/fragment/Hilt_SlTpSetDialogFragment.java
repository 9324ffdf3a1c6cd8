/*
 * Adds Hilt injection for SlTpSetDialogFragment, which extends SlTpSelectDialogFragment and takes
 * generatedComponent from it. It keeps its own componentContext, built by wrapping the inherited
 * one, and overrides inject with a once-only flag. getContext and inflation use this class's
 * wrapper.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SlTpSetDialogFragment extends SlTpSelectDialogFragment {
    /**
     * Hides the inherited field of the same name; super.componentContext reads the ancestor's
     * copy.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag limits the injector to a single run per instance, whichever onAttach path calls
        // inject first.
        if (!injected) {
            injected = true;
            ((SlTpSetDialogFragment_GeneratedInjector)generatedComponent()).injectSlTpSetDialogFragment((SlTpSetDialogFragment)this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            // Wraps the context already prepared by the parent Hilt fragment
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.componentContext, this);
            inject();
        }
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
        // Throws IllegalStateException if this class's wrapper already resolves to another
        // activity.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // Reads the ancestor's componentContext only after super.onAttach has run, and wraps
            // it again for this fragment.
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.componentContext, this);
            inject();
        }
    }
}
