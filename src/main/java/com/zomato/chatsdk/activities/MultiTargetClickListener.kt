/*
 * Lets one View.OnClickListener class serve many unrelated screens, dialogs and views. The integer
 * chosen at construction picks a branch in onClick, which casts the stored target to the class it
 * expects and then calls that object's listener, view model or own methods. No state is kept
 * between clicks, and the target is never checked against the type before the cast. The caller
 * must therefore pass a matching pair.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardInView
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleView
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.edition.kycwebview.EditionKYCWebViewActivity
import com.zomato.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.gamification.trivia.views.TriviaTimerSnippetType1View
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.views.EditionCardSnippet2LoaderView
import com.zomato.library.editiontsp.misc.views.EditionFailureFragment
import com.zomato.library.editiontsp.redeem.EditionRedeemBottomSheet
import com.zomato.library.editiontsp.reward.EditionRewardActivity
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.fab.FabListViewHolder
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.dates.DatePickerType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetView
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetViewType18
import com.zomato.zdatakit.interfaces.ReviewListener2

// Shared click listener; [type] selects which kind of [target] handles the click.
class MultiTargetClickListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * The click is routed by [type]. Each branch casts [target] with `as`, so a target that does
     * not match its type throws ClassCastException. Any value outside 0 to 28, and 17 (whose
     * case is in MultiTargetClickListenerUnheldCases.kt), falls to the last branch.
     */
    override fun onClick(view: View) {
        when (type) {
            // Submits a null action, then dismisses. The listener is nullable, so the sheet is
            // dismissed even when nothing listens.
            0 -> (target as ActionInputBottomSheetFragmentType1).run {
                listener?.onActionSubmitted(null)
                dismiss()
            }

            1 -> (target as AudioInputBottomSheetChatSDKFragment).run {
                // Submits with no audio but the text the sheet opened with. The keyboard is hidden
                // only while the host activity is alive, and requireView throws if the fragment
                // has no view at that moment.
                listener?.onAudioSubmit(null, initialInputText, null, null)
                activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        hideKeyboardInView(it, requireView())
                    }
                }
                dismiss()
            }

            2 -> (target as AgentDetailsView).run {
                interaction?.onCallClicked()
            }

            3 -> (target as ZiaImageChatBubbleView).run {
                // Without bubble data the whole onClick returns. Otherwise the interaction
                // receives the data, the image view and the data's message id.
                val data = imageChatBubbleData ?: return
                interaction?.imageBubbleImageClicked(data, chatImage, data.messageId)
            }

            4 -> (target as EditionKYCWebViewActivity).run {
                finish()
            }

            5 -> (target as EditionOnboardingFragment).run {
                viewModel.submitOnboarding()
                setOverlayLoading(true)
            }

            6 -> (target as TriviaTimerSnippetType1View).run {
                listener?.onTriviaTimerSnippetType1Clicked(data)
            }

            7 -> (target as TriviaToolbar).run {
                // Uses the entry at index 1 of rightIconArray. The toolbar listener is still
                // called when that entry is null, for example when rightIconArray itself is null.
                toolbarListener?.let { toolbarListener ->
                    val buttonData = toolbarData?.rightIconArray?.let { getItemAt(1, it) }
                    toolbarListener.onToolbarIconClicked(view, buttonData)
                }
            }

            8 -> (target as EditionCardSnippet2LoaderView).run {
                // Nothing happens unless the error model carries a button.
                errorModel?.button?.let { interaction?.onButtonClicked3(it) }
            }

            9 -> (target as EditionFailureFragment).run {
                // Hands the stored action to the shared verification listener only when there is
                // an action, the fragment is added and its activity is still alive. Any failed
                // check makes the click a no-op.
                viewModel.actionData?.let { actionData ->
                    if (isAdded) {
                        activity?.let { ctx ->
                            if (!ctx.isFinishing && !ctx.isDestroyed) {
                                EditionDialogHelper.verificationListener?.performAction(ctx, actionData, true)
                            }
                        }
                    }
                }
            }

            10 -> (target as EditionRedeemBottomSheet).run {
                // this@run pins adapter to the bottom sheet receiver. Its selected item is sent to
                // the view model, which decides what the redeem does.
                viewModel.onRedeemClicked(this@run.adapter.selectedItem)
            }

            11 -> (target as EditionRewardActivity).run {
                // return@run leaves only this branch. Without a communicator or a click action the
                // click does nothing, and the activity itself is passed as the context.
                val communicator = EditionDialogHelper.verificationListener ?: return@run
                val data = buttonData
                val action = data?.clickAction ?: return@run
                communicator.performAction(this@run, action, true)
            }

            12 -> (target as ReviewTextSnippetForList).run {
                // A ReviewListener2 receives the original review. Any other listener gets the raw
                // clicked view, and a null listener means nothing happens.
                when (reviewTextClickListener) {
                    is ReviewListener2 -> (reviewTextClickListener as? ReviewListener2)?.onReviewSelected(getOriginalReview())
                    else -> reviewTextClickListener?.onClick(view)
                }
            }

            13 -> (target as NotificationPermissionFragment).run {
                // If a rationale should be shown, the app's settings page opens in a new task and
                // the negative callback fires. Otherwise the permission launcher asks directly.
                // Either way the dialog is dismissed, and state loss is allowed.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    (Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", requireContext().packageName, null)
                        startActivity(this)
                    }
                    listener?.onNegativeClick()
                } else {
                    permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                dismissAllowingStateLoss()
            }

            14 -> (target as PhotoGalleryBaseActivity).run {
                // Moves the pager back one page, for example from 3 to 2.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1)
            }

            15 -> (target as CountryChooserActivity).run {
                // The keyboard is hidden before back navigation, so it does not linger over the
                // previous screen.
                KeyboardPaddingHelper.hideKeyboardForActivity(this)
                onBackPressed()
            }

            16 -> (target as FabListViewHolder).run {
                // adapterPosition is passed as is. RecyclerView reports -1 (NO_POSITION) when the
                // holder is not bound to a position.
                fabListData?.let { listener.onItemClicked(it, adapterPosition) }
            }

            // Type 17 (ActionButtonView) stands in MultiTargetClickListenerUnheldCases.kt.

            18 -> (target as ZCheckableStripV2).run {
                // performClick on a compound button toggles its checked state and runs its own
                // listeners, so the strip and the button stay in step.
                compoundButton?.performClick()
            }

            19 -> (target as ZStepperV2).run {
                // `type` here is the stepper's own property, because the receiver's member hides
                // this listener's Int. Add is skipped for a binary stepper once its count is above 0.
                if (!(type == ZStepperV2.StepperType.BINARY && count > 0)) {
                    // For example, a binary stepper at count 0 adds, one at count 1 does not, and
                    // any other stepper type adds at every count.
                    stepperInterface?.onAddClicked()
                }
            }

            20 -> (target as DatePickerType1View).run {
                // Acts on the entry at index 1 of dateInfoData, and only if it has a date button.
                // The click is tracked first, then the same entry is looked up again for the
                // interaction call.
                snippetData?.dateInfoData?.let { getItemAt(1, it) }?.dateButton?.let { dateButton ->
                    ResourceHelper.logger?.getTrackingProvider()?.let { trackingData ->
                        trackingData.trackClick(dateButton)
                    }
                    interaction?.onDateInfoClicked(snippetData?.dateInfoData?.let { getItemAt(1, it) }!!)
                }
            }

            21 -> (target as AccordionSnippetType3View).run {
                // Taps are ignored while the icon is hidden.
                if (iconView.visibility == View.VISIBLE) {
                    // A null expanded value counts as collapsed, so the first tap on it sets true.
                    // The tracking map then sends "1" for expanded and "0" for collapsed under the
                    // view's label.
                    snippetData?.expanded = !(snippetData?.expanded ?: false)
                    ResourceHelper.logger?.getTrackingProvider()?.let { trackingData ->
                        trackingData.trackClick(snippetData, mapOf( Pair( this.label, if (snippetData?.expanded == true) "1" else "0" ) ))
                    }
                    interaction?.handleAccordionSnippetType3Tap(snippetData)
                    // The view is redrawn only after the interaction has seen the new expanded
                    // value.
                    setExpanded(snippetData?.expanded ?: false, false)
                }
            }

            22 -> (target as AccordionSnippetType8View).run {
                // The click is tracked before the title button's click action is forwarded, and
                // that action may be null.
                ResourceHelper.logger?.getTrackingProvider()?.let { trackingData ->
                    trackingData.trackClick(snippetData)
                }
                accordionActionListener?.onAccordion8TitleButtonClicked(snippetData?.clickAction)
            }

            23 -> (target as CrystalOfferSnippetView).run {
                // Null or false becomes true, and true becomes false. setData then redraws the
                // view from the toggled data.
                snippetData?.isExpanded = snippetData?.isExpanded != true
                interaction?.onExpandCollapseTriggered(snippetData)
                setData(snippetData)
            }

            24 -> (target as CrystalSnippetType5View).run {
                // The click is forwarded as a click on the snippet view itself.
                performClick()
            }

            25 -> (target as ZFormSnippetView).run {
                // The form snippet's own submitInput carries out the submission.
                submitInput()
            }

            26 -> (target as SnippetHeaderType2View).run {
                // Reports the data shown at the time of the click.
                interaction?.onHeaderType2Clicked(currentData)
            }

            27 -> (target as InteractiveSnippetType1).run {
                // The snippet handles its tail radio button tap itself.
                onTailRadioButtonClick()
            }

            28 -> (target as ImageTextSnippetType14View).run {
                // Reports the item data currently bound to the view.
                interaction?.onType14ItemClicked(currentData)
            }

            else -> (target as ImageTextSnippetViewType18).run {
                // Reached by type 17, by every value above 28 and by every negative value, so any
                // of these needs a Type 18 view as its target.
                interaction?.onImageTextType18OverlayImageClick(snippetData)
            }
        }
    }
}
