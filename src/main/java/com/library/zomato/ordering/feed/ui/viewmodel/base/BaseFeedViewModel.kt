/*
 * Links user clicks on feed items to queued server actions, and turns bus events, observable
 * updates and bookmark changes into payloads that update the item list. Click handlers put suspend
 * lambdas on actionChannel. A single coroutine started in init runs them one by one on the network
 * dispatcher. Outcomes arrive through the event bus and review observable subscriptions, which
 * post typed payloads to mutableActions. shouldUpdateItem applies one such payload to one list
 * item in place and reports whether that item changed. Every subscription made in init is undone
 * in onCleared.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.model.action.ActionConfigUtils
import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.model.action.FeedActionUtils
import com.library.zomato.ordering.feed.model.action.FeedCommentEvent
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.FollowPersonPayload
import com.library.zomato.ordering.feed.model.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedInteractionListener
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.utils.ApiHelpers
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBusContract
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.observables.response.IndexedFlagResponse
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.launch

open class BaseFeedViewModel(
    feedDataCurator: FeedDataCurator,
    val eventManager: EventBusContract,
    val feedActionManager: FeedActionManager,
    val reviewUserActionObservable: ReviewObservable,
    networkCoroutineContext: CoroutineDispatcher
) : BaseApiViewModel(feedDataCurator, networkCoroutineContext), BookmarkStateListener, FeedInteractionListener {
    /**
     * Wraps this listener for AddressAndBookmarkManager. It is kept in a field so the exact
     * instance added in init can be removed in onCleared.
     */
    private val homeObserver: BookmarkListenerAdapter = BookmarkListenerAdapter(this)

    /**
     * Carries payloads of several unrelated types (follow, like, comment, bookmark toggle, toast).
     * shouldUpdateItem is the matching side that knows each type.
     */
    internal val mutableActions = SingleEventLiveData<Any>()
    val actions: SingleEventLiveData<Any> = mutableActions

    internal val mutableEvents = SingleEventLiveData<Any>()
    val events: SingleEventLiveData<Any> = mutableEvents

    internal val mutableItems = SingleEventLiveData<UniversalRvData>()
    val items: SingleEventLiveData<UniversalRvData> = mutableItems

    /**
     * Receives user-facing text, such as the generic error shown when a comment delete does not
     * succeed.
     */
    private val mutableMessages= SingleEventLiveData<String>()
    val messages: SingleEventLiveData<String> = mutableMessages

    // Each bus observer hands its own payload type to mutableActions; other event data is ignored.
    private val followObserver = Observer<Event> { event ->
        (event.data as? FollowPersonPayload)?.let { mutableActions.postValue(it) }
    }

    private val actionObserver = Observer<Event> { event ->
        (event.data as? LikePostPayload)?.let { mutableActions.postValue(it) }
    }

    // A deleted comment is applied to the items like any other action; a failed delete shows the
    // generic error message.
    private val postObserver = Observer<Event> { event ->
        (event.data as? DeleteCommentPayload)?.let {
            // Only the exact string "success" counts as success. Any other status value shows the
            // error message and leaves the items unchanged.
            if (it.status == "success") {
                mutableActions.postValue(it)
            } else {
                mutableMessages.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    private val commentObserver = Observer<Event> { event ->
        (event.data as? PostCommentPayload)?.let { mutableActions.postValue(it) }
    }

    // A follow change from elsewhere updates the person's count: +1 when followed, -1 otherwise.
    private val reviewActionObserver = java.util.Observer { _, arg ->
        if (arg is IndexedFlagResponse) {
            // The index is turned into the id string. For example, position 42 with enabled true
            // gives an id of "42" and an increment of 1.
            mutableActions.postValue(
                FollowPersonPayload(arg.position.toString(), arg.enabled, if (arg.enabled) 1 else -1)
            )
        }
    }

    /**
     * Actions are offered with trySend, which does not suspend. If the channel cannot take another
     * element, the failed result is ignored by every caller and that action never runs.
     */
    @Suppress("UNCHECKED_CAST")
    private val actionChannel: AbstractChannel<suspend () -> Unit> = ApiHelpers.createChannel() as AbstractChannel<suspend () -> Unit>

    init {
        // Each bus subscription pairs a key object with its observer. onCleared must unsubscribe
        // with the same pair for the observer to be detached.
        AddressAndBookmarkManager.addListener(homeObserver)
        eventManager.subscribe(EventDataTracker, followObserver)
        eventManager.subscribe(FeedActionUtils, actionObserver)
        eventManager.subscribe(ActionConfigUtils, postObserver)
        eventManager.subscribe(FeedCommentEvent, commentObserver)
        reviewUserActionObservable.addObserver(reviewActionObserver)

        // Runs the queued feed actions one after another
        ChatSdkBridge.getViewModelScope(this).launch(networkCoroutineContext) {
            for (action in actionChannel) {
                action()
            }
        }
    }

    /**
     * A null isSelected still queues a lambda, but that lambda does nothing when it runs.
     */
    final override fun handleFollowUnfollowClick(isSelected: Boolean?, userId: String) {
        actionChannel.trySend {
            if (userId != null && isSelected != null) {
                feedActionManager.handleFollowUnfollowEvent(userId, isSelected)
            }
        }
    }

    final override fun handleCommentUpdated(text: String, commentId: String, reviewId: String) {
        actionChannel.trySend {
            // The argument order differs from the listener signature: reviewId, then commentId,
            // then text.
            feedActionManager.editComment(reviewId, commentId, text)
        }
    }

    /**
     * A null comment or postId is sent as an empty string rather than being skipped. commentId is
     * passed through unchanged.
     */
    open fun postComment(comment: String?, postId: String?, commentId: String) {
        actionChannel.trySend {
            feedActionManager.postComment(comment.orEmpty(), postId.orEmpty(), commentId)
        }
    }

    fun deleteComment(commentId: String?, postId: String?) {
        actionChannel.trySend {
            feedActionManager.deleteComment(commentId.orEmpty(), postId.orEmpty())
        }
    }

    /**
     * A null isSelected queues an action that does nothing.
     */
    final override fun handleLikeDislikeClick(isSelected: Boolean?, postId: String) {
        actionChannel.trySend {
            if (isSelected != null) {
                feedActionManager.handleLikeDislikeEvent(postId, isSelected)
            }
        }
    }

    final override fun onCleared() {
        // Mirrors the registrations in init, one removal per subscription.
        eventManager.unsubscribe(EventDataTracker, followObserver)
        eventManager.unsubscribe(FeedActionUtils, actionObserver)
        eventManager.unsubscribe(ActionConfigUtils, postObserver)
        eventManager.unsubscribe(FeedCommentEvent, commentObserver)
        reviewUserActionObservable.deleteObserver(reviewActionObserver)
        AddressAndBookmarkManager.removeListener(homeObserver)
    }

    /**
     * Each branch first checks that the item's type and id match the payload, then mutates the
     * item and returns true. A payload of an unlisted type, or a type-matched item with a
     * different id, falls through to false.
     */
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        when (payload) {
            is FollowPersonPayload -> {
                val userId = payload.userId
                if (data is FeedPersonSnippetData && data.getId() == userId) {
                    // The right toggle takes the new follow state. Only subtitles whose type is
                    // "follow" receive incrementValue, so a follow from the review observable
                    // passes 1 and an unfollow passes -1.
                    data.rightToggleButton?.isSelected = payload.isFollowing
                    data.horizontalSubtitles?.forEach {
                        if (it.type == "follow") {
                            it.addCount(payload.incrementValue)
                        }
                    }
                    return true
                }
            }
            is LikePostPayload -> {
                val postId = payload.postId
                // A post card and a button row can show the same post. The card's "like" subtitle
                // receives the increment, while the row's "like" toggle takes the liked state.
                if (data is FeedSnippetType9Data && data.arePostsSame(postId)) {
                    data.horizontalSubtitles?.forEach {
                        if (it.type == "like") {
                            it.addCount(payload.incrementValue)
                        }
                    }
                    return true
                } else if (data is HorizontalButtonsSnippetData && data.arePostsSame(postId)) {
                    data.horizontalButtons?.find { it.toggleType == "like" }?.isSelected = payload.isLiked
                    return true
                }
            }
            is EditCommentPayload -> {
                // Only flags the comment item as being edited; its text is not changed here.
                if (data is FeedSnippetType11Data && data.commentId == payload.id) {
                    data.isEditing = true
                    return true
                }
            }
            is PostCommentPayload -> {
                // Status 0: posted, 1: posting, 2: failed
                if (payload.status == 0 && data is FeedSnippetType9Data && data.arePostsSame(payload.reviewId)) {
                    data.horizontalSubtitles?.forEach {
                        if (it.type == "comment") {
                            it.addCount(1)
                        }
                    }
                    return true
                } else if (data is FeedSnippetType11Data && data.commentId == payload.dummyId) {
                    // The comment item is found by dummyId and then takes the server commentId.
                    // Any later payload for this comment must therefore match on the new id.
                    data.currentStatus = payload.status
                    data.commentId = payload.commentId
                    // Status 0 shows the "just now" text and status 1 the posting text. Status 2
                    // keeps whatever subtitle the item already had.
                    data.subtitle2Data = when (payload.status) {
                        0 -> {
                            TextData(ResourceHelper.getString(R.string.just_now_text))
                        }
                        1 -> {
                            TextData(ResourceHelper.getString(R.string.posting_text))
                        }
                        else -> {
                            data.subtitle2Data
                        }
                    }

                    // Only a failed comment (status 2) gets a try-again button with a "retry"
                    // action. Statuses 0 and 1 remove any earlier button, so a successful retry
                    // clears it.
                    data.buttonData = if (payload.status == 2) {
                        ButtonData().also {
                            it.text = ResourceHelper.getString(R.string.try_again_text)
                            it.clickAction = ActionItemData("retry")
                        }
                    } else {
                        null
                    }
                    return true
                }
            }
            is ToggleButtonPayload -> {
                // Bookmark toggles are matched and applied by BookmarkHelper, and its result is
                // returned as-is.
                return BookmarkHelper.applyTogglePayload(data, payload)
            }
            is ToastPayload -> {
                val toastData = BookmarkHelper.matchesToggle(data, payload)
                return toastData
            }
            is DeleteCommentPayload -> {
                // Mirrors the post-comment count update: a successful delete lowers the matching
                // post's "comment" subtitle by one.
                if (data is FeedSnippetType9Data && data.arePostsSame(payload.reviewId)) {
                    data.horizontalSubtitles?.forEach {
                        if (it.type == "comment") {
                            it.addCount(-1)
                        }
                    }
                    return true
                }
            }
        }

        return false
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    final override fun updateRestaurantBookmarkState(
        bookmarked: Boolean,
        resId: String,
        callerData: Any?,
        sourceId: String
    ) {
        (callerData as? ToastType2ActionData)?.let {
            // These writes use setValue rather than postValue, so this callback must run on the
            // main thread. When callerData is a ToastType2ActionData, the toast payload is posted
            // first. The toggle payload follows in every case.
            mutableActions.value = ToastPayload(it, resId, sourceId)
        }

        mutableActions.value = ToggleButtonPayload(bookmarked, resId, callerData)
    }
}
