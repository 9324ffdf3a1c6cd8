/*
 * Extracts one required, non-null SymbolsTradingModel under "symbols" from a navigation Bundle and
 * keeps it in a map read by a typed getter. A missing key or null value raises
 * IllegalArgumentException, and equals, hashCode and toString are all derived from the same entry.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.SymbolsTradingModel;

import java.io.Serializable;
import java.util.HashMap;

public class SymbolSelectDialogFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SymbolSelectDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SymbolSelectDialogFragmentArgs __result = new SymbolSelectDialogFragmentArgs();
    // The loader is set before reading so the app's parcelled model class can be found.
    bundle.setClassLoader(SymbolSelectDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("symbols")) {
      SymbolsTradingModel symbols;
      // Decided by the class alone. If SymbolsTradingModel implemented neither interface, any
      // bundle with the key would end in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SymbolsTradingModel.class) || Serializable.class.isAssignableFrom(SymbolsTradingModel.class)) {
        // A value of some other type under "symbols" causes ClassCastException at this cast.
        symbols = (SymbolsTradingModel) bundle.get("symbols");
      } else {
        throw new UnsupportedOperationException(SymbolsTradingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Rejects an explicit null so the @NonNull getter holds for parsed instances.
      if (symbols == null) {
        throw new IllegalArgumentException("Argument \"symbols\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("symbols", symbols);
    } else {
      throw new IllegalArgumentException("Required argument \"symbols\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SymbolsTradingModel getSymbols() {
    return (SymbolsTradingModel) arguments.get("symbols");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || SymbolSelectDialogFragmentArgs.class != object.getClass()) {
        return false;
    }
    SymbolSelectDialogFragmentArgs that = (SymbolSelectDialogFragmentArgs) object;
    if (arguments.containsKey("symbols") != that.arguments.containsKey("symbols")) {
      return false;
    }
    // Equality defers to SymbolsTradingModel.equals on the stored values.
    if (getSymbols() != null ? !getSymbols().equals(that.getSymbols()) : that.getSymbols() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A non-null model gives 31 + its hashCode; a missing entry would give 31.
    result = 31 * result + (getSymbols() != null ? getSymbols().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SymbolSelectDialogFragmentArgs{"
        + "symbols=" + getSymbols()
        + "}";
  }
}
