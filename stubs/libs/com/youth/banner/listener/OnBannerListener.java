/*
 * Replacement for Banner 1.4 (youth5201314), which no registry serves: told the position of a tapped
 * banner image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
