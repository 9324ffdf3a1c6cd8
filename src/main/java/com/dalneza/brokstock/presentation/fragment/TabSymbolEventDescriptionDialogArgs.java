/*
 * Reads the event dialog's two string arguments from a navigation Bundle, failing fast with
 * IllegalArgumentException, and serves them through typed getters backed by one map.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the symbol event description dialog (symbol_tabs graph): the event's title and its
 * HTML description, both required strings.
 */
public class TabSymbolEventDescriptionDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static TabSymbolEventDescriptionDialogArgs fromBundle(@NonNull Bundle bundle) {
        TabSymbolEventDescriptionDialogArgs args = new TabSymbolEventDescriptionDialogArgs();
        // Set before any read so that values unparcelled from the bundle resolve against the app's
        // classes.
        bundle.setClassLoader(TabSymbolEventDescriptionDialogArgs.class.getClassLoader());
        // Keys are checked in this order, so a bundle missing both reports "title".
        for (String key : new String[]{"title", "description"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            // getString also yields null when the key holds a non-String value, which then fails
            // the check below.
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put(key, value);
        }
        return args;
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @NonNull
    public String getDescription() {
        return (String) this.arguments.get("description");
    }
}
