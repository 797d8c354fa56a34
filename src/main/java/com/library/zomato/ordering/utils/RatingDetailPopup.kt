/*
 * Builds and shows a rating-detail dialog. It inflates the popup layout into an AlertDialog and
 * binds titles, subtitles, an optional rating snippet, an optional bottom button and one row per
 * detail item through RatingPopupViewHolder. Clicks go to an inline ActionCommunicator, which
 * fires an API call or opens a deeplink and then closes the dialog. The width is set after show(),
 * copying the current window attributes so that only the width changes.
 */
package com.library.zomato.ordering.utils

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.library.zomato.ordering.restaurant.viewholder.ActionCommunicator
import com.library.zomato.ordering.restaurant.viewholder.RatingPopupViewHolder
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils

object RatingDetailPopup {
    @JvmStatic
    fun showRatingDetailPopup(data: RatingPopupData?, context: Context) {
        // A null payload shows nothing.
        if (data == null) return
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_rating_detail_popup, null, false)
        val ratingDetailDialogBuilder = AlertDialog.Builder(context)
        ratingDetailDialogBuilder.setView(view)
        val ratingDetailDialog = ratingDetailDialogBuilder.create()
        ratingDetailDialog.window?.let { BrandReferralHelper.setWindowBackgroundColor(0, it) }
        // The dialog is created before this communicator so that the deeplink branch can dismiss
        // it.
        val communicator: ActionCommunicator = object : ActionCommunicator {
            override fun onActionClicked(actionItem: ActionItemData?) {
                if (actionItem == null) return
                // Action types other than these two do nothing. API calls leave the dialog open. A
                // deeplink dismisses it, but only when its URL is non-empty.
                when (val actionData = actionItem.actionData) {
                    is ApiCallActionData -> {
                        ApiCallHelper.callApiWithDefaults(
                            apiCallActionData = actionData,
                            onSuccess = null,
                            cancellable = true
                        )
                    }

                    is DeeplinkActionData -> {
                        (actionData.takeIf { !it.url.isNullOrEmpty() })?.let {
                            AppIntentUtils.openDeepLink(context, it.url, null)
                            ratingDetailDialog.dismiss()
                        }
                    }
                }
            }
        }
        val ratingPopupViewHolder = RatingPopupViewHolder(view, communicator)
        // Only an explicit isBlocking == true makes the dialog non-cancellable; null or false
        // leave it cancellable.
        ratingDetailDialog.setCancelable(data.isBlocking != true)

        ratingPopupViewHolder.popupTitle.bindTextDataWithDefaults(data = ZTextData.create(13, data.title, textColorAttr = android.R.attr.textColorPrimary))

        ratingPopupViewHolder.popupSubtitle1.bindTextDataWithDefaults(data = ZTextData.create(13, data.subtitle1, textColorAttr = android.R.attr.textColorPrimary))

