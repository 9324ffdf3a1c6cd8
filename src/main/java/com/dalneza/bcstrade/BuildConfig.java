package com.dalneza.bcstrade;

/** Build constants the code reads (the Android build would generate this class). */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dalneza.bcstrade";

  private BuildConfig() {
  }
}
