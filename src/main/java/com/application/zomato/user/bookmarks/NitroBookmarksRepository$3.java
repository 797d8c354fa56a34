/*
 * A text row variant that reports view type 5, equal to TYPE_NITRO_TEXT, and asks for simple text
 * with fixed text-type and colour codes.
 */
package com.application.zomato.user.bookmarks;

class NitroBookmarksRepository$3 extends NitroBookmarksRepository$1UserBeenThereNoResultItemData {
  public final BookmarksRepository this$0;

  public NitroBookmarksRepository$3(BookmarksRepository this$0) {
    super(this$0);
    this.this$0 = this$0;
  }
  
  @Override
  public int getType() {
    return 5;
  }
  
  @Override
  public boolean isShowSimpleText() {
    return true;
  }
  
  @Override
  public int getTextType() {
    return 23;
  }
  
  @Override
  public int getTextColor() {
    return 1;
  }
}
