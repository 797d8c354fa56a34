/*
 * Handles bookmark collection responses for one activity. It holds the activity weakly and builds
 * a repository lazily, and the response callbacks send their successes here. On success, a
 * still-referenced activity that implements the listener is told that loading finished. A live
 * activity also shows the toast from the response, and a bookmark event is posted whatever
 * happened.
 */
package com.application.zomato.bookmarks

import android.app.Activity
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.application.zomato.bookmarks.repo.BookmarkCollectionRepository
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.snippets.ToastDialog
import java.lang.ref.WeakReference

class BookmarksActionHandler(context: Activity) {

    /**
     * Weak, so a pending request does not keep the activity alive; get() returns null once it has
     * been collected.
     */
    val activityRef: WeakReference<Activity> = WeakReference(context)

    interface BookmarksActionListener {
        fun onCollectionFetchFailed()
        fun onLoadingFinished()
        fun onBookmarkChanged()
    }

    /**
     * The repository is built on first access only.
     */
    val dataFetcher by lazy { BookmarkCollectionRepository() }

    companion object {

        fun handleCollectionResponse(collectionActionHandler: BookmarksActionHandler, response: UserCollectionResponse) {
            val activity = collectionActionHandler.activityRef.get()
            if (activity != null) {
                (activity as? BookmarksActionListener)?.onLoadingFinished()
                // A finishing or destroyed activity skips the toast, but onLoadingFinished above
                // has already run.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    response.toastSnippet?.let {
                        ToastDialog.showToastSafely(activity, it, BookmarkToastActionListener(activity))
                    }
                }
            }
            // Runs even when the activity is gone; the message carries only the bookmark key and a
            // null payload.
            EventBus.post(EventMessage(ViewFinder.bookmarkEventKey, null))
        }
    }
}
