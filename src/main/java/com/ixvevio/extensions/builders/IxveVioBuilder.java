/*
 * A final builder that passes its context straight to the base and adds only a public static field
 * able to hold one instance.
 */
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.extensions.builders.base.IxveVioBuilderBase;

public final class IxveVioBuilder extends IxveVioBuilderBase
{
    public static IxveVioBuilder instance;

    public IxveVioBuilder(final Context context)
    {
        super(context);
    }
}
