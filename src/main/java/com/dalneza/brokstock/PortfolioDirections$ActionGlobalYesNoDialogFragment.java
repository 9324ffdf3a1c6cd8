/*
 * Wraps the single required title string of the yes/no dialog navigation action. The constructor
 * checks it for null, and getArguments writes it to a Bundle with putString when the navigator
 * asks. equals, hashCode and toString read it back from the same map.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class PortfolioDirections$ActionGlobalYesNoDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public PortfolioDirections$ActionGlobalYesNoDialogFragment(@NonNull String title,
      PortfolioDirectionsMarker marker) {
    // A runtime check backs the @NonNull annotation, which the compiler does not enforce.
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_yesNoDialogFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PortfolioDirections$ActionGlobalYesNoDialogFragment that = (PortfolioDirections$ActionGlobalYesNoDialogFragment) object;
    // Titles are compared with String.equals, so case and whitespace count.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the title "a", whose String hash is 97, the result is 31 * (31 + 97) + actionId = 3968 +
    // actionId.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalYesNoDialogFragment(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + "}";
  }
}
