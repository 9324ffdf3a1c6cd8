/*
 * Offers one factory that builds the same action class ForYouDirections builds, from the position
 * to close and the isFromDetailedInfo flag, so this graph opens the close dialog with identical
 * arguments.
 */
package com.dalneza.bcstrade;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.dalneza.brokstock.ForYouDirections$ActionGlobalToOpenedPositionCloseDialog;
import com.dalneza.brokstock.presentation.model.OpenedPositionModel;
import java.io.Serializable;
import java.util.HashMap;

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  @NonNull
  public static ForYouDirections$ActionGlobalToOpenedPositionCloseDialog actionGlobalToOpenedPositionCloseDialog(@NonNull OpenedPositionModel openedPositionModel, boolean isFromDetailedInfo) {
    // Both arguments reach the constructor unchanged, followed by null.
    return new ForYouDirections$ActionGlobalToOpenedPositionCloseDialog(openedPositionModel, isFromDetailedInfo, null);
  }
}
