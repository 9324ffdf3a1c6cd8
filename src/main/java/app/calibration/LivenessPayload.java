/*
 * Describes liveness session data under JSON keys: session id and key, a required fragment count,
 * an answer, and two Boolean flags for continuing and skipping calibration. Every field starts
 * null, the class assigns nothing else, and getters cover all fields except sessionId.
 */
package app.calibration;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LivenessPayload {
   @Nullable
   @SerializedName("sessionId")
   private final String sessionId = null;
   @Nullable
   @SerializedName("sessionKey")
   private final String sessionKey = null;
   @Nullable
   @SerializedName("requiredFragments")
   private final Integer requiredFragments = null;
   @Nullable
   @SerializedName("answer")
   private final String answer = null;
   @Nullable
   @SerializedName("allowContinuing")
   private final Boolean allowContinuing = null;
   @Nullable
   @SerializedName("skipCalibration")
   private final Boolean skipCalibration = null;

   /**
    * Returns the boxed Boolean. Unboxing a null result into a boolean throws NullPointerException,
    * so callers should check for null first.
    */
   @Nullable
   public final Boolean getAllowContinuing() {
      return this.allowContinuing;
   }

   @Nullable
   public final Boolean getSkipCalibration() {
      return this.skipCalibration;
   }

   @Nullable
   public final Integer getRequiredFragments() {
      return this.requiredFragments;
   }

   @Nullable
   public final String getAnswer() {
      return this.answer;
   }

   @Nullable
   public final String getSessionKey() {
      return this.sessionKey;
   }
}
