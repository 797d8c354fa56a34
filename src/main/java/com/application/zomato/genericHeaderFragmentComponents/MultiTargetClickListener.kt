/*
 * Routes a view click to one of many screens, views and view models: the integer clickType picks a
 * branch, and that branch casts the stored target to the type it expects before acting on it. Most
 * branches read state from the target, such as a view model, a listener, snippet data or the
 * hosting activity, and then emit an event, invoke a callback, resolve an action item or press
 * back. Many branches stop quietly when an optional piece is null or the host activity is
 * finishing. The listener keeps no state of its own besides the target and the click type.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import android.widget.CheckBox
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.language.LanguageItemView
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.v2.EmailLoginFragment
import com.application.zomato.login.v2.LoginPageEvent2
import com.application.zomato.login.v2.EmailVerificationFragment
import com.application.zomato.login.v2.LoginFragment
import com.application.zomato.login.v2.LoginUiEvent
import com.application.zomato.login.v2.LoginPageEvent
import com.application.zomato.login.v2.MultiLinkedAccountFragment
import com.application.zomato.login.v2.PersonalDetailsEvent
import com.application.zomato.login.v2.PersonalDetailsFragment
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.newRestaurant.viewholders.TimingsViewHolder
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.otpBottomSheet.ConfirmButtonActionListener
import com.application.zomato.otpBottomSheet.OTPBottomSheet
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.application.zomato.trBookingFlowV2.view.TrBookingFragment
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet.CapsuleSnippetView
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.SmallProductCardView
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelActionListener
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import org.json.JSONObject

/**
 * Click listener shared by many screens; [clickType] selects which kind of [target] is handled.
 */
class MultiTargetClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Each branch casts target with as, so a target whose type does not match the branch for
     * clickType throws ClassCastException on click. Every branch ends the method, whether through
     * return or by falling out of the when.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {

                // Acts only when the bottom button has a click action, the fragment is added, its
                // activity exists, and that activity is neither finishing nor destroyed.
                val target = this.target as HomeListGenericHeaderFragment

                // Any null in the bottomButton, currentData or clickAction chain ends the click
                // with no effect.
                val clickAction = target.bottomButton?.currentData?.clickAction ?: return
                val targetFragment = (if (target.isAdded) target else null) ?: return
                val activity = targetFragment.activity ?: return
                if (!activity.isFinishing && !activity.isDestroyed) {
                    resolveActionItem(activity, clickAction, null)
                    return
                }

            }
            1 -> {

                val target = this.target as LanguageItemView
                val languageData = target.languageData
                // No interaction listener means the selection is dropped. The languageData value
                // is passed as-is, even if it is null.
                val languageItemInteractionEvents = target.interaction ?: return
                languageItemInteractionEvents.onLanguageSelected(languageData)
                return
            }
            2 -> {

                val target = this.target as GenericFormActivity
                target.setOverlayVisible(false)
                return

            }
            3 -> {

                val target = this.target as EmailLoginFragment
                val v = target.activityViewModel
                // The view model is optional here, so a missing view model makes the click a
                // no-op.
                v?.resetState()
                return

            }
            4 -> {

                val target = this.target as EmailVerificationFragment
                val viewModel = target.viewModel
                // The analytics event is sent before the metadata check, so it fires even when no
                // OTP screen opens.
                LoginAnalytics.sendLoginEvent("api_manual_otp_login_intent")
                val loginData = viewModel.metaData
                // The OTP fragment opens only when metadata exists and has a user name, for
                // example metadata with userName null sends analytics only.
                if (loginData != null && loginData.userName != null) {
                    viewModel.mutableState.setValue(LoginPageEvent2.OpenEmailOtpFragment(loginData))
                }
                return

            }
            5 -> {

                val target = this.target as LoginFragment
                val viewModel = target.viewModel
                // The tracked event is named country_selector_tapped, but the emitted UI event is
                // ShowOtpScreen.
                LoginAnalytics.trackEvent("country_selector_tapped", "app_login")
                viewModel._events.setValue(LoginUiEvent.ShowOtpScreen)
                return

            }
            6 -> {

                val target = this.target as MultiLinkedAccountFragment
                val viewModel = target.viewModel
                LoginAnalytics.trackEvent("link_account_user_selection", "app_login", null, "facebook")
                // Carries the view model's current phone number with the Facebook click event.
                viewModel.mutableEvents.setValue(LoginPageEvent.HandleFacebookButtonClick(viewModel.phoneNumber))
                return

            }
            7 -> {

                val target = this.target as PersonalDetailsFragment

                val viewModel = target.viewModel
                val text = viewModel.text
                // isBlank treats both "" and "   " as blank, so whitespace-only names get the
                // name_cant_blank toast instead of a submit.
                if (text.isBlank()) {
                    val mutableEvents2 = viewModel.mutableEvents
                    val stringData = ResourceHelper.getString(R.string.name_cant_blank)
                    mutableEvents2.setValue(PersonalDetailsEvent.ShowToast(stringData))
                } else {
                    val mutableEvents = viewModel.mutableEvents
                    val text2 = viewModel.text
                    val checkBoxFieldData = viewModel.checkBox
                    // isChecked is null when the view model has no checkbox or the checkbox has no
                    // data, and that null is passed on with the submit event.
                    val isChecked = checkBoxFieldData?.checkBoxData?.isChecked
                    mutableEvents.setValue(PersonalDetailsEvent.HandlePersonalDetailsSubmitClick(text2, isChecked))
                }
                return

            }
            8 -> {

                val target = this.target as RestaurantFragment
                val activity = target.activity ?: return
                // Back is pressed only when the activity is not finishing. Unlike branches 0 and
                // 19, there is no isDestroyed check here.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                    return
                }

            }
            9 -> {

                val target = this.target as TabbedRestaurantActivity
                val bottomSheetBehavior = target.bottomSheetBehavior ?: return
                // A null bottomSheetBehavior, for example before the sheet is set up, makes this a
                // no-op.
                bottomSheetBehavior.setState(5)
                return

            }
            10 -> {

                val target = this.target as MediaShowCaseFragment
                // The impression is tracked with false before leaving. Back is pressed only if the
                // fragment still has an activity.
                target.trackImpression(false)
                val activity = target.activity
                activity?.onBackPressed()
                return

            }
            11 -> {

                val target = this.target as TimingsViewHolder
                // Sends a booking request with a null argument through the holder's restaurant
                // interaction.
                target.restaurantInteraction.sendBookingRequest(null)
                return

            }
            12 -> {

                val target = this.target as com.application.zomato.newRestaurant.viewmodel.ChefDetailsViewModel
                val refreshListener = target.refreshListener
                // The refresh is triggered only if a refresh listener was set.
                refreshListener?.onRefresh()
                return

            }
            13 -> {

                val target = this.target as NotificationPrefsFragment
                target.handleBackPress()
                return

            }
            14 -> {

                val target = this.target as QuitDialog
                val activity = target.activity
                // The No callback fires only when the hosting activity implements
                // QuitDialogListener. Otherwise the click does nothing.
                if (activity is QuitDialog.QuitDialogListener) {
                    activity.onNoClicked(target)
                    return
                }

            }
            15 -> {

                val target = this.target as OTPBottomSheet
                // The click is tracked before any null checks below, so it is recorded even when
                // the bottom button has no action to resolve.
                val aprovider = com.zomato.crystal.data.ResourceHelper.logger
                val c1 = aprovider?.getTrackingProvider()
                if (c1 != null) {
                    c1.trackClick(target.bottomSheetData?.bottomButton?.buttonData)
                }
                val bottomButtonData = target.bottomSheetData?.bottomButton ?: return
                val buttonData = bottomButtonData.buttonData
                val actionItemData = buttonData?.clickAction ?: return
                val actionData = actionItemData.actionData
                // For API-call actions, the post body is overwritten with a JSON object of the
                // typed OTP and postParams, such as {"otp":"1234","hash":...}. This happens before
                // resolution, so the request carries the current input.
                if (actionData is ApiCallActionData) {
                    target.viewModel
                    val pairArr =
                        arrayOf<Pair<String, Any?>>("otp" to target.otpEditText.text.toString(), "hash" to target.bottomSheetData?.postParams)
                    actionData.postBody = JSONObject(mapOf(*pairArr)).toString()
                }
                // If the fragment is detached and has no context, the post body has already been
                // set, but nothing is resolved.
                val context = target.context ?: return
                // ConfirmButtonActionListener wraps the sheet so it receives the outcome of the
                // resolved action.
                resolveActionItem(context, actionItemData, ConfirmButtonActionListener(target))
                return

            }
            16 -> {

                val target = this.target as ProHomePageActivity
                target.finish()
                return

            }
            17 -> {

                val target = this.target as QrCaptureActivity
                // Acts only on a sheet that is not yet "expanded". A second tap while expanded
                // does nothing.
                if (target.sheetState != "expanded") {
                    target.sheetState = "expanded"
                    // isReserved is true only while the input fields are cleared and the expanded
                    // button is greyed out, and it is reset before the view groups are swapped.
                    target.isReserved = true
                    val it = target.inputFields.iterator()
                    while (it.hasNext()) {
                        // Every input field is emptied, so reopening the sheet starts from blank
                        // inputs.
                        it.next().editText.setText("")
                    }
                    // The button is set to grey_400 right after the inputs are cleared.
                    target.expandedSheetButton?.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400))
                    target.isReserved = false
                    val collapsedViewGroup = target.collapsedViewGroup
                    if (collapsedViewGroup != null) {
                        // The collapsed group is hidden, and the expanded group is made visible at
                        // alpha 0 so it can fade in.
                        collapsedViewGroup.visibility = View.GONE
                    }
                    val expandedViewGroup = target.expandedViewGroup
                    if (expandedViewGroup != null) {
                        expandedViewGroup.alpha = 0.0f
                    }
                    val expandedViewGroup2 = target.expandedViewGroup
                    if (expandedViewGroup2 != null) {
                        expandedViewGroup2.visibility = View.VISIBLE
                    }
                    val expandedViewGroup3 = target.expandedViewGroup
                    if (expandedViewGroup3 != null) {
                        val viewPropertyAnimator = expandedViewGroup3.animate()
                        if (viewPropertyAnimator != null) {
                            val viewPropertyAnimator2 = viewPropertyAnimator.alpha(1.0f)
                            if (viewPropertyAnimator2 != null) {
                                // The fade from 0 to 1 takes 150 ms.
                                val viewPropertyAnimator3 = viewPropertyAnimator2.setDuration(150)
                                if (viewPropertyAnimator3 != null) {
                                    // The end action runs only after the fade and only if at least
                                    // one input field exists, using the first field with index 0.
                                    val viewPropertyAnimator4 = viewPropertyAnimator3.withEndAction(
                                        Runnable { target.inputFields.firstOrNull()?.let { payments.zomato.paymentkit.paymentspagev5.snippets.SnippetActionRunnable(it, 0).run() } }
                                    )
                                    if (viewPropertyAnimator4 != null) {
                                        viewPropertyAnimator4.start()
                                    }
                                }
                            }
                        }
                    }
                }

            }
            18 -> {

                val target = this.target as ConsumerLocationFragment
                // The chat type comes from the last_chat_type preference and falls back to
                // delivery when it is unset. The source and id passed are fixed as home_appbar and
                // "-1".
                UnifiedChatHelper.openChatActivity(
                    target.context,
                    SharedPrefs.getString(
                        "last_chat_type",
                        "delivery"
                    ),
                    "home_appbar",
                    "-1"
                )
                return

            }
            19 -> {

                val target = this.target as TrBookingFragment
                val trBookingListener = target.listener
                // A set listener takes priority: it gets a refresh request and back is never
                // pressed.
                if (trBookingListener != null) {
                    trBookingListener.onRefreshRequested()
                    return
                }
                // Without a listener, back is pressed only when the fragment is added and its
                // activity is alive.
                if (!target.isAdded) {
                    return
                }
                val activity = target.activity ?: return
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.onBackPressed()
                    return
                }

            }
            20 -> {

                val target = this.target as NitroBookmarksActivity
                target.onBackPressed()
                return

            }
            21 -> {

                val target = this.target as CapsuleSnippetView

                // Focuses the input at index 0.
                target.requestInputFocus(0)
                return

            }
            22 -> {

                val target = this.target as ZPayDiningStatusFragment
                val zPayDiningStatusPageViewModel = target.viewModel
                // Reads the header action from the header LiveData. A LiveData that has not yet
                // been given a value makes the header null.
                val toastldLD = zPayDiningStatusPageViewModel?.headerDataLD
                val zPayDiningStatusPageHeader = toastldLD?.value
                val actionItemData = zPayDiningStatusPageHeader?.actionItemData
                val payDiningStatusPageViewModel = target.viewModel
                // If any link to the header action is missing, the click completes the flow
                // instead of acting. Completion happens only when the page status is not
                // "pending", and a null status counts as not pending.
                if (zPayDiningStatusPageViewModel == null || toastldLD == null || zPayDiningStatusPageHeader == null || actionItemData == null || payDiningStatusPageViewModel == null) {
                    val status = target.viewModel?.getPageData()?.status
                    if (status != "pending") {
                        val responseCompletionCallback = target.listener
                        if (responseCompletionCallback != null) {
                            // Nothing happens when the status is "pending" or no completion
                            // callback is set.
                            responseCompletionCallback.onActionComplete()
                            return
                        }
                    }
                } else {
                    // All links are present here, so the header's action is sent to the view model
                    // with a null second argument.
                    payDiningStatusPageViewModel.onActionClicked(actionItemData, null)
                }

            }
            23 -> {

                val target = this.target as CartOrderItemViewHolder
                val cartOrderItemData = target.cartOrderItemData
                val creditStripRedeemInteraction = target.listener
                // Item data is passed as-is, possibly null, and only when a listener exists.
                creditStripRedeemInteraction?.onTypeCardOrderItemClicked(cartOrderItemData)
                return

            }
            24 -> {

                val target = this.target as CreditsStripView
                // Flips the checkbox bound as checkClick. Any listener registered on the checkbox
                // reacts to this change.
                val checkBox = target.binding.checkClick as CheckBox
                checkBox.isChecked = !checkBox.isChecked
                return

            }
            25 -> {

                val target = this.target as PromoCardVH
                // Passes the fixed tag on_promo_tap to the holder's click handler.
                target.clickActionHandler.invoke("on_promo_tap")
                return

            }
            26 -> {

                val target = this.target as ButtonAndIconView
                val snippetData = target.snippetData
                val buttonAndIconInteractionEvents = target.listener
                // The safe call skips evaluating its argument when the listener is null. The early
                // return therefore only matters when a listener exists but snippetData is null,
                // and either way nothing is sent.
                buttonAndIconInteractionEvents?.onTypeButtonClicked(snippetData ?: return)
                return

            }
            27 -> {

                val target = this.target as ProductCardView
                val baseProductCardInteractionEvents = target.interactionCallback
                val baseProductModel = target.productData
                // Same pattern as above: a null listener or null productData means no variant
                // click is sent.
                baseProductCardInteractionEvents?.onTypeBaseProductCardVariantClicked(baseProductModel ?: return)
                return

            }
            28 -> {

                val target = this.target as SmallProductCardView
                val interaction = target.interaction
                val snippetData = target.snippetData
                // A null interaction or null snippetData skips the item click.
                interaction?.onTypeBaseProductCardItemClicked(snippetData ?: return)
                return

            }
            else -> {

                // Any clickType outside 0 to 28, including negative values, lands here, so the
                // target must be a PageLevelActionListener.
                val target = this.target as PageLevelActionListener
                target.onFirstAction()
                return

            }
        }
    }
}
