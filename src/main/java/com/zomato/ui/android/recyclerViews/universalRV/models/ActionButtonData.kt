package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One action row (image, title, subtitle and a trailing cta glyph). A tap hands deeplink,
 * actionActivity, title and clickAction to ActionButtonViewModel's listener.
 */
class ActionButtonData(
    val image: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    val actionActivity: String? = null,
    val arrowIcon: String? = null,
    val primarySubText: String? = null,
    val clickAction: ActionItemData? = null,
    val identificationData: IdentificationData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val iconData: ZIconData? = null,
    val shouldShowCtaIcon: Boolean = true
) : BaseTrackingData(), UniversalRvData, RecyclerItem {

    override fun getType(): Int = TYPE

    companion object {
        /** View type of the row in multi-type lists (UnlockFlowAdapter). */
        const val TYPE = 1050
    }
}
