/*
 * Shows a restaurant card by inflating its layout into this ConstraintLayout and handing data
 * binding and interaction wiring to a shared card helper, which is created right after the layout
 * is inflated.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper

class ResCardType1View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(ctx, set, i), DataSetter<SimpleRestaurantCardType1> {

    val helper: ZResCardBaseHelper

    init {
        View.inflate(context, R.layout.layout_res_card_type_1, this)
        helper = ZResCardBaseHelper(this)
        // The view's state changes, such as being pressed, drive the scale animator through the
        // state list animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    fun setInteraction(restaurantInteraction: BaseInteraction) {
        helper.setInteraction(restaurantInteraction)
    }

    /**
     * A null card is still forwarded; its click action is then null too.
     */
    override fun setData(type: SimpleRestaurantCardType1?) {
        helper.setData(
            type,
            clickAction = type?.secondaryClickAction,
            cornerRadiusResId = R.dimen.sushi_corner_radius_large
        )
    }
}
