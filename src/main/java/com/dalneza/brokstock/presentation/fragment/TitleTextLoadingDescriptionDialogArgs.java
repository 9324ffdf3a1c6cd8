/*
 * Validates and stores the dialog's title and description from a navigation Bundle, throwing
 * IllegalArgumentException on a missing or null value.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** Arguments of the title and description dialog: two required, non-null strings. */
public class TitleTextLoadingDescriptionDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static TitleTextLoadingDescriptionDialogArgs fromBundle(@NonNull Bundle bundle) {
        TitleTextLoadingDescriptionDialogArgs result = new TitleTextLoadingDescriptionDialogArgs();
        bundle.setClassLoader(TitleTextLoadingDescriptionDialogArgs.class.getClassLoader());
        // Title is checked before description, so a bundle lacking both names "title" in the
        // error.
        for (String key : new String[]{"title", "description"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
            // A value of another type also reads as null here and is reported as marked non-null.
            String value = bundle.getString(key);
            if (value == null) {
                throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put(key, value);
        }
        return result;
    }

    @NonNull
    public String getTitle() {
        // Non-null only once fromBundle has filled the map; a default-constructed instance returns
        // null.
        return (String) arguments.get("title");
    }

    @NonNull
    public String getDescription() {
        return (String) arguments.get("description");
    }
}
