/*
 * Routes review-list interactions from the feed UI to actions. Like/dislike and follow/unfollow
 * clicks become suspend tasks on taskChannel, which the consumer started in init drains one by one
 * on the IO dispatcher and hands to actionManager. Bottom sheet, gallery and liker-list requests
 * open screens through runOnActivity. The activity is held only weakly, and every screen-opening
 * path checks that it still exists and is neither finishing nor destroyed before using it. Feed
 * refresh, deep links and comment updates are accepted and do nothing.
 */
package com.library.zomato.ordering.review

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ReviewListingCommunicator(
    activity: FragmentActivity,
    private val actionManager: FeedActionManager,
    private val scope: CoroutineScope? = null
) : FeedCommunicator {

    /**
     * A weak reference does not keep the activity alive; once the activity is collected, get()
     * returns null and runOnActivity skips the action.
     */
    private val activityRef = WeakReference(activity)
    /**
     * The buffer is unbounded, so trySend always queues a task, even while the consumer is busy.
     */
    private val taskChannel =
        Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        // One consumer runs the queued tasks one at a time on the IO dispatcher, in the order they
        // were accepted. The loop ends when scope is cancelled; without a scope, a local IO scope is used.
        (scope ?: CoroutineScope(Dispatchers.IO)).launch(Dispatchers.IO) {
            taskChannel.consumeEach { it.invoke() }
        }
    }

    override fun refreshFeed() {
        // NO-OP
    }

    override fun handleLikeDislikeClick(
        isSelected: Boolean?,
        postId: String
    ) {
        // The click returns at once and the event reaches actionManager later, on the IO consumer;
        // a null isSelected still queues a task, which then does nothing.
        taskChannel.trySend {
            isSelected?.let { actionManager.handleLikeDislikeEvent(postId, it) }
        }
    }

    override fun handleFollowUnfollowClick(
        isSelected: Boolean?,
        userId: String
    ) {
        taskChannel.trySend {
            // The blank check runs inside the task, so an id such as " " is dropped on the
            // consumer rather than at click time.
            if (userId.isNotBlank()) {
                isSelected?.let {
                    actionManager.handleFollowUnfollowEvent(userId, it)
                }
            }
        }
    }

    /**
     * Deep links are accepted and dropped; this communicator does no navigation for them.
     */
    override fun openDeepLink(
        deeplink: String?,
        itemId: String?,
        itemType: String?
    ) {}

    override fun openActionBottomSheet(nextPageActionSheetData: NextPageActionSheetData?) {
        runOnActivity { activity ->
            val manager = activity.supportFragmentManager
            val sheet = ActionsBottomSheet()
            sheet.arguments = Bundle().apply {
                // The sheet receives the data under the key "model_data"; a null
                // nextPageActionSheetData is stored as null.
                putSerializable("model_data", nextPageActionSheetData)
            }
            sheet.show(manager, "ActionsBottomSheet")
        }
    }

    override fun openGallery(
        imageId: Int,
        imageList: ArrayList<ZPhotoDetails>?
    ) {
        // Nothing opens if orderingHost is null or it returns no intent; a null imageList is
        // passed on as an empty list.
        runOnActivity { activity ->
            OrderingUtils.orderingHost?.let { host ->
                host.buildPhotoGalleryIntent(
                    activity,
                    imageList.orEmpty(),
                    imageId,
                    true,
                    false
                )?.let { intent ->
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     *
     * @param action invoked if the activity is still present and neither finishing nor destroyed
     */
    fun runOnActivity(action: (activity: FragmentActivity) -> Unit) {
        val instance = activityRef.get() ?: return
        if (instance.isFinishing || instance.isDestroyed) return
        action.invoke(instance)
    }

    override fun viewAllLikes(
        forInstanceOfClassName: String?,
        impressionList: List<TrackingData>?
    ) {
        // The type data is built before the activity check, and a null class name becomes an empty
        // string.
        val typeData =
            FeedPeopleFragment.TypeData(
                3, forInstanceOfClassName.orEmpty()
            )

        runOnActivity { activity ->
            activity.startActivity(
                FeedPeopleActivity.createIntent(activity, typeData)
            )
        }
    }

    override fun handleCommentUpdated(
        text: String,
        commentId: String,
        reviewId: String
    ) {}
}
