/*
 * Applies one of four live-data streams to the main crystal fragment, chosen by kind. Kind 0
 * prepends a single timeline item, and kind 1 sets the header title and subtitle from a pair. Kind
 * 2 fades the order switcher in or out and tracks its impression, and any other kind shows or
 * hides the timeline strip from a full list. Values are cast without checks, so each instance must
 * observe a stream of the matching type.
 */
package com.zomato.crystal.view

import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import kotlin.Pair

class CrystalFragmentObserver2(val f: CrystalFragmentV2, val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // A null item is ignored; otherwise it is inserted at index 0, ahead of the
                // existing items.
                val timelineDataType1 = it as TimelineDataType1?
                if (timelineDataType1 != null) {
                    (f.timelineAdapter)?.addItem(
                        0,
                        timelineDataType1
                    )
                }
                Unit
            }

            1 -> {
                // first becomes the header title and second the subtitle; either part may be null.
                val dataPair = it as Pair<TextData?, TextData?>
                f.headerTitle.setMarkdownTextDataWithDefaults(ZTextData.create(21, dataPair.component1(), textColor = R.color.sushi_grey_400))
                f.headerSubtitle.setMarkdownTextDataWithDefaults(ZTextData.create(24, dataPair.component2(), textColor = R.color.sushi_black))
                // The text sizes come from the fragment's spacing fields, read as dip. They are
                // set after the text so they win over any size the defaults applied.
                f.headerTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f.spacingSmall.toFloat())
                f.headerSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f.spacingMedium.toFloat())
                f.headerIcon?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f.spacingLarge.toFloat())
            }

            2 -> {
                // A null value does nothing, true fades the switcher in and false fades it out.
                val boolInput = it as Boolean?
                boolInput?.let { _boolInput ->
                    if (_boolInput) {
                        // The impression is skipped when the header data is missing or disables
                        // tracking; the header is fetched a second time to read switchOrderData.
                        f.viewModel?.getHeaderData()?.let { d ->
                            if (!d.disableImpressionTracking())
                                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.run {
                                    trackImpression(f.viewModel?.getHeaderData()?.switchOrderData)
                                }
                        }
                        f.orderSwitcherView?.run {
                            ViewAnimations.fadeIn(
                                this,
                                f.fadeInDuration
                            ).start()
                        }
                    } else {
                        f.orderSwitcherView?.run {
                            ViewAnimations.fadeOut(
                                this,
                                f.fadeOutDuration,
                                true
                            ).start()
                        }
                    }
                }
            }

            else -> {
                (it as List<TimelineDataType1>?).let { timelineSnippets ->
                    if (timelineSnippets.isNullOrEmpty()) {
                        // This uses the same show and hide rules as the timeline list branch of
                        // CrystalFragmentLiveDataObserver2, but the post-layout callback comes
                        // from observeLiveDataCallback3.
                        f.timelineAdapter?.clearItems()
                        f.timelineContainer?.visibility = View.GONE
                        f.headerTimelineSeparator?.visibility = View.GONE
                        f.toolbar?.outlineProvider = ViewOutlineProvider.BACKGROUND
                    } else {
                        f.timelineAdapter?.replaceItems(timelineSnippets)
                        f.timelineContainer?.visibility = View.VISIBLE
                        f.headerTimelineSeparator?.visibility = View.VISIBLE
                        f.toolbar?.outlineProvider = null
                        f.timelineRecyclerView?.let { rv ->
                            rv.runAfterLayout { f.observeLiveDataCallback3().invoke(rv) }
                        }
                    }
                }
                Unit
            }
        }
    }
}
