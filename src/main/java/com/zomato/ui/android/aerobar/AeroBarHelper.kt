/*
 * Builds aerobar entries for saved drafts, photo uploads and review uploads and hands them to
 * AeroBarManager. It also attaches, binds or removes the aerobar view inside an activity's content
 * FrameLayout. showAeroBar reads the type and multi-cart flags from SharedPrefs on first use and
 * inflates the layout for the current type. It tags the view with the activity's hashCode so
 * findAeroBarView can find it again, and binds it through the AeroBarItemRenderer kept in
 * activeAeroBar. The activity's isEnabled flag is reused as state: it is cleared when a bar is
 * bound while it was true, and it is set back to true whenever the view is removed. Layout changes
 * end by posting AeroBarVisibilityTask 50 ms later, and deeplink and gallery actions open screens
 * from AeroBarManager's top activity.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.application.zomato.R
import com.application.zomato.gallery.ZGallery
import com.application.zomato.review.drafts.view.ReviewDraftsActivity
import com.application.zomato.upload.UploadObjectAeroBarListener
import com.application.zomato.upload.UploadObjectWrapperAeroBarListener
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.mqtt.MqttClientHolder
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import com.zomato.zdatakit.utils.AppIntentUtils
import eightbitlab.com.blurview.BlurView
import java.lang.ref.WeakReference

object AeroBarHelper {
    /**
     * Read from SharedPrefs by showAeroBar only while null, then kept in this object; the
     * preference defaults to false.
     */
    var multiCartEnabled: Boolean? = null
    /**
     * Set in showAeroBar from the aerobaruiconfig preference while null, falling back to
     * aerobar_type_2 when the stored value is null.
     */
    var aeroBarType: String? = null
    /**
     * Delay before AeroBarResetTask runs after the show animation starts.
     */
    const val shownDelayMillis = 150L
    /**
     * Renderer bound by the latest showAeroBar call that found a non-empty stack; it is replaced
     * on each such call and never cleared in this object.
     */
    @JvmField var activeAeroBar: AeroBarItemRenderer? = null
    @JvmField var cachedState: AeroBarSessionProvider? = null

    /**
     * Queues a fixed draft-saved entry with OK as its right action. Tapping the body opens
     * ReviewDraftsActivity when a marker is set and the top activity is alive, and the entry is
     * removed either way.
     */
    fun showDraftSavedAeroBar() {
        val aeroBarData = AeroBarData(5)
        aeroBarData.setImageUrl("drawable://2131230857")
        aeroBarData.setImageBackgroundColor(R.color.z_color_yellow)
        aeroBarData.setTitle(ResourceHelper.getString(R.string.aerobar_draft_saved_title))
        aeroBarData.setSubtitle(ResourceHelper.getString(R.string.aerobar_draft_saved_subtitle))
        aeroBarData.isShowProgress = false
        aeroBarData.id = "69"
        aeroBarData.isShowRightIconAction = false
        aeroBarData.isShowLeftIconAction = false
        aeroBarData.setRightActionText(ResourceHelper.getString(R.string.ok))
        aeroBarData.setRightActionTackbackText(ResourceHelper.getString(R.string.ok))

        // onOpened forwards to onBodyClicked, so both open the drafts screen and drop the entry;
        // onViewClicked, onRated and onShown do nothing.
        aeroBarData.setAeroBarClickListener(object : AeroBarListener {
            override fun onViewClicked(data: AeroBarData) {

            }

            override fun onCrossClicked(data: AeroBarData) {
                AeroBarManager.removeData(data)
            }

            override fun onRated(data: AeroBarData, rating: Int) {
                return
            }

            override fun onOpened(data: AeroBarData) {
                onBodyClicked(data)
            }

            override fun onBodyClicked(data: AeroBarData) {
                if (AeroBarManager.aeroBarMarker != null) {
                    val activity = AeroBarManager.getTopActivity()
                    if (activity != null && !AppIntentUtils.isActivityGone(activity)) {
                        val intent = Intent(activity, ReviewDraftsActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
                // Runs even when no activity could be opened, so the entry does not stay after a
                // tap.
                AeroBarManager.removeData(data)
            }

            override fun onShown(data: AeroBarData, aeroBarType2: Boolean) {}

            override fun onItemsLoaded(
                items: ArrayList<*>,
                count: Int,
                collapseDismissListener: CollapseDismissListener
            ) {
            }

        })
        AeroBarManager.addData(aeroBarData, false, true)
    }

    /**
     * Queues the result of a photo upload under id. The left icon is hidden and the right icon
     * shown in both outcomes; the outcome picks the subtitle, the left action text and the
     * listener.
     */
    @JvmStatic
    fun showPhotoUploadResult(
        isSuccess: Boolean, title: String?,
        id: String?, imageIds: ArrayList<String?>?, failureListener: UploadObjectWrapperAeroBarListener?,
        imageUrl: String?, photoCountAfterUpload: Int
    ) {
        val aeroBarData = AeroBarData(2)
        aeroBarData.setImageUrl(AeroBarManager.getResizedImageUrl(imageUrl))
        aeroBarData.setPhotosCount(photoCountAfterUpload)
        aeroBarData.setTitle(title)
        aeroBarData.isShowProgress = false
        aeroBarData.id = id

        aeroBarData.isShowRightIconAction = true
        if (isSuccess) {
            aeroBarData.isShowLeftIconAction = false
            // Singular only when exactly one image id came back. A null list makes this test null
            // == 1, which is false, so it falls to the plural text, as does an empty list.
            if (imageIds?.size == 1) {
                aeroBarData.setSubtitle(ResourceHelper.getString(R.string.aerobar_photo_uploaded_singular))
            } else {
                aeroBarData.setSubtitle(ResourceHelper.getString(R.string.aerobar_photo_uploaded_multiple))
            }
            aeroBarData.setLeftActionText(ResourceHelper.getString(R.string.aerobar_action_text_view))
            aeroBarData.setRightActionText(closeIconText)
            // On success, taps go to a listener built over the uploaded image ids.
            val listener = ListAeroBarListener(imageIds)
            aeroBarData.setAeroBarClickListener(listener)
        } else {
            aeroBarData.isShowLeftIconAction = false
            // Failure wording keys on the photo count rather than on imageIds: a count of 1 gives
            // the singular string, and 0 or 3 give the plural one, each formatted with the count.
            if (photoCountAfterUpload == 1) {
                aeroBarData.setSubtitle(
                    ResourceHelper.getStringWithInt(
                        R.string.aerobar_photo_subtitle_singular_failed,
                        photoCountAfterUpload
                    )
                )
            } else {
                aeroBarData.setSubtitle(
                    ResourceHelper.getStringWithInt(
                        R.string.aerobar_photo_subtitle_multiple_failed,
                        photoCountAfterUpload
                    )
                )
            }
            // Failure entries show the failure container and offer retry through the caller's
            // failureListener, which may be null.
            aeroBarData.isShowFailureContainer = true
            aeroBarData.setLeftActionText(ResourceHelper.getString(R.string.aerobar_retry))
            aeroBarData.setRightActionText(closeIconText)
            aeroBarData.setAeroBarClickListener(failureListener)
        }
        AeroBarManager.addData(aeroBarData, false, true)
    }

    /**
     * Queues an in-progress photo entry titled with objectId that shows progress and the photo
     * count; no click listener is attached.
     */
    @JvmStatic
    fun showPhotoUploading(photoCount: Int, id: String?, objectId: String?, imageUrl: String?) {
        val aeroBarData = AeroBarData(2)
        aeroBarData.setTitle(objectId)
        aeroBarData.setSubtitle(
            ResourceHelper.getStringWithInt(
                R.string.aerobar_photo_subtitle_uploading,
                photoCount
            )
        )
        aeroBarData.setImageUrl(AeroBarManager.getResizedImageUrl(imageUrl))
        aeroBarData.setPhotosCount(photoCount)
        aeroBarData.isShowProgress = true
        aeroBarData.id = id
        AeroBarManager.addData(aeroBarData, false, true)
    }

    /**
     * Review counterpart of showPhotoUploadResult: success attaches PositionedAeroBarListener for
     * reviewId, and failure attaches the retry listener. No failure container is set here.
     */
    @JvmStatic
    fun showReviewUploadResult(
        isSuccess: Boolean,
        id: String?,
        objectId: String?,
        reviewId: Int,
        imageUrl: String?,
        failureListener: UploadObjectAeroBarListener?
    ) {
        val aeroBarData = AeroBarData(1)
        aeroBarData.setTitle(objectId)
        aeroBarData.isShowProgress = false
        aeroBarData.id = id
        aeroBarData.setImageUrl(AeroBarManager.getResizedImageUrl(imageUrl))
        aeroBarData.isShowRightIconAction = true
        if (isSuccess) {
            aeroBarData.isShowLeftIconAction = false
            aeroBarData.setSubtitle(ResourceHelper.getString(R.string.aerobar_review_subtext_uploaded))
            aeroBarData.setLeftActionText(ResourceHelper.getString(R.string.aerobar_action_text_view))
            aeroBarData.setRightActionText(closeIconText)
            val listener = PositionedAeroBarListener(reviewId)
            aeroBarData.setAeroBarClickListener(listener)
        } else {
            aeroBarData.isShowLeftIconAction = false
            aeroBarData.setSubtitle(ResourceHelper.getString(R.string.aerobar_review_subtext_failed))
            aeroBarData.setLeftActionText(ResourceHelper.getString(R.string.aerobar_retry))
            aeroBarData.setRightActionText(closeIconText)
            aeroBarData.setAeroBarClickListener(failureListener)
        }
        AeroBarManager.addData(aeroBarData, false, true)
    }

    /**
     * Looks the bar up by the tag showAeroBar gives it, the activity's hashCode; the Int tag is
     * boxed and compared with equals.
     */
    @JvmStatic
    fun findAeroBarView(activity: BaseActivity, contentView: FrameLayout): View? {
        return contentView.findViewWithTag(activity.hashCode())
    }

    /**
     * Posts AeroBarVisibilityTask 50 ms later on a Handler bound to the calling thread's Looper,
     * so callers must run on a Looper thread, normally the main thread.
     */
    fun postAeroBarUpdate(activity: BaseActivity, shouldScroll: Boolean, offset: Float) {
        Handler().postDelayed(AeroBarVisibilityTask(activity, shouldScroll, offset), 50)
    }

    /**
     * The in_app_update action only notifies the hide listener and opens nothing. Any other string
     * is opened as a deeplink from the top activity, if that activity is still alive.
     */
    @JvmStatic
    fun handleDeeplinkAction(deeplinkAction: String) {
        var shouldAutoSmoothScroll = false
        if ("in_app_update" == deeplinkAction) {
            val helper = AeroBarManager.aeroBarHideListener
            helper?.onHide()
            shouldAutoSmoothScroll = true
        }
        if (!shouldAutoSmoothScroll) {
            val activity = AeroBarManager.getTopActivity()
            if (!AppIntentUtils.isActivityGone(activity)) {
                AppIntentUtils.openDeepLinkFromActivity(activity, deeplinkAction, null)
            }
        }
    }

    @JvmStatic
    fun handleDeeplinkActionWithData(data: AeroBarData, deeplinkAction: String?) {
        var shouldAutoSmoothScroll = false
        if ("in_app_update" == deeplinkAction) {
            val helper = AeroBarManager.aeroBarHideListener
            helper?.onHide()
            shouldAutoSmoothScroll = true
        }
        if (!shouldAutoSmoothScroll) {
            // Postback params travel in a Bundle only when they are set; otherwise the deeplink
            // opens with no extras.
            var bundle: Bundle? = null
            if (data.deeplinkPostBackParams != null) {
                bundle = Bundle()
                bundle.putString(
                    "key_interaction_deeplink_params",
                    data.deeplinkPostBackParams
                )
            }
            val activity = AeroBarManager.getTopActivity()
            if (!AppIntentUtils.isActivityGone(activity)) {
                AppIntentUtils.openDeepLinkFromActivity(activity, deeplinkAction, bundle)
            }
        }
    }

    /**
     * Cross glyph for the right action, taken from the icon font that matches the current aerobar
     * type. It is read on every access, so a change of type is seen at once.
     */
    val closeIconText: String
        get() = if (AeroBarManager.isAeroBarType2()) {
            ResourceHelper.getString(R.string.icon_font_cross)
        } else ResourceHelper.getString(R.string.iconfont_new_cross)

    /**
     * Returns the first non-null entry whose type is o2_saved_cart, or null for a null or empty
     * list or when nothing matches.
     */
    fun findSavedCartData(localAeroBarData: List<LocalAerobarData?>): LocalAerobarData? {
        if (!ListUtils.isNullOrEmpty(localAeroBarData)) {
            for (data in localAeroBarData) {
                if (data != null) {
                    if (data.type != null && data.type == "o2_saved_cart") {
                        return data
                    }
                }
            }
        }
        return null
    }

    /**
     * Uses the activity's content view as the container; returns null when the activity reports no
     * id or no view has that id.
     */
    @JvmStatic
    fun getAeroBarContainer(activity: BaseActivity): FrameLayout? {
        val contentViewIdInt = activity.getContentViewId() ?: return null
        val rootView = activity.findViewById<View>(contentViewIdInt)
        if (rootView == null) {
            return null
        }
        return rootView as FrameLayout
    }

    /**
     * Detaches this activity's aerobar if present and marks the activity enabled again, so the
     * next show logs its event. It then clears the bottom margin that the show animation put on
     * the first child and posts a non-scrolling update.
     */
    fun removeAeroBar(activity: BaseActivity) {
        val contentView = getAeroBarContainer(activity) ?: return
        val aeroBarView = findAeroBarView(activity, contentView)
        if (aeroBarView != null) {
            contentView.removeView(aeroBarView)
            activity.isEnabled = true
            val oldChild = contentView.getChildAt(0)
            if (oldChild != null) {
                val params = oldChild.layoutParams as LayoutParams
                if (params.bottomMargin != 0) {
                    params.setMargins(0, 0, 0, 0)
                    oldChild.layoutParams = params
                }
            }
            postAeroBarUpdate(activity, false, 0f)
        }
    }

    /**
     * Opens the gallery at the first photo with the full id list and its size, under the same
     * marker and live-activity checks as the draft entry; the entry is removed even when nothing
     * opened.
     */
    @JvmStatic
    fun openGalleryWithPhotos(data: AeroBarData, photoIds: ArrayList<String>) {
        if (AeroBarManager.aeroBarMarker != null) {
            val activity = AeroBarManager.getTopActivity()
            if (activity != null && !AppIntentUtils.isActivityGone(activity)) {
                val intent = Intent(activity, ZGallery::class.java)
                intent.putExtra("source", "feed_adapter")
                intent.putExtra("photo_id_array", photoIds)
                intent.putExtra("position", 0)
                intent.putExtra("total_photo_count", photoIds.size)
                activity.startActivity(intent)
            }
        }
        AeroBarManager.removeData(data)
    }

    /**
     * Logs the refresh in the aerobar funnel before asking AeroBarManager to fetch new data.
     */
    @JvmStatic
    fun refreshAeroBar(source: String?) {
        AeroBarTracker.trackButtonTap(
            "aerobar_funnel",
            "aerobar_refresh_api_called",
            source,
            ""
        )
        AeroBarManager.fetchAeroBarData()
    }

    @JvmStatic
    fun openReviewOrUserPage(data: AeroBarData, reviewId: Int) {
        // A reviewId of 0 opens the user's own page with the uid from prefs, or 0 if unset;
        // reviewId 42 opens the review deeplink ending in 42. Neither string equals in_app_update,
        // so handleDeeplinkAction always tries to open it.
        val deeplink: String = if (reviewId == 0) {
            val uid = SharedPrefs.getInt("uid", 0)
            "exampleapp://user/" + uid
        } else "exampleapp://review/" + reviewId
        handleDeeplinkAction(deeplink)
        AeroBarManager.removeData(data)
    }

    /**
     * Brings this activity's aerobar in line with AeroBarManager's stack: it attaches or rebinds
     * the bar when entries exist and removes it otherwise. Repeated calls reuse an existing view
     * and only bind it again.
     */
    @JvmStatic
    fun showAeroBar(
        activity: BaseActivity,
        updateContainer: Boolean,
        disableInteractions: Boolean
    ) {
        // A finishing or destroyed activity gets no new views or animations.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val contentView: FrameLayout = getAeroBarContainer(activity) ?: return
        // Both preferences are read only while the cached fields are null, so later preference
        // changes are not seen until the fields are reset.
        if (aeroBarType == null) {
            aeroBarType = SharedPrefs.getString("aerobaruiconfig", "aerobar_type_2")
            aeroBarType = aeroBarType ?: "aerobar_type_2"
        }
        if (multiCartEnabled == null) {
            multiCartEnabled = SharedPrefs.getBoolean("multi_cart_aero_bar", false)
        }
        var aeroBarView = findAeroBarView(activity, contentView)
        // An existing bar may have been hidden, so it is made visible before the stack decides
        // whether it stays.
        if (aeroBarView != null) {
            aeroBarView.visibility = View.VISIBLE
        }
        val dataList = AeroBarManager.aeroBarStack
        if (dataList != null && dataList.size > 0) {
            if (aeroBarView == null) {
                // Type 2 uses a wrap-content layout; the other type gets a view of fixed
                // aerobar_height with a blur over the window's root view.
                if (AeroBarManager.isAeroBarType2()) {
                    aeroBarView = LayoutInflater.from(activity).inflate(R.layout.layout_aerobar_v2, null)
                    val params = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.BOTTOM
                    aeroBarView.layoutParams = params
                } else {
                    aeroBarView =
                        LayoutInflater.from(activity).inflate(R.layout.layout_aerobar, null)

                    // Set up blur
                    val blurView = aeroBarView.findViewById<BlurView>(R.id.aerobar_blur_view)
                    if (blurView != null) {
                        val rootView = activity.window.decorView.rootView as ViewGroup?
                        if (rootView != null) {
                            blurView.setupBlurWithRootView(rootView).setBlurRadius(AeroBarManager.DEFAULT_DIMENSION)
                        }
                    }

                    val params = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.aerobar_height)
                    )
                    params.gravity = Gravity.BOTTOM
                    aeroBarView.layoutParams = params
                }
                // This tag is what findAeroBarView, and through it removeAeroBar, searches for.
                aeroBarView!!.tag = activity.hashCode()
                // Drops every child after index 0, leaving only the page content. i moves only
                // past index 0, so with children [content, a, b] index 1 is removed twice and the
                // loop ends with one child. The bar is then added at index 1, above the content.
                var i = 0
                while (i < contentView.childCount) {
                    if (i != 0) {
                        contentView.removeViewAt(i)
                    } else {
                        i++
                    }
                }
                contentView.addView(aeroBarView, 1)
            }
            // The background view is hidden on every bind.
            val bgView = aeroBarView.findViewById<View>(R.id.aero_bar_background_view)
            if (bgView != null) {
                bgView.visibility = View.GONE
            }
            // Type 2 gets AeroBarViewHolder with a weak reference to the activity, so the holder
            // does not keep the activity alive; the other type gets AeroBarViewHolder2.
            activeAeroBar = if (AeroBarManager.isAeroBarType2()) {
                AeroBarViewHolder(aeroBarView, WeakReference(activity))
            } else {
                AeroBarViewHolder2(aeroBarView)
            }
            // isEnabled is passed before it is cleared below, so the renderer sees true on the
            // first bind after the activity was enabled and false on later rebinds.
            activeAeroBar?.bindItem(activity, activity.isEnabled, object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    // AeroBarResetTask runs shownDelayMillis, 150 ms, after the show animation
                    // starts.
                    Handler().postDelayed(AeroBarResetTask(activity), shownDelayMillis)
                }

                // Once the bar has animated in, the page content gets a bottom margin of
                // aerobar_height so its end is not covered, and then a scrolling visibility update
                // is posted.
                override fun onAnimationEnd(animator: Animator) {
                    val oldChild = contentView.getChildAt(0)
                    if (oldChild != null) {
                        val params = oldChild.layoutParams as LayoutParams
                        params.setMargins(
                            0, 0, 0,
                            ResourceHelper.getDimensionPixelOffset(R.dimen.aerobar_height)
                        )
                        oldChild.layoutParams = params
                    }
                    postAeroBarUpdate(activity, true, 0f)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            }, updateContainer, disableInteractions)

            // aerobar_shown is logged only on the bind that flips isEnabled from true to false, so
            // rebinding a bar that is already attached does not log again.
            if (activity.isEnabled) {
                activity.isEnabled = false
                val trackingEvent = CustomEventMetric.TrackingEvent()
                trackingEvent.eventName = "aerobar_shown"
                val event = trackingEvent.build()
                JumboLogger.logEvent(event)
            }
        } else {
            // The stack is empty or missing, so the view is removed and the activity is enabled
            // again, which lets a later show log its event.
            if (aeroBarView != null) {
                contentView.removeView(aeroBarView)
                activity.isEnabled = true
            }
            // Only the non-type-2 layout resets the content margin here, and only when the margin
            // is nonzero, which avoids reassigning layoutParams.
            if (!AeroBarManager.isAeroBarType2()) {
                val oldChild = contentView.getChildAt(0)
                if (oldChild != null) {
                    val params = oldChild.layoutParams as LayoutParams
                    if (params.bottomMargin != 0) {
                        params.setMargins(0, 0, 0, 0)
                        oldChild.layoutParams = params
                    }
                }
            }
            postAeroBarUpdate(activity, false, 0f)
        }
    }

    /**
     * Refreshes when the MQTT client has no topics subscribed for AeroBarManager, logging that
     * case first, or when isMqttConnected is true. With topics present and a null or false
     * connection flag nothing happens, and nothing happens at all without a context.
     */
    fun checkMqttAndRefresh(isMqttConnected: Boolean?, screenType: String?) {
        val context = AeroBarManager.context
        context?.let {
            val topics = MqttClientHolder
                .getClient(it)
                .getSubscribedTopics(AeroBarManager)
            if (topics.isEmpty()) {
                AeroBarTracker.trackButtonTap(
                    "aerobar_funnel",
                    "aerobar_not_subscribed_to_mqtt",
                    screenType,
                    ""
                )
                refreshAeroBar(screenType)
            } else if (isMqttConnected == true) {
                refreshAeroBar(screenType)
            }
        }
    }

    interface Listener

    /**
     * Target of an aerobar API call (see AeroBarManager.EmailLoginAction).
     */
    interface AeroBarApiListener

}
