// Types 6, 17 and 19 of SnippetClickListener: the edition card settings submit tap, the multi-card
// aerobar clear-all tap and the menu FAB open tap. No screen builds this listener with these types,
// and they need names the source does not have or keeps private (EditionCardSettingsViewModel's form
// calls; MultiCardAeroBarView resetState/setTransitionState/onRemove and its private
// interactionHandler; MenuFab.FabViewHolder showTooltip and its private header views, isAnimating and
// dismissListener), so these cases stay outside the build. SnippetClickListener does not call these
// functions; the cases' lines stand here as they stood in its when.
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import com.zomato.commons.helpers.ResourceHelper
import com.application.zomato.R
import com.zomato.library.editiontsp.cardsettings.EditionCardSettingsFragment
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.ui.android.aerobar.MultiCardAeroBarView
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

internal fun SnippetClickListener.onUnheldCardSettingsSubmitClicked(v: View) {
                val de = target as EditionCardSettingsFragment
                val uiFormData = de.viewModel.getUIFormData(de.adapter.items)
                // The form map is stored before it is checked, so a null map is stored as well.
                de.viewModel.setHashmapForm(uiFormData.formMap)
                val errorField = uiFormData.errorField
                // Errors are highlighted only when the map is null and an error field is named.
                // Every other case goes on to the OTP request.
                if (uiFormData.formMap == null && errorField != null) {
                    de.recyclerView?.let {
                        RadioGroupResetterImpl().highlightError(errorField, it, uiFormData.errorDetails)
                    }
                } else {
                    de.viewModel.triggerOTPRequest()
                }
}

internal fun SnippetClickListener.onUnheldAeroBarClearAllClicked(v: View) {
                val multiCard = target as MultiCardAeroBarView
                // The reset runs even while an animation is in progress. Only the clear-all below
                // is skipped.
                multiCard.resetState()
                // Returning here keeps a second tap from clearing items again during the
                // transition.
                if (multiCard.isAnimating) {
                    return
                }
                multiCard.setTransitionState(true)
                val itemsList = multiCard.data?.items
                itemsList?.let {
                    for (item in itemsList) {
                        // Each item is removed with the reason "clear_all".
                        multiCard.interactionHandler.onRemove(item, "clear_all")
                    }
                }
                // A null resID becomes an empty string, so the list keeps one entry per item. For
                // example, items with ids a and null give ["a", ""] and a count of 2.
                val listToSend = multiCard.data?.items?.map { it.resID ?: "" }
                val interactionListener = multiCard.data?.aeroBarClickListener
                // The count is 0 when data or items are null.
                val totalCount = multiCard.data?.items?.size ?: 0
                interactionListener?.onItemsLoaded(listToSend, totalCount, com.zomato.ui.android.aerobar.CollapseDismissListener())
}

internal fun SnippetClickListener.onUnheldMenuFabOpenClicked(v: View) {
                val fab = target as MenuFab.FabViewHolder
                // The FAB is marked as animating before the reveal starts. From here on, taps on
                // root and on the button dismiss it.
                fab.isAnimating = true
                fab.root.setClickable(true)
                // The tooltip is passed on only if it was visible. It is hidden right after.
                if (fab.tooltipLayout?.visibility == View.VISIBLE) {
                    fab.showTooltip(fab.buttonData?.tooltipConfig)
                }
                fab.tooltipLayout?.visibility = View.GONE
                fab.root.setOnClickListener(fab.dismissListener)
                fab.buttonData.let {
                    if (it?.fabListConfigData != null) {
                        // The header is shown when the title or the subtitle has text. Otherwise,
                        // or without list config, it is hidden.
                        if (!fab.buttonData?.fabListConfigData?.title?.text.isNullOrEmpty() ||
                            !fab.buttonData?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty()
                        ) {
                            fab.fabListHeader.visibility = View.VISIBLE
                            val titleTextData = ZTextData.Companion.create(
                                57,
                                fab.buttonData?.fabListConfigData?.title,
                                textColorResId = R.color.sushi_black
                            )
                            fab.headerTitle.setMarkdownTextDataWithDefaults(titleTextData)
                            val textData = ZTextData.Companion.create(
                                14,
                                fab.buttonData?.fabListConfigData?.subtitle1Data,
                                textColorResId = R.color.sushi_grey_800
                            )
                            fab.headerSubtitle.setMarkdownTextDataWithDefaults(textData)
                            // Without an alignment, the subtitle is aligned left and the title is
                            // centred.
                            fab.headerSubtitle?.gravity =
                                getGravityFromString(
                                    fab.buttonData?.fabListConfigData?.subtitle1Data?.alignment
                                        ?: TextData.ALIGNMENT.left.name
                                )
                            fab.headerTitle?.gravity =
                                getGravityFromString(
                                    fab.buttonData?.fabListConfigData?.title?.alignment
                                        ?: TextData.ALIGNMENT.center.name
                                )
                        }
                        else {
                            fab.fabListHeader.visibility = View.GONE
                        }
                    } else {
                        fab.fabListHeader.visibility = View.GONE
                    }
                }
                fab.buttonContainer.setOnClickListener(fab.dismissListener)
                // In the open state, the button reads as a close action.
                fab.buttonText.setText(ResourceHelper.getString(R.string.drawer_close))
                fab.updateFabIcon(false)
                fab.animateReveal(true, null)
}
