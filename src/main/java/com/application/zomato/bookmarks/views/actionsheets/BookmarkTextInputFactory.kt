/*
 * Builds the text input snippet for a bookmark collection from a TextInputField and supplies the
 * spacing for a collection row. The field's limits are copied first, and the counter text and its
 * colour are then derived from the prefilled value's length against them.
 */
package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.R
import com.application.zomato.bookmarks.data.TextInputField
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

object BookmarkTextInputFactory {
    @JvmStatic
    fun build(field: TextInputField, hint: ZTextData): BookmarkCollectionTextInputSnippetData {
        val nav = ZTextData.create(21, field.title, colorRes = R.color.sushi_grey_700)
        val snippetData = BookmarkCollectionTextInputSnippetData(nav, hint,
            field.hint,field.key,
            value = field.prefill?.text)
        // Only non-null limits from the field replace the snippet's defaults, so the counter below
        // uses whichever limit wins.
        if (field.maxLength != null)
            snippetData.maxLength = field.maxLength
        if (field.warningLength != null)
            snippetData.warningLength = field.warningLength
        // Characters left is maxLength minus the prefill length, with a null prefill counted as 0;
        // for example, maxLength 30 and prefill "Dinner" give 24 left.
        val text = ResourceHelper.getStringWithInt(
            R.string.chars_left, snippetData.maxLength - (snippetData.value?.length ?: 0))
        // The colour is red at or above maxLength, yellow at or above warningLength, and green
        // otherwise; with maxLength 30, warningLength 25 and a 26-character value, it is yellow.
        snippetData.errorMessage = ZTextData.create(22, text = text,
            colorRes = if ((snippetData.value?.length ?: 0) >= snippetData.maxLength) R.color.sushi_red_600
            else if ((snippetData.value?.length ?: 0) >= snippetData.warningLength) R.color.sushi_yellow_600
            else R.color.sushi_green_600)
        return snippetData
    }

    /** Spacing of a collection row in the sheet: base on the left, right and top, none below. */
    @JvmStatic
    fun getSpacingConfiguration(): SpacingConfiguration =
        BottomSheetBookmarkCollectionSpacingConfiguration(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            null
        )
}
