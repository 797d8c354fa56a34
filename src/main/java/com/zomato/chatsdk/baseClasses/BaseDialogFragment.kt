/*
 * Base dialog fragment that reports every lifecycle step, from attach to detach, to
 * ChatEventTracker under the subclass's canonical class name. Every override is final and calls
 * super before tracking, so subclasses cannot drop or reorder these events. Only the STOPPED event
 * passes isRemoving; all others pass false.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

abstract class BaseDialogFragment : DialogFragment() {

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // For an anonymous or local subclass, canonicalName is null, so events would be keyed by
        // null.
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.ATTACHED,
                false)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.CREATED,
                false)
    }

    final override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.DESTROYED,
                false)
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.DETACHED,
                false)
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.PAUSED,
                false)
    }

    final override fun onResume() {
        super.onResume()
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.RESUMED,
                false)
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.STARTED,
                false)
    }

    /**
     * isRemoving marks whether this stop is part of the fragment being removed rather than a plain
     * stop while it stays.
     */
    final override fun onStop() {
        super.onStop()
        ChatEventTracker.TRACKER.trackUiEvent(this.javaClass.canonicalName,
                UI_TYPE.FRAGMENT,
                UI_EVENT_TYPE.STOPPED,
                isRemoving)
    }
}
