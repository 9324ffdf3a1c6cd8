/*
 * Sends view work to the Android main thread through one Handler bound to the main Looper, with
 * small Runnable classes that each wrap one view call. Unlike postOnUiThread, runOnUiThread runs
 * the work at once when already on the main thread and posts it from any other.
 */
package com.ixvevio.core.utility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Dispatcher
{
    public static final class InvalidateRunnable implements Runnable
    {
        public final View view;

        public InvalidateRunnable(View view)
        {
            this.view = view;
        }

        @Override
        public void run()
        {
            // requestLayout comes with invalidate so the view is measured and laid out again as
            // well as redrawn.
            view.requestLayout();
            view.invalidate();
        }
    }

    public static final class RequestLayoutRunnable implements Runnable
    {
        public final View view;

        public RequestLayoutRunnable(View view)
        {
            this.view = view;
        }

        @Override
        public void run()
        {
            view.requestLayout();
        }
    }


    public static final class InvisibleRunnable implements Runnable
    {
        public final View view;

        public InvisibleRunnable(View view)
        {
            this.view = view;
        }

        @Override
        public void run()
        {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static final class VisibleRunnable implements Runnable
    {
        public final View view;

        public VisibleRunnable(View view)
        {
            this.view = view;
        }

        @Override
        public void run()
        {
            view.setVisibility(View.VISIBLE);
            view.requestLayout();
        }
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Always queues runnable on the UI thread, also when called from it. */
    public static void postOnUiThread(Runnable runnable)
    {
        mainHandler.post(runnable);
    }

    public static void runOnUiThread(Runnable runnable)
    {
        final Thread ourThread = Thread.currentThread();
        final Thread uiThread = mainHandler.getLooper().getThread();

        // On the main thread the runnable finishes before this method returns; from another thread
        // the method returns first and the runnable runs later, after anything posted earlier.
        if (ourThread.equals(uiThread))
        {
            runnable.run();
        }
        else
        {
            mainHandler.post(runnable);
        }
    }

}
