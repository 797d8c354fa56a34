/*
 * Base fragment that reports each lifecycle step to ChatEventTracker under the subclass's
 * canonical class name, always after the super call. onDetach, onPause and onStart are final.
 * onAttach, onCreate, onResume, onDestroy and onStop stay open, so a subclass that overrides them
 * must call super or that event is not sent. STOPPED alone carries isRemoving; the rest pass
 * false.
 */
package com.zomato.chatsdk.baseClasses

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE

abstract class BaseFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // For an anonymous or local subclass, canonicalName is null, so events would be keyed by
        // null.
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.ATTACHED,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.CREATED,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.DESTROYED,
            false
        )
    }

    final override fun onDetach() {
        super.onDetach()
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.DETACHED,
            false
        )
    }

    final override fun onPause() {
        super.onPause()
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.PAUSED,
            false
        )
    }

    /**
     * Left open, unlike onPause; an override that calls super keeps the RESUMED event.
     */
    override fun onResume() {
        super.onResume()
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.RESUMED,
            false
        )
    }

    final override fun onStart() {
        super.onStart()
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName,
            UI_TYPE.FRAGMENT,
            UI_EVENT_TYPE.STARTED,
            false
        )
    }

    /**
     * Open, unlike onStart; isRemoving separates a stop during removal from a stop while the
     * fragment stays.
     */
    override fun onStop() {
        super.onStop()
        ChatEventTracker.TRACKER.trackUiEvent(
            this.javaClass.canonicalName, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.STOPPED,
            isRemoving
        )
    }
}
