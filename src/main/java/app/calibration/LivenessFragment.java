/*
 * Wraps one payload string under the JSON key payload. The no-argument constructor leaves it null,
 * and the other stores the given value, which may be null.
 */
package app.calibration;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LivenessFragment {
   @Nullable
   @SerializedName("payload")
   private final String payload;

   public LivenessFragment(@Nullable String payload) {
      this.payload = payload;
   }

   public LivenessFragment() {
      this.payload = null;
   }
}
