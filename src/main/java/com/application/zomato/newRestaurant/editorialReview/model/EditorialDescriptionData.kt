/*
 * Builds a description text item that is cut at a given truncation length, with an optional action
 * text styled for display. The init block writes the inherited truncation fields in order: the
 * length, a newline as joining text, and then the action text after any styling.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.atomiclib.markdown.MarkdownParsable

class EditorialDescriptionData(text: CharSequence, truncationLength: Int, actionText: String?) : ItemResTextData(text, 13, 0, 0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding)), MarkdownParsable {

    init {
        // Starts as the raw string, so a null or empty action text is stored unstyled and
        // unchanged.
        var actionTextSequence: CharSequence? = actionText
        this.truncationLength = truncationLength
        this.joiningText = "\n"

        // A non-empty action text is shown bold with extra top padding
        if (!TextUtils.isEmpty(actionText)) {
            val spannableString = SpannableString(actionText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Covers the same full range as the bold span, so every character gets both the bold
            // weight and the padding.
            spannableString.setSpan(
                NitroTextView.TopPaddingSpan(ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_8)),
                0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            actionTextSequence = spannableString
        }
        // Holds the spannable when the text was non-empty, and otherwise the original value, which
        // may be null.
        this.truncationActionText = actionTextSequence
    }
}