        val ratingSnippet = data.ratingSnippet
        if (ratingSnippet != null) {
            ratingPopupViewHolder.ratingSnippet.visibility = View.VISIBLE
            // The snippet is bound with a one-item list. The next line clears the padding of the
            // first child three levels deep, and its safe casts skip that step if those levels are
            // not ViewGroups.
            ratingPopupViewHolder.ratingSnippet.bindRatingData(SnippetDefaults.SIZE_LARGE, arrayListOf(ratingSnippet))
            ((ratingPopupViewHolder.ratingSnippet.getChildAt(0) as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.getChildAt(0)?.setPadding(0, 0, 0, 0)
        } else {
            ratingPopupViewHolder.ratingSnippet.visibility = View.GONE
        }

        // Null data uses GONE as its null state. Non-blank text is passed through MarkdownParser,
        // and blank or null text passes null.
        ratingPopupViewHolder.popupSubtitle2.bindTextData(data = ZTextData.create(13, data.subtitle2, textColorAttr = android.R.attr.textColorPrimary), ifNullState = View.GONE, text = data.subtitle2?.text?.takeIf { it.isNotBlank() }?.let { MarkdownParser.parseWithContext(string = it, context = ratingPopupViewHolder.popupSubtitle2.context) })

        // popupSubtitle3 and popupSubtitle4 are nullable in the holder, so a layout without them
        // skips these bindings.
        ratingPopupViewHolder.popupSubtitle3?.bindTextDataWithDefaults(data = ZTextData.create(12, data.subtitle3, textColorAttr = android.R.attr.textColorPrimary))

        ratingPopupViewHolder.popupSubtitle4?.bindTextDataWithDefaults(data = ZTextData.create(12, data.subtitle4, textColorAttr = android.R.attr.textColorPrimary))

        // The button stays visible only when it has text and a click action
        data.bottomButton?.text?.takeIf { it.isNotEmpty() }?.let {
            ratingPopupViewHolder.bottomButton?.setButtonData(data.bottomButton)
            ratingPopupViewHolder.bottomButton?.context?.resolveColorData(data.bottomButton?.color)?.let { color ->
                ratingPopupViewHolder.bottomButton?.setTextColor(color)
            }
            // This must stay the last expression of the let block. When clickAction is null it
            // yields null, and that null sends control to the run branch below.
            data.bottomButton?.clickAction?.let { clickAction ->
                ratingPopupViewHolder.bottomButton?.setOnClickListener {
                    // Button clicks go through the same communicator as other actions, so they
                    // share the API-call and deeplink handling.
                    ratingPopupViewHolder.communicator.onActionClicked(clickAction)
                }
            }
        } ?: run {
            // Reached when the text is null or empty. It is also reached when the text is present
            // but clickAction is null, because the let block then yields null; in that case the
            // button is hidden after being bound.
            ratingPopupViewHolder.bottomButton?.visibility = View.GONE
        }

        ratingPopupViewHolder.bindRatingPopup(data)

        ratingPopupViewHolder.ratingDetailsContainer?.run {
            // Clearing first stops rows from piling up if the container already holds children. A
            // null item list leaves it empty.
            removeAllViews()
            data.ratingDetailItems?.forEach {
                // Inflated with the container as parent but not attached, so it gets the
                // container's layout params; it is added explicitly below.
                val detailItem = LayoutInflater.from(this.context).inflate(R.layout.layout_rating_detail_item, this, false)

                val leadingTitle = detailItem.findViewById<ZTextView>(R.id.leading_title)
                val trailingTitle = detailItem.findViewById<ZTextView>(R.id.trailing_title)
                val progressBar = detailItem.findViewById<ZProgressBar>(R.id.progressBar)

                leadingTitle.bindTextDataWithDefaults(data = ZTextData.create(12, it.leadingTitle, textColorAttr = android.R.attr.textColorPrimary))
                trailingTitle.bindTextDataWithDefaults(data = ZTextData.create(12, it.trailingTitle, textColorAttr = android.R.attr.textColorPrimary))

                it.progressBarData?.apply {
                    val totalProgress = totalProgress
                    progressBar.visibility = View.VISIBLE
                    // A null totalProgress shows as 0.
                    progressBar.progress = totalProgress ?: 0
                    bgColorData?.let { color -> progressBar.setBackGroundColor(color) }
                    progressColors?.let { colors ->
                        val nonEmptyColors = colors.ifEmpty { null }
                        nonEmptyColors?.let { nonEmptyColorsList -> progressBar.setGradientColor(nonEmptyColorsList) }
                    }
                } ?: run {
                    // Rows without progressBarData hide their bar.
                    progressBar.visibility = View.GONE
                }

                addView(detailItem)
                detailItem.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_page_side)
            }
        }

        ratingDetailDialog.show()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(ratingDetailDialog.window?.attributes)
        // For example, a 1080 px wide screen gives (1080 * 0.9).toInt() = 972 px.
        layoutParams.width = (ViewUtils.getScreenWidth() * 0.9).toInt()
        ratingDetailDialog.window?.attributes = layoutParams
    }
}
