/*
 * Promo card view that inflates its own layout, binds a MenuPromoV4Data's tag text to its title
 * and subtitle, and reports taps to a communicator. `setData` keeps the latest data in a field,
 * and the click handler set in `init` reads it when a tap happens. @JvmOverloads creates the
 * shorter constructors that layout inflation needs. The two callbacks are optional constructor
 * parameters and can be set later, since they are `var`.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class MenuPromoV4View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, var communicator : PromoCommunicator? = null, var parentInteraction : ActionCallback? = null): LinearLayout(context, attrs, defStyle), DataSetter<MenuPromoV4Data> {

    companion object {
         const val DEFAULT_VALUE = 0
    }

    internal var data: MenuPromoV4Data? = null
    val title: ZTextView
    val subtitle: ZTextView
    val image: ZRoundedImageView
    val parentContainer: LinearLayout

    init {
        // Inflating with `this` as the root attaches the layout's children to this view, so the
        // lookups below can find them.
        View.inflate(context, R.layout.menu_promos_v4_view, this)
        title = findViewById(com.appsflyer.R.id.title)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(com.appsflyer.R.id.image)
        parentContainer = findViewById(R.id.parent_container)
        // A tap is ignored until `setData` has stored non-null data, and also when no communicator
        // is set.
        setOnClickListener {
            data?.let {
                communicator?.onPromoClicked(it)
            }
        }
    }

    override fun setData(data: MenuPromoV4Data?) {
        // The data is kept for the click handler; passing null turns off tap reporting.
        this.data = data
        val tagData = data?.tagData
        // When the tag data is null, both text fields are created with null text.
        bindTextDataWithDefaults(title, ZTextData.create(34, tagData?.tagText, color = R.color.sushi_grey_900))
        bindTextDataWithDefaults(subtitle, ZTextData.create(13, tagData?.subtitle, color = R.color.sushi_grey_500))
    }

    interface PromoCommunicator {
        fun onPromoClicked(data: MenuPromoV4Data)

        fun onPromoViewed(data: MenuPromoV4Data)
    }
}
