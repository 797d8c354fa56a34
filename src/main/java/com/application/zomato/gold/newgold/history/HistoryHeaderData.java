/*
 * Gson model for the history screen header: a title, an optional right-side action button and the
 * list of tabs. The fields have getters only, so deserialization sets them, and tabs stays null
 * when the JSON omits it.
 */
package com.application.zomato.gold.newgold.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.List;

public final class HistoryHeaderData {

  @SerializedName("header_title")
  @Expose
  private String headerTitle;

  @SerializedName("header_right_action_button")
  @Expose
  private ButtonData headerRightActionButton;

  @SerializedName("tabs")
  @Expose
  private List<HistoryTab> tabs = null;

  public final String getHeaderTitle() {
    return headerTitle;
  }

  public final ButtonData getHeaderRightActionButton() {
    return headerRightActionButton;
  }

  public final List<HistoryTab> getTabs() {
    return tabs;
  }
}
