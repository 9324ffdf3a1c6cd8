/*
 * Base for disposables: close delegates to dispose so instances work in try-with-resources, and
 * the static helpers dispose values while skipping nulls.
 */
package com.ixvevio.core.framework;

import android.util.SparseArray;

public abstract class DisposableBase implements IDisposable {

    public static void tryDispose(final IDisposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public static <T extends IDisposable> void tryDispose(final SparseArray<T> object) {
        for (int i = 0, size = object.size(); i < size; i++) {
            T disposable = object.valueAt(i);

            tryDispose(disposable);
        }

        // Cleared afterwards so the array keeps no disposed entries.
        object.clear();
    }

    @Override
    public final void close() {
        dispose();
    }
}
