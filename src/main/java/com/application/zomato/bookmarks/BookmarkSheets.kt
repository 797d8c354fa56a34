/*
 * Opens bookmark bottom sheets on a given FragmentManager. One sheet creates or saves into a
 * collection and gets its page data and save data as one init model. The other is a generic action
 * sheet that gets next-page action data. Each passes its data as a Serializable argument under a
 * fixed key.
 */
package com.application.zomato.bookmarks

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.ui.lib.data.action.NextPageActionSheetData

class BookmarkSheets {

    /**
     * Named companion, so both methods are called straight on BookmarkSheets.
     */
    companion object BookmarkSheetLauncher {

        fun showCreateCollectionSheet(
            fragmentManager: FragmentManager,
            bookmarkCollectionPageData: NextPageBookmarkCollectionData? = null,
            saveBookmarkCollectionResData: SaveBookmarkCollectionModalData? = null,
            actionListener: BottomSheetBookmarkCollectionAction.BottomSheetActionListener? = null
        ) {

            val bottomSheet = BottomSheetBookmarkCollectionAction()
            // Both inputs go into one Serializable model under "init_model", and either may be
            // null.
            bottomSheet.arguments = Bundle().apply {
                putSerializable(
                    "init_model",
                    BottomSheetBookmarkCollectionInitModel(bookmarkCollectionPageData, saveBookmarkCollectionResData)
                )
            }
            bottomSheet.show(fragmentManager, "BottomSheetBookmarkCreateCollection")
            // Set after show() and kept out of the arguments bundle, so the listener lives only on
            // this fragment instance.
            bottomSheet.actionListener =  actionListener
        }

        fun showActionSheet(fragmentManager: FragmentManager, baseData : NextPageActionSheetData){

            val list = ActionsBottomSheet()
            val bundle = Bundle()
            // The action data goes in under "model_data", the key for the actions sheet.
            bundle.putSerializable("model_data",baseData)
            list.arguments = bundle
            list.show(fragmentManager,"ActionsBottomSheet")

        }
    }
}
