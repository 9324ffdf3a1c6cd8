/*
 * Describes a global navigation action that carries a required PromoBannerModel. The constructor
 * null-checks and stores the model. getArguments writes it into a Bundle with putParcelable or
 * putSerializable, depending on which interface PromoBannerModel implements. equals and hashCode
 * combine the model with the action id.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PromoBannerModel;

import java.io.Serializable;
import java.util.HashMap;

public class ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment(
      @NonNull PromoBannerModel bannerModel, ForYouDirections$1 ignored) {
    // Throws IllegalArgumentException on null, so getBannerModel returns a model unless the public
    // map is edited.
    if (bannerModel == null) {
      throw new IllegalArgumentException("Argument \"banner_model\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("banner_model", bannerModel);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("banner_model")) {
      PromoBannerModel bannerModel = (PromoBannerModel) arguments.get("banner_model");
      // A non-null model of a type that is neither Parcelable nor Serializable makes getArguments
      // throw, so the type must keep one of those interfaces.
      if (Parcelable.class.isAssignableFrom(PromoBannerModel.class) || bannerModel == null) {
        __result.putParcelable("banner_model", Parcelable.class.cast(bannerModel));
      } else if (Serializable.class.isAssignableFrom(PromoBannerModel.class)) {
        __result.putSerializable("banner_model", Serializable.class.cast(bannerModel));
      } else {
        throw new UnsupportedOperationException(PromoBannerModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_to_bonusStockDetailedInfoFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public PromoBannerModel getBannerModel() {
    return (PromoBannerModel) arguments.get("banner_model");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment.class == object.getClass()) {
      ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment that = (ForYouDirections$ActionGlobalToBonusStockDetailedInfoFragment) object;
      // Presence of banner_model is compared first, then the models through
      // PromoBannerModel.equals.
      if (arguments.containsKey("banner_model") != that.arguments.containsKey("banner_model")) {
        return false;
      }
      if (getBannerModel() != null ? !getBannerModel().equals(that.getBannerModel()) : that.getBannerModel() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A model with hash h gives 31 * (31 + h) + actionId.
    result = 31 * result + (getBannerModel() != null ? getBannerModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalToBonusStockDetailedInfoFragment(actionId=" + getActionId() + "){"
        + "bannerModel=" + getBannerModel()
        + "}";
  }
}
