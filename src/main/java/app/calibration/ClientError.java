/*
 * Holds a client error name, message and video device list under fixed JSON keys. All three start
 * null, and the class has no constructor arguments, setters or getters.
 */
package app.calibration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ClientError {
   @Nullable
   @SerializedName("clientErrorName")
   private final String clientErrorName = null;
   @Nullable
   @SerializedName("clientErrorMessage")
   private final String clientErrorMessage = null;
   @Nullable
   @SerializedName("videoDevices")
   private final List<?> videoDevices = null;
}
