/*
 * Builds a new GiftingMessageViewModel on each get(). It reads the sheet's listener and
 * interaction provider when get() is called, not when the factory is created.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import androidx.core.util.Supplier

class GiftingMessageViewModelFactory(giftingMessageBottomSheet: GiftingMessageBottomSheet) : Supplier<GiftingMessageViewModel> {
    private val sheet = giftingMessageBottomSheet
    override fun get(): GiftingMessageViewModel {
        return GiftingMessageViewModel(
            GiftingPageModel(sheet.listener),
            sheet.interactionProvider
        )
    }
}
