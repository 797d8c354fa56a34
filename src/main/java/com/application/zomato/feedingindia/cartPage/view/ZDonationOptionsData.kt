/*
 * Holds one donation-options row: title, subtitle and image data exposed through the provider
 * interfaces, plus the tracking state from BaseTrackingData. MenuViewModelContract calls are
 * forwarded to selectableItemDelegate. postKey is read from postKeyDelegate on each access, so it
 * follows that delegate's current value. As a data class, equals and copy cover both delegates and
 * shouldRemoveSeparator.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.MenuViewModelContract
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZSubtitleProvider
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.PostKeyProvider

data class ZDonationOptionsData(
    override val zTitleData: ZTextData?,
    override val zSubtitle: ZTextData?,
    override val zImageData: ZImageData?,
    private val selectableItemDelegate: MenuViewModelContract,
    private val postKeyDelegate: PostKeyProvider,
    val shouldRemoveSeparator: Boolean = false,
) : BaseTrackingData(), ZTitleProvider, ZSubtitleProvider, ZImageProvider,
    MenuViewModelContract by selectableItemDelegate, UniversalRvData, PostKeyProvider {
    override val postKey: String?
        get() = postKeyDelegate.postKey
}
