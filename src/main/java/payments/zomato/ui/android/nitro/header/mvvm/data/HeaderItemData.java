/*
 * Mutable data for a header row with value equality over title, subtitle, button text, type and
 * the enabled flag. showSeparator takes part in neither equals nor hashCode, so two items that
 * differ only in it compare equal.
 */
package payments.zomato.ui.android.nitro.header.mvvm.data;

public final class HeaderItemData {

  public String title;
  public String subtitle;
  public String buttonText;
  public int type;
  public boolean enabled;
  /** Whether the separator under the header shows; off unless set. */
  public boolean showSeparator;

  /**
   * Leaves every string null, type 0 and both flags false.
   */
  public HeaderItemData() {}

  public HeaderItemData(String title, String subtitle, String buttonText, boolean enabled) {
    this.title = title;
    this.subtitle = subtitle;
    this.buttonText = buttonText;
    this.enabled = enabled;
  }

  public HeaderItemData(int type) {
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {

    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    HeaderItemData that = (HeaderItemData) o;

    // Primitive fields are compared before the strings.
    if (this.enabled != that.enabled) {
      return false;
    }

    if (this.type != that.type) {
      return false;
    }

    if (Float.compare(0, 0) != 0) {
      return false;
    }

    // Null-safe: two null titles count as equal, while null versus a non-null title does not.
    if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
      return false;
    }

    if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }

    return this.buttonText != null
        ? this.buttonText.equals(that.buttonText)
        : that.buttonText == null;
  }

  @Override
  public int hashCode() {
    // Combines the same fields equals checks. With all strings null, type 2 and enabled true, the
    // result is 0, 0, 0, then 2, then 2*31+1 = 63.
    int result = this.title != null ? this.title.hashCode() : 0;
    result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);
    result = 31 * result + (this.buttonText != null ? this.buttonText.hashCode() : 0);
    result = 31 * result + this.type;
    result = 31 * result + (this.enabled ? 1 : 0);
    return result;
  }
}
