/*
 * Shows a sticky header card with up to two blocks, each holding an image, title and subtitle,
 * over a top background view. The card's rounded, stroked white background is set once at
 * creation. setData shows or hides each block depending on whether its container is present. The
 * separator appears only when the second block is present. The top background takes the data's
 * color, or white when none is given.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleCallback

class StickySnippetType1HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SimpleCallback? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<StickySnippetType1Data> {

    var container: ConstraintLayout? = null
    var image: ZCircularImageView? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var separator: View? = null
    var image2: ZCircularImageView? = null
    var title2: ZTextView? = null
    var subtitle2: ZTextView? = null
    var topBg: View? = null

    init {
        inflate(context, R.layout.nu_rewards_sticky_header, this)
        container = findViewById(R.id.contentContainer)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        separator = findViewById(R.id.separator)
        image2 = findViewById(R.id.image2)
        title2 = findViewById(R.id.title2)
        subtitle2 = findViewById(R.id.subtitle2)
        topBg = findViewById(R.id.top_bg)
        // An empty listener makes the view clickable, so taps are consumed here instead of
        // reaching views underneath the sticky header.
        setOnClickListener { }
        // White fill, extra-spacing corner radius and a pico-width grey stroke; when this call
        // returns null, the container is hidden.
        container?.setRectBackgroundWithDefaults(
            bgColor = ResourceHelper.getColor(R.color.sushi_white),
            cornerRadius = ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_extra),
            strokeColor = ResourceHelper.getColor(R.color.sushi_grey_200),
            strokeWidth = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_pico)
        ) ?: run { container?.visibility = View.GONE }
    }

    override fun setData(data: StickySnippetType1Data?) {
        // When data or container1 is null, the else branch hides the first block's title, subtitle
        // and image.
        data?.container1?.let { container1 ->
            title?.bindTextDataWithDefaults(ZTextData.create(23, container1.title))
            subtitle?.bindTextDataWithDefaults(ZTextData.create(45, container1.subtitle))
            image?.loadImageAndToggleVisibilityDefault(container1.imageData, null)
        } ?: kotlin.run {
            title?.visibility = View.GONE
            subtitle?.visibility = View.GONE
            image?.visibility = View.GONE
        }
        // The separator is tied to the second block: shown with it, hidden without it, so a lone
        // first block has no divider.
        data?.container2?.let { container2 ->
            separator?.visibility = View.VISIBLE
            title2?.bindTextDataWithDefaults(ZTextData.create(23, container2.title))
            subtitle2?.bindTextDataWithDefaults(ZTextData.create(45, container2.subtitle))
            image2?.loadImageAndToggleVisibilityDefault(container2.imageData, null)
        } ?: kotlin.run {
            separator?.visibility = View.GONE
            title2?.visibility = View.GONE
            subtitle2?.visibility = View.GONE
            image2?.visibility = View.GONE
        }
        // A missing topContainerColor, or missing data, falls back to white.
        topBg?.setBackgroundColor(data?.topContainerColor?.let { resolveColorData(context, it) } ?: ResourceHelper.getColor(R.color.sushi_white))
    }
}
