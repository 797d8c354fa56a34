/*
 * Turns feedback snippet data into FeedbackParamBody entries: buildBody reads the post id and
 * derives an answer string from rating data, buildParamData pairs that answer with the item's
 * postback params, and addIfValid keeps only bodies that carry data or non-empty items.
 */
package com.library.zomato.ordering.feedback.helpers

import com.library.zomato.ordering.feedback.data.FeedbackPostItem
import com.library.zomato.ordering.feedback.data.FeedbackRateableItem
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData

class FeedbackParamBuilder {
    companion object {
        /**
         * Null snippet data adds nothing, and blank text keeps whatever buildBody derived from
         * extraData; non-blank text replaces it.
         */
        fun addReviewInput(data : FeedbackReviewInputSnippetData?, it : ArrayList<FeedbackParamBody>) {
            data ?: return
            val p = buildBody(data.extraData)
            data.text?.takeIf { text -> text.isNotBlank() }?.let { text ->
                p.data = buildParamData(text, data.extraData as? FeedbackPostItem)
            }
            addIfValid(p, it)
        }

        fun buildBody(postData: Any?) : FeedbackParamBody {
            val p = FeedbackParamBody()
            val postItem = postData as? FeedbackPostItem
            p.postId = postItem?.postId
            // Only the first rating kind present is used, checked in the order star, vote, then
            // selectable items. A missing vote value posts "0", while a missing star value yields
            // no data.
            val postValue : String? = (postData as? FeedbackRateableItem)?.let { rateableItem ->
                when {
                    rateableItem.starRatingData != null   -> rateableItem.starRatingData.value?.toString()
                    rateableItem.voteRatingData  != null  -> rateableItem.voteRatingData.value?.toString() ?: "0"
                    // Selected items that have a post key are joined with a trailing comma, so
                    // keys a and b give "a,b,", which the trim below turns into "a,b".
                    rateableItem.rateItems       != null  -> rateableItem.rateItems.filter { rateItem -> rateItem.selected }.let { rateItems ->
                        var res : String = ""
                        rateItems.forEach { item ->
                            item.postKey?.let {
                                res += "$it,"
                            }
                        }
                        res
                    }
                    else -> ""
                }
            }
            // A blank result, such as no selected items or a non-rateable item, leaves data null,
            // so the body is dropped unless items are set.
            postValue?.removeSuffix(",")?.takeIf { value -> value.isNotBlank() }?.let { value ->
                p.data = buildParamData(value, postItem)
            }
            return p
        }

        fun addIfValid(body: FeedbackParamBody, list: ArrayList<FeedbackParamBody>) {
            if(isValidBody(body)) {
                list.add(body)
            }
        }

        fun buildParamData(value: Any?, data: FeedbackPostItem?) : FeedbackParamData {
            return FeedbackParamData(
                value = value,
                postbackParams = data?.postbackParams
            )
        }

        fun isValidBody(body: FeedbackParamBody) : Boolean {
            return (body.items?.isNotEmpty() == true || body.data != null)
        }
    }
}
