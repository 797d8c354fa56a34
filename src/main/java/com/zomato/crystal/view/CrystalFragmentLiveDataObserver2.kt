/*
 * Renders one of three live-data streams onto a crystal fragment, chosen by kind at construction.
 * Kind 0 shows or hides the timeline strip from a list of timeline snippets. Kind 1 fills the top
 * tracker header from a type-6 snippet and logs an impression. Any other kind turns a refresh
 * event message into either alternate row actions or a page reload on the support page. Each
 * branch hard-casts both the host and the emitted value, so an instance must be registered only on
 * a stream whose value type matches its kind.
 */
package com.zomato.crystal.view

import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

/**
 * host is cast per branch. Kinds 0 and 1 need CrystalFragmentV2, and any other kind needs
 * CrystalSupportPageFragment. A mismatched pairing throws ClassCastException.
 */
class CrystalFragmentLiveDataObserver2(val host: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = host as CrystalFragmentV2
                (it as List<TimelineDataType1>?).let { timelineSnippets ->
                    if (timelineSnippets.isNullOrEmpty()) {
                        // A null or empty list clears the adapter and hides the strip and its
                        // separator. It also gives the toolbar back the background outline that
                        // the visible branch removes.
                        fragment.timelineAdapter?.clearItems()
                        fragment.timelineContainer?.visibility = View.GONE
                        fragment.headerTimelineSeparator?.visibility = View.GONE
                        fragment.toolbar?.outlineProvider = ViewOutlineProvider.BACKGROUND
                    } else {
                        fragment.timelineAdapter?.replaceItems(timelineSnippets)
                        fragment.timelineContainer?.visibility = View.VISIBLE
                        fragment.headerTimelineSeparator?.visibility = View.VISIBLE
                        fragment.toolbar?.outlineProvider = null
                        // The fragment-supplied callback gets the RecyclerView only through
                        // runAfterLayout, after the replaced items have gone through layout.
                        fragment.timelineRecyclerView?.let { rv -> rv.runAfterLayout { fragment.observeLiveDataCallback47().invoke(rv) } }
                    }
                }
            }

            1 -> {
                run {
                    val fragment = host as CrystalFragmentV2
                    // A null value hides the whole tracker; non-null data rebuilds title, subtitle
                    // and tag on each emission.
                    val data = it as CrystalSnippetDataType6?

                    if (data != null) {
                        fragment.topTrackerTitle.setMarkdownTextDataWithDefaults(
                            ZTextData.create(12, data.title, textColor = R.color.sushi_grey_600))
                        fragment.topTrackerSubtitle.setMarkdownTextDataWithDefaults(
                            ZTextData.create(34, data.subtitle, textColor = R.color.sushi_black))
                        // When a tag is present it is shown on a bordered rect background. If the
                        // context is missing or a color resolves to null, the fill falls back to
                        // sushi_white and the border to sushi_green_500. With no tag, the view is
                        // hidden.
                        data.rightTag?.let { rightTag ->
                            fragment.topTrackerRightTag?.visibility = View.VISIBLE
                            // The micro spacing is the tag's top and bottom padding and is also
                            // passed to the background as a float; the macro spacing is its left
                            // and right padding.
                            val paddingInPx = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                            val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                            fragment.topTrackerRightTag?.setRectBackgroundWithDefaults(
                                fragment.context?.let { context -> resolveColorData(context, rightTag.tagColorData) }
                                    ?: ResourceHelper.getColor(R.color.sushi_white),
                                paddingInPx,
                                fragment.context?.let { context -> resolveColorData(context, rightTag.borderColor) }
                                    ?: ResourceHelper.getColor(R.color.sushi_green_500),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                            )
                            fragment.topTrackerRightTag.setMarkdownTextDataWithDefaults(
                                ZTextData.create(35, data.rightTag?.tagText))
                            // Padding is applied after the background and text are set, with
                            // horizontal margin and vertical micro spacing in pixels.
                            fragment.topTrackerRightTag?.setPadding(margin, paddingInPx.toInt(), margin, paddingInPx.toInt())
                        } ?: run { fragment.topTrackerRightTag?.visibility = View.GONE }

                        // var5 joins the title, subtitle and tag text with no separator and skips
                        // null parts. For example, title "Arriving", subtitle "in 10 mins" and no
                        // tag give "Arrivingin 10 mins".
                        val trackingParams = HashMap<String, String>().apply {
                            this["var5"] = java.lang.StringBuilder().apply {
                                data.title?.text?.let { text -> append(text) }
                                data.subtitle?.text?.let { text -> append(text) }
                                data.rightTag?.tagText?.text?.let { text -> append(text) }
                            }.toString()
                        }

                        // An impression is sent for every non-null emission, but only when both
                        // the logger and its tracking provider exist.
                        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackEvent(data, "impression", trackingParams)

                        // The container and divider are shown only after their content is set, and
                        // they are hidden together for null data.
                        fragment.topTrackerContainer?.visibility = View.VISIBLE
                        fragment.topTrackerDivider?.visibility = View.VISIBLE
                    } else {
                        fragment.topTrackerContainer?.visibility = View.GONE
                        fragment.topTrackerDivider?.visibility = View.GONE
                    }
                }
            }

            else -> {
                run {
                    val fragment = host as CrystalSupportPageFragment
                    // This is a hard cast, so a non-EventMessage value throws. The payload is
                    // soft-cast, so any other payload type becomes null.
                    val eventMessage = it as EventMessage
                    val refreshCrystalPageData = eventMessage.data as? RefreshCrystalPageData
                    val actionItemDataList = refreshCrystalPageData?.alternateActions
                    // When alternate actions exist, each one is dispatched in list order to the
                    // support page RV handler and no reload happens. Otherwise, when there is no
                    // payload or no action list, the page is requested again with the loader shown
                    // unless the payload sets shouldShowLoader to false.
                    if (actionItemDataList != null) {
                        for (actionItemData in actionItemDataList) {
                            fragment.fragmentViewModel?.handleRvAction(
                                actionItemData, null, RVType.CRYSTAL_SUPPORT_PAGE_RV, null
                            )
                        }
                    } else
                        fragment.requestPageData(
                            refreshCrystalPageData?.shouldShowLoader ?: true)
                }
            }
        }
    }
}
