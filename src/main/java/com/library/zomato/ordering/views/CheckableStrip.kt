/*
 * Builds a selectable option row on top of ReverseLayoutInputField and rearranges the children the
 * base class created. The init block moves the title into a vertical column and puts that column
 * where the title was, keeping the title's layout params. It then adds the description under the
 * title and inserts the icon frame at index 0, ahead of everything. setTitleWithDescription fills
 * the description through createTruncatedText, which reads truncate on every build. The link span
 * receives this strip, the full texts and the description view, so it can rebuild the same line
 * later.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.molecules.ReverseLayoutInputField

/**
 * A checkable option row: a dietary icon frame, a content column (title plus a description that
 * folds to [TRUNCATE_LENGTH] characters behind a read-more link, then an extra line), the price
 * text and the compound button. Tapping the link flips [truncate] through [TruncateToggleSpan].
 */
open class CheckableStrip @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    controlType: Int = 0,
    reverseLayout: Boolean = false,
    compoundButtonStyle: Int = 0
) : ReverseLayoutInputField(ctx, attrs, defStyleAttr, defStyleRes, controlType, reverseLayout, compoundButtonStyle) {

    /**
     * Only read while createTruncatedText builds the text, so changing it alone does not redraw
     * the description.
     */
    var truncate: Boolean = true
    val secondaryImageView: ZRoundedImageView
    var frameLayout: FrameLayout? = null
    val contentView: LinearLayout
    /**
     * Starts GONE and stays hidden until setTitleWithDescription has a description or extra text
     * to show.
     */
    private val descriptionView: SushiTextView

    var primaryTextColor: Int = 0
        @JvmName("setPrimaryTextColorValue") set(value) {
            field = value
            setPrimaryTextColor(value)
        }

    var secondaryTextColor: Int = 0
        @JvmName("setSecondaryTextColorValue") set(value) {
            field = value
            setSecondaryTextColor(value)
        }

    var compoundButtonTextColor: Int = 0
        @JvmName("setCompoundButtonTextColorValue") set(value) {
            field = value
            setCompoundButtonTextColor(value)
        }

    init {
        secondaryImageView = ZRoundedImageView(context).apply {
            // One dimension serves as both width and height, so the icon box is square.
            // CENTER_INSIDE scales a larger image down to fit without cropping it.
            val size = ResourceHelper.getDimensionPixelOffset(R.dimen.veg_non_veg_icon_dimen_add_ons)
            layoutParams = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.START }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        frameLayout = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(secondaryImageView)
        }

        descriptionView = SushiTextView(context).apply {
            visibility = GONE
            // Without a movement method the text view does not dispatch taps to clickable spans,
            // so the read-more link would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        // The title moves into the content column, which takes its place (and its weight) in the row.
        val primary = primaryTextView
        // A missing title and a title that is not a direct child of this row both end up as -1,
        // which sends the column to the fallback branch.
        val index = primary?.let { indexOfChild(it) } ?: -1
        if (primary != null && index >= 0) {
            val params = primary.layoutParams
            removeView(primary)
            // Inside the column the title fills the width, while the column itself reuses the
            // params saved just above.
            contentView.addView(primary, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(contentView, index, params)
        } else {
            // With no title to replace, the column goes first with width 0 and weight 1, so it
            // takes the width the other children leave. The icon frame is inserted before it
            // afterwards.
            addView(contentView, 0, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Added after the title, so the description sits below it in the column.
        contentView.addView(descriptionView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // The icon frame leads the row.
        addView(frameLayout, 0)
    }

    /**
     * Shows the price, with the struck-off price in grey before it when there is one.
     */
    fun setStrikethroughSubtitle(unMarked: String?, nonStriked: String) {
        // With no struck-off price, the price is shown as plain text with no spans.
        if (unMarked.isNullOrEmpty()) {
            secondaryText = nonStriked
            return
        }
        // Example: unMarked "₹250" and nonStriked "₹200" give "₹250 ₹200". Both spans cover 0 to
        // 4, only the old price, so the space and the new price keep the normal style.
        val subText = "$unMarked $nonStriked"
        val sb = SpannableString(subText).apply {
            setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_grey_600)), 0, unMarked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StrikethroughSpan(), 0, unMarked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The plain string is stored in secondaryText and the spanned copy is written to the view
        // after it, so the styled text is the last one set.
        secondaryText = subText
        secondaryTextView?.text = sb
    }

    /**
     * Sets the title, and below it the description (folded while [truncate] holds) followed by
     * [extraText] on its own line. With neither description nor extra text the line is hidden.
     */
    fun setTitleWithDescription(title: String, description: String, extraText: String) {
        primaryText = title
        // The title is set even when the description line is hidden.
        if (description.isEmpty() && extraText.isEmpty()) {
            descriptionView.visibility = GONE
            return
        }
        descriptionView.visibility = VISIBLE
        descriptionView.text = createTruncatedText(description, ResourceHelper.getString(R.string.small_read_more), extraText)
    }

    /**
     * Folds only while truncate is true and the text is longer than TRUNCATE_LENGTH plus the
     * delimiter and link lengths. With a 3-character delimiter and a 9-character link the limit is
     * 92: a 92-character description shows in full, and a 93-character one is cut to 80
     * characters.
     */
    fun createTruncatedText(mainText: String, linkText: String, extraText: String): CharSequence {
        val builder = SpannableStringBuilder()
        val delimiter = ResourceHelper.getString(R.string.expandable_text_delimiter)
        if (truncate && mainText.length > TRUNCATE_LENGTH + delimiter.length + linkText.length) {
            // The cut can fall mid-word. trimEnd drops trailing spaces so the delimiter follows
            // the last visible character directly.
            builder.append(mainText.substring(0, TRUNCATE_LENGTH).trimEnd())
            builder.append(delimiter)
            val start = builder.length
            builder.append(linkText)
            // The span covers only the link text. Because it is exclusive at both ends, the
            // newline and extra text appended later are not clickable.
            builder.setSpan(TruncateToggleSpan(this, mainText, linkText, extraText, descriptionView), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(mainText)
        }
        if (extraText.isNotEmpty()) {
            // The newline is added only when text precedes it, so an empty description does not
            // leave a blank first line above the extra text.
            if (builder.isNotEmpty()) builder.append("\n")
            builder.append(extraText)
        }
        return builder
    }

    companion object {
        /**
         * Counted in UTF-16 chars, since substring cuts by char index.
         */
        const val TRUNCATE_LENGTH = 80
    }
}
