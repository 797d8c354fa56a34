/*
 * Renders a single pager page from ViewPagerSnippetType3ItemData. setData keeps the item and sizes
 * the image by the hasNonScrollableParent flag. It then shows or hides the image, title and
 * subtitle by whether their data is present, and applies button data, padding and margins. The
 * button listener, set once in init, reads the item stored by the latest setData call, so clicks
 * follow whichever page is currently bound.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.getScreenHeightPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class ViewPagerSnippetType3View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction? = null,
) :
    ViewPagerItemView<ViewPagerSnippetType3ItemData>(context, attrs, defStyleAttr) {
    companion object {
        const val defaultValue = 0
    }

    var itemData: ViewPagerSnippetType3ItemData? = null

    // Image height as a percentage of the screen height
    private val imageHeightRatio = 22

    private val button: ZButton
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView

    init {
        inflate(context, R.layout.item_viewpager_type3, this)
        button = findViewById(R.id.button)
        image = findViewById(R.id.viewPagerType3Image)
        subtitle = findViewById(R.id.viewPagerType3Subtitle)
        title = findViewById(R.id.viewPagerType3Title)

        // A click reaches the interaction only when an item is bound, it has a button and that
        // button has a clickAction; otherwise nothing happens.
        button.setOnClickListener {
            itemData?.button?.clickAction?.let {
                interaction?.onViewPageSnippetType3ButtonClick(it)
            }
        }
    }

    override fun setData(data: ViewPagerSnippetType3ItemData?) {
        // Assigned before the null return, so a null item also clears the data the click listener
        // reads.
        itemData = data
        if (data == null) return

        if (data.hasNonScrollableParent) {
            val params: ViewGroup.LayoutParams? = image.layoutParams
            params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Integer maths multiplies before dividing: a 2000px screen gives 2000 * 22 / 100 =
            // 440px, and a 1999px screen gives 43978 / 100 = 439px.
            params?.height =
                getScreenHeightPx(image.context) * imageHeightRatio / 100
            image.layoutParams = params
        } else {
            // Resets both dimensions so that a recycled view which earlier had the fixed height
            // returns to full width and content height.
            val params: ViewGroup.LayoutParams? = image.layoutParams
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            image.layoutParams = params
        }

        data.imageData?.let {
            image.visibility = VISIBLE
            image.loadImage(ZImageData.create(it))
        } ?: run {
            image.visibility = GONE
        }
        data.titleData?.let {
            title.visibility = VISIBLE
            title.setTextData(it)
        } ?: run {
            title.visibility = GONE
        }
        data.subtitleData?.let {
            subtitle.visibility = VISIBLE
            subtitle.setTextData(it)
        } ?: run {
            subtitle.visibility = GONE
        }
        // Passed even when null, leaving the null case to ZButton.setButtonData.
        button.setButtonData(data.button)
        setPaddingFromData(data.layoutConfigData)
        setMarginsFromData(data.layoutConfigData)
    }

}
