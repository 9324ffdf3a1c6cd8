/*
 * Declares the one method that fills a FirebasePushService instance's injected fields.
 */
package com.dalneza.brokstock;

public interface FirebasePushService_GeneratedInjector {
  void injectFirebasePushService(FirebasePushService firebasePushService);
}
