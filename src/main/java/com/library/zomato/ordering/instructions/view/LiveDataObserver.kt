/*
 * Routes LiveData emissions from many screens through one Observer class. Each instance pairs a
 * target object (a fragment, activity, view model, presenter or view) with an integer kind.
 * onChanged casts both the target and the emitted value to the types that kind expects, then
 * updates that target. Kinds 0 to 27 are handled inline, kind 28 goes to applyEditionData, and
 * every other kind falls into the final branch, which refills an EditionConfirmAddressActivity
 * list. The casts do not look at kind, so each caller must register a target and a LiveData whose
 * types match the kind, or the cast throws ClassCastException when a value arrives.
 */
package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.feed.snippet.viewholder.FeedType11EditorActionListener
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.history.OrderHistoryPresenter
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.FieldFocusEditorListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.OtpBackspaceListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.OtpTextWatcher
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.SubmitOnDoneListener
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.TouchConsumer
import com.zomato.commons.common.Event
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ResourceHelper as ResourceUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.edition.address.views.EditionAddressFragment
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.android.activities.phoneverification.OtpHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Shared observer that routes each observed value to the handler selected by [kind],
 * acting on the screen or view model held in [target].
 */
class LiveDataObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Shows the fragment's image-text banner and binds the data when a value arrives; a null value
     * hides the banner instead, so a cleared LiveData collapses it. The ?. calls skip both steps
     * when imageTextBanner is null.
     */
    private fun applyEditionData(value: Any?) {
        val fragment = target as EditionAddressFragment
        val data = value as EditionImageTextSnippetType2Data?
        if (data != null) {
            fragment.imageTextBanner?.visibility = View.VISIBLE
            fragment.imageTextBanner?.setData(data)
        } else {
            fragment.imageTextBanner?.visibility = View.GONE
        }
    }

    /**
     * Chooses the branch by kind alone; value is cast inside each branch, so its expected type is
     * fixed per kind. An early return ends handling for that one emission only, and the observer
     * stays registered for later values.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // The emitted string is shown as a short toast against the fragment's host activity,
            // once per emission.
            0 -> {
                val fragment = target as InstructionsFragment
                val message = value as String?
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
            }
            
            1 -> {
                val activity = target as LocationSearchActivity
                val model = value as ConfirmLocationFragment.InitModel?
                if (model == null) return
                // A null model returns before this point, so resetting the LiveData to null opens
                // nothing. addFragmentsIfAbsent always runs before openConfirmLocation for each
                // non-null model.
                activity.addFragmentsIfAbsent()
                activity.openConfirmLocation(model)
            }
            
            2 -> {
                // Forwards to a handler on CartFragmentViewModel's companion and passes the view
                // model explicitly; the value must be a non-null NetworkResource, or the cast
                // throws.
                CartFragmentViewModel.onOrderResourceChanged(
                    target as CartFragmentViewModel,
                    value as NetworkResource<MakeOnlineOrderResponse>
                )
            }
            
            3 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // The cast is to a non-null Boolean, so a null emission throws here; true hides
                // the dish stepper and false shows it.
                val selected = value as Boolean
                if (selected) {
                    fragment.dishStepper.visibility = View.GONE
                } else {
                    fragment.dishStepper.visibility = View.VISIBLE
                }
            }
            
            4 -> {
                val fragment = target as BoxMenuCustomizationFragment
                // A null count clears the text, and the ?. call skips the update when
                // itemCountText is null.
                val count = value as String?
                fragment.itemCountText?.text = count
            }
            
            5 -> {
                // Each emission refreshes the cart with refreshCart(true, null) when the fragment
                // has a view model; with no view model nothing happens.
                val fragment = target as CartFragment
                val message = value as EventMessage?
                val cartFragmentViewModel = fragment.viewModel
                if (cartFragmentViewModel != null) {
                    cartFragmentViewModel.refreshCart(true, null)
                }
            }
            
            6 -> {
                val fragment = target as CartFullPageFragment
                val data = value as GenericDialogData?
                if (data == null) return
                
                // f is non-null only while the fragment is added to its host.
                val f: Fragment? = if (fragment.isAdded) fragment else null
                if (f != null) {
                    val context = f.activity
                    // The dialog is shown only if the host activity is neither finishing nor
                    // destroyed and no fragment tagged CartFullPageFragment is already in the
                    // child manager. Repeat emissions while a dialog is open therefore add no
                    // second dialog, and the same tag is used to show it.
                    if (context != null && !context.isFinishing && !context.isDestroyed &&
                        fragment.childFragmentManager.findFragmentByTag("CartFullPageFragment") == null) {
                        val dialogFragment = GenericSnippetDialogFragment.newInstance(data)
                        // The new dialog is stored on the fragment before it is shown, so the
                        // field points at it from the moment show is called.
                        fragment.dialogFragment = dialogFragment
                        dialogFragment.show(
                            fragment.childFragmentManager,
                            "CartFullPageFragment"
                        )
                    }
                }
            }
            
            7 -> {
                // Delegates to a static binder on CartOosRecommendationFragment; a null ButtonData
                // is passed through as is.
                CartOosRecommendationFragment.bindCheckoutButton(
                    target as CartOosRecommendationFragment,
                    value as ButtonData?
                )
            }
            
            8 -> {
                val fragment = target as ChangeCustomizationFragment
                // The cast is to non-null data. A blank itemId, meaning empty or whitespace only,
                // is dropped, so only data naming an item reaches onItemAdded2.
                val data = value as CustomizationHelperData
                if (!data.itemId.isBlank()) {
                    fragment.communicator.onItemAdded2(data)
                }
            }
            
            9 -> {
                val fragment = target as EDVCustomisationFragment
                // Each EDVIndexedData carries the index of the page it targets. A null wrapper, or
                // one whose index differs from this fragment's position, is ignored, which lets
                // several customisation pages observe one LiveData.
                val wrapper = value as EDVIndexedData<*>?
                if (wrapper == null || wrapper.index != fragment.position) return
                
                val adapter = fragment.adapter
                if (adapter != null) {
                    // data must be a Pair whose first element is the adapter position as any
                    // Number and whose second is the change payload. For example, Pair(3, payload)
                    // calls notifyItemChanged(3, payload), a partial rebind of row 3.
                    val pair = wrapper.data as Pair<*, *>
                    adapter.notifyItemChanged((pair.first as Number).toInt(), pair.second)
                }
            }
            
            10 -> {
                val fragment = target as EDVFragment
                val json = value as String?
                val view = fragment.view
                if (view != null) {
                    // The string and the fragment go into the object posted to the fragment's
                    // view, which runs 200 ms later. If the fragment has no view at emission time,
                    // the value is dropped.
                    view.postDelayed(com.google.firebase.firestore.util.o(fragment, 5, json), 200L)
                }
            }
            
            11 -> {
                val fragment = target as EDVReviewFragment
                val list = value as List<*>?
                val adapter = fragment.adapter
                if (adapter != null) {
                    // A null list becomes an empty one, so the adapter is cleared rather than left
                    // with old rows; with no adapter the emission is dropped.
                    var d = list
                    if (d == null) {
                        d = emptyList<Any>()
                    }
                    adapter.replaceItems(d as List<UniversalRvData>)
                }
            }
            
            12 -> {
                val activity = target as MenuCartActivity
                // The flag, which may be null, is given to the animator listener that
                // animateCartIn uses, along with the activity.
                val isPersonalisationAdded = value as Boolean?
                activity.animateCartIn(com.library.zomato.ordering.menucart.views.ForegroundAnimatorListener(activity, isPersonalisationAdded))
            }
            
            13 -> {
                val fragment = target as MenuCustomizationFragment
                val showProgress = value as Boolean?
                val show = showProgress ?: false
                fragment.progressView.visibility = if (show) View.VISIBLE else View.GONE
            }
            
            14 -> {
                // The target is used through the MenuFragmentContract interface. The value must be
                // non-null, and count, category id and added flag are passed in that order.
                val fragment = target as MenuFragmentContract
                val event = value as FavoriteCategoryData
                val catId = event.catId
                val isAdded = event.isAdded
                fragment.updateCartItemCount(event.count, catId, isAdded)
            }
            
            15 -> {
                val activity = target as PromoActivity
                val promoVoucherData = value as PromoVoucherData
                // TextUtils.isEmpty is true for both null and zero-length text, so the auto
                // payment-method flow runs only when descriptionText has at least one character.
                if (!TextUtils.isEmpty(promoVoucherData.descriptionText)) {
                    activity.promoViewModel.triggerAutoPaymentMethodSelectionFlow(activity, promoVoucherData)
                }
            }
            
            16 -> {
                val recorderView = target as AudioRecorderView
                // The cast only checks the value's type; every emission resets the recorder
                // whatever the string holds.
                value as String?
                recorderView.resetRecording()
            }
            
            17 -> {
                val presenter = target as OrderHistoryPresenter
                // Every emission, whatever its message, asks the presenter's view to refresh.
                value as EventMessage?
                presenter.view.onRefresh()
            }
            
            18 -> {
                val fragment = target as OrderScheduleSelectorFragment
                val isLoading = value as Boolean?
                if (isLoading != null) {
                    // A null loading flag leaves the shimmer as it is. true shows the shimmer and
                    // starts it, and false hides it and stops it, so visibility and animation
                    // change together.
                    val shimmerView = fragment.shimmerView
                    if (isLoading) {
                        shimmerView.visibility = View.VISIBLE
                        shimmerView.startShimmer()
                    } else {
                        shimmerView.visibility = View.GONE
                        shimmerView.stopShimmer()
                    }
                }
            }
            
            19 -> {
                val fragment = target as PersonalDetailsFragment
                val resource = value as Resource<*>?
                if (resource != null) {
                    // The resource status drives the continue button's loading state. A null
                    // resource skips this when and falls to the generic error handling at the end
                    // of the branch, and any status other than the three listed returns without
                    // change.
                    when (resource.status) {
                        Resource.Status.LOADING -> {
                            // LOADING only turns on the button's loading state and returns.
                            fragment.views!!.continueButton.setLoading(true)
                            return
                        }
                        Resource.Status.ERROR -> {
                            if (fragment.views != null) {
                                fragment.views!!.continueButton.setLoading(false)
                            }
                            // The generic retry string is the default, and a non-empty server
                            // message replaces it.
                            var errorMessage = ResourceHelper.getString(R.string.error_try_again)
                            val verifyPhoneResponse = resource.data as VerifyPhoneResponse?
                            if (verifyPhoneResponse != null && 
                                !TextUtils.isEmpty(verifyPhoneResponse.message)) {
                                errorMessage = verifyPhoneResponse.message
                            }
                            // When the user is not logged in and the response has showLogin equal
                            // to 1, the keyboard is hidden before the toast; otherwise only the
                            // toast shows.
                            if (!OrderUtils.isLoggedIn() && verifyPhoneResponse != null && 
                                verifyPhoneResponse.showLogin == 1) {
                                fragment.hideKeyboard()
                            }
                            Toast.makeText(fragment.activity, errorMessage, Toast.LENGTH_SHORT).show()
                            return
                        }
                        Resource.Status.SUCCESS -> {
                            if (fragment.views != null) {
                                fragment.views!!.continueButton.setLoading(false)
                            }
                            val verifyPhoneResponse = resource.data as VerifyPhoneResponse?
                            if (verifyPhoneResponse == null) return
                            
                            // Code 1 finishes verification on this screen. Any other code opens
                            // the code-check screen with the request details below.
                            val code = verifyPhoneResponse.code
                            if (code == 1) {
                                var message = ResourceHelper.getString(R.string.phone_verified)
                                if (!TextUtils.isEmpty(verifyPhoneResponse.message)) {
                                    message = verifyPhoneResponse.message
                                }
                                Toast.makeText(fragment.activity, message, Toast.LENGTH_LONG).show()
                                // The keyboard is hidden using the window token of the mobile
                                // field's root view. Then the entered number and minLength go to
                                // the host, which this cast requires to be a
                                // PersonalDetailsActivity.
                                val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                                imm.hideSoftInputFromWindow(
                                    fragment.views!!.mobileEditText.getRootView().getWindowToken(), 0
                                )
                                (fragment.activity as PersonalDetailsActivity).onDetailsSaved(
                                    fragment.views!!.mobileEditText.text,
                                    fragment.details.minLength.toString()
                                )
                            } else {
                                // These bundle keys, spelling included, are how the next fragment
                                // receives the request. Changing one needs a matching change where
                                // it is read. The model keeps the country id in minLength and the IVR flag in required.
                                val bundle = Bundle()
                                // A null requestId is sent as 0.
                                bundle.putInt("verification_request_id", verifyPhoneResponse.requestId ?: 0)
                                bundle.putString("verification_code", verifyPhoneResponse.verificationCode)
                                bundle.putString("verfication_phone", fragment.views!!.mobileEditText.text)
                                bundle.putString("verification_country_id", fragment.details.minLength.toString())
                                bundle.putBoolean("ivr_verification_flag", fragment.details.required)
                                // OTP listening starts against the host activity before the
                                // fragment is swapped in.
                                OtpHelper.startListening(fragment.activity, null)
                                val checkPhoneVerificationFragment = CheckPhoneVerificationFragment().apply {
                                    setArguments(bundle)
                                }
                                // Without an attached activity the bundle is built, but no screen
                                // is shown.
                                if (fragment.activity != null) {
                                    val transaction = fragment.activity!!.supportFragmentManager.beginTransaction()
                                    transaction.replace(R.id.frame_layout_container, checkPhoneVerificationFragment, null)
                                    // The transaction replaces the container content and records a
                                    // back-stack entry named PersonalDetailsFragment, so pressing
                                    // back returns to the details form.
                                    transaction.addToBackStack("PersonalDetailsFragment")
                                    transaction.commit()
                                }
                            }
                            return
                        }
                        else -> return
                    }
                }
                
                // This runs only for a null resource: it clears the button's loading state and
                // shows the generic retry toast.
                if (fragment.views != null) {
                    fragment.views!!.continueButton.setLoading(false)
                }
                Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
            }
            
            20 -> {
                val fragment = target as AutoSuggestionTabsFragment
                // The Void value carries nothing. The auto-suggest fragment is shown only when no
                // tab snippet result is held, and a null view model also counts as no result.
                value as Void?
                val tabSnippet = fragment.viewModel?.tabSnippetResult?.value
                if (tabSnippet == null) {
                    fragment.showAutoSuggestFragment()
                }
            }
            
            21 -> {
                val sheet = target as GenericBottomSheet
                // Delegates to a static handler on GenericBottomSheet, with the list possibly
                // null.
                val actionItemDataList = value as List<*>?
                GenericBottomSheet.onActionItemsChanged(sheet, actionItemDataList)
            }
            
            22 -> {
                val activity = target as FullScreenVideoPlayer2Activity
                val text = value as ZTextData?
                bindTextDataWithDefaults(activity.pageTitle, text)
                val sharableText = activity.viewModel?.getShareData()?.sharableText
                activity.shareButton.visibility =
                    if (sharableText != null && !sharableText.isBlank()) View.VISIBLE else View.GONE
            }
            
            23 -> {
                // Any emission finishes the host activity, but only while the fragment is added
                // and the activity is neither finishing nor destroyed; otherwise the emission is
                // dropped.
                var fragment: GiftCardBalanceFragment? = target as GiftCardBalanceFragment
                value as EventMessage?
                if (!fragment!!.isAdded) {
                    fragment = null
                }
                if (fragment != null) {
                    val context = fragment.activity
                    if (context != null && !context.isFinishing && !context.isDestroyed) {
                        val activity = fragment.activity
                        activity?.finish()
                    }
                }
            }
            
            24 -> {
                val fragment = target as GiftCardClaimFragment
                // Every emission, null included, hides the overlay and writes the value into
                // initModel when one exists. A null value therefore clears the stored data and
                // skips all of the setup below.
                val data = value as GiftCardClaimResponseData?
                fragment.overlay?.visibility = View.GONE
                if (fragment.initModel != null) {
                    fragment.initModel!!.data = data
                }
                if (data != null) {
                    // A non-null header title is passed to callbacks.onTextClicked when callbacks
                    // are set.
                    val titleText = data.headerTitle
                    if (titleText != null) {
                        val callbacks = fragment.callbacks
                        if (callbacks != null) {
                            callbacks.onTextClicked(titleText)
                        }
                    }
                    // Loads the header image with a 2.0f argument; the helper name indicates it
                    // also toggles the view's visibility.
                    loadImageAndToggleVisibilityDefault(
                        fragment.headerImage,
                        data.imageData,
                        2.0f
                    )
                    val imageData = data.imageData
                    // Maps the data's ScaleType to ImageView's. FIT_XY and CENTER_INSIDE carry
                    // over, while any other value, or missing image data or scale type, gives
                    // CENTER_CROP.
                    if (imageData != null && imageData.scaleType != null && fragment.headerImage != null) {
                        val scaleType = imageData.scaleType
                        val scaleType1: ImageView.ScaleType = when (scaleType) {
                            ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
                            ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
                            else -> ImageView.ScaleType.CENTER_CROP
                        }
                        fragment.headerImage!!.setScaleType(scaleType1)
                    } else if (fragment.headerImage != null) {
                        fragment.headerImage!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                    if (fragment.infoView != null) {
                        fragment.infoView!!.setData(data.infoViewData)
                    }
                    val textField = data.textField
                    val firstFormat = textField?.format
                    // The format string is a template: each 'X' becomes one input box, each '-'
                    // becomes a divider, and any other character adds no view.
                    if (textField != null && firstFormat != null) {
                        val prefillText: String? = data.textField?.text?.text
                        var i = 0
                        // Counts the X characters into firstInputLength; for example, the format
                        // XXXX-XXXX adds 8.
                        while (i < firstFormat.length) {
                            if (firstFormat[i] == 'X') {
                                fragment.firstInputLength++
                            }
                            i++
                        }
                        // retryCount is the screen width divided by 1.2 times the box count,
                        // truncated toward zero, and is passed to createPinField for both rows.
                        // For example, 1080 px and 8 boxes give 1080 / 9.6 = 112.
                        fragment.retryCount = (ViewUtils.getScreenWidth() / (fragment.firstInputLength * 1.2)).toInt()
                        // One input box per 'X' in the format, a divider per '-'
                        var position = 0
                        i = 0
                        while (i < firstFormat.length) {
                            val characterHit = firstFormat[i]
                            // pos advances for every character, dividers included, so box
                            // positions skip the divider indices; in XX-XX the boxes get 0, 1, 3
                            // and 4.
                            val pos = position++
                            if (characterHit == 'X') {
                                var prefillChar: Char? = null
                                if (prefillText != null) {
                                    // Each box takes the next prefill character in turn, with
                                    // extraCount as the running index across boxes.
                                    prefillChar = prefillText[fragment.extraCount++]
                                }
                                val inputField = fragment.createPinField(pos, fragment.retryCount, prefillChar)
                                // Only a non-null field is tracked in firstInputFields, and the
                                // listeners below are attached only to tracked fields.
                                inputField?.let { fragment.firstInputFields.add(it) }
                                if (fragment.sheetInputContainer != null) {
                                    fragment.sheetInputContainer!!.addView(inputField)
                                }
                            } else if (characterHit == '-' && fragment.sheetInputContainer != null) {
                                fragment.sheetInputContainer!!.addView(fragment.createDividerView())
                            }
                            i++
                        }
                        // Each field gets its own text watcher, backspace listener and editor
                        // listener, all sharing the same field list; index tells each listener
                        // which box it serves.
                        fragment.firstInputFields.forEachIndexed { index, field ->
                            val textWatcher: OtpTextWatcher = OtpTextWatcher(
                                fragment,
                                fragment.firstInputFields,
                                fragment.firstInputLength,
                                false
                            )
                            val backspaceListener: OtpBackspaceListener = OtpBackspaceListener(
                                fragment,
                                fragment.firstInputFields
                            )
                            val editorListener: FieldFocusEditorListener = FieldFocusEditorListener(
                                fragment,
                                fragment.firstInputFields
                            )
                            textWatcher.index = index
                            backspaceListener.index = index
                            editorListener.focusIndex = index
                            field.setTextWatcher(textWatcher)
                            field.editText.setOnKeyListener(backspaceListener)
                            field.editText.setOnEditorActionListener(editorListener)
                            // The value 2 is InputType.TYPE_CLASS_NUMBER, which gives a numeric
                            // keyboard.
                            field.editText.inputType = 2
                            // Only the last box gets Done, and only if isInputValid returns true
                            // while the boxes are being set up; every other box gets Next.
                            field.editText.imeOptions =
                                if (index == fragment.firstInputLength - 1 && fragment.isInputValid()) {
                                    EditorInfo.IME_ACTION_DONE
                                } else {
                                    EditorInfo.IME_ACTION_NEXT
                                }
                            field.editText.setOnEditorActionListener(
                                FeedType11EditorActionListener(fragment, 1)
                            )
                        }
                    }
                    // maskIconBound records whether the pin row was built, so the mask icon can be
                    // hidden when the data has no pin field.
                    var maskIconBound = false
                    val pinField = data.pinField
                    val secondFormat = pinField?.format
                    // The pin row follows the same X and '-' template, but with no prefill, and
                    // counts its boxes into secondInputLength while it builds them.
                    if (pinField != null && secondFormat != null) {
                        var position = 0
                        var i = 0
                        while (i < secondFormat.length) {
                            val characterHit = secondFormat[i]
                            val pos = position++
                            if (characterHit == 'X') {
                                fragment.secondInputLength++
                                val field = fragment.createPinField(pos, fragment.retryCount, null)
                                field?.let { fragment.secondInputFields.add(it) }
                                if (fragment.pinInputContainer != null) {
                                    fragment.pinInputContainer!!.addView(field)
                                }
                            } else if (characterHit == '-' && fragment.pinInputContainer != null) {
                                fragment.pinInputContainer!!.addView(fragment.createDividerView())
                            }
                            i++
                        }
                        // Pin boxes get the same listener set as the first row, but their text
                        // watcher is built with true where the first row passes false.
                        fragment.secondInputFields.forEachIndexed { index, field ->
                            val textWatcher: OtpTextWatcher = OtpTextWatcher(
                                fragment,
                                fragment.secondInputFields,
                                fragment.secondInputLength,
                                true
                            )
                            val backspaceListener: OtpBackspaceListener = OtpBackspaceListener(
                                fragment,
                                fragment.secondInputFields
                            )
                            val editorListener: FieldFocusEditorListener = FieldFocusEditorListener(
                                fragment,
                                fragment.secondInputFields
                            )
                            editorListener.focusIndex = index
                            textWatcher.index = index
                            backspaceListener.index = index
                            field.editText.setOnKeyListener(backspaceListener)
                            field.setTextWatcher(textWatcher)
                            field.editText.setOnEditorActionListener(editorListener)
                            field.editText.inputType = 2
                            // The password transformation shows pin digits as masked characters.
                            field.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                            field.editText.imeOptions =
                                if (index == fragment.secondInputLength - 1 && fragment.isInputValid()) {
                                    EditorInfo.IME_ACTION_DONE
                                } else {
                                    EditorInfo.IME_ACTION_NEXT
                                }
                            field.editText.setOnEditorActionListener(
                                SubmitOnDoneListener(fragment)
                            )
                        }
                        if (fragment.maskIcon != null) {
                            // The mask icon gets a fixed icon code in red 500, then a click
                            // listener built with the fragment and 19.
                            val iconData = ZIconData.create(
                                IconData("e843", color = ColorData("red", "500"))
                            )
                            setIconDataSimple(fragment.maskIcon!!, iconData)
                        }
                        if (fragment.maskIcon != null) {
                            fragment.maskIcon!!.setOnClickListener(MultiActionClickListener(fragment, 19))
                            maskIconBound = true
                        }
                    }
                    // Without a pin row, the mask icon is hidden.
                    if (!maskIconBound && fragment.maskIcon != null) {
                        fragment.maskIcon!!.visibility = View.GONE
                    }
                    val blockerData = data.blockerData
                    if (blockerData != null) {
                        val blockerType = blockerData.type
                        // Only a CLICK_ACTION blocker runs its click action at once, and only
                        // while the fragment has an activity.
                        if (blockerType == BlockerType.CLICK_ACTION) {
                            val activity = fragment.activity
                            if (activity != null) {
                                blockerData.clickAction.resolveActionItemIfPresent(activity, null, null)
                            }
                        }
                    }
                    // The bottom container, button data and markdown titles are bound; the titles
                    // use fixed type codes 33 and 22 with the data's text.
                    if (fragment.bottomContainer != null) {
                        fragment.bottomContainer!!.visibility = View.VISIBLE
                    }
                    if (fragment.submitButton != null) {
                        fragment.submitButton!!.setButtonData(data.expandedButton, R.dimen.dimen_0)
                    }
                    if (fragment.sheetTitle != null) {
                        setMarkdownTextDataWithDefaults(
                            fragment.sheetTitle!!, ZTextData.create(33, data.expandedTitle)
                        )
                    }
                    if (fragment.sheetInputTitle != null) {
                        setMarkdownTextDataWithDefaults(
                            fragment.sheetInputTitle!!, ZTextData.create(22, data.textField?.title)
                        )
                    }
                    if (fragment.pinInputTitle != null) {
                        setMarkdownTextDataWithDefaults(
                            fragment.pinInputTitle!!, ZTextData.create(22, data.pinField?.title)
                        )
                    }
                    if (fragment.submitButton != null) {
                        fragment.submitButton!!.setOnClickListener(ActionClickListener(fragment, 15))
                    }
                    // Clickability defaults to false when bottomText is absent, and the markdown
                    // version is passed through as given.
                    if (fragment.bottomText != null) {
                        val bottomTextData = ZTextData.create(22, data.bottomText)
                        val textPassedIn = data.bottomText
                        val isClickable = textPassedIn?.isClickable ?: false
                        val text = data.bottomText
                        val markDown = text?.markDownVersion
                        fragment.bottomText.setMarkdownTextDataWithDefaults(
                            bottomTextData, isClickable = isClickable, markDownVersion = markDown
                        )
                    }
                    // These calls run after the button's data and click listener are set, so the
                    // submit button ends this setup grey and not clickable.
                    if (fragment.submitButton != null) {
                        fragment.submitButton!!.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400))
                    }
                    if (fragment.submitButton != null) {
                        fragment.submitButton!!.isClickable = false
                    }
                    // An impression is tracked once for each non-null emission.
                    UIKitDataTrackerProviderImpl.trackAll(data, "impression", null, null, null)
                    // Focus is cleared from every box in both rows after they are built, so no box
                    // starts with focus.
                    for (field in fragment.firstInputFields) {
                        field.clearFocus()
                    }
                    for (secondPseudo in fragment.secondInputFields) {
                        secondPseudo.clearFocus()
                    }
                }
            }
            
            25 -> {
                val fragment = target as GiftCardCustomisationFragment
                // Data and click dispatcher are set only when bottomButton exists. The dispatcher
                // receives the same ButtonData, so a click acts on the value just emitted.
                val buttonData = value as ButtonData?
                if (fragment.bottomButton != null) {
                    fragment.bottomButton!!.setButtonData(buttonData, R.dimen.dimen_0)
                    fragment.bottomButton!!.setOnClickListener(ClickDispatcher(fragment, 1, buttonData))
                }
            }
            
            26 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // Status 1 shows the pause icon and -2 the download icon; 99 hides play and shows
                // stop and progress; null or any other value shows the play icon. Each case sets
                // all three views, so no view keeps an earlier state.
                val audioRecorderStatus = value as Int?
                if (audioRecorderStatus != null && audioRecorderStatus == 1) {
                    fragment.playButton?.text = ResourceUtils.getString(R.string.icon_font_mer_pause)
                    fragment.playButton?.visibility = View.VISIBLE
                    fragment.stopButton?.visibility = View.GONE
                    fragment.progressBar?.visibility = View.GONE
                } else if (audioRecorderStatus != null && audioRecorderStatus == -2) {
                    fragment.playButton?.text = ResourceUtils.getString(R.string.icon_font_download)
                    fragment.playButton?.visibility = View.VISIBLE
                    fragment.stopButton?.visibility = View.GONE
                    fragment.progressBar?.visibility = View.GONE
                } else if (audioRecorderStatus != null && audioRecorderStatus == 99) {
                    fragment.playButton?.text = ResourceUtils.getString(R.string.icon_font_square_box)
                    fragment.playButton?.visibility = View.GONE
                    fragment.stopButton?.visibility = View.VISIBLE
                    fragment.progressBar?.visibility = View.VISIBLE
                } else {
                    fragment.playButton?.text = ResourceUtils.getString(R.string.icon_font_play)
                    fragment.playButton?.visibility = View.VISIBLE
                    fragment.stopButton?.visibility = View.GONE
                    fragment.progressBar?.visibility = View.GONE
                }
                // The seek bar's touch listener is rebuilt on every emission with the latest
                // status, which may be null.
                if (fragment.seekBar != null) {
                    fragment.seekBar!!.setOnTouchListener(TouchConsumer(audioRecorderStatus))
                }
            }
            
            27 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                val currentVal = value as EventMessage
                val position = currentVal.data
                // Data that is not an Int becomes null, and null takes the same path as a non-zero
                // value.
                val pos = if (position is Int) position else null
                val response = viewModel.crystalResponseLiveData.value
                // With no crystal response or no items loaded, the emission does nothing.
                if (response == null) return
                val items = response.items ?: return
                
                for (data in items) {
                    // For a non-zero or null position, the item matching tabIdValue gets a rating
                    // tag coloured for that level, titled with the number and carrying a white
                    // icon. For example, 4 gives the level-4 colour and title "4"; null gives the
                    // level-0 colour and a null title.
                    if (pos == null || pos != 0) {
                        val snippetConfig = data.snippetConfig
                        if (snippetConfig?.identifier == viewModel.tabIdValue) {
                            val type2Data = data.snippetData as? CrystalSnippetDataType2
                            if (type2Data != null) {
                                val tagData = V2TagRatingData()
                                tagData.bgColor = ViewStyleUtils.getStatusColorForLevel(pos ?: 0)
                                val titleData = TextData(pos?.toString())
                                tagData.titleData = titleData
                                val iconData = IconData("e905", color = ColorData("white", "500"))
                                tagData.iconData = iconData
                                type2Data.ratingSnippet = RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag_v2.name, tagData)
                                // Each changed snippet is posted wrapped in an Event; assigning
                                // value here is allowed because onChanged is called on the main
                                // thread, as LiveData.setValue requires.
                                viewModel.notifyItemChange.value = Event(type2Data)
                            }
                            // A matched tab item ends its iteration here even when its snippet
                            // data is not type 2.
                            continue
                        }
                    }
                    
                    // Only position 0 goes on, and then only for items whose identifier equals
                    // resRating or previousOrderResRating.
                    if (pos == null || pos != 0) continue
                    if (data.snippetConfig?.identifier != viewModel.resRating &&
                        data.snippetConfig?.identifier != viewModel.previousOrderResRating) {
                        continue
                    }
                    val only1Data = data.snippetData as? RestaurantRatingSnippetData
                    if (only1Data != null) {
                        // pos is 0 here, so each matching restaurant rating snippet has its rating
                        // value set to 0 and is posted for rebinding.
                        only1Data.rating?.value = pos
                        viewModel.notifyItemChange.value = Event(only1Data)
                    }
                }
            }
            
            // Kind 28 has a dedicated handler, so the final branch never sees it.
            28 -> applyEditionData(value)
            
            else -> {
                // Every kind not matched above, not one fixed value, lands here. A null list keeps
                // the current items; a non-null list replaces them by clearing the adapter and
                // then appending the list in order.
                val activity = target as EditionConfirmAddressActivity
                val list = value as List<*>?
                if (list != null) {
                    activity.adapter.clearItems()
                    activity.adapter.appendAll(list as List<UniversalRvData>)
                }
            }
        }
    }
}
