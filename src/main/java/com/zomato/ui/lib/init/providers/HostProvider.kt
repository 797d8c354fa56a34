package com.zomato.ui.lib.init.providers

import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.init.providers.GsonProvider
import java.lang.reflect.Type

/** Callbacks that the host app provides to the UI library. */
interface HostProvider : GsonProvider {

    /**
     * The result is nullable, so callers must handle an unknown name.
     */
    fun getTypeFor(name: String): Type?

    fun performAction(context: Context?, data: ActionItemData?)

    fun getPageName(): String?

    fun setTags(targetId: String, tags: List<String?>)

    fun getTrackingId(): String?

    fun trackEvent(targetId: Int, eventName: String?, title: String?, subtitle: String?)

    /**
     * Accepts null, so implementations must tolerate a missing view.
     */
    fun attachView(view: View?)

    /**
     * Nullable; callers need a path for when no animation is supplied.
     */
    fun getAnimationData(): AnimationData?

    fun getImageUrl(): String?

    fun getTitle(): String?

    fun getSubtitle(): String?

    fun getLabel(): String?

    fun getButtonText(): String?

    fun getEventName(): String?
}
