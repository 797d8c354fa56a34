package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper

/**
 * The v2 type 1 restaurant card: the common res card views bound by [ZResCardBaseHelper], with the
 * bottom switcher's window and animation handlers exposed for the renderer.
 */
class V2RestaurantCardType1View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(ctx, set, i), DataSetter<V2RestaurantCardDataType1> {

    val helper: ZResCardBaseHelper

    /** Applies toggle payloads (e.g. a bookmark change) to the card's right toggle. */
    val toggleButtonHandler: ToggleButtonHandler

    init {
        // Inflate first so the helper finds the layout's child views.
        View.inflate(context, R.layout.layout_v2_res_card_type_1, this)
        helper = ZResCardBaseHelper(this)
        toggleButtonHandler = ToggleButtonHandler(helper)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    val animationPauserListener: AnimationEventListener
        get() = helper.viewSwitcherVH.animationController

    val windowAwareVHImpl: ActionListener
        get() = helper.viewSwitcherVH.viewRenderer

    fun setInteraction(interaction: BaseInteraction) {
        helper.setInteraction(interaction)
    }

    override fun setData(data: V2RestaurantCardDataType1?) {
        helper.setData(data as? ZResCardBaseData, cornerRadiusResId = R.dimen.v2_type1_corner_radius)
    }

    class ToggleButtonHandler(private val helper: ZResCardBaseHelper) {
        fun handle(payload: ToggleButtonPayload) {
            helper.onRightToggle(payload)
        }
    }
}
