/*
 * Routes one Android click listener to one of many per-widget behaviours, picking the branch by an
 * integer action type that is fixed at construction. Each branch casts the target to the activity,
 * fragment, view or view holder it expects. It then reads that object's current state and forwards
 * the click to its interaction listener, its view model or a shared action helper. Nothing is kept
 * between clicks, so every decision comes from the target's state at the moment of the click.
 */
package com.zomato.edition.confirmaddress

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.logging.CrashReporter
import com.zomato.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.edition.form.helpers.EditionLocationSource
import com.zomato.edition.location.BottomSheetKYCLocation
import com.zomato.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.gamification.trivia.quiz.TriviaQuizOptionView
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.viewholders.EditionTransactionViewHolder
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextSnippetType3View
import com.zomato.library.editiontsp.misc.views.EditionDialogView
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.library.editiontsp.misc.views.EditionGenericBottomSheet
import com.zomato.library.editiontsp.misc.views.EditionImageTextSnippet
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewModel
import com.zomato.ui.android.fab.FabListViewHolder
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type2.RadioButtonType2View
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.CollapsibleButtonViewHolder
import com.zomato.ui.lib.atom.TvSwitchText
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetActions
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2View
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder

// Dispatches a view click to the handling logic selected by [actionType], with [target] as the owning component.
class ViewClickDispatcher(val target: Any, val actionType: Int) : View.OnClickListener {

