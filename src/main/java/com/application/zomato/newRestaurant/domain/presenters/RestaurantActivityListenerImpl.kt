/*
 * Carries out the restaurant screen's actions against the AppCompatActivity stored in activity,
 * which must be assigned before any call. Most actions first check that the activity is neither
 * destroyed nor finishing and do nothing otherwise, then open the dialer, a timings popup, a video
 * player, the call fragment, an alert or the review screen. A single phone number flows from
 * openCallFragment through onActionResult, which stores it with the restaurant id, to
 * requesetPermissionToCall, which dials once the call permission check passes. mresId is shared:
 * the video player also receives whatever id the last onActionResult stored.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.application.zomato.restaurant.RestaurantCallFragment
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.library.zomato.ordering.databinding.ItemResTimingPopupBinding
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.popup.PopupDialog
import com.library.zomato.ordering.popup.PopupViewModel
import com.library.zomato.ordering.popup.TimingViewModel
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.library.zomato.ordering.restaurant.data.getTimingObject
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.utils.AppIntentUtils

class RestaurantActivityListenerImpl : RestaurantActivityContract {

    /**
     * While this is null most actions do nothing, isNetworkConnected reports false, and
     * copyLocation still sends its tracking event.
     */
    var activity: AppCompatActivity? = null

    /**
     * Set together by onActionResult and read later by requesetPermissionToCall; mresId stays 0
     * until the first onActionResult and is also passed to the full-screen video player.
     */
    private var phoneNum: String? = null
    private var mresId: Int = 0

    private val _dialogBuilder by lazy { CustomDialog.CustomDialogBuilder(activity!!) }

    /**
     * The parameter shadows the field, hence this.phoneNum. Both values are stored before the
     * permission request because requesetPermissionToCall reads them from the fields; if the
     * activity is gone, neither is stored.
     */
    override fun onActionResult(resId: Int, phoneNum: String) {
        activity?.takeIf {
            // The infix and does not short-circuit, so both flags are read, but the result matches
            // &&.
            !it.isDestroyed and !it.isFinishing
        }?.let {
            this.phoneNum = phoneNum
            mresId = resId
            requesetPermissionToCall()
        }
    }

    override fun showTimingsPopup(timingObject: RestaurantHeaderTimingsData) {

        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let { activity ->
            val disclaimer = timingObject.disclaimer
            val openingHours = timingObject.openingHours
            val happyHours = timingObject.happyHours

            var openingHoursList = ArrayList<TimingViewModel>(1)
            var happyHoursList = ArrayList<TimingViewModel>(1)

            // Each entry of a source list becomes one TimingViewModel; a null or empty source
            // leaves its list empty but never null.
            if (!ListUtils.isNullOrEmpty(openingHours)) {
                openingHours?.let { list ->
                    for (habit in list) {
                        openingHoursList.add(TimingViewModel(habit.getTimingObject()))
                    }
                }
            }

            if (!ListUtils.isNullOrEmpty(happyHours)) {
                happyHours?.let { list ->
                    for (hour in list) {
                        happyHoursList.add(TimingViewModel(hour.getTimingObject()))
                    }
                }
            }

            // The popup is skipped only when both lists are empty and the disclaimer text is null
            // or empty; no hours plus a disclaimer still opens a popup with two empty lists.
            var data: PopupViewModel?
            data = if (ListUtils.isNullOrEmpty(openingHoursList)
                && ListUtils.isNullOrEmpty(happyHoursList)
                && TextUtils.isEmpty(disclaimer?.text)
            )
                null
            else
                PopupViewModel(openingHoursList, happyHoursList, disclaimer)

            data?.let {
                // Inflated with no parent, so the root has no layout params until they are set
                // just below.
                val dataBinding: ItemResTimingPopupBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_res_timing_popup, null, false, null)
                val popupView = dataBinding.root
                // The popup takes nine tenths of the screen width
                val x = ViewUtils.getScreenWidth()
                // Integer division rounds x/10 down, so a 1085 px screen gives 1085 - 108 = 977
                // px, a little over nine tenths.
                val width = x - x / 10

                let { params ->
                    popupView.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                let { dialog ->
                    val mDialog = PopupDialog(activity)
                    mDialog.setContentView(popupView)
                    dataBinding.viewmodel = it

                    // The window takes the same width computed for the content view, with its
                    // height wrapping the content.
                    mDialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    mDialog.window!!.setGravity(Gravity.CENTER_HORIZONTAL)
                    mDialog.window!!.attributes.gravity = Gravity.CENTER_VERTICAL

                    mDialog.show()
                }
            }
        }
    }

    override fun openDialer(data: String?) {
        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // unlike requesetPermissionToCall it needs no call permission; Uri.fromParts encodes
            // the number as the tel URI's scheme-specific part.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", data, null))
            it.startActivity(callIntent)
        }
    }

    override fun showToast() {
        val bottomToastConfig = TextUtils.isEmpty("")

        if (bottomToastConfig)
            return

        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            OrderUtils.shareText(it, "")
        }
    }

    override fun openFullScreenVideo(data: BaseVideoData?, playbackInfo: PlaybackInfo?) {
        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            // A null video does nothing; the id passed on is whatever onActionResult last stored,
            // or 0 if it never ran.
            data?.let { videoData ->
                FullScreenVideoPlayer0Activity.start(it, videoData, playbackInfo, resId = mresId)
            }
        }
    }

    private fun requesetPermissionToCall() {
        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            // Dialling happens only when ensureCallPhonePermission returns true, and a null or
            // empty stored number is skipped as well.
            if(PermissionHelper.ensureCallPhonePermission(it)) {
                if (!TextUtils.isEmpty(phoneNum))
                    PhoneCallHelper(it, phoneNum, mresId).dialPhone()
            }
        }
    }

    override fun openCallFragment(
        restaurantId: Int,
        data: RestaurantContactNextPageData?,
        bookingData: BookingItemModelData?
    ) {
        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            // The phone field is split into tokens; exactly one token takes the direct-call path
            // through onActionResult, while any other count, such as two numbers, leads to the
            // call fragment.
            val numbers = AppIntentUtils.splitTokens(CommonExtensions.orEmpty(data?.phone))
            val number = numbers.firstOrNull() as String?

            if (numbers.size == 1)
                onActionResult(restaurantId, CommonExtensions.orEmpty(number))
            else {

                // Without the container view in the current layout the fragment has nowhere to go,
                // so the method returns.
                if (it.findViewById<View?>(R.id.container_restaurant_call_fragment) == null)
                    return

                // If a RestaurantCallFragment is already the popup fragment and added, its slide
                // animation is toggled instead of adding a second copy, and the method returns.
                FragmentUtils.getPopupFragment(it)?.let { fragment ->
                    (fragment as? RestaurantCallFragment)?.let { restaurantCallFragment ->
                        if (!restaurantCallFragment.isAdded) null else restaurantCallFragment
                    }?.let { restaurantCallFragment ->
                        restaurantCallFragment.toggleSlideAnimation()
                        return
                    }
                }

                val fragment = RestaurantCallFragment()
                val bundle = Bundle()
                bundle.putSerializable("call_data", data)
                bundle.putSerializable("booking_data", bookingData)
                bundle.putInt("RESTAURANT_ID", restaurantId)

                val savedBundle = it.intent.extras

                // putAll runs after the three keys are written, so an intent extra with the same
                // key, such as RESTAURANT_ID, replaces the value set above.
                if (savedBundle != null)
                    bundle.putAll(savedBundle)
                fragment.arguments = bundle

                FragmentUtils.replaceFragment(
                    fragment,
                    R.id.container_restaurant_call_fragment,
                    it.supportFragmentManager,
                    "CALL_FRAGMENT_POPUP"
                )
            }
        }
    }

    override fun showAlertDialog(data: AlertActionData) {
        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            // Null title and message become empty strings, and the positive button falls back to
            // R.string.small_ok. A negative button gets text, with R.string.cancel as fallback,
            // only when negativedialogActionItem is present. The safe call applies setCancelable
            // to whatever show() returns, if that is not null.
            with(CustomDialog.CustomDialogBuilder(it)) {
                message = data.message.orEmpty()
                title = data.title.orEmpty()
                positiveText = data.postivedialogActionItem?.text?:
                    ResourceHelper.getString(R.string.small_ok)

                data.negativedialogActionItem?.let { negative ->
                    negativeText = negative.text?: ResourceHelper.getString(R.string.cancel)
                }

                actionListener = DialogCallback()
                show()
            }?.setCancelable(true)
        }
    }

    override fun openReviewDisplay(resId: Int, reviewTag: ReviewTag?) {
        activity?.let {
            // Unlike most actions here, this checks only that the activity is non-null. The same
            // argument bundle goes to the intent factory and is also added as the Init extra.
            val bundle = ReviewDisplayActivity.createArguments(it, resId, "restaurant_page_tag", reviewTag)

            val intentReviewDisplay = ReviewIntentFactory.createReviewIntent(resId, it, bundle)
            intentReviewDisplay.putExtra("Init", bundle)
            it.startActivity(intentReviewDisplay)
        }
    }

    override fun isNetworkConnected(): Boolean {
        // Reports false, rather than failing, when no activity is attached.
        return activity?.let {
            NetworkUtils.isNetworkConnected(it)
        }?: false
    }

    override fun copyLocation(location: String?) {

        activity?.takeIf {
            !it.isDestroyed and !it.isFinishing
        }?.let {
            val copiedText = ResourceHelper.getString(R.string.copied_to_clipboard)
            AppIntentUtils.copyToClipboard(it, location, copiedText)
        }

        // Sent outside the activity check, so the event is tracked even when nothing was copied.
        TrackingHelper.sendJumboEvent("copy_location_tapped", pageName = "shopfront")
    }

    /**
     * Both buttons only dismiss the dialog, and neither click runs anything else.
     */
    class DialogCallback : CustomDialog.DialogActionListener{
        override fun onNegativeClick(zCustomDialog: CustomDialog) {
            zCustomDialog.dismiss()
        }

        override fun onPositiveClick(zCustomDialog: CustomDialog) {
            zCustomDialog.dismiss()
        }
    }

    companion object
}
