/*
 * Holds capture metadata as nullable fields whose JSON keys come from the Gson SerializedName
 * annotations: the user agent, the track label, device id, width, height, facing mode and frame
 * rate, a creation time string, the image width and height, a face filter and a calibration. The
 * full constructor takes every value plus an int bit mask and stores null for each field whose bit
 * is set. The no-argument constructor passes null for every value and a mask that sets all the
 * bits.
 */
package app.calibration;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class CaptureInfo {
   @Nullable
   @SerializedName("userAgent")
   private final String userAgent;
   @Nullable
   @SerializedName("trackLabel")
   private final String trackLabel;
   @Nullable
   @SerializedName("trackDeviceId")
   private final String trackDeviceId;
   @Nullable
   @SerializedName("trackWidth")
   private final Integer trackWidth;
   @Nullable
   @SerializedName("trackHeight")
   private final Integer trackHeight;
   @Nullable
   @SerializedName("trackFacingMode")
   private final String trackFacingMode;
   @Nullable
   @SerializedName("trackFrameRate")
   private final Double trackFrameRate;
   @Nullable
   @SerializedName("createdAt")
   private final String createdAt;
   @Nullable
   @SerializedName("imageWidth")
   private final Integer imageWidth;
   @Nullable
   @SerializedName("imageHeight")
   private final Integer imageHeight;
   @Nullable
   @SerializedName("filter")
   private final FaceFilter filter;
   @Nullable
   @SerializedName("calibration")
   private final Calibration calibration;

   // Each set bit in defaultsMask leaves the matching field at null; the frame rate is never taken
   public CaptureInfo(String userAgent, String trackLabel, String trackDeviceId, Integer trackWidth, Integer trackHeight, String trackFacingMode, Double trackFrameRate, String createdAt, Integer imageWidth, Integer imageHeight, FaceFilter filter, Calibration calibration, int defaultsMask) {
      // Bits follow parameter order, from 1 for userAgent up to 0x800 for calibration. For
      // example, mask 0x18 (8 + 16) nulls track width and height and keeps every other argument.
      // Mask 0 keeps all arguments except the frame rate.
      String label = (defaultsMask & 2) != 0 ? null : trackLabel;
      String deviceId = (defaultsMask & 4) != 0 ? null : trackDeviceId;
      Integer width = (defaultsMask & 8) != 0 ? null : trackWidth;
      Integer height = (defaultsMask & 0x10) != 0 ? null : trackHeight;
      String facingMode = (defaultsMask & 0x20) != 0 ? null : trackFacingMode;
      int frameRateDefault = defaultsMask & 0x40;
      String created = (defaultsMask & 0x80) != 0 ? null : createdAt;
      Integer imgWidth = (defaultsMask & 0x100) != 0 ? null : imageWidth;
      Integer imgHeight = (defaultsMask & 0x200) != 0 ? null : imageHeight;
      FaceFilter faceFilter = (defaultsMask & 0x400) != 0 ? null : filter;
      Calibration calibrationInfo = (defaultsMask & 0x800) != 0 ? null : calibration;
      // The userAgent bit is tested only here, where the field is assigned, instead of through a
      // local like the others. The result is the same.
      this.userAgent = (defaultsMask & 1) != 0 ? null : userAgent;
      this.trackLabel = label;
      this.trackDeviceId = deviceId;
      this.trackWidth = width;
      this.trackHeight = height;
      this.trackFacingMode = facingMode;
      this.trackFrameRate = null;
      this.createdAt = created;
      this.imageWidth = imgWidth;
      this.imageHeight = imgHeight;
      this.filter = faceFilter;
      this.calibration = calibrationInfo;
   }

   /**
    * 4095 is 0xFFF, which sets bits 1 through 0x800, so every masked field ends up null whatever
    * arguments are passed.
    */
   public CaptureInfo() {
      this((String)null, (String)null, (String)null, (Integer)null, (Integer)null, (String)null, (Double)null, (String)null, (Integer)null, (Integer)null, (FaceFilter)null, (Calibration)null, 4095);
   }
}
