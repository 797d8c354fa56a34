/*
 * A single click listener that casts its four untyped fields differently depending on clickType.
 * When clickType is 0, owner, label, item and extra must be a deeplink view holder, a query
 * String, deeplink renderer data and optional action item data. The click then reports the query,
 * secondary actions and postback params as an applied search filter. For any other clickType they
 * must be an animator, an animation helper, a tracking provider and progress data. The click then
 * stops the animation, hides the bottom button, tracks the cancel button and runs the cancel
 * lambda. A field of the wrong type throws ClassCastException when clicked.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.animation.ObjectAnimator
import android.view.View
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.Serializable

class AutoSuggestClickListener(
    val owner: Any?,
    val label: Any,
    val item: Any,
    val extra: Serializable?,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (clickType == 0) {
            (owner as AutoSuggestDeeplinkViewHolder).apply {
                val query = label as String
                val deeplinkItem = item as AutoSuggestDeeplinkRenderer.Data
                val actionItemData = extra as ActionItemData?
                if (interaction != null) {
                    deeplinkItem.data.recentSearchData
                    val secondaryClickActions = deeplinkItem.data.secondaryClickActions
                    val postbackParams =
                        (actionItemData?.actionData as? DeeplinkActionData)?.postbackParams
                    interaction.onSearchFilterApplied(
                        query,
                        secondaryClickActions,
                        postbackParams
                    )
                }
            }
        } else {
            (owner as ObjectAnimator?).apply {
                val dineActionAnimationHelper = label as DineActionAnimationHelper
                val trackingProvider = item as TrackingProvider
                val dineActionProgressData = extra as DineActionProgressData
                // Listeners are cleared before cancel because Animator.cancel notifies its
                // listeners of cancel and end, which would otherwise run their callbacks.
                this?.listeners?.clear()
                this?.cancel()
                DineActionAnimationHelper.hideBottomButton(dineActionAnimationHelper)
                trackingProvider.trackClick(dineActionProgressData.cancelButton)
                dineActionProgressData.animCancelLambda()
            }
        }
    }
}
