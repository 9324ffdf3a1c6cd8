/*
 * Describes a global navigation action carrying one required String argument. The constructor
 * rejects null and stores the string. getArguments writes it with putString, and equals, hashCode
 * and toString compare, hash and print it together with the action id.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ForYouDirections$ActionGlobalToBonusStockDetailedTerms implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToBonusStockDetailedTerms(
      @NonNull String detailedConditions, ForYouDirections$1 ignored) {
    // Throws IllegalArgumentException on null, so the @NonNull getter returns a string unless the
    // public map is edited.
    if (detailedConditions == null) {
      throw new IllegalArgumentException("Argument \"detailed_conditions\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("detailed_conditions", detailedConditions);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("detailed_conditions")) {
      String detailedConditions = (String) arguments.get("detailed_conditions");
      // Strings go straight to putString, with none of the Parcelable or Serializable branching
      // used for model arguments.
      __result.putString("detailed_conditions", detailedConditions);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_bonusStockDetailedTerms;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDetailedConditions() {
    return (String) arguments.get("detailed_conditions");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToBonusStockDetailedTerms.class == object.getClass()) {
      ForYouDirections$ActionGlobalToBonusStockDetailedTerms that = (ForYouDirections$ActionGlobalToBonusStockDetailedTerms) object;
      if (arguments.containsKey("detailed_conditions") != that.arguments.containsKey("detailed_conditions")) {
        return false;
      }
      // String.equals compares content, so two actions built from equal text are equal even if
      // they hold different String instances.
      if (getDetailedConditions() != null ? !getDetailedConditions().equals(that.getDetailedConditions()) : that.getDetailedConditions() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For "ab", String.hashCode is 97 * 31 + 98 = 3105, so result becomes 3136 and then 97216 +
    // actionId.
    result = 31 * result + (getDetailedConditions() != null ? getDetailedConditions().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToBonusStockDetailedTerms(actionId=" + getActionId() + "){"
        + "detailedConditions=" + getDetailedConditions()
        + "}";
  }
}
