/*
 * Carries a required title string for the action R.id.action_global_yesNoDialogFragment. The
 * constructor rejects a null title and stores it. getArguments copies it into a Bundle with
 * putString, and getActionId supplies the action a NavController pairs with that Bundle. getTitle,
 * equals and hashCode read the same map entry.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class NavGraphSymbolTabsDirections$ActionGlobalYesNoDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Only null is rejected; an empty title is stored as is.
   */
  @SuppressWarnings("unchecked")
  public NavGraphSymbolTabsDirections$ActionGlobalYesNoDialogFragment(@NonNull String title,
      NavGraphSymbolTabsDirections$1 unused) {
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
      // A String needs no Parcelable or Serializable test, so it is written with putString
      // directly.
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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
    NavGraphSymbolTabsDirections$ActionGlobalYesNoDialogFragment that = (NavGraphSymbolTabsDirections$ActionGlobalYesNoDialogFragment) object;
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
    // Example: title hash t and action id a give 961+31t+a.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Shows the title verbatim after the action id.
    return "ActionGlobalYesNoDialogFragment(actionId=" + getActionId() + "){"
        + "title=" + getTitle()
        + "}";
  }
}
