/*
 * List row data for the refund choice, built from a CrystalRefundModel and tagged with the REFUND
 * type.
 */
package com.library.zomato.ordering.crystal.data;

import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class CrystalRefundData extends CustomRecyclerViewData {

  private static int REFUND = 7;

  private String titleText;

  private String subtitleText;

  private String refundButtonTitle;

  private String refundSubtitle;

  public String getRefundButtonTitle() {
    return refundButtonTitle;
  }

  public String getRefundSubtitle() {
    return refundSubtitle;
  }

  public String getSubtitleText() {
    return subtitleText;
  }

  public String getTitleText() {
    return titleText;
  }

  /**
   * The model must be non-null. The refund-to-zcredits strings become the title and subtitle, and
   * the crystal refund strings become the button title and its subtitle.
   */
  public CrystalRefundData(CrystalRefundModel crystalRefundModel) {
    this.titleText = crystalRefundModel.getRefundToZcreditsString();
    this.subtitleText = crystalRefundModel.getRefundToZcreditsSubString();
    this.refundButtonTitle = crystalRefundModel.getCrystalRefundString();
    this.refundSubtitle = crystalRefundModel.getCrystalRefundSubString();
    // Writes REFUND (7) into the inherited type field.
    type = REFUND;
  }
}
