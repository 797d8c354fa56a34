/*
 * A footer view for a restaurant section that inflates its own single-button layout. Construction
 * inflates the layout into itself, sets full-width, wrap-height params, then caches the button.
 * setData later copies the footer's button data onto it. The interaction hub property is not used
 * here.
 */
package com.application.zomato.newRestaurant.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionFooterRendererData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class RestaurantSectionFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: RestaurantInteractionHub? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<RestaurantSectionFooterRendererData> {

    val button: ZButton?

    override fun setData(data: RestaurantSectionFooterRendererData?) {
        // A null argument leaves the button showing whatever it had before.
        data ?: return
        ZButton.setButtonData(button, data.restaurantSectionFooterData?.button)
    }

    init {
        inflate(context, R.layout.res_section_footer, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        button = findViewById<ZButton>(R.id.button)
    }
}
