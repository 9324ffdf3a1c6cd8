/*
 * Routes each OkHttp logging-interceptor message to standard output, one println call per message,
 * through the shared INSTANCE singleton.
 */
package com.ixrevan.sns.core;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ConsoleLogger implements HttpLoggingInterceptor.Logger {
    public static final ConsoleLogger INSTANCE = new ConsoleLogger();

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String message) {
        System.out.println(message);
    }
}
