/*
 * Pairs a face mesh token repository with a face status string for JSON mapping. Neither
 * constructor assigns faceMesh.
 */
package app.calibration;

import app.internal.face.liveness.token.TokenRepository;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class FaceFilter {
   @Nullable
   @SerializedName("faceMesh")
   private TokenRepository faceMesh;
   @Nullable
   @SerializedName("faceStatus")
   private final String faceStatus;

   public FaceFilter() {
      this.faceStatus = null;
   }

   // Each set bit in defaultsMask leaves the matching field at null
   public FaceFilter(String faceStatus, int defaultsMask) {
      // Only bit 1 matters for the status. For example, mask 1 or 3 gives null, and mask 0 or 2
      // keeps the argument.
      String status = (defaultsMask & 1) != 0 ? null : faceStatus;
      int faceMeshDefault = defaultsMask & 2;
      this.faceStatus = status;
   }
}
