/*
 * Receives the banner preview fragment so its dependencies can be injected.
 */
package com.dalneza.brokstock.presentation.fragment;

public interface BannerPreviewFragment_GeneratedInjector {
  void injectBannerPreviewFragment(BannerPreviewFragment bannerPreviewFragment);
}
