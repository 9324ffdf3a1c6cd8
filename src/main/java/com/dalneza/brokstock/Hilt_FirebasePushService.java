package com.dalneza.brokstock;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for FirebasePushService. Its fields stay unset until onCreate injects them.
 */
@SuppressWarnings({"unchecked", "cast"})
public abstract class Hilt_FirebasePushService extends FirebaseMessagingService implements GeneratedComponentManager {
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
          componentManager = new ServiceComponentManager(Hilt_FirebasePushService.this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Injection precedes FirebaseMessagingService.onCreate, so subclasses have their fields once
  // super.onCreate returns.
  @CallSuper
  @Override
  public void onCreate() {
    ((FirebasePushService_GeneratedInjector) generatedComponent()).injectFirebasePushService(((FirebasePushService) this));
    super.onCreate();
  }
}
