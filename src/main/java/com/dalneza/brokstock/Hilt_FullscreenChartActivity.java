package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.ContentView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevan.sns.core.R$style;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for FullscreenChartActivity. Its fields are injected in onCreate before AppCompatActivity
 * restores saved state.
 */
@SuppressWarnings({"unchecked", "cast"})
public abstract class Hilt_FullscreenChartActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * The {@link ActivityComponentManager} reference used by {@link #generatedComponent}.
   *
   * This is volatile and lazily initialized using double-check locking in generatedComponent().
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Used to synchronize accesses to {@link #componentManager}.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Only one manager is ever created. The volatile write publishes it to threads that skip
          // the lock.
          componentManager = new ActivityComponentManager(Hilt_FullscreenChartActivity.this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer the factory from the Hilt entry point, fall back to the default one.
    ViewModelProvider.Factory factoryFromSet = R$style.getFactoryFromSet(
        R$style.get(this, DefaultViewModelFactories.ActivityEntryPoint.class).getActivityViewModelFactory());
    // A null result falls back to the superclass factory, which keeps the @NonNull contract.
    if (factoryFromSet != null) {
      return factoryFromSet;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Injection must stay ahead of super.onCreate, because restored fragments and view models may
  // need injected fields.
  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((FullscreenChartActivity_GeneratedInjector) generatedComponent()).injectFullscreenChartActivity(((FullscreenChartActivity) this));
    super.onCreate(savedInstanceState);
  }

  public Hilt_FullscreenChartActivity() {
    super();
  }

  // The layout id goes to AppCompatActivity as its content view. Injection still waits until
  // onCreate.
  @ContentView
  public Hilt_FullscreenChartActivity(int contentLayoutId) {
    super(contentLayoutId);
  }
}
