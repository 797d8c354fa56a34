/*
 * Bundles the page data and save data for the create-collection sheet; it is Serializable so that
 * it fits in fragment arguments.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import java.io.Serializable

class BottomSheetBookmarkCollectionInitModel(var modalData: NextPageBookmarkCollectionData?, val resData: SaveBookmarkCollectionModalData?) :
    Serializable
