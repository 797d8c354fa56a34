/*
 * A search-query text item that also serves as a bookmarks list item and keeps a reference to the
 * repository given at construction.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.selectCity.recyclerview.data.SearchQueryTextItem;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;

class NitroBookmarksRepository$1UserBeenThereNoResultItemData extends SearchQueryTextItem implements CustomUserBeenThereData {
  /**
   * Stored by the constructor.
   */
  public final BookmarksRepository this$0;
  
  public NitroBookmarksRepository$1UserBeenThereNoResultItemData(BookmarksRepository this$0) {
    this.this$0 = this$0;
  }
}
