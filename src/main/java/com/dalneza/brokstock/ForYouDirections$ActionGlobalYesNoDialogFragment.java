/*
 * Describes a global navigation action carrying one required String title. The constructor rejects
 * null, getArguments writes the title with putString, and equals, hashCode and toString use it
 * together with the action id.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ForYouDirections$ActionGlobalYesNoDialogFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalYesNoDialogFragment(@NonNull String title, ForYouDirections$1 ignored) {
    // Throws IllegalArgumentException on null, so getTitle returns a string unless the public map
    // is edited.
    if (title == null) {
      throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("title", title);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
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
    if (object != null && ForYouDirections$ActionGlobalYesNoDialogFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalYesNoDialogFragment that = (ForYouDirections$ActionGlobalYesNoDialogFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // String.equals compares content, so equal titles make equal actions.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For title "a" (hash 97) the result is 128, then 3968 + actionId.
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
