/*
 * Connects type-3 snackbar interactions to an optional cart listener. Action clicks pass the item
 * data and the snippet data straight through, and refresh does nothing. A null listener turns both
 * calls into no-ops.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.menucart.views.OfferSnackBarListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3

class SnackbarActionHandler(val cartView: OfferSnackBarListener?) :
    SnackbarSnippetType3.Interaction {

    override fun onRefresh() {}

    override fun onActionClick(
        data: ActionItemData?,
        snackbarContainer: SnackbarSnippetDataType3?
    ) {
        cartView?.onSnackbarActionItem(data, snackbarContainer)
    }
}
