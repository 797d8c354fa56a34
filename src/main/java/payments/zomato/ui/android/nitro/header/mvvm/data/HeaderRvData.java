/*
 * List-row data holding a title, subtitle and enabled flag. The shorter constructors fill any
 * missing text with empty strings, and viewType stays 0.
 */
package payments.zomato.ui.android.nitro.header.mvvm.data;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class HeaderRvData extends CustomRecyclerViewData {

  public String title;
  public String subtitle;
  public boolean enabled;

  public HeaderRvData() {
    this("", "", "");
  }

  public HeaderRvData(String title) {
    this(title, "", "");
  }

  public HeaderRvData(String title, String subtitle) {
    this(title, subtitle, "");
  }

  public HeaderRvData(String title, String subtitle, String buttonText) {
    this.title = title;
    this.subtitle = subtitle;
  }
}
