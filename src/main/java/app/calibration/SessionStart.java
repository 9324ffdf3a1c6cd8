/*
 * Holds the idDocSetType string under its JSON key as the only session-start field. The
 * constructor parameter is annotated non-null.
 */
package app.calibration;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class SessionStart {
   @NotNull
   @SerializedName("idDocSetType")
   private final String idDocSetType;

   public SessionStart(@NotNull String idDocSetType) {
      this.idDocSetType = idDocSetType;
   }
}
