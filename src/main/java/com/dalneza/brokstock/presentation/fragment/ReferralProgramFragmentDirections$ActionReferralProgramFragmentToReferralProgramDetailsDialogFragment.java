/*
 * Describes one navigation action from the referral program screen to its details dialog, carrying
 * a termsId. The constructor stores termsId in the arguments map. The navigation library then
 * calls getActionId to pick the action and getArguments to build the Bundle.
 * ReferralProgramDetailsDialogFragmentArgs.fromBundle reads that Bundle back under the same
 * termsId key. equals and hashCode cover both the id and the action.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ReferralProgramFragmentDirections$ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment  implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ReferralProgramFragmentDirections$ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment(long termsId,
      ReferralProgramFragmentDirectionsMarker marker) {
    // Only termsId enters the map, so getArguments and the getters see exactly this one key.
    this.arguments.put("termsId", termsId);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // After the constructor the key is present, so the bundle carries termsId unless the public
    // map has been edited.
    if (arguments.containsKey("termsId")) {
      // The map holds a boxed Long, and this cast unboxes it; it would throw if the entry had been
      // replaced by another type.
      long termsId = (long) arguments.get("termsId");
      __result.putLong("termsId", termsId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // A resource id naming the navigation action; the navigation graph, not this class, maps it to
    // the destination.
    return R.id.action_referralProgramFragment_to_referralProgramDetailsDialogFragment;
  }

  public long getTermsId() {
    return (long) arguments.get("termsId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReferralProgramFragmentDirections$ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment that = (ReferralProgramFragmentDirections$ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment) object;
    if (arguments.containsKey("termsId") != that.arguments.containsKey("termsId")) {
      return false;
    }
    if (getTermsId() != that.getTermsId()) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int) (getTermsId() ^ (getTermsId() >>> 32));
    // Mixes in the action id after the termsId hash. For example, termsId 7 gives 31 + 7 = 38,
    // then 31 × 38 + actionId = 1178 + actionId.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment(actionId=" + getActionId() + "){"
        + "termsId=" + getTermsId()
        + "}";
  }
}