    /**
     * Each branch casts target with an unchecked as. A target whose type does not match the one
     * paired with actionType throws ClassCastException when clicked, not when the dispatcher is
     * built.
     */
    override fun onClick(v: View) {
        // Codes 0 to 28 have their own branches; any other value, negative ones included, falls to
        // the header handling at the end.
        when (actionType) {
            0 -> {
                val activity = target as EditionConfirmAddressActivity
                // Edition specific actions take precedence over the generic click action
                val editionActionItemData = activity.viewModel.mNegativeButtonData?.editionActionItemData
                if (editionActionItemData != null) {
                    EditionTSPHelper.handleEditionAction(activity, editionActionItemData)
                    return
                }
                val clickAction = activity.viewModel.mNegativeButtonData?.clickAction
                // When the negative button has neither edition data nor a click action, or no
                // verification listener is registered, the click has no effect.
                if (clickAction != null) {
                    EditionDialogHelper.verificationListener?.performAction(activity, clickAction, true)
                }
            }
            1 -> {
                val fragment = target as EditionFormAdditionalFragment
                val viewModel = fragment.viewModel
                val list = fragment.adapter.items
                val model = EditionFormPostRequestModel()
                // Post data is built from the adapter's items as they are at click time; the
                // result carries either a map or the position used for reporting.
                val result = viewModel.typeDataHelper.preparePostData(list)
                val postData = result.hashMapValues
                // There are three outcomes. Missing post data with an error position is reported
                // through formEvent. Present post data is attached to the model.
                // Missing data with no error position is logged as an illegal state.
                if (postData == null && result.position != null) {
                    viewModel.formEvent.postValue(result)
                } else if (postData != null) {
                    model.mapPostData = postData
                } else {
                    CrashReporter.logException(IllegalStateException("Validation Illegal State: Additional -> Position: " + result.position))
                }
                // Only a non-empty map is posted. The error and illegal-state paths never reach
                // postForm, and an empty map attached in the middle branch is not posted either.
                if (!model.mapPostData.isNullOrEmpty()) {
                    viewModel.formViewModel.repo.postForm(model)
                }
            }
            2 -> {
                val sheet = target as BottomSheetKYCLocation
                // The listener is notified only while the sheet is attached to an activity; a
                // detached sheet ignores the click.
                if (sheet.activity != null) {
                    sheet.listener?.onLocationSourceSelected(EditionLocationSource.SHEET)
                }
            }
            3 -> {
                val activity = target as EditionLegacyPollerActivity
                // pendingAction is read at click time; with no pending action the tap does
                // nothing.
                val clickAction = activity.viewModel.pendingAction
                if (clickAction != null) {
                    EditionDialogHelper.verificationListener?.performAction(activity, clickAction, true)
                }
            }
            4 -> {
                val optionView = target as TriviaQuizOptionView
                val buttonData = optionView.mCurrentData
                // var20 and var21 carry the option's enabled and selected flags. The event is
                // tracked before onOptionClick runs, so it records the values from before any
                // change the callback makes.
                val map = hashMapOf(Pair("var20", optionView.isEnabled), Pair("var21", optionView.isSelected))
                UIKitDataTrackerProviderImpl.trackEvent(buttonData, "tap", map)
                optionView.interaction?.onOptionClick(v, optionView.mCurrentData)
            }
            5 -> {
                val toolbar = target as TriviaToolbar
                val interaction = toolbar.interaction
                if (interaction != null) {
                    // The button data is the entry at index 1 of leftIconArray, not the first one.
                    // When the toolbar data or the array is missing, null is passed and the
                    // callback still runs.
                    val buttonData = toolbar.toolbarData?.leftIconArray?.let { getItemAt(1, it) }
                    interaction.onLeftIconClicked(v, buttonData)
                }
            }
            6 -> {
                val viewHolder = target as EditionTransactionViewHolder
                viewHolder.interaction.onItemClick(viewHolder.transactionModel)
            }
            7 -> {
                val snippetView = target as EditionImageTextSnippetType3View
                val data = snippetView.data
                // Without bound data the interaction is not called.
                if (data != null) {
                    snippetView.mSnippetInteraction?.onSnippetAction(data)
                }
            }
            8 -> {
                val dialogView = target as EditionDialogView
                dialogView.interaction?.onDialogAction(dialogView, dialogView.data, false)
            }
            9 -> {
                val bannerView = target as EditionGenericBannerView
                // Tracking uses buttonData even when the action below comes from
                // editionButtonData, which is preferred over buttonData. With no banner data, a
                // null action is still forwarded along with the banner and its position.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(bannerView.mData?.buttonData)
                val interaction = bannerView.interaction
                if (interaction != null) {
                    interaction.onItemClick(
                        bannerView,
                        (bannerView.mData?.editionButtonData ?: bannerView.mData?.buttonData)?.clickAction,
                        bannerView.mPosition
                    )
                }
            }
            10 -> {
                val sheet = target as EditionGenericBottomSheet
                // isAdded together with the finishing and destroyed checks keeps actions from
                // running against an activity that is going away.
                val fragment = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The submit button's click action comes first, then each secondary action
                        // in list order, then posting the sheet's adapter items as page details.
                        // When a click action exists but no verification listener is registered,
                        // nothing runs and the later options are not tried.
                        if (sheet.viewModel.submitButtonData?.clickAction != null) {
                            val actionHandler = EditionDialogHelper.verificationListener
                            if (actionHandler != null) {
                                val clickAction = sheet.viewModel.submitButtonData?.clickAction
                                if (clickAction != null) {
                                    actionHandler.performAction(activity, clickAction, true)
                                }
                            }
                        } else if (!sheet.viewModel.submitButtonData?.secondaryClickActions.isNullOrEmpty()) {
                            sheet.viewModel.submitButtonData?.secondaryClickActions?.forEach { action ->
                                EditionDialogHelper.verificationListener?.performAction(activity, action, true)
                            }
                        } else {
                            sheet.viewModel.postPageDetails(sheet.adapter.items)
                        }
                    }
                }
            }
            11 -> {
                val snippet = target as EditionImageTextSnippet
                snippet.editionInteraction?.onEditionButtonClicked(snippet.mEditionData)
            }
            12 -> {
                val photoRow = target as ZGalleryPhotoRow
                photoRow.interaction?.onGalleryClick()
            }
            13 -> (target as PhotoGalleryBaseActivity).onBackPressed()
            14 -> {
                val buttonViewModel = target as ZButtonViewModel
                val buttonData = buttonViewModel.item
                // Any bound item forwards the click; a disabled button receives no clicks.
                if (buttonData != null) {
                    buttonViewModel.listener?.onButtonAction(buttonData)
                }
            }
            15 -> (target as FabListViewHolder).onRowClicked(false)
            16 -> target as NitroRestaurantSnippet
            17 -> {
                val searchBar = target as VSearchBar
                // lastQuery is saved before the fields are cleared, so it holds the query being
                // removed. Both fields are emptied before onEmptyQuery runs.
                searchBar.lastQuery = searchBar.getText()
                searchBar.editText.setText("")
                searchBar.autoCompleteTextView.setText("")
                searchBar.listener?.onEmptyQuery(searchBar.lastQuery)
            }
            // The click is handed on to the stepper's disabledClickListener with the same view.
            18 -> (target as ZStepperV3).disabledClickListener.onClick(v)
            // A tap anywhere on the view checks its radio button; a tap when it is already checked
            // leaves it checked.
            19 -> (target as RadioButtonType2View).radioButton.isChecked = true
            20 -> {
                val viewHolder = target as CollapsibleButtonViewHolder
                viewHolder.clickHandler?.onCollapsibleItemClicked(viewHolder.collapsibleData)
            }
            21 -> {
                val otpEditText = target as ZOtpEditText
                val text = otpEditText.text
                if (text != null) {
                    // The cursor is moved after the last character before the external listener
                    // runs; a null text skips both steps.
                    otpEditText.setSelection(text.length)
                    otpEditText.externalClickListener?.onClick(v)
                }
            }
            22 -> {
                val switchText = target as TvSwitchText
                val tabs = switchText.switchData?.tabs
                if (tabs != null) {
                    // A missing selectedPosition falls back to tab 0. The right-text callback
                    // fires only when that tab has an end button with a click action.
                    val tab = getItemAt(switchText.switchData?.selectedPosition ?: 0, tabs)
                    val clickAction = tab?.endButton?.clickAction
                    if (clickAction != null) {
                        switchText.interaction?.onRightTextTapped(clickAction)
                    }
                }
            }
            23 -> {
                val audioFab = target as AudioFab
                val state = audioFab.selectedIndex
                // A selectedIndex of -1 or 0 plays, 1 pauses, and any other value, for example 2,
                // does nothing. trackTap records the matching label before the callback runs.
                if (state != -1 && state != 0) {
                    if (state == 1) {
                        audioFab.trackTap("pause")
                        audioFab.callbacks?.pause()
                    }
                } else {
                    audioFab.trackTap("play")
                    audioFab.callbacks?.play()
                }
            }
            24 -> {
                val viewHolder = target as AccordionType2ViewHolder
                val data = viewHolder.getAccordionData()
                // Missing or non-collapsible data makes the tap a no-op; the listener receives the
                // holder's current adapterPosition.
                if (data != null && data.isCollapsible) {
                    viewHolder.listener?.onAccordionClicked(viewHolder.adapterPosition, data)
                }
            }
            25 -> {
                val snippet = target as AccordionSnippetType7View
                val data = snippet.data
                if (data != null) {
                    // The flag is flipped before the interaction and the arrow read it, so both
                    // see the new state. With null data the arrow is rotated to the collapsed
                    // direction.
                    data.expanded = !data.expanded
                }
                snippet.interaction?.handleAccordionSnippetType7Tap(snippet.data)
                val arrowIcon = snippet.rightIconView
                if (arrowIcon != null) {
                    TimelineBinder.rotateIcon(arrowIcon, snippet.data?.expanded == true)
                }
                // The expand or collapse is animated.
                snippet.applyExpandedState(true)
            }
            26 -> {
                val snippet = target as ZCalculationsSnippetActions
                snippet.interaction?.onCalculationItemClick(snippet.data)
            }
            27 -> {
                val snippet = target as CrystalSnippetType5View
                // The flag is cleared first so refreshExpandState draws the collapsed state, and
                // the listener is told false; this branch only collapses, never expands.
                snippet.data?.isExpanded = false
                snippet.refreshExpandState()
                snippet.interaction?.onExpandChanged(snippet.data, false)
            }
            28 -> {
                val footer = target as FooterSnippetType2View
                val interaction = footer.interaction
                if (interaction != null) {
                    // A null currentData still calls the listener, with a null click action.
                    interaction.onFooterType3Clicked(footer.currentData?.clickAction)
                }
            }
            else -> {
                // Reached for every actionType not matched above.
                val header = target as ZHeaderSnippetType9
                val interaction = header.interaction
                if (interaction != null) {
                    // With no data or no bottom container, null is passed as the right button.
                    interaction.onHeaderSnippetType9BottomContainerRightButtonClicked(header.data?.bottomContainer?.rightButton)
                }
            }
        }
    }

}
