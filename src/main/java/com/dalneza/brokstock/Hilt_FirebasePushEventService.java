package com.dalneza.brokstock;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for FirebasePushEventService. Its fields stay unset until onCreate injects them.
 */
@SuppressWarnings({"unchecked", "cast"})
public abstract class Hilt_FirebasePushEventService extends Service implements GeneratedComponentManager {
  /**
   * The {@link ServiceComponentManager} reference used by {@link #generatedComponent}.
   *
   * This is volatile and lazily initialized using double-check locking in generatedComponent().
   */
  public volatile ServiceComponentManager componentManager;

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
          componentManager = new ServiceComponentManager(Hilt_FirebasePushEventService.this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Injection precedes Service.onCreate, so subclasses have their fields once super.onCreate
  // returns.
  @CallSuper
  @Override
  public void onCreate() {
    ((FirebasePushEventService_GeneratedInjector) generatedComponent()).injectFirebasePushEventService(((FirebasePushEventService) this));
    super.onCreate();
  }
}
