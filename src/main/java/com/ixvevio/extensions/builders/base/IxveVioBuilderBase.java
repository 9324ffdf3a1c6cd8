/*
 * A base for builders that stores the Context and reads its display metrics at construction, so
 * subclasses can use both directly.
 */
package com.ixvevio.extensions.builders.base;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class IxveVioBuilderBase
{
    public final Context context;
    public final DisplayMetrics displayMetrics;

    public IxveVioBuilderBase(final Context context)
    {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }
}
