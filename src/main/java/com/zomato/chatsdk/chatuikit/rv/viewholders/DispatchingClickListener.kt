/*
 * Routes a click to one owner object, chosen by an integer action code fixed at construction.
 * onClick casts the stored target to the type that code expects. It then forwards to that object's
 * interaction or listener callback, changes the object's own state, or runs an edition action
 * through EditionDialogHelper or EditionTSPHelper. The listener keeps no state beyond target and
 * code, so the code and target type must match, or the cast fails when the view is clicked.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ZiaSingleSelectOptionView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.view.snippets.viewholder.CrystalOrderItemView
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.location.BottomSheetKYCLocation
import com.zomato.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.cardactivation.EditionCardActivationFragment
import com.zomato.library.editiontsp.dashboard.viewholders.EditionCategoryViewHolder
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextCarouselType2ViewHolder
import com.zomato.library.editiontsp.misc.views.EditionGenericBannerView
import com.zomato.library.editiontsp.misc.views.EditionGenericBottomSheet
import com.zomato.library.editiontsp.misc.views.EditionImageTextSnippet
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeFragment
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTextViewModel
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.android.aerobar.AeroBarViewHolder
import com.zomato.ui.atomiclib.atom.ZButtonWithHLoader
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4View
import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.zdatakit.interfaces.Tagged

/**
 * Click listener shared by several views; [actionId] selects how a click on [target] is handled.
 */
class DispatchingClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * Every branch except 19 uses a hard cast, so a wrong target type throws ClassCastException at
     * click time. Code 19 silently ignores a target that is not Tagged. Any code other than 0 to
     * 28 falls to the RadioButtonType3View branch.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> with(target as ChatHeaderType1ViewHolder) { interaction?.onBackPressed2() }
            1 -> with(target as AudioPlayerSnippet) { interactionListener?.togglePlayback() }
            2 -> with(target as ChatSDKNoContentView) { interaction?.onBottomButtonClick() }
            3 -> with(target as ImageBubbleView) { imageData?.let { interaction?.imageBubbleUploadButtonClicked(it) } }
            4 -> with(target as MessageInputSnippet) {
                // The trimmed text is sent with the reply data and an icon type: AUDIO_ICON when
                // audio is enabled and the input is blank, otherwise SEND_ICON. For example, "  hi
                // " is sent as "hi" with SEND_ICON, and a missing text field gives an empty
                // string.
                interaction?.messageSnippetRightIconClicked(
                    inputTextField?.text?.toString()?.trim().orEmpty(),
                    replyData,
                    if (audioIconEnabled && isInputBlank()) MessageInputSnippet.RightIconTypes.AUDIO_ICON else MessageInputSnippet.RightIconTypes.SEND_ICON
                )
                // Typing is reported as stopped and the input is cleared only after the callback,
                // so the callback has already received the text.
                notifyTyping(false)
                clearInput()
            }
            5 -> with(target as ZiaSingleSelectOptionView) { listener?.onOptionSelected(ziaInteractiveChildData) }
            6 -> with(target as CrystalOrderItemView) { interaction.onActiveOrderClicked(currentData) }
            7 -> with(target as EditionConfirmAddressActivity) {
                // Edition action data on the positive button is tried first. The click action
                // through the verification listener is the fallback when that data is absent.
                viewModel.mPositiveButtonData?.editionActionItemData?.let {
                    EditionTSPHelper.handleEditionAction(this, it)
                } ?: viewModel.mPositiveButtonData?.clickAction?.let { clickAction ->
                    EditionDialogHelper.verificationListener?.performAction(this, clickAction, true)
                }
            }
            8 -> with(target as BottomSheetKYCLocation) { dismiss() }
            9 -> with(target as EditionLegacyPollerActivity) {
                // Nothing happens when the view model holds no pending action.
                viewModel.pendingAction?.let { clickAction ->
                    EditionDialogHelper.verificationListener?.performAction(
                        this,
                        clickAction,
                        true
                    )
                }
            }
            10 -> with(target as TriviaToolbar) {
                interaction?.onLeftIconClicked(
                    v,
                    toolbarData?.leftIconArray?.let { getItemAt(0, it) }
                )
            }
            11 -> with(target as EditionCardActivationFragment) { viewModel.triggerOTPRequestAPI() }
            12 -> with(target as EditionCategoryViewHolder) {
                // The state is flipped before notifying, so the interaction sees the new value. It
                // is then rebound to redraw; for example, an inactive category reaches
                // onCategoryClick with isActive true.
                categoryState?.let { categoryState ->
                    categoryState.isActive = !categoryState.isActive
                    interaction?.onCategoryClick(categoryState, adapterPosition)
                    bind(categoryState)
                }
            }
            13 -> with(target as EditionImageTextCarouselType2ViewHolder) { data?.let { interaction?.onItemAction(it) } }
            14 -> with(target as EditionGenericBannerView) {
                // The banner reports a click only when an edition click action is present. The
                // plain clickAction passed with it may be null.
                mData?.editionClickAction?.let { editionClickAction ->
                    interaction?.onItemSelected(mData?.clickAction, editionClickAction)
                }
            }
            15 -> with(target as EditionGenericBottomSheet) {
                // Nothing happens without both a verification listener and an attached activity.
                // With both, a close-button click action is performed if there is one; otherwise
                // the sheet is dismissed.
                EditionDialogHelper.verificationListener?.let { verificationListener ->
                    activity?.let { activity ->
                        viewModel.closeButtonData?.clickAction?.let {
                            verificationListener.performAction(activity, it, true)
                        } ?: dismiss()
                    }
                }
            }
            16 -> with(target as EditionImageTextSnippet) {
                editionInteraction?.onEditionButtonClicked(
                    mEditionData
                )
            }
            17 -> with(target as EditionCardUpgradeFragment) {
                (if (this.isAdded) this else null)?.let {
                    val activity = it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity != null) {
                        val clickAction = viewModel.submitButtonData?.clickAction
                        if (clickAction != null) {
                            EditionDialogHelper.verificationListener?.performAction(
                                activity,
                                clickAction,
                                true
                            )
                        } else {
                            viewModel.postCardUpgrade()
                        }
                    }
                }
            }
            18 -> with(target as PhotoViewHolder) {
                // Removal is reported only when a photo is bound, using the holder's adapter
                // position at click time.
                photo?.let {
                    listener?.onPhotoRemove(it, adapterPosition)
                }
            }
            19 -> (target as? Tagged)?.onItemClicked()
            20 -> with(target as PhotoGalleryBaseActivity) { setupBottomButton(bottomButtonData) }
            21 -> with(target as ResTextViewModel) {
                // Expansion is one-way: the flag is set, then notifyChange refreshes bound views,
                // and later clicks leave it expanded.
                itemResTextData.expanded = true
                notifyChange()
            }
            22 -> with(target as InputFieldView) { checkBox?.performClick() }
            23 -> with(target as AeroBarViewHolder) { callback?.hide() }
            // The click is tracked before the interaction is notified. Tracking is skipped when
            // the logger or its tracking provider is null.
            24 -> with(target as ZButtonWithHLoader) {
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
                interaction?.onClick(data)
            }
            // Tracking only; this branch changes no state and calls no interaction.
            25 -> with(target as ZRadioButton4View) {
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
            }
            // Each click flips the checkbox, whereas the radio button below is only ever set
            // checked, so repeated clicks never clear it.
            26 -> with(target as CheckBoxViewHolder) { checkBox.toggle() }
            27 -> with(target as RadioButtonViewHolder) { radioButton.isChecked = true }
            28 -> with(target as ZStepperV3) {
                // The stepper itself is passed as the clicked view, not the view v that received
                // the click.
                secondaryClickListener.onClick(this)
            }
            else -> with(target as RadioButtonType3View) {
                // Tracking only, as for code 25.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
            }
        }
    }
}
