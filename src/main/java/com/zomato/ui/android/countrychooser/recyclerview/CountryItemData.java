/*
 * Row model for one country in the chooser list. The adapter reads the flag URL, name and code
 * when binding, and the click listener reads the id and code. Codes are plain ints, so any leading
 * zero is lost.
 */
package com.zomato.ui.android.countrychooser.recyclerview;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.io.Serializable;

public class CountryItemData extends CustomRecyclerViewData implements Serializable {
  private String countryName;
  private String countryFlagUrl;
  /**
   * Shown with a "+" prefix and returned as the "country_isd_code" extra.
   */
  private int countryCode;
  /**
   * Returned to the caller as the "country_id" extra.
   */
  private int mCountryId;

  /**
   * Takes arguments in the order id, name, flag URL, code, which differs from the field assignment
   * order below; neither string is checked for null.
   */
  public CountryItemData(int mCountryId, String countryName, String countryFlagUrl,
      int countryCode) {
    this.mCountryId = mCountryId;
    this.countryName = countryName;
    this.countryCode = countryCode;
    this.countryFlagUrl = countryFlagUrl;
  }

  public int getCountryCode() {
    return countryCode;
  }

  public String getCountryFlagUrl() {
    return countryFlagUrl;
  }

  public String getCountryName() {
    return countryName;
  }

  public int getmCountryId() {
    return mCountryId;
  }

  public void setCountryCode(int countryCode) {
    this.countryCode = countryCode;
  }

  public void setCountryFlagUrl(String countryFlagUrl) {
    this.countryFlagUrl = countryFlagUrl;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public void setmCountryId(int mCountryId) {
    this.mCountryId = mCountryId;
  }
}
