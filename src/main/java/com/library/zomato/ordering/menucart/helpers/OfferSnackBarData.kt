/*
 * Carries what an offer snackbar shows and how it behaves: message type, state string, snippet,
 * tag, offer data, sticky and animation flags. Every field has a default, so callers set only what
 * they need. progressModel is the only var, so it can be replaced after creation.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.PostStateConfig
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class OfferSnackBarData(
    val offerType: MessageType? = null,
    val newSnackbarState: String? = null,
    val snackbarSnippetData: BaseSnackbarData? = null,
    val offerTag: TagData? = null,
    val isPositiveMessage: Boolean? = false,
    val offerCategory: String? = null,
    val offerData: BaseOfferData? = null,
    val isOfferUnlockedAlready: Boolean = false,
    val showSnackbarUpdateAnimation: Boolean = false,
    var progressModel: SnackbarProgressModel? = null,
    val postStateConfig: PostStateConfig? = null,
    val isBottomSticky: Boolean = false,
)
