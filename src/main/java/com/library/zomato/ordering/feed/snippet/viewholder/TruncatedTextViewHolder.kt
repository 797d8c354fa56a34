/*
 * Renders a review as parsed markdown, plus an optional translation view below it. When the
 * snippet is marked truncated, the text is cut to maxLength characters and given a bold tail.
 * bindData stores the snippet, fills the title and translation views and applies padding from the
 * snippet's layout config. It has to run before taps and dismissals do anything, because the title
 * click handler and onDismiss read the stored snippet. The holder also serves as the translation
 * view's ReviewTranslationInteraction and relays translation loads, feedback clicks and messages
 * to TruncatedTextListener.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.ReviewTranslationCallbacks
import com.zomato.ui.android.snippets.ReviewTranslationInteraction
import com.zomato.ui.android.snippets.SnippetTextUtils
import com.zomato.ui.android.snippets.TranslationDataViewModel
import com.zomato.ui.android.snippets.V2ReviewTranslationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class TruncatedTextViewHolder : RecyclerView.ViewHolder, ReviewTranslationInteraction {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface TruncatedTextListener {
        fun onTruncatedTextSnippetViewMoreClicked(
            snippet: BaseSnippetData2,
            clickTrackingDataList: List<TrackingData>?
        )
        fun showMessage(messageId: Int)
        fun translateReview(reviewHtml: String?, callbacks: ReviewTranslationCallbacks?)

        fun onTranslationFeedbackButtonClick(
            reviewText: String?,
            rating: Int,
            likeStatus: String?,
            trackCallId: String?,
            type: String?,
            callbacks: ReviewTranslationCallbacks
        )
    }

    // View for the review text, shown in full or truncated.
    val titleView: ZTextView = itemView.findViewById(R.id.itemTruncatedTextSnippetTitle)
    val translationView: V2ReviewTranslationView = itemView.findViewById(R.id.translation_handler_view)

    // The maximum number of characters shown before the text is truncated.
    val maxLength = 250

    var snippetData: TruncatedTextSnippetData? = null
    var listener: TruncatedTextListener? = null
    /**
     * The listener constructor delegates here first, so both constructors set the translation
     * hook. Both also set LinkMovementMethod, which makes link spans in the parsed text tappable.
     */
    constructor(itemView: View) : super(itemView) {
        translationView.setInteraction(this)
        titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(
        itemView: View,
        listener: TruncatedTextListener?
    ) : this(itemView) {
        this.listener = listener
        titleView.setOnClickListener {
            snippetData?.let { snippet ->
                this.listener?.onTruncatedTextSnippetViewMoreClicked(
                    snippet,
                    snippet.feedPostTrackingDataList
                )
            }
        }
    }

    fun bindData(snippetData: TruncatedTextSnippetData) {
        this.snippetData = snippetData
        // A null or blank review text hides the title view through the run branch below.
        snippetData.getCurrentReviewText()?.takeIf {
            it.isNotBlank()
        }?.let { reviewText ->
            val parsedHtmlString = MarkdownParser.parseWithContext(
                reviewText,
                true,
                titleView.context
            )
            // This branch does not apply titleData styling, unlike the full-text branch.
            if (snippetData.isTruncated) {
                if (TextUtils.isEmpty(parsedHtmlString) || parsedHtmlString.isBlank()) {
                    titleView.visibility = View.GONE
                } else {
                    titleView.visibility = View.VISIBLE
                    SnippetTextUtils.applyTouchHandler(titleView)
                    // Lengths are counted on the parsed text, not the raw markdown, and
                    // subSequence keeps its spans. Example: a 240-character text is shown whole; a
                    // 300-character one keeps characters 0 to 249, then the delimiter and the tail
                    // placeholder strings.
                    if (parsedHtmlString.length <= maxLength) {
                        titleView.text = parsedHtmlString
                    } else {
                        val delimiter = ResourceHelper.getString(R.string.expandable_text_delimiter)
                        val tailPlaceholder = ResourceHelper.getString(R.string.truncated_text_tail_placeholder)
                        // The tail placeholder is shown in bold after the cut text.
                        titleView.text = SpannableString(
                            TextUtils.concat(
                                parsedHtmlString.subSequence(0, maxLength),
                                delimiter,
                                tailPlaceholder,
                            )
                        ).apply {
                            // The span covers exactly the last tailPlaceholder.length characters,
                            // which is correct only because the placeholder is appended last.
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                this.length - tailPlaceholder.length,
                                this.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            } else {
                // The parsed text is assigned after setTextDataWithDefaults, so it is the parsed
                // review text that ends up shown.
                titleView.visibility = View.VISIBLE
                titleView.setTextDataWithDefaults(snippetData.titleData)
                titleView.text = parsedHtmlString
            }
        } ?: run {
            titleView.visibility = View.GONE
        }

        when (snippetData.translationData) {
            null -> translationView.visibility = View.GONE
            else -> translationView.visibility = View.VISIBLE
        }
        translationView.setData(snippetData.translationData)

        //padding
        val layoutConfigData = snippetData.layoutConfigData
        // Padding is applied on every bind, even when the title is hidden. Each value is resolved
        // from a dimension resource by getDimenPixels.
        with(titleView) {
            setPaddingRelative(
                getDimenPixels(layoutConfigData.paddingStart, context),
                getDimenPixels(layoutConfigData.paddingTop, context),
                getDimenPixels(layoutConfigData.paddingEnd, context),
                getDimenPixels(layoutConfigData.paddingBottom, context)
            )
        }
    }

    override fun onDismiss() {
        // Rebinding resets the title and translation views from the stored snippet. The snippet's
        // getCurrentReviewText decides which text is shown again.
        snippetData?.let { bindData(it) }
    }

    override fun onTranslationLoaded(reviewText: String?, translationDataViewModel: TranslationDataViewModel?) {
        // The translation view model is passed as the callbacks argument, so the listener reports
        // the translation result back to it.
        listener?.translateReview(reviewText, translationDataViewModel)
    }

    override fun onTranslationFeedbackButtonClick(reviewText: String?, rating: Int, likeStatus: String?, trackCallId: String?, type: String?, callbacks: ReviewTranslationCallbacks?) {
        // The interface allows a null callback; there is then nothing to report back to.
        listener?.onTranslationFeedbackButtonClick(reviewText, rating, likeStatus, trackCallId, type, callbacks ?: return)
    }

    override fun showMessage(rid: Int) {
        listener?.showMessage(rid)
    }
}
