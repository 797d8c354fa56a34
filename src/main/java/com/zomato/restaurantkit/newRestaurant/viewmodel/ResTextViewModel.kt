package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParsable
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResTextViewModel : RecyclerItemViewModel<Any?>() {

    @JvmField var displayText: CharSequence = ""

    /** Characters of displayText shown before the truncation action (a character count, not a line limit). */
    @JvmField var maxLines = 0

    @JvmField var itemResTextData = ItemResTextData("", 4,
        0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding),
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding))


    override fun setItem(item: Any?) {

        // A null item leaves the previous text and data untouched and skips notifyChange.
        val itemResTextData = item as ItemResTextData?

        itemResTextData?.run {
            this@ResTextViewModel.itemResTextData = this

            // Parsing text
            if (this is MarkdownParsable) {
                // The text is split at truncationLength and each half is parsed on its own, so
                // truncationLength must not exceed the text length. For example, length 10 with
                // truncationLength 4 gives parts [0,4) and [4,10). maxLines is then the length
                // of the first part after parsing.
                if (this.truncationLength > 0) {
                    val part1 = MarkdownParser.parse(this@ResTextViewModel.itemResTextData.text.subSequence(0, this@ResTextViewModel.itemResTextData.truncationLength).toString(), false)
                    val part2Data = this@ResTextViewModel.itemResTextData.text.subSequence(this@ResTextViewModel.itemResTextData.truncationLength, this@ResTextViewModel.itemResTextData.text.length).toString()
                    val part2 = MarkdownParser.parse(part2Data, false)
                    displayText = TextUtils.concat(part1, part2)
                    maxLines = part1.length
                } else {
                    displayText = MarkdownParser.parse(this@ResTextViewModel.itemResTextData.text, false)
                    // Without truncation, maxLines keeps the raw value, which is zero or
                    // negative here.
                    maxLines = itemResTextData.truncationLength
                }
            } else {
                displayText = this.text
                // Plain text is shown unparsed, so the raw truncationLength already indexes the
                // displayed characters.
                maxLines = itemResTextData.truncationLength
            }
            notifyChange()
        }
    }
}
