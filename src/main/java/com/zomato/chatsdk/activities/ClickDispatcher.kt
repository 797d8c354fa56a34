/*
 * Routes many unrelated click events through one View.OnClickListener. Each instance pairs a
 * target object with an integer kind, and onClick casts the target to the type that kind expects
 * before forwarding the tap to that object's own callbacks, view model or navigation. The target
 * and kind must agree: every branch uses a hard cast, so a mismatch throws ClassCastException on
 * the first tap. Most branches are short null-guarded forwards. Kind 18 is the long path: it saves
 * a review draft, builds a bundle describing the review, resolves the user from a cache entry or
 * the network, and queues an upload object.
 */
package com.zomato.chatsdk.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.app.ApiCacheManager
import com.application.zomato.app.CacheEntry
import com.application.zomato.app.AppNavigator
import com.application.zomato.data.User
import com.application.zomato.db.UploadEntity
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.zdatakit.interfaces.ReviewListener2
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.IOException
import java.util.Calendar

/**
 * Holds no state besides the constructor pair, so one instance serves exactly one target and kind
 * for its whole life; any kind outside 0 to 28, negative ones included, reaches the final branch.
 */
class ClickDispatcher(val target: Any, val kind: Int) : android.view.View.OnClickListener {

    /**
     * Does all its work on the calling thread, including the network read in kind 18, and returns
     * nothing; every result is a side effect on the target or its listeners.
     */
    override fun onClick(view: View) {
        when (kind) {
        0 -> { // ChatSdkShareLocationActivity
            val act = target as ChatSdkShareLocationActivity
            // Each link of the map chain is read once into a local, so the null check and the
            // coordinates passed on come from the same snapshot.
            var map = act.googleMap
            var cameraPosition = map?.cameraPosition
            var target0 = cameraPosition?.target
            val shareLocationVM = act.shareLocationVM
            // All four values must be present before the map centre is sent. If only
            // shareLocationVM is null, the tracked event still reports all three flags as "false".
            if (map != null && cameraPosition != null && target0 != null && shareLocationVM != null) {
                shareLocationVM.getLocationData(target0.latitude, target0.longitude)
            } else {
                // The fallback event re-reads the map chain instead of using the locals, and
                // records which link was missing.
                ChatEventTracker.TRACKER.trackNamedEvent(
                    "API_DATA_NOT_AVAILABLE", hashMapOf(
                        "functionName" to "sendLocationButtonOnClick",
                        "isMapNull" to if (act.googleMap == null) "true" else "false",
                        "isCameraPositionNull" to (if (act.googleMap?.cameraPosition == null) "true" else "false"),
                        "LOCATION_TARGET_NULL" to if (act.googleMap?.cameraPosition?.target == null) "true" else "false"
                    )
                )
            }
        }
        1 -> { // NewTicketActivity
            val act = target as NewTicketActivity
            // The event is tracked before the back press, so it is logged even if the activity
            // finishes during onBackPressed.
            ChatEventTracker.trackEvent("TICKET_PAGE_LEFT_BUTTON_CLICKED")
            act.onBackPressed()
        }
        2 -> { // AddAttachmentFragment
            (target as AddAttachmentFragment).closeFragmentWithAnimation()
        }
        3 -> { // ReadReceiptsFragment
            // The safe cast means nothing happens when the fragment is detached or its activity is
            // not an AppCompatActivity.
            val rf = target as com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
            (rf.activity as? AppCompatActivity)?.onBackPressed()
        }
        4 -> { // ChatFormButton
            val btn = target as com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
            // The button's own action is passed as the argument, and nothing happens when no
            // interaction is set.
            btn.interaction?.onSecondaryAction(btn.action)
        }
        5 -> { // LocalMediaViewHolder
            val vh = target as com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
            // Without a bound media item the remove callback is skipped, so an unbound holder
            // ignores taps.
            val mediaItem = vh.mediaItem
            if (mediaItem != null) {
                vh.interaction?.onRemoveClicked(mediaItem)
            }
        }
        6 -> { // ChatSDKNoContentView
            val cv = target as com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
            cv.interaction?.onCenterButtonClick()
        }
        7 -> { // ImageBubbleView
            val iv = target as com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
            // The stop-upload callback fires only when the bubble holds image data.
            val imageData = iv.imageData
            if (imageData != null) {
                iv.interaction?.imageBubbleStopUploadButtonClicked(imageData)
            }
        }
        8 -> { // MessageInputSnippet
            val snip = target as com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
            val text = snip.inputTextField?.text
            // Kotlin's toString on a null receiver gives the string "null", so a missing field or
            // text is sent to the callback as that four-letter text.
            val tStr: kotlin.String = text.toString()
            snip.interaction?.messageSnippetLeftIconClicked(tStr, snip.replyData)
        }
        9 -> { // ZiaImageChatBubbleView
            val bubbleView = target as com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleView
            val imageChatBubbleData = bubbleView.imageChatBubbleData
            // The download flag is set on the bound data and the bubble is rebound, so it redraws
            // in its downloading state before the request goes out.
            if (imageChatBubbleData != null) {
                imageChatBubbleData.shouldDownload = true
                bubbleView.bindImage(imageChatBubbleData)
            }
            // The data is read again after bindImage, so the download callback gets whatever the
            // view holds once binding is done.
            val data = bubbleView.imageChatBubbleData
            if (data != null) {
                bubbleView.getInteraction()?.onImageDownloadRequested(data)
            }
        }
        10 -> { // EditionCardSuccessFragment
            val fragment = target as com.zomato.edition.cardsuccess.EditionCardSuccessFragment
            var btn = fragment.submitButton?.currentData
            // A click action runs only when the button data, its action and the global activation
            // handler all exist. If any is missing, the activity is finished instead. With no
            // attached activity, neither happens.
            if (btn != null && btn.clickAction != null && EditionIntentRouter.activationHandler != null) {
                if (fragment.activity != null) {
                    EditionIntentRouter.activationHandler?.performAction(fragment.activity!!, btn.clickAction!!, true)
                }
            } else {
                if (fragment.activity != null) {
                    fragment.activity?.finish()
                }
            }
        }
        11 -> { // EditionDashboardCardInfoBoxLoader
            val loader = target as com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardCardInfoBoxLoader
            // The callback fires only when the error model carries a button, and it receives that
            // button.
            loader.errorModel?.button?.let { loader.interaction?.onButtonClicked(it) }
        }
        12 -> { // EditionFeedSnippetType1VH
            val vh = target as com.zomato.library.editiontsp.misc.viewholders.EditionFeedSnippetType1VH
            vh.interaction?.onFeedItemClicked(vh.data)
        }
        13 -> { // EditionCardSnippetType2View
            val cardView = target as com.zomato.library.editiontsp.misc.views.EditionCardSnippetType2View
            cardView.interaction?.onCardClicked(cardView.data)
        }
        14 -> { // EditionRedeemFragment
            val fragment = target as com.zomato.library.editiontsp.redeem.EditionRedeemFragment
            // Whatever the adapter holds as selected, possibly nothing, is passed to the view
            // model as is.
            fragment.viewModel.onRedeemClicked(fragment.adapter.selectedItem)
        }
        15 -> { // PhotosActivity
            val activity = target as com.zomato.library.mediakit.photos.photo.PhotosActivity
            // Skipping the back press while finishing keeps a second tap from running back
            // handling on an activity that is already closing.
            if (!activity.isFinishing) {
                activity.onBackPressed()
            }
        }
        16 -> { // PhotoViewHolder
            val item = target as com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
            // Photo and listener must both exist. The position comes from bindingAdapterPosition,
            // which RecyclerView reports as NO_POSITION (-1) when the holder is not bound.
            val photo = item.photo
            if (photo != null) {
                val listener = item.listener
                if (listener != null) listener.onPhotoClick(photo, item.bindingAdapterPosition)
            }
        }
        17 -> { // ReviewTextSnippetForList
            val snippet = target as com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
            val listener = snippet.reviewTextClickListener
            if (listener != null) {
                // A ReviewListener2 gets the original review object. Any other listener gets a
                // plain onClick with the tapped view.
                if (listener is ReviewListener2) {
                    listener.onReviewSelected(snippet.getOriginalReview())
                } else {
                    listener.onClick(view)
                }
            }
        }
        18 -> { // WriteReviewFragment
            val fragment = target as com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment

            // Both the editable text and the tag map are needed. Without either, or without a view
            // model, the tap does nothing, not even tracking.
            var tagEd = fragment.binding?.bottomInputBox
            val editable = tagEd?.editableText
            val tagMap = tagEd?.tagMap
            if (editable != null && tagMap != null) {
                val vm = fragment.viewModel
                vm?.let { viewModel ->
                    val tagSelected = fragment.collectSelectedTags()
                    // The draft is saved before the change check, so even a submit with no
                    // differences updates the draft.
                    viewModel.saveDraft(editable, tagMap, tagSelected)
                    // Only an explicit false shows the no-difference message. When reviewModel is
                    // null, the comparison gives null and control falls into the submit branch.
                    if (viewModel.reviewModel?.hasUnsavedChanges(editable.toString(), true, tagSelected) == false) {
                        viewModel.listener?.showMessage(ResourceHelper.getString(R.string.no_diff_in_review))
                    } else {
                        // The bundle is built only when a review model exists. Otherwise data is
                        // null and the upload further down is skipped.
                        val data = if (viewModel.reviewModel != null) {
                            val reviewViewModel = viewModel.reviewModel!!
                            val photo = viewModel.selectedPhotos
                            var userReviewBundle: android.os.Bundle? = null
                            userReviewBundle = android.os.Bundle().also {
                                // Spans are replaced by their uids using the tag map. The hard
                                // cast requires the editable to be a SpannableStringBuilder, and
                                // any other Editable throws here.
                                var sText = com.zomato.library.mediakit.MediaKitTextUtils.replaceSpansWithUids(
                                    editable as android.text.SpannableStringBuilder,
                                    tagMap
                                )

                                // Collects the text of each tagged span keyed through the tag map.
                                // The resulting map is cast later to a HashMap of Int to String
                                // for the upload object.
                                var tagReviewMap = com.zomato.library.mediakit.MediaKitTextUtils.extractSpanTexts(
                                    editable, tagMap
                                )

                                val userReview = com.zomato.zdatakit.restaurantModals.Review()
                                userReview.setReviewText(sText)
                                userReview.setReviewTagMap(tagReviewMap)
                                userReview.setRating(reviewViewModel.selectedRating)
                                userReview.setReviewId(reviewViewModel.draft.revId)
                                userReview.setReviewUUId(reviewViewModel.draft.reviewUniqueKey)
                                userReview.setReviewTimeFriendly(reviewViewModel.draft.friendly)
                                // The review is stamped with the current wall-clock time in
                                // milliseconds, while the upload object below uses seconds.
                                userReview.setTimestamp(Calendar.getInstance().timeInMillis)

                                // This unchecked cast succeeds at runtime for any map, but a
                                // non-HashMap result from collectSelectedTags would throw.
                                userReview.setReviewTags(tagSelected as HashMap<String, ArrayList<ReviewTag>>)
                                userReview.setExperience(reviewViewModel.experience)
                                userReview.ratingId = ""

                                // Each selected photo becomes a ZPhotoDetails whose thumb URL is
                                // just the local image URI. Nothing else is filled, and no photos
                                // leave the review's photo list unset.
                                if (!ListUtils.isNullOrEmpty(photo)) {
                                    val zphotos: ArrayList<ZPhotoDetails?> =
                                        ArrayList(photo.size)
                                    for (j in photo.indices) {
                                        val photoDetails = ZPhotoDetails()
                                        photoDetails.setThumbUrl(photo[j].getImageUri())
                                        zphotos.add(photoDetails)
                                    }
                                    userReview.setPhotos(zphotos)
                                }
                                // A missing uid pref falls back to 0, which is then used in the
                                // URL and the upload entity.
                                val userId = SharedPrefs.getInt("uid", 0)
                                val cacheParam = "UserData"
                                // The same uid fills both the path and browser_id. For uid 42 the
                                // result is the base URL, then
                                // "userdetails.json/42?type=info&browser_id=42", then the locale
                                // query string.
                                val urlReal = StringBuilder()
                                    .append(ZomatoNetworkHelper.getBaseUrl())
                                    .append("userdetails.json").append("/")
                                    .append(userId)
                                    .append("?type=info&browser_id=")
                                    .append(userId)
                                    .append(NetworkUtils.getLocaleQueryString())
                                    .toString()

                                // A null cacheStore behaves like a cache miss and takes the
                                // network path.
                                val cachedEntry = ApiCacheManager.cacheStore?.getEntry(urlReal)
                                var urlContents: Any? = null
                                if (cachedEntry == null) {
                                    // Any exception from the stream, the read or a null cacheStore
                                    // lands in the outer catch. Whatever urlContents held by then
                                    // is still used, so the user may end up null.
                                    try {
                                        val inputStream = ApiCacheManager.openStream(urlReal)
                                        inputStream.toString()
                                        if (inputStream != null) {
                                            val timestamp = System.currentTimeMillis()
                                            urlContents = ApiCacheManager.readObject(
                                                inputStream,
                                                cacheParam
                                            )
                                            // Serialisation and storage failures are logged
                                            // without clearing urlContents, so a freshly read user
                                            // is still attached even if it could not be cached.
                                            try {
                                                val serializedContents =
                                                    NetworkUtils.serialize(urlContents)
                                                ApiCacheManager.cacheStore!!.put(
                                                    CacheEntry(
                                                        urlReal,
                                                        cacheParam,
                                                        86400,
                                                        timestamp,
                                                        -1L,
                                                        serializedContents
                                                    )
                                                )
                                                // A null read result is stored and then removed
                                                // straight away, so no empty entry is left behind.
                                                if (urlContents == null) {
                                                    ApiCacheManager.cacheStore!!.remove(urlReal)
                                                }
                                            } catch (e: IOException) {
                                                CrashReporter.logException(e)
                                            } catch (e: OutOfMemoryError) {
                                                CrashReporter.logException(e)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        CrashReporter.logException(e)
                                    }
                                } else {
                                    // The hit path decodes the stored bytes first and only goes to
                                    // the network when that decode throws IOException.
                                    try {
                                        var loaded = false
                                        try {
                                            urlContents = ApiCacheManager.loadCached(
                                                cacheParam,
                                                cachedEntry.data
                                            )
                                            // loaded becomes true only on a successful decode, so
                                            // refetched data never goes through the expiry check
                                            // below.
                                            loaded = true
                                        } catch (e: IOException) {
                                            // The cached copy is unreadable, so fetch and cache it again
                                            CrashReporter.logException(e)
                                            // The refetch writes a new entry over the old key. A
                                            // failure while serialising or storing here clears
                                            // urlContents, unlike the miss path.
                                            val inputStream = ApiCacheManager.openStream(urlReal)
                                            val timestamp = System.currentTimeMillis()
                                            urlContents = ApiCacheManager.readObject(inputStream, cacheParam)
                                            try {
                                                val serializedContents =
                                                    NetworkUtils.serialize(urlContents)
                                                ApiCacheManager.cacheStore!!.put(
                                                    CacheEntry(
                                                        urlReal,
                                                        cacheParam,
                                                        86400,
                                                        timestamp,
                                                        -1L,
                                                        serializedContents
                                                    )
                                                )
                                            } catch (e: IOException) {
                                                CrashReporter.logException(e)
                                                urlContents = null
                                            } catch (e: OutOfMemoryError) {
                                                CrashReporter.logException(e)
                                                urlContents = null
                                            }
                                        } catch (e: ClassNotFoundException) {
                                            CrashReporter.logException(e)
                                            urlContents = null
                                        } catch (e: Exception) {
                                            CrashReporter.logException(e)
                                            urlContents = null
                                        }
                                        // A stored timestamp of -1 skips the expiry check
                                        // entirely.
                                        if (loaded && cachedEntry.timestamp != -1L) {
                                            val currentTimeStamp = System.currentTimeMillis()
                                            // The stored timestamp is treated as seconds and
                                            // lastModified as milliseconds. For lastModified
                                            // 1,000,000 and timestamp 60, expiry is 1,060,000 ms.
                                            val expiryTime =
                                                (cachedEntry.lastModified + 1000L * cachedEntry.timestamp)
                                            // An expired entry, or one without contents, is dropped
                                            if (currentTimeStamp >= expiryTime || urlContents == null) {
                                                ApiCacheManager.cacheStore!!.remove(urlReal)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        CrashReporter.logException(e)
                                    }
                                }
                                // A null result gives a null user. A cached object of another type
                                // would throw ClassCastException here.
                                var mUser = urlContents as User?
                                userReview.setUser(mUser)

                                it.putSerializable("user_review", userReview)
                                it.putInt("res_id", reviewViewModel.resId)
                                it.putString("res_name", reviewViewModel.restaurantName)
                                it.putString(
                                    "res_location",
                                    reviewViewModel.locality
                                )
                                it.putString(
                                    "res_image",
                                    reviewViewModel.restaurantThumbUrl
                                )
                                // A review id of 0 marks a new review. Any other id marks an edit,
                                // and this flag picks the request code below.
                                it.putBoolean("edit_review", userReview.getReviewId() != 0)
                                it.putSerializable("selected_photos", photo)
                            }
                            userReviewBundle
                        } else {
                            null
                        }
                        // The publish event is logged for every submit that gets past the
                        // no-difference check, even when no bundle was built.
                        JumboLogger.trackUserEvent(
                            "publish_review",
                            "write_review",
                            "navigation_bar",
                            "",
                            "button_tap"
                        )
                        // return@let leaves the whole view-model block, so a null bundle also
                        // skips hideProgress and the page tracking below.
                        val uploadBundle = data ?: return@let
                        val uploadObject = UploadObject()
                        // Edits use request code 101 and new reviews use 100.
                        uploadObject.requestCode = if (uploadBundle.getBoolean("edit_review")) 101 else 100
                        val savedReview = uploadBundle.getSerializable("user_review") as Review
                        uploadObject.setImageUri(uploadBundle.getString("res_image"))
                        uploadObject.review = savedReview.reviewText
                        uploadObject.setExperience(savedReview.experience)
                        uploadObject.setRatingId(savedReview.ratingId)
                        uploadObject.rating = savedReview.rating
                        uploadObject.tagReviewMap = savedReview.reviewTagMap as HashMap<Int, String>?
                        uploadObject.reviewUUID = savedReview.reviewUUId
                        uploadObject.revId = savedReview.reviewId
                        uploadObject.resName = uploadBundle.getString("res_name")
                        uploadObject.resId = uploadBundle.getInt("res_id")
                        // The upload timestamp is in seconds, unlike the review's millisecond
                        // timestamp.
                        uploadObject.timeStamp = System.currentTimeMillis() / 1000L
                        uploadObject.shareFb = uploadBundle.getInt("fb_share", 0)
                        // Every element must be a Photo, and each becomes a SelectedPhoto tagged
                        // as a device source.
                        val selectedPhotos = uploadBundle.getSerializable("selected_photos") as ArrayList<*>?
                        if (selectedPhotos != null) {
                            val photoList = ArrayList<SelectedPhoto>(selectedPhotos.size)
                            for (i in 0 until selectedPhotos.size) {
                                val imageUri = (selectedPhotos[i] as Photo).getImageUri()
                                photoList.add(SelectedPhoto(imageUri, "TYPE_DEVICE", null, null))
                            }
                            uploadObject.selectedPhotos = photoList
                        }
                        if (uploadBundle.containsKey("trigger_identifier")) {
                            uploadObject.setJumboTrigger(uploadBundle.getString("trigger_identifier"))
                        }
                        uploadObject.reviewTags = savedReview.reviewTags as HashMap<String, ArrayList<out ReviewTag>>
                        val userId = SharedPrefs.getInt("uid", 0)
                        val createdAt = System.currentTimeMillis() / 1000L
                        // The entity carries the same uid fallback and a creation time in seconds.
                        val uploadEntity = UploadEntity(0, userId, createdAt, 1, ByteArray(2))
                        try {
                            // Only IOException is caught, so hideProgress still runs after a
                            // logged save failure, while other exceptions propagate.
                            AppNavigator.saveReviewUpload(uploadObject, uploadEntity)
                        } catch (e: IOException) {
                            CrashReporter.logException(e)
                        }
                        viewModel.listener?.hideProgress()
                    }
                    // Tracking runs both after an upload and after the no-difference message, but
                    // only when the tracker instance exists.
                    val pageTracker = ReviewPageTrackerImpl.instance
                    if (pageTracker != null) {
                        val reviewModel = viewModel.reviewModel
                        // The draft flag is reported only for new reviews. For example, reviewId 0
                        // with draftExists true gives "true", while any edit gives "false".
                        val isNewReviewDraft =
                            if (reviewModel != null && reviewModel.reviewId == 0) reviewModel.draftExists else false
                        pageTracker.trackEvent(
                            "review_write_submit",
                            "res_page_write_a_review",
                            (viewModel.reviewModel?.resId ?: 0).toString(),
                            viewModel.reviewModel?.reviewId.toString(),
                            viewModel.experienceType ?: "",
                            viewModel.reviewModel?.let {
                                // True when the draft carries a non-zero review id. With no review
                                // model, the let yields null and the string "null" is sent.
                                val draft = it.draft
                                draft != null && draft.revId != 0
                            }.toString(),
                            isNewReviewDraft.toString()
                        )
                    }
                }
            }
        }
        19 -> { // ReviewWriteViewModel
            val viewModel = target as com.zomato.library.mediakit.reviews.writereview.ReviewWriteViewModel
            // When offline, the tap does nothing at all: no flags change and no rating is
            // submitted.
            if (NetworkUtils.isNetworkConnected()) {
                viewModel.isDiscarded = false
                viewModel.notifyPropertyChanged(171)
                // hasEmptyReviews is true exactly when the rating is 0, and each change is
                // announced through notifyPropertyChanged so bound views update.
                viewModel.hasEmptyReviews = viewModel.rating == 0
                viewModel.notifyPropertyChanged(36)
                val listener = viewModel.listener
                listener?.showSavedDraft()

                // The rating and experience type go to the review model after the saved-draft UI
                // is shown. Nothing is submitted when the model is null.
                viewModel.reviewModel?.submitRating(viewModel.rating, viewModel.experienceType)
            }
        }
        20 -> { // TagSelectionView
            val view = target as com.zomato.library.mediakit.reviews.writereview.view.TagSelectionView
            view.binding.tagInputLayout.setFocus(true)
        }
        21 -> { // PhotoGalleryBaseActivity
            val activity = target as com.zomato.restaurantkit.newRestaurant.view.PhotoGalleryBaseActivity
            activity.showEmptyState()
        }
        22 -> { // EventViewModel
            val vm = target as com.zomato.restaurantkit.newRestaurant.viewmodel.EventViewModel
            val listener = vm.listener
            // A post is selected only when both the listener and the event data exist, and the
            // callback receives the wrapped zEvent.
            if (listener != null) {
                val eventData = vm.eventData
                if (eventData != null) {
                    listener.onPostSelected(eventData.zEvent)
                }
            }
        }
        23 -> { // AeroBarRemoveView
            val view = target as com.zomato.ui.android.aerobar.AeroBarRemoveView
            // The swipe-complete callback receives null instead of a swiped view.
            view.wrapperInteraction?.onSwipeComplete(null)
        }
        24 -> { // ZBlurDialogFragment
            val dialog = target as com.zomato.ui.android.dialogs.ZBlurDialogFragment
            dialog.dismiss()
        }
        25 -> { // FabViewHolder
            // hideFab is called with null as its argument.
            val holder = target as com.zomato.ui.android.fab.MenuFab.FabViewHolder
            holder.hideFab(null)
        }
        26 -> { // SpotlightView
            val view = target as com.zomato.ui.android.tour.SpotlightView
            // The skip button, handled as the back-key skip is. Touch is disabled before the skip
            // callback and the fade-out start, so taps during the transition are not handled.
            view.disableTouch = true
            // The skip callback receives the index of the step showing when the tap happened.
            view.skipListener.invoke(view.stepIndex)
            view.fadeOutParent(false, com.zomato.ui.android.tour.models.NextTouch.BUTTON)
        }
        27 -> { // ZRadioButton4View
            val radioButtonView = target as com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4View
            // Forwarding to the inner radio button runs its own click handling as if it had been
            // tapped directly.
            radioButtonView.radioButton.performClick()
        }
        // The stepper itself is passed as the clicked view.
        28 -> { // ZStepperV3
            val stepper = target as com.zomato.ui.atomiclib.molecules.ZStepperV3
            // At the max count a tap removes; below it, it reports a disabled add.
            stepper.primaryClickListener.onClick(stepper)
        }
        else -> { // RadioButtonType3View
            // Like kind 27, the tap is forwarded to the inner radio button's performClick.
            val radioButtonTyp = target as com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View
            radioButtonTyp.radioButton.performClick()
        }
        }
    }
}
