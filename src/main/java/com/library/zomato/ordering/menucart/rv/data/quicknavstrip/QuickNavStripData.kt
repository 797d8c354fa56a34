/*
 * Describes the quick-navigation strip header, which has a title, a subtitle, a right icon, a tap
 * action, a highlight and a background colour. The title, subtitle, highlight and colour override
 * interface members as var, so holders can reassign them in place after construction. Because it
 * is a data class, equals and copy() cover all six constructor values.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import java.io.Serializable

data class QuickNavStripData(
    override var title: TextData? = null,
    override var subtitle: TextData? = null,
    val rightIcon: IconData? = null,
    override val actionData: ActionItemData? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var bgColor: ColorData? = null
) : Serializable, BaseQuickNavStripData, HighlightHolder, BgColorAware {
    /**
     * These are string keys for the strip's states, grouped into offer unlock, availability, claim
     * error, added, not-added, default and update. Most groups pair a single and a multiple
     * variant, and no member of this class reads them.
     */
    companion object {
        const val OFFER_UNLOCKED = "offer_unlocked"

        const val FREE_ITEM_AVAILABLE = "item_available"
        const val FREE_ITEM_NOT_AVAILABLE = "item_not_available"
        const val OFFER_ITEM_UNAVAILABLE = "offer_item_unavailable"

        const val ITEM_CLAIM_ERROR = "offer_item_claim_error"
        const val ITEM_REMOVE_MULTIPLE = "item_remove_multiple"

        const val FREE_ITEM_ADDED = "item_added"
        const val ITEM_ADDED_SINGLE = "item_added_single"
        const val ITEM_ADDED_MULTIPLE = "item_added_multiple"

        const val ITEM_NOT_ADDED_SINGLE = "item_not_added_single"
        const val ITEM_NOT_ADDED_MULTIPLE = "item_not_added_multiple"
        const val ITEM_DEFAULT_SINGLE = "item_default_single"
        const val ITEM_DEFAULT_MULTIPLE = "item_default_multiple"

        const val ITEM_UPDATE_MULTIPLE = "item_update_multiple"

        const val DEFAULT = "default"
    }
}
