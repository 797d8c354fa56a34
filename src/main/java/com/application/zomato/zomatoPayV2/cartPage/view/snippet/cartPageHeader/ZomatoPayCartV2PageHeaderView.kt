/*
 * Shows a header row made of a background image, an image, a title and a button, inside a
 * FrameLayout. The constructor inflates layout_zomato_pay_page_header, looks up the children and
 * wires the button to the interaction once. setData then binds one ZomatoPayCartV2PageHeaderData
 * onto those children each time the list binds the row.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZomatoPayCartV2PageHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PageHeaderInteraction? = null
) : FrameLayout(context, attributeSet, defStyleAttr), DataSetter<ZomatoPayCartV2PageHeaderData> {

    /**
     * onClick takes no argument, so it does not say which item the tapped view was bound to.
     */
    interface PageHeaderInteraction {
        fun onClick()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var headerData: ZomatoPayCartV2PageHeaderData? = null

    private val button: ZButton
    private val bgImageView: ZRoundedImageView
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val container: LinearLayout

    private val defaultCornerRadius =
        resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
    private val defaultSpacing =
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
    private val dimen0 =
        resources.getDimensionPixelOffset(R.dimen.dimen_0)

    /**
     * The layout is inflated with this view as its root, so the findViewById lookups below only
     * find the children once the inflate call has run.
     */
    init {
        inflate(context, R.layout.layout_zomato_pay_page_header, this)
        bgImageView = findViewById(R.id.bgImage)
        button = findViewById(R.id.button)
        container = findViewById(R.id.container1)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)

        // The listener is set here rather than in setData, so rebinding a recycled view does not
        // add listeners. With a null interaction, a tap does nothing.
        button.setOnClickListener {
            interaction?.onClick()
        }
    }

    /**
     * Each child gets its field from the new item even when that field is null, instead of being
     * skipped. With a null item, every binder receives null and the margins reset to zero.
     */
    override fun setData(item: ZomatoPayCartV2PageHeaderData?) {
        headerData = item
        titleView.bindTextDataWithDefaults(
            item?.titleData
        )
        bgImageView.loadZImageAndToggleVisibility(
            item?.bgImageData,
            null
        )
        imageView.loadZImageAndToggleVisibility(
            item?.imageData,
            null
        )
        ZButton.setButtonData(button, item?.buttonData)
        // Without a layout config the container falls back to zero margins
        item?.layoutConfig?.let {
            container.setMarginsFromData(it)
        } ?: container.setMargins(dimen0, dimen0, dimen0, dimen0)
    }
}
