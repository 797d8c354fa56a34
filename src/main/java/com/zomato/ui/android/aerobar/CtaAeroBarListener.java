/*
 * Handles taps on a CTA-style aero bar entry by opening the tapped part's deeplink and recording
 * the tap. The left view, the cross and the body each map to a CTA object on AeroBarData (cta1,
 * cta2, body) whose ignoreMaxCount and ignoreOnCoolDown flags, false when absent, go to
 * AeroBarAnalytics.recordTap with a tap label. Each tap then calls handleCtaTap with that CTA and
 * the item's max tap count, or null when the item sets none. Opening and rating both reuse the
 * body tracking, rating after appending the star count to the deeplink.
 */
package com.zomato.ui.android.aerobar;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * {@link AeroBarListener} that handles the different types of clicks
 */
public final class CtaAeroBarListener implements AeroBarListener {
  /**
   * Used only for the max tap count passed to handleCtaTap.
   */
  public final AerobarItem item;

  public CtaAeroBarListener(AerobarItem item) {
    this.item = item;
  }

  @Override
  public final void onShown(@NonNull AeroBarData data, boolean isPageChange) {
  }

  @Override
  public final void onViewClicked(@NonNull AeroBarData data) {
    // The left deeplink opens only when non-empty, but the tap is recorded either way.
    if (!TextUtils.isEmpty(data.getLeftDeeplink()))
      AeroBarHelper.handleDeeplinkActionWithData(data, data.getLeftDeeplink());

    AeroBarAnalytics.recordTap(
        data,
        "view",
        data.getCta1() != null && data.getCta1().getIgnoreMaxCount() != null
            ? data.getCta1().getIgnoreMaxCount()
            : false,
        data.getCta1() != null && data.getCta1().getIgnoreOnCoolDown() != null
            ? data.getCta1().getIgnoreOnCoolDown()
            : false);
    if (item.getMaxShowCount() != null && item.getMaxShowCount().getTap() != null) {
      AeroBarAnalytics.handleCtaTap(data.getCta1(), data, item.getMaxShowCount().getTap());
    } else {
      AeroBarAnalytics.handleCtaTap(data.getCta1(), data, null);
    }
  }

  @Override
  public final void onOpened(@NonNull AeroBarData data) {
    this.onBodyClicked(data);
  }

  @Override
  public final void onRated(@NonNull AeroBarData data, int stars) {
    // Rating is handled only when a deeplink exists; the star count is appended with an ampersand,
    // e.g. a deeplink ending in ?id=5 rated 4 opens ...?id=5&rating=4.
    if (data != null && data.getDeeplink() != null) {
      AeroBarHelper.handleDeeplinkAction(data.getDeeplink() + "&rating=" + stars);
      trackBodyCta(data);
    }
  }

  @Override
  public final void onCrossClicked(@NonNull AeroBarData data) {
    String crossCTADeeplink = data.getRightDeeplink();
    boolean ignoreMaxCount = false;
    boolean ignoreOnCoolDown = false;
    if (data.getCta2() != null && data.getCta2().getIgnoreMaxCount() != null)
      ignoreMaxCount = data.getCta2().getIgnoreMaxCount();
    if (data.getCta2() != null && data.getCta2().getIgnoreOnCoolDown() != null)
      ignoreOnCoolDown = data.getCta2().getIgnoreOnCoolDown();

    // The cross tap is recorded and handled even when there is no right deeplink.
    if (!TextUtils.isEmpty(crossCTADeeplink)) {
      AeroBarHelper.handleDeeplinkActionWithData(data, crossCTADeeplink);
    }

    AeroBarAnalytics.recordTap(data, "cross", ignoreMaxCount, ignoreOnCoolDown);
    if (item.getMaxShowCount() != null && item.getMaxShowCount().getTap() != null) {
      AeroBarAnalytics.handleCtaTap(data.getCta2(), data, item.getMaxShowCount().getTap());
    } else {
      AeroBarAnalytics.handleCtaTap(data.getCta2(), data, null);
    }
  }

  @Override
  public final void onBodyClicked(@NonNull AeroBarData data) {
    if (data != null) {
      // The body deeplink is passed without an emptiness check, unlike the left and right
      // deeplinks.
      AeroBarHelper.handleDeeplinkActionWithData(data, data.getDeeplink());
      trackBodyCta(data);
    }
  }

  /**
   * Shared by body taps, opens and ratings, so all three are recorded as a body tap using the body
   * CTA's flags.
   */
  public final void trackBodyCta(@NonNull AeroBarData data){
    AeroBarAnalytics.recordTap(
        data,
        "body",
        data.getBody() != null && data.getBody().getIgnoreMaxCount() != null
            ? data.getBody().getIgnoreMaxCount()
            : false,
        data.getBody() != null && data.getBody().getIgnoreOnCoolDown() != null
            ? data.getBody().getIgnoreOnCoolDown()
            : false);
    if (item.getMaxShowCount() != null && item.getMaxShowCount().getTap() != null) {
      AeroBarAnalytics.handleCtaTap(data.getBody(), data, item.getMaxShowCount().getTap());
    } else {
      AeroBarAnalytics.handleCtaTap(data.getBody(), data, null);
    }
  }

  @Override
  public final void onItemsLoaded(
      @NonNull ArrayList items,
      int position,
      CollapseDismissListener collapseDismissListener) {
  }
}
