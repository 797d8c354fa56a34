/*
 * Shows a rail of items inside one rounded container. setData paints the container background,
 * discards the old children and inflates one item view per entry, binding its image, title and
 * button. Each button click passes that item's click action to the optional listener. The
 * container's weightSum is set to the item count, and every item after the first gets a start
 * margin.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class InfoRailType2View @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    val interaction: ImageTextType30ButtonListener? = null
) : FrameLayout(context, set, defStyleAttrs), DataSetter<InfoRailType2Items> {

    val rootContainer: LinearLayout
    /**
     * Created once in init; setData inflates the item views through it.
     */
    var layoutInflater: LayoutInflater? = null

    init {
        View.inflate(context, R.layout.layout_info_rail_type2, this)

        rootContainer = findViewById(R.id.root_container)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        layoutInflater = LayoutInflater.from(context)
    }

    override fun setData(data: InfoRailType2Items?) {
        data?.let {
            // Only a present but empty list skips the update
            if (it.data?.isEmpty() == true) return

            setSolidBackgroundWithRadius(
                radius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
                    .toFloat(),
                backgroundColor = resolveColorData(context, it.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                view = rootContainer
            )

            // A null item list still reaches this point: the background is painted, the children
            // are cleared and weightSum becomes 1. A null data argument does nothing at all.
            rootContainer.removeAllViews()
            rootContainer.weightSum = it.data?.size?.toFloat() ?: 1f
            it.data?.let { items ->
                items.forEachIndexed { index, item ->
                    val view = layoutInflater?.inflate(R.layout.layout_info_rail_type2_item, null)

                    val imageView = view?.findViewById<ZRoundedImageView>(R.id.image)
                    val titleView = view?.findViewById<ZTextView>(R.id.title)
                    val buttonView = view?.findViewById<ZButton>(R.id.right_button)

                    // The lambda captures item, so each button reports its own item's click
                    // action.
                    buttonView?.setOnClickListener {
                        interaction?.onButtonClicked(item.buttonData?.clickAction)
                    }

                    imageView.loadImageAndToggleVisibilityDefault(item.imageData, null)
                    titleView.setTextDataWithDefaults(item.titleData)
                    buttonView?.setButtonData(item.buttonData, R.dimen.dimen_0)

                    // Items are inflated without a parent, so addView gives them the container's
                    // default params. The margin is set only after this call, once the view has
                    // those params. With three items, weightSum is 3 and items 1 and 2 get the
                    // start margin.
                    rootContainer.addView(view)
                    if (index > 0) {
                        view.setMarginsFromDimensWithDefaults(
                            start = R.dimen.sushi_spacing_page_side,
                        )
                    }
                }
            }
        }
    }
}
