/*
 * Immutable payload for a checkout message: its MessageType and snackbar content, plus an optional
 * tag, offer, MovSnackBarMessage, progress and post-state details. Only messageType and
 * snackbarSnippetData lack defaults, so callers must always supply them.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.PostStateConfig
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class MenuCheckoutMessageModel(
    val messageType: MessageType,
    val snackbarSnippetData: BaseSnackbarData?,
    val tagData: TagData? = null,
    val isPositiveMessage: Boolean? = false,
    val movSnackBarMessage: MovSnackBarMessage? = null,
    val offerCategory: String? = null,
    val offer: BaseOfferData? = null,
    val showSnackbarUpdateAnimation: Boolean = false,
    val progressModel: SnackbarProgressModel? = null,
    val postStateConfig: PostStateConfig? = null
) {
    /**
     * Uses the same field order and format as the generated data-class string; nested models such
     * as MovSnackBarMessage print through their own toString.
     */
    override fun toString(): String {
        return "MenuCheckoutMessageModel(messageType=$messageType, snackbarSnippetData=$snackbarSnippetData, tagData=$tagData, isPositiveMessage=$isPositiveMessage, movSnackBarMessage=$movSnackBarMessage, offerCategory=$offerCategory, offer=$offer, showSnackbarUpdateAnimation=$showSnackbarUpdateAnimation, progressModel=$progressModel, postStateConfig=$postStateConfig)"
    }

}
