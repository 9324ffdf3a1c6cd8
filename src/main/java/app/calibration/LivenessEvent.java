/*
 * Models one liveness event as a type string plus optional session-start, fragment, client-error
 * and payload parts, each under its JSON key. The masked constructor stores the type as given and
 * nulls the session start or fragment when its bit is set. The two getters expose the type and
 * payload, and both may return null.
 */
package app.calibration;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class LivenessEvent {
   @Nullable
   @SerializedName("type")
   private final String type;
   @Nullable
   @SerializedName("startLivenessSession")
   private final SessionStart startLivenessSession;
   @Nullable
   @SerializedName("livenessFragment")
   private final LivenessFragment livenessFragment;
   @Nullable
   @SerializedName("livenessClientError")
   private final ClientError livenessClientError;
   @Nullable
   @SerializedName("payload")
   private final LivenessPayload payload;

   // Each set bit in defaultsMask leaves the matching field at null; client error and payload are never taken
   public LivenessEvent(String type, SessionStart startLivenessSession, LivenessFragment livenessFragment, ClientError livenessClientError, LivenessPayload payload, int defaultsMask) {
      // No bit covers the type, since bit 1 is never tested. For example, mask 6 (2 + 4) nulls
      // both the session start and the fragment but keeps the type.
      SessionStart sessionStart = (defaultsMask & 2) != 0 ? null : startLivenessSession;
      LivenessFragment fragment = (defaultsMask & 4) != 0 ? null : livenessFragment;
      int clientErrorDefault = defaultsMask & 8;
      int payloadDefault = defaultsMask & 0x10;
      this.type = type;
      this.startLivenessSession = sessionStart;
      this.livenessFragment = fragment;
      this.livenessClientError = null;
      this.payload = null;
   }

   @Nullable
   public final LivenessPayload getPayload() {
      return this.payload;
   }

   @Nullable
   public final String getType() {
      return this.type;
   }
}
