/*
 * Hosts an editorial review screen built with data binding over a view model that receives this
 * activity as its interaction callback, so the view model drives navigation, dialogs, header
 * scrolling, CTA animations and analytics through the overridden methods. The repository is built
 * from the launching intent's extras in createViewModel and kept in a field, so later event
 * logging and the full-screen video launch can read its resId. Results from child screens come
 * back through onActivityResult, keyed by the companion's request codes. Returning from a
 * restaurant visit or a booking sets lastReturnTimestamp on the view model. Returning from the
 * video player restores playback state on the matching list item.
 */
package com.application.zomato.newRestaurant.editorialReview.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.EditorialReviewBinding
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.editorialReview.adapter.EditorialReviewAdapter
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import com.application.zomato.newRestaurant.editorialReview.model.repository.EditorialReviewRepository
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.init.CheckAvailabilityLauncher
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoFrameCache
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.utils.AppIntentUtils

class EditorialReviewActivity :
    BaseResumableViewModelActivity<EditorialReviewBinding, EditorialReviewViewModel>(),
    EditorialReviewViewModel.Interaction {

    /**
     * Read once at construction and used twice: as the divider height in onCreate and as the
     * toolbar height reported by getToolbarHeight.
     */
    private val statusBarHeightPx = ViewUtils.statusBarHeightFromApp
    /**
     * Lazy, so the tooltip helper is only created on the first showPopup call.
     */
    private val tooltipHelper by lazy {
        NitroTooltipHelper()
    }

    /**
     * Retry on the no-content view is offered only while a network connection exists at the moment
     * of the check.
     */
    override fun isNcvRetryEnabled(): Boolean =
        NetworkUtils.isNetworkConnected(this)

    override fun createBinding(): EditorialReviewBinding {
        return DataBindingUtil.setContentView(
            this,
            R.layout.activity_editorial_review
        )
    }

    override fun openUrl(url: String) {
        startActivity(
            WebViewActivity.buildIntent(
                this,
                url
            )
        )
    }

    /**
     * Assigned in createViewModel. Every reader goes through ?. or ?:, so a null value here does
     * not throw.
     */
    private var repository: EditorialReviewRepository? = null

    override fun createViewModel(savedInstanceState: Bundle?): EditorialReviewViewModel {
        // The repository reads the extras that createIntent puts on the intent: res_id,
        // editorial_review and FROM_RESTAURANT_PAGE.
        val editorialReviewRepository = EditorialReviewRepository(intent?.extras)
        repository = editorialReviewRepository
        return EditorialReviewViewModel(
            editorialReviewRepository = editorialReviewRepository,
            vmInteraction = this
        )
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
    }

    override fun getStatusBarHeight(): Int =
        ResourceHelper.getDimensionPixelSize(R.dimen.actionbar_primary_height)

    override fun getContainerPosition(): StickyContainerInfoProvider.ContainerPosition {
        return StickyContainerInfoProvider.ContainerPosition.BOTTOM
    }

    /**
     * Returns the review container's top edge in screen pixels, because getLocationOnScreen fills
     * x at index 0 and y at index 1.
     */
    override fun getOffset(): Int {
        val location = IntArray(2)
        binding.reviewContainer.getLocationOnScreen(location)
        return location[1]
    }

    override fun getToolbarHeight(): Int {
        return statusBarHeightPx
    }

    override fun openDeepLink(deeplink: String) {
        AppIntentUtils.openDeepLink(this, deeplink, null)
    }

    /**
     * Builds a dialog from the server-supplied texts, turning each null text into an empty string.
     * The negative button only dismisses the dialog.
     */
    override fun showDialog(buttonType: EditorialButtonData.EditorialButtonType, data: MerchantSection.DialogData) {
        val builder = CustomDialog.CustomDialogBuilder(this)
        builder.title = data.title.orEmpty()
        builder.message = data.description.orEmpty()
        builder.positiveText = data.positiveButtonText.orEmpty()
        builder.negativeText = data.negativeButtonText.orEmpty()
        builder.actionListener = object : CustomDialog.DialogActionListener {
            override fun onNegativeClick(zCustomDialog: CustomDialog) {
                zCustomDialog.dismiss()
            }

            override fun onPositiveClick(zCustomDialog: CustomDialog) {
                if (buttonType == EditorialButtonData.EditorialButtonType.REJECT) {
                    viewModel.submitResponse(buttonType)
                } else if (buttonType == EditorialButtonData.EditorialButtonType.ACCEPT) {
                    viewModel.interaction.onRejected()
                }
                zCustomDialog.dismiss()
            }
        }

        // Because setCancelable(false) is applied to the shown dialog, a back press or an outside
        // tap cannot close it, and the user must press one of its two buttons.
        builder.show().setCancelable(false)
    }

    override fun onRejected() {
        finish()
    }

    /**
     * Returns early while the activity is finishing, so no chooser is started from a closing
     * screen. Otherwise it wraps the message as plain text in an ACTION_SEND intent and opens the
     * system chooser.
     */
    override fun showMessage(message: String) {
        if (isFinishing) {
            return
        }

        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, message)

        this.startActivity(
            Intent.createChooser(
                share, ResourceHelper.getString(R.string.toast_share_longpress)
            )
        )
    }

    /**
     * Slides the CTA container out at the bottom. The callback runs only when the animation ends,
     * through AnimationEndListener, so the caller's follow-up happens after the slide has
     * finished.
     */
    override fun runOnCtaHide(callback: () -> Unit) {
        val bottomSlide = AnimationUtils.loadAnimation(
            applicationContext, R.anim.slide_out_bottom_fast
        )
        bottomSlide.setAnimationListener(AnimationEndListener(callback))
        // The container is made visible before the animation starts, because a view animation does
        // not draw on a hidden view.
        binding.reviewContainer.visibility = View.VISIBLE
        binding.reviewContainer.startAnimation(bottomSlide)
    }

    /**
     * Counterpart of runOnCtaHide that slides the container in from the bottom, with no end
     * callback.
     */
    override fun showCtaButtons() {
        val bottomSlideIn = AnimationUtils.loadAnimation(
            applicationContext, R.anim.slide_in_bottom_fast
        )
        binding.reviewContainer.visibility = View.VISIBLE
        binding.reviewContainer.startAnimation(bottomSlideIn)
    }

    override fun onHeaderScroll(offset: Int) {
        // The offset is negated, so a scroll offset of 40 px moves the header up by 40 px.
        binding.headerLayout.translationY = -offset.toFloat()
    }

    override fun onHeaderScrolled(offset: Int) {
        // Moves the avatar up by the offset, the same way onHeaderScroll moves the header.
        binding.avatarImage.translationY = -offset.toFloat()
    }

    override fun setHeaderAlpha(alpha: Float) {
        binding.headerLayout.alpha = alpha
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only sends a tracking event carrying the restaurant id; no screen is opened here.
     */
    override fun openOrder(restaurant: RestaurantCompact) {
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "floatingorderbuttonpress"
        // Prepending "" turns the numeric id into text, so an id of 123 is sent as "123".
        event.eventValue = "" + restaurant.id
        event.send()
    }

    override fun showPopup(title: String, message: String) {
        tooltipHelper.showTooltipImmediately(
            this,
            binding.toolbar,
            title,
            message,
            false,
            false,
            false,
            true,
            1f,
            R.dimen.sushi_spacing_micro,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
            null
        )
    }

    /**
     * Follows the same pattern as openOrder under a different event name, and sends only a
     * tracking event.
     */
    override fun setRestaurant(restaurant: RestaurantCompact) {
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "floatingbookbuttonpress"
        event.eventValue = "" + restaurant.id
        event.send()
    }

    /**
     * Starts the booking availability flow for this restaurant, tagged with "editorialReview" as
     * its source.
     */
    override fun setRestaurantForBooking(restaurant: RestaurantCompact) {
        CheckAvailabilityLauncher.launch(
            this,
            BookingItemModelData().init(restaurant),
            "editorialReview"
        )
    }

    /**
     * Logs the back press with the restaurant id before the default back handling closes the
     * screen.
     */
    override fun onBackPressed() {
        val event = CustomEventMetric.create()
        event.eventName = "EditorialReviewBackButtonPress"
        event.eventValue = repository?.resId.toString()
        JumboLogger.logEvent(event.build())
        super.onBackPressed()
    }


    /**
     * Listener that ignores animation start and repeat, and invokes the callback once per
     * animation end.
     */
    class AnimationEndListener(val callback:() -> Unit) :  Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            callback()
        }

        override fun onAnimationStart(animation: Animation?) {

        }
    }

    /**
     * Switches to a full-screen layout with a transparent status bar, then sets the divider height
     * to the status bar height so the content below it clears the status bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.setFullscreenLayout(this.window)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        binding.divider.layoutParams.height = statusBarHeightPx

        // Sets an empty title, then makes the toolbar fully transparent with white text and icons
        // so it overlays the header, and makes the toolbar view itself non-clickable.
        setupToolbar(binding.toolbar, "", true)
        currentToolbar?.let {
            it.setCustomBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
            it.setLeftIconAlpha(1f)
            it.setSecondActionAlpha(1f)
            it.setFirstActionAlpha(1f)
            it.setBackgroundAlpha(0f)
            it.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
            it.setToolbarTextColor(ResourceHelper.getColor(R.color.color_white))
            it.setToolbarIconsColor(ResourceHelper.getColor(R.color.color_white))
            it.isClickable = false
        }

        // The page load event is logged at the end of onCreate and tagged with the restaurant id.
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "EditorialReviewPageLoad"
        event.eventValue = repository?.resId.toString()
        JumboLogger.logEvent(event.build())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the frames held by the shared VideoFrameCache instance, so cached video frames do
        // not outlive this screen.
        VideoFrameCache.instance.frameCache.clear()
    }

    /**
     * Opens the full-screen player from the current playback position. The player's result returns
     * to onActivityResult under this request code. The restaurant id falls back to 0 when the
     * repository is null.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo?) {
        startActivityForResult(
            FullScreenVideoPlayer0Activity.Launcher.createIntent(
                this,
                data,
                playbackInfo,
                2,
                repository?.resId ?: 0,
                0
            ),
            EDITORIAL_REVIEW_FULL_SCREEN_VIDEO_PLAYER_REQUEST_CODE
        )

        // The fullscreen event carries the video url as its extra.
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "EditorialReviewVideoFullscreen"
        event.eventValue = repository?.resId.toString()
        event.extra = data.url
        JumboLogger.logEvent(event.build())
    }

    /**
     * Opens the restaurant menu in the DINING flow. The same bundle (res_id plus trigger_page) is
     * passed to createIntent and also merged into the intent's extras. The activity is started for
     * a result so that the return time gets recorded.
     */
    override fun trackRestaurantVisit(resId: Int) {
        val bundle = Bundle().apply {
            putInt("res_id", resId)
            putString("trigger_page", "red_search_page")
        }
        val myIntent =
            ResMenuCartActivity.createIntent(
                this,
                bundle,
                resId,
                ResMenuInitModel.Flow.DINING,
                null
            ).apply {
                putExtras(bundle)
            }

        startActivityForResult(myIntent, VISIT_RESTAURANT_REQUEST_CODE)
    }

    /**
     * Logs a photo click with the photo type and position, then opens ZGallery with the photo
     * list, the start position and the total photo count.
     */
    override fun openPhotoViewer(
        postId: Int,
        position: Int,
        photos: ArrayList<ZPhotoDetails>,
        photoType: String,
    ) {
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = "EditorialReviewPhotoClick"
        event.eventValue = repository?.resId.toString()
        event.extra = photoType
        event.position = position.toString()
        JumboLogger.logEvent(event.build())

        var mIntent = Intent(this, ZGallery::class.java)
        mIntent.putExtra("source", "restaurant_page")
        mIntent.putExtra("restaurant_id", postId)
        mIntent.putExtra("photos", photos)
        mIntent.putExtra("position", position)
        mIntent.putExtra("total_photo_count", photos.size)
        startActivity(mIntent)
    }

    /**
     * Each request code tells onActivityResult which child screen returned, so each must differ
     * from the others this activity uses.
     */
    companion object {
        private const val VISIT_RESTAURANT_REQUEST_CODE = 34278
        private const val TABLE_RESERVATION_REQUEST_CODE = 3456
        private const val EDITORIAL_REVIEW_FULL_SCREEN_VIDEO_PLAYER_REQUEST_CODE = 101

        /**
         * Builds the launch intent for this screen. FROM_RESTAURANT_PAGE is always false when the
         * screen is opened through this method.
         */
        fun createIntent(
            activity: Activity,
            editorialReview: EditorialReview?,
            resId: Int,
        ): Intent {
            val intent = Intent(activity, EditorialReviewActivity::class.java)
            intent.putExtra("res_id", resId)
            intent.putExtra("editorial_review", editorialReview)
            intent.putExtra("FROM_RESTAURANT_PAGE", false)
            return intent
        }
    }

    /**
     * The three blocks below are independent checks on requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == VISIT_RESTAURANT_REQUEST_CODE) {
            // Records the return time whatever the result code, including a cancelled visit.
            viewModel.lastReturnTimestamp = System.currentTimeMillis()
        }

        if (requestCode == TABLE_RESERVATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val resId = viewModel.repository.resId
            val bookTrackingBuilder: AnalyticsEvent2.Builder = AnalyticsEvent2.Builder()
            bookTrackingBuilder.category = "table_booked"
            bookTrackingBuilder.screenName = "sneak_peek_detail_page"
            bookTrackingBuilder.eventAction = "tapped_book_table_confirm_button"
            bookTrackingBuilder.objectType = "restaurant"
            bookTrackingBuilder.objectId = resId.toString()
            bookTrackingBuilder.interactionType = "button_tap"
            bookTrackingBuilder.build()
            viewModel.lastReturnTimestamp = System.currentTimeMillis()
        }

        // Restore the playback state returned by the full screen player on the matching video item
        if(requestCode == EDITORIAL_REVIEW_FULL_SCREEN_VIDEO_PLAYER_REQUEST_CODE &&
            resultCode == RESULT_OK &&
            data != null &&
            data.hasExtra("url") &&
            data.hasExtra("playbackInfo")
        )
        {
            // Both extras must be present. If playbackInfo is not a PlaybackInfo, the safe cast
            // yields null and the method returns without changing anything.
            val url = data.getStringExtra("url")
            val playbackInfo = data.getParcelableExtra<Parcelable>("playbackInfo") as? PlaybackInfo
            // Returns without changes when the binding or its recycler container is null.
            val container = binding?.recyclerContainer ?: return
            if (url == null || playbackInfo == null) return

            // Finds the adapter position of the first EditorialReviewVideo whose url equals the
            // returned url, or -1 when no item matches. savePlaybackInfo then stores the playback
            // state under that position.
            var index = 0
            viewModel?.let { recyclerViewModel ->
                index = (recyclerViewModel.createAdapter() as EditorialReviewAdapter).items.withIndex().firstOrNull {
                    val video = it.value as? EditorialReviewVideo
                    video != null && video.videoData.url == url
                }?.index ?: -1
            }

            container.savePlaybackInfo(
                index,
                playbackInfo
            )

            // savePlaybackInfo above already stores it in the container's playback map, keyed by
            // adapter position.
        }
    }
}
