/*
 * Tells the list differ when two rows are the same item and when their content is unchanged.
 * Identity depends only on runtime class, so any two rows of one class match. Content is then
 * compared per snippet type using the few fields each check reads, and some types always count as
 * unchanged. Any class pair without a matching branch counts as changed, so the row is rebound.
 */
package com.calvizo.calvizoCommonsKit.utils.util

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37

class UniversalRvDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    /**
     * Compares fully qualified class names. For example, two CrystalSnippetDataType2 rows with
     * different titles still match here and are told apart only by isSameContent.
     */
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return newItem::class.java.name == oldItem::class.java.name
    }

    override fun isSameContent(
        oldItem: UniversalRvData,
        newItem: UniversalRvData
    ): Boolean {
        // Horizontal rows always count as unchanged, so changes inside them are not signalled by
        // this check.
        if (oldItem is HorizontalRvData && newItem is HorizontalRvData) {
            return true
        }
        if (oldItem is SnippetConfigSeparatorType && newItem is SnippetConfigSeparatorType) {
            return oldItem.type == newItem.type
        }
        if (oldItem is CrystalSnippetDataType6 && newItem is CrystalSnippetDataType6) {
            val oldSnippet = oldItem
            val newSnippet = newItem

            // Any difference in title, subtitle, either image URL or the bottom message title
            // marks the row changed; all other fields are ignored.
            if(oldSnippet.title?.text != newSnippet.title?.text) return false
            if(oldSnippet.subtitle?.text != newSnippet.subtitle?.text) return false
            if(oldSnippet.leftImage?.url != newSnippet.leftImage?.url) return false
            if(oldSnippet.leftFooterImage?.url != newSnippet.leftFooterImage?.url) return false
            if(oldSnippet.bottomMessageContainer?.title?.text != newSnippet.bottomMessageContainer?.title?.text) return false
            return true
        }
        if (oldItem is V2ImageTextSnippetDataType37 && newItem is V2ImageTextSnippetDataType37) {
            val newSnippet = newItem
            val oldSnippet = oldItem

            if (newSnippet.titleData?.text != oldSnippet.titleData?.text ||
                oldSnippet.imageData?.url != newSnippet.imageData?.url ||
                oldSnippet.rightButton?.text != newSnippet.rightButton?.text) {
                return false;
            }
            return true
        }
        // Delivery-instruction and watermark rows are always treated as unchanged.
        if (oldItem is CartDeliveryInstructionData && newItem is CartDeliveryInstructionData) {
            return true
        }
        if (oldItem is WatermarkSnippetData && newItem is WatermarkSnippetData) {
            return true
        }
        // If any of these five values differ, control falls past the remaining checks to the final
        // false.
        if (oldItem is CrystalSnippetDataType2 && newItem is CrystalSnippetDataType2) {
            val oldSnippet = oldItem
            val newSnippet = newItem

            if (oldSnippet.title?.text == newSnippet.title?.text &&
                oldSnippet.subtitle?.text == newSnippet.subtitle?.text &&
                oldSnippet.middleButton?.text == newSnippet.middleButton?.text &&
                oldSnippet.rightButton?.text == newSnippet.rightButton?.text &&
                oldSnippet.rightButton?.isActionDisabled == newSnippet.rightButton?.isActionDisabled
            ) return true
        }

        if (oldItem is CrystalSnippetDataType6 && newItem is CrystalSnippetDataType6) {
            return true
        }

        if (oldItem is ImageTextSnippetDataType13 && newItem is ImageTextSnippetDataType13) {
            val old = oldItem
            val new= newItem
            // Only the image URL is compared. For example, new text with the same URL still counts
            // as unchanged.
            if ( old.image?.url != new.image?.url) {
                return false
            }
            return true
        }
        return false
    }
}
