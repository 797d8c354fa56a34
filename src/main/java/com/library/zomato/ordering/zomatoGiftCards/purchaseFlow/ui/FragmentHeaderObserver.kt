/*
 * Shared LiveData observer whose kind picks the fragment it updates. Kind 0 takes HeaderData for a
 * GiftCardLandingPageFragment and builds the generic header: renderers, interactions, curation and
 * data, in that order. It then binds the toolbar title and the first right-hand button. Any other
 * kind takes a list of rows and swaps it into a GiftCardOrderSummaryFragment's adapter.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.location.search.ui.DelayedViewRunnable
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2Renderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3Renderer2
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.SnippetRendererFactory

class FragmentHeaderObserver(private val fragment: Fragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val baseFragment = fragment as GiftCardLandingPageFragment
                val data = value as HeaderData?
                with(baseFragment) {
                    // A null emission changes nothing, including the visibility of the header
                    // views.
                    data?.let {
                        data.headerSnippet?.let { headerData ->
                            topContainer?.visibility = View.VISIBLE
                            genericHeader?.visibility = View.VISIBLE
                            genericHeader?.let { header ->
                                val interaction = GiftCardHeaderPrimaryInteractionProvider(requireActivity())
                                // Renderers are installed before setHeaderData so the header's
                                // rows can be bound by them when the data arrives. The two promo
                                // renderers are added on top of the base set.
                                header.horizontalViewRenderers =
                                    SnippetRendererFactory.createBaseRenderers(
                                        interaction,
                                        arrayListOf(
                                            MenuPromoV2Renderer(interaction),
                                            MenuPromoV3Renderer2(interaction)
                                        ),
                                        false
                                    )
                            }
                            genericHeader?.setGenericHeaderInteraction(
                                GiftCardHeaderSecondaryInteractionProvider(
                                    requireActivity()
                                )
                            )
                            // The mapper object is passed as the curation step applied to the
                            // header's data.
                            genericHeader?.curationLambda = GiftCardSnippetMapper
                            genericHeader?.setHeaderData(headerData)
                            genericHeader?.onShow()
                            // The runnable is posted to the header's queue, so it runs after the
                            // current layout pass. The value of this line is what the outer let
                            // returns. So when topContainer or genericHeader is null, the run
                            // block below still executes and hides both views after they were
                            // bound.
                            topContainer?.let { layout ->
                                genericHeader?.post(DelayedViewRunnable(layout, 1))
                            }
                        } ?: run {
                            // Also reached when the header could not be posted
                            topContainer?.visibility = View.GONE
                            genericHeader?.visibility = View.GONE
                        }
                        // The title is bound even when there is no header snippet, and a missing
                        // titleData is passed through as null.
                        pageTitle?.bindTextDataWithDefaults(
                            ZTextData.create(
                                35,
                                it.navigationHeaderData?.titleData,
                                colorRes = R.color.sushi_black
                            )
                        )
                        // Only the first right button is used. Nothing is bound when the list is
                        // null or empty.
                        it.navigationHeaderData?.rightButtons
                            ?.let { buttons -> getItemAt(0, buttons) }?.let { button ->
                                toolbarButton?.setButtonData(button, R.dimen.sushi_spacing_micro)
                                toolbarButton?.setOnClickListener(ActionClickListener(baseFragment, 3, button))
                            }
                    }
                }
            }
            else -> {
                // The cast is unchecked, so the element type is only assumed to be
                // UniversalRvData.
                val baseFragment = fragment as GiftCardOrderSummaryFragment
                @Suppress("UNCHECKED_CAST")
                val items = value as ArrayList<UniversalRvData>?
                items?.let {
                    // A null list keeps the rows the adapter already shows.
                    baseFragment.adapter?.replaceItems(items)
                }
            }
        }
    }
}
