/*
 * Forwards type-2 snackbar interactions to an optional cart listener, pairing each one with the
 * offer data fixed at construction. The primary action passes the snippet's right button, and the
 * secondary action passes its button. A retry is reported as an offer snackbar dismissal, so no
 * retry runs here.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.views.OfferSnackBarListener
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetView

/**
 * When cartView is null, every callback does nothing; offerData is handed on as given.
 */
class OfferSnackbarActionListener(
    val cartView: OfferSnackBarListener?,
    val offerData: OfferSnackBarData
) : SnackbarSnippetView.SnackbarInteraction {

    override fun onPrimaryAction(type3PT: SnackbarSnippetDataType2?) {
        cartView?.onOfferButtonAction(type3PT?.rightButtonData, offerData)
    }

    override fun onSecondaryAction(type1PT: SnackbarSnippetDataType2?) {
        cartView?.onOfferButtonAction(type1PT?.button, offerData)
    }

    override fun onRetry() {
        cartView?.onOfferSnackBarDismissed(offerData)
    }
}
