/*
 * Factories for the profile area: complaint file preview, replenishment and card condition
 * details. The condition details action is built from the operations model alone and then gets
 * proceed_to_replenishment put into its arguments.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.TicketFileEntityList;
import com.dalneza.brokstock.presentation.model.OperationsModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class ProfileDirections {
  private ProfileDirections() {
  }

  @NonNull
  public static ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment actionComplainChatFragmentToComplainFilesPreviewFragment(int       position, @NonNull TicketFileEntityList files) {
    // position is passed as given, with no range check against files.
    return new ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment(position, files, null);
  }

  @NonNull
  public static ProfileDirections$ActionGlobalToReplenishmentFragment actionGlobalToReplenishmentFragment() {
    return new ProfileDirections$ActionGlobalToReplenishmentFragment();
  }

  public static ProfileDirections$ActionGlobalToReplenishmentFragment actionGlobalToReplenishmentFragment(ProfileDirections$1 o) {
    return new ProfileDirections$ActionGlobalToReplenishmentFragment(o);
  }

  @NonNull
  public static ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment actionConditionsCardOperationsToConditionDetailDialogFragment(
      @NonNull OperationsModel operationsModel, boolean proceedToReplenishment) {
    ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment action =
        new ProfileDirections$ActionConditionsCardOperationsToConditionDetailDialogFragment(operationsModel, null);
    // The boolean is autoboxed to Boolean when it is put under "proceed_to_replenishment".
    action.arguments.put("proceed_to_replenishment", proceedToReplenishment);
    return action;
  }
}
