/*
 * Declares the one method that fills a FirebasePushEventService instance's injected fields.
 */
package com.dalneza.brokstock;

public interface FirebasePushEventService_GeneratedInjector {
  void injectFirebasePushEventService(FirebasePushEventService firebasePushEventService);
}
