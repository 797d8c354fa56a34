/*
 * Drives two overlay elements of the plan page fragment: type 0 hands NitroOverlayData to the
 * overlay view, and any other type builds the floating assisted buying pill. The pill is built
 * only when shouldShow is not false and isFirstPass is false, and isFirstPass is set true at the
 * end. Building it binds icon, colors and text, sets visibility, turns off the fragment's auto
 * refresh and schedules a delayed page reload.
 */
package com.application.zomato.pro.planPage.v2.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewHolder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class ProPlanPageV2OverlayObserver (private val fragment: ProPlanPageV2Fragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast requires a non-null NitroOverlayData.
                val data = value as NitroOverlayData

                fragment.overlay.setItem(data)
            }

            else -> {
                val planPageV2Fragment = value as AssistedBuyingData?

                planPageV2Fragment?.apply {
                    // A null shouldShow counts as show; once isFirstPass is true, later events are
                    // ignored.
                    if (this.shouldShow != false && !fragment.isFirstPass) {

                        // This fade-in is queued before the holder exists but runs after the
                        // synchronous code below, so it reads the new assistedBuyingSnippet: alpha
                        // goes from 0 to 1 over 500 ms after a 500 ms delay.
                        fragment.floatingPill?.post {
                            fragment.assistedBuyingSnippet?.run {
                                itemView.alpha = 0f
                                itemView.animate().setDuration(500f.toLong()).alpha(1f)
                                    .setStartDelay(500f.toLong()).start()
                            }
                        }

                        fragment.floatingPill?.let {
                            val snippet = AssistedBuyingViewHolder(it)
                            fragment.assistedBuyingSnippet = snippet
                            snippet.apply {

                                assistedBuyingData = planPageV2Fragment

                                if (planPageV2Fragment.shouldShow == false) {
                                    itemView.visibility = View.GONE
                                    itemView.background = null
                                } else {
                                    pillView.setIconDataSimple(
                                        ZIconData.create(planPageV2Fragment.floatingPillWidget?.icon)
                                    )

                                    // Each background color falls back to whiteColor when it
                                    // cannot be resolved; only the pill itself gets a border
                                    // color.
                                    applyBackground(
                                        pillView,
                                        planPageV2Fragment.floatingPillWidget?.borderColor,
                                        pillView.context.resolveColorData(planPageV2Fragment.floatingPillWidget?.expandedConfig?.bgColor1)
                                            ?: whiteColor
                                    )
                                    applyBackground(
                                        pillContainer,
                                        null,
                                        pillContainer.context.resolveColorData(planPageV2Fragment.floatingPillWidget?.expandedConfig?.bgColor2)
                                            ?: whiteColor
                                    )
                                    // The numeric first arguments are passed as given; title and
                                    // subtitle use fixed grey colors.
                                    titleView.bindTextDataWithDefaults(
                                        ZTextData.create(
                                            34,
                                            planPageV2Fragment.floatingPillWidget?.title,
                                            colorRes = R.color.sushi_grey_900
                                        )
                                    )
                                    subtitleView.bindTextDataWithDefaults(
                                        ZTextData.create(
                                            23,
                                            planPageV2Fragment.floatingPillWidget?.subtitle,
                                            colorRes = R.color.sushi_grey_600
                                        )
                                    )
                                }
                            }


                            fragment.assistedBuyingSnippet?.apply {
                                val data = assistedBuyingData
                                // The pill is visible only when data is present and shouldShow is
                                // not false.
                                if (data != null && data.shouldShow != false) {
                                    itemView.visibility = View.VISIBLE
                                } else {
                                    itemView.visibility = View.GONE
                                }
                            }


                            // Auto refresh is turned off and its delay replaced by
                            // animationStartTime before the reload below is scheduled.
                            fragment.autoRefreshEnabled = false
                            fragment.autoRefreshDelay = planPageV2Fragment.animationStartTime

                            // The reload fires after animationStartTime milliseconds, or 3000 when
                            // that is null, and reads viewModel at that moment, so a null
                            // viewModel then skips it; it is scheduled only when floatingPill
                            // exists.
                            fragment.handler.postDelayed(
                                { fragment.viewModel?.loadPage(false) },
                                planPageV2Fragment.animationStartTime?.toLong() ?: 3000L
                            )
                        }

                        // This is set even when floatingPill is null, so a missing pill view still
                        // ends first-pass handling.
                        fragment.isFirstPass = true
                    }
                }
            }
        }
    }
}
