/*
 * Routes clicks from many unrelated views and activities through one View.OnClickListener. The
 * constructor pairs a target object with an integer clickId, and onClick switches on that id. It
 * then casts target to the type that id expects and calls its interaction callback, tracking
 * provider or state change. The pairing is never checked, so a clickId given with a target of
 * another type throws ClassCastException when the click arrives, not at construction. Several
 * branches log the click through ResourceHelper.logger's tracking provider, some before and some
 * after the callback. Ids outside 0 to 28 all fall into the final branch.
 */
package com.zomato.library.editiontsp.misc.views

import android.view.View
import com.google.firebase.firestore.remote.q
import com.zomato.crystal.data.ResourceHelper
import com.zomato.library.editiontsp.reward.EditionRewardActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
import com.zomato.ui.android.fab.FabListViewHolder
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxView
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2View
import com.zomato.ui.lib.organisms.snippets.headers.StickySnippetType1HeaderView
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetView as ImageTextSnippetType42View
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetType48View
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Shared click listener; [clickId] selects which kind of view [target] is and which handler runs.
 */
class EditionClickDispatcher(val target: Any, val clickId: Int) : View.OnClickListener {
    /**
     * The clicked view is used only by branch 26, which restyles it; every other branch acts only
     * on target.
     */
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val dialogView = target as EditionDialogView
                val interaction = dialogView.interaction
                // The third argument is always the constant true; a null interaction makes this
                // click a no-op.
                interaction?.onDialogAction(dialogView, dialogView.data, true)
            }

            1 -> {
                val bannerView = target as EditionGenericBannerView
                val refreshEvent = ResourceHelper.logger
                // If ResourceHelper.logger or its tracking provider is null, tracking is skipped silently. The item
                // click below still fires.
                if (refreshEvent != null) {
                    val trackingProvider = refreshEvent.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(bannerView.mData?.iconData)
                    }
                }
                // If mData is null, both the tracked item and the click action passed here are
                // null, but onItemClick is still called with mPosition.
                bannerView.interaction?.onItemClick(bannerView, bannerView.mData?.iconData?.clickAction, bannerView.mPosition)
            }

            2 -> {
                val activity = target as EditionRewardActivity
                // Closes the reward screen directly; no callback or tracking runs for this id.
                activity.finish()
            }

            3 -> {
                val galleryPhotoRow = target as ZGalleryPhotoRow
                galleryPhotoRow.interaction?.onGalleryClick()
            }

            4 -> {
                val photoGalleryBaseActivity = target as PhotoGalleryBaseActivity
                // Advances the pager by exactly one page from its current position, for example
                // from item 2 to item 3.
                photoGalleryBaseActivity.viewPager.currentItem = photoGalleryBaseActivity.viewPager.currentItem + 1
            }

            5 -> {
                (target as FabListViewHolder).onRowClicked(true)
            }

            6 -> {
                val vSearchBar = target as VSearchBar
                vSearchBar.listener?.onFocusChanged()
            }

            7 -> {
                val zStepperV2 = target as ZStepperV2
                // With count 5 and maxCount 5, or count 6, onRemoveClicked runs; with count 4 and
                // maxCount 5, onDisabledClicked runs. The stepper's count itself is not changed by
                // this branch.
                if (zStepperV2.count >= zStepperV2.maxCount) {
                    zStepperV2.stepperInterface?.onRemoveClicked()
                } else {
                    zStepperV2.stepperInterface?.onDisabledClicked()
                }
            }

            8 -> {
                val radioButtonType2View = target as RadioButtonType2View
                // Sets the button checked rather than toggling it, so clicking an already selected
                // option leaves it selected.
                radioButtonType2View.radioButton.isChecked = true
            }

            9 -> {
                val datePickerType1View = target as DatePickerType1View
                // dateButton comes from the first dateInfoData entry; if snippetData, the list,
                // that entry or its button is null, the whole branch does nothing, skipping both
                // tracking and the listener.
                val dateButton = datePickerType1View.snippetData?.dateInfoData?.let { getItemAt(0, it) }?.dateButton
                if (dateButton != null) {
                    val atomicUiProvider = ResourceHelper.logger
                    if (atomicUiProvider != null) {
                        val trackingProvider = atomicUiProvider.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackClick(dateButton)
                        }
                    }
                    val dateInfoInteractionListener = datePickerType1View.interaction
                    if (dateInfoInteractionListener != null) {
                        // The listener receives the first entry read again from snippetData, not
                        // dateButton itself; it is non-null, as dateButton was read from it.
                        dateInfoInteractionListener.onDateInfoClicked(
                            datePickerType1View.snippetData?.dateInfoData?.let { getItemAt(0, it) }!!
                        )
                    }
                }
            }

            10 -> {
                val accordionType2ViewHolder = target as AccordionType2ViewHolder
                // Every link from the accordion data to the bottom button's clickAction must be
                // non-null, or the listener is not called at all.
                accordionType2ViewHolder.getAccordionData()?.bottomButton?.clickAction?.let { clickAction ->
                    accordionType2ViewHolder.listener?.onAccordionButtonClicked(clickAction)
                }
            }

            11 -> {
                val checkBoxView = target as CheckBoxView
                val checkBox = checkBoxView.checkBox
                // Toggles the box: an unchecked box becomes checked and a checked one becomes
                // unchecked.
                checkBox.isChecked = !checkBox.isChecked
            }

            12 -> {
                (target as CrystalOfferSnippetView).handleButtonClick()
            }

            13 -> {
                val crystalSnippetType5View = target as CrystalSnippetType5View
                // Collapses the snippet in order: clear the expanded flag, redraw through refresh
                // so the view shows it, then report false to the listener. If data is null, the
                // flag stays unset, but refresh and the callback still run.
                crystalSnippetType5View.data?.isExpanded = false
                crystalSnippetType5View.refresh()
                val crystalSnippetType5Interaction = crystalSnippetType5View.interaction
                if (crystalSnippetType5Interaction != null) {
                    // The listener receives snippetData, a separate property from the data whose
                    // flag was just cleared.
                    crystalSnippetType5Interaction.onExpandChanged(crystalSnippetType5View.snippetData, false)
                }
            }

            14 -> {
                // Only the cast is made; this click has no further action.
                target as StickySnippetType1HeaderView
            }

            15 -> {
                val snippetHeaderType2View = target as SnippetHeaderType2View
                val type2Interaction = snippetHeaderType2View.interaction
                if (type2Interaction != null) {
                    // currentData is passed as it is, so the callback may receive null; the same
                    // holds for the data passed in the similar branches below.
                    type2Interaction.onHeaderType2RightButtonClicked(snippetHeaderType2View.currentData)
                }
            }

            16 -> {
                val zSnippetHeaderType5 = target as ZSnippetHeaderType5
                val type5Interaction = zSnippetHeaderType5.interaction
                if (type5Interaction != null) {
                    type5Interaction.onHeaderType5ShareButtonClicked(zSnippetHeaderType5.data)
                }
            }

            17 -> {
                val interactiveSnippetType1 = target as InteractiveSnippetType1
                interactiveSnippetType1.handleClick()
            }

            18 -> {
                val imageTextType1View = target as ImageTextType1View
                val typeViewTypeListener = imageTextType1View.listener
                if (typeViewTypeListener != null) {
                    typeViewTypeListener.onImageTextType1Click(imageTextType1View.data)
                }
            }

            19 -> {
                val viewHolder = target as Type12SnippetView.ViewHolder
                val data = viewHolder.data
                // Unlike the neighbouring branches, this interaction is called only when data is
                // non-null.
                if (data != null) {
                    viewHolder.interaction?.onSnippetClicked(data)
                }
            }

            20 -> {
                val imageTextSnippetViewType18 = target as ImageTextSnippetViewType18
                val imageTextSnippetInteraction = imageTextSnippetViewType18.interaction
                if (imageTextSnippetInteraction != null) {
                    imageTextSnippetInteraction.onImageTextType18Click(imageTextSnippetViewType18.snippetData)
                }
            }

            21 -> {
                val imageTextSnippetType20View = target as ImageTextSnippetType20View
                val imageTextSnippetType20Interaction = imageTextSnippetType20View.interaction
                if (imageTextSnippetType20Interaction != null) {
                    imageTextSnippetType20Interaction.onImageTextType20Click(imageTextSnippetType20View.snippetData)
                }
            }

            22 -> {
                val imageTextSnippetView = target as ImageTextSnippetView
                val refreshEvent2 = ResourceHelper.logger
                if (refreshEvent2 != null) {
                    val trackingProvider = refreshEvent2.getTrackingProvider()
                    if (trackingProvider != null) {
                        val currentData = imageTextSnippetView.currentData
                        // Tracks only the bottom-right button of currentData, not the whole
                        // snippet; a null currentData passes null to trackClick.
                        trackingProvider.trackClick(currentData?.bottomRightButton)
                    }
                }
                val listener = imageTextSnippetView.interaction
                if (listener != null) {
                    // The callback gets the full currentData, read again after tracking has run.
                    listener.onSnippetType32BottomRightButtonClicked(imageTextSnippetView.currentData)
                }
            }

            23 -> {
                val imageTextType39Snippet = target as ImageTextType39Snippet
                val type39Interaction = imageTextType39Snippet.interaction
                if (type39Interaction != null) {
                    type39Interaction.onType39ItemClicked(imageTextType39Snippet.snippetData)
                }
            }

            24 -> {
                val imageTextSnippetView2 = target as ImageTextSnippetType42View
                val type42Interaction = imageTextSnippetView2.interaction
                if (type42Interaction != null) {
                    type42Interaction.onImageTextType42Click(imageTextSnippetView2.snippetData)
                }
            }

            25 -> {
                val imageTextSnippetType48View = target as ImageTextSnippetType48View
                val type48Interaction = imageTextSnippetType48View.interaction
                if (type48Interaction != null) {
                    // The click action is passed separately from the data that holds it; when
                    // snippetData is null, both arguments are null.
                    type48Interaction.onSnippetType48Clicked(imageTextSnippetType48View.snippetData?.clickAction, imageTextSnippetType48View.snippetData)
                }
            }

            26 -> {
                val zHorizontalListActionView = target as ZHorizontalListActionView
                // The runnable is posted with a 200 ms delay, so the background change below, made
                // in this same call, is applied before it runs.
                zHorizontalListActionView.postDelayed(q(zHorizontalListActionView, 28), 200)
                val data2 = zHorizontalListActionView.data
                // shouldAddRippleEffect must be exactly true; a false flag or null data clears the
                // clicked view's background instead.
                if (data2?.shouldAddRippleEffect == true) {
                    ViewStyleUtils.setDefaultRippleBackground(view)
                } else {
                    ViewStyleUtils.clearBackground(view)
                }
            }

            27 -> {
                val v2ImageTextSnippetViewType18 = target as V2ImageTextSnippetViewType18
                val v2ImageTextType18Interaction = v2ImageTextSnippetViewType18.interaction
                if (v2ImageTextType18Interaction != null) {
                    // Here the interaction is notified before tracking, the reverse of the order
                    // in branches 1, 9 and 22.
                    v2ImageTextType18Interaction.onZV2ImageTextSnippetType18Clicked(v2ImageTextSnippetViewType18.currentData)
                }
                val refreshEvent3 = ResourceHelper.logger
                if (refreshEvent3 != null) {
                    val trackingProvider = refreshEvent3.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(v2ImageTextSnippetViewType18.currentData)
                    }
                }
            }

            28 -> {
                val imageTextSnippetType7View = target as ImageTextSnippetType7View
                val imageTextType7Interaction = imageTextSnippetType7View.interaction
                if (imageTextType7Interaction != null) {
                    imageTextType7Interaction.onImageTextType7V2Click(imageTextSnippetType7View.data)
                }
            }

            else -> {
                // Reached for every clickId not matched above, including negative or larger
                // values, so any unknown id ends in this cast.
                val snippetType10 = target as ZV2ImageTextSnippetType10
                val v2Interaction = snippetType10.interaction
                if (v2Interaction != null) {
                    // A null interaction skips the click entirely; this branch does no tracking.
                    v2Interaction.onV2ImageTextType10RightAction2Click(snippetType10.snippetData)
                }
            }
        }
    }
}
