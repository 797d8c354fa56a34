/*
 * Declares the callbacks a host app implements so the UI library can resolve types by name, run
 * actions and read page, tracking, animation and text values. It extends GsonProvider, redeclares
 * most of its members and adds getTypeFor and getTitle.
 */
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
     * The result is nullable, so callers must handle a name that resolves to no type.
     */
    fun getTypeFor(name: String): Type?

    override fun performAction(context: Context?, data: ActionItemData?)

    override fun getPageName(): String?

    override fun setTags(targetId: String, tags: List<String?>)

    override fun getTrackingId(): String?

    override fun trackEvent(targetId: Int, eventName: String?, title: String?, subtitle: String?)

    override fun attachView(view: View?)

    override fun getAnimationData(): AnimationData?

    override fun getImageUrl(): String?

    fun getTitle(): String?

    override fun getSubtitle(): String?

    override fun getLabel(): String?

    override fun getButtonText(): String?

    override fun getEventName(): String?
}
