/*
 * Builds a vertical card in code, with no layout XML: a frame holding a colored strip with a round
 * image over it, then a title and a subtitle. The constructor creates the child views once and
 * sizes them from dimension resources. setData then styles the card, colors and rounds the strip,
 * loads the image and binds both texts from a ZV2ImageTextSnippetDataType73. Line limits are reset
 * whenever no count is given, so one instance can be bound again with other data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type73

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextType73View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZV2ImageTextSnippetDataType73> {

    private val imageView: ZRoundedImageView
    private val dividerView: View
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    /**
     * Side of the square image view; in setData half of it becomes the corner radius of the image
     * background.
     */
    private val imageSize: Int = context.resources.getDimensionPixelSize(R.dimen.size_56)
    /**
     * Used both as the image's inner padding and as the gap above the subtitle.
     */
    private val imagePadding: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val imageBgColor: Int = ContextCompat.getColor(context, R.color.sushi_white)

    init {
        val imageLayout = FrameLayout(context)
        val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.size_40)
        // The frame is twice the strip's height, and the image is centered vertically in it. The
        // image's center therefore sits at dividerHeight, which is innerMargin above the strip's
        // bottom edge because the strip starts innerMargin from the top. So the image straddles
        // that edge.
        val containerHeight = dividerHeight * 2
        val sideMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val dividerMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val innerMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

        orientation = VERTICAL
        imageLayout.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight)
        addView(imageLayout)

        dividerView = View(context)
        val dividerLayoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dividerHeight)
        dividerLayoutParams.topMargin = innerMargin
        dividerLayoutParams.leftMargin = innerMargin
        dividerLayoutParams.rightMargin = innerMargin
        dividerView.layoutParams = dividerLayoutParams
        // Added before the image, so the FrameLayout draws the image on top of the strip.
        imageLayout.addView(dividerView)

        imageView = ZRoundedImageView(context)
        val imageViewLayoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
        imageViewLayoutParams.leftMargin = dividerMargin
        imageViewLayoutParams.gravity = Gravity.CENTER_VERTICAL
        imageView.layoutParams = imageViewLayoutParams
        imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        imageLayout.addView(imageView)

        titleView = ZTextView(context)
        val titleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleLayoutParams.leftMargin = sideMargin
        titleLayoutParams.rightMargin = sideMargin
        titleView.layoutParams = titleLayoutParams
        addView(titleView)

        subtitleView = ZTextView(context)
        val subtitleLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        subtitleLayoutParams.leftMargin = sideMargin
        subtitleLayoutParams.rightMargin = sideMargin
        subtitleLayoutParams.topMargin = imagePadding
        subtitleLayoutParams.bottomMargin = sideMargin
        subtitleView.layoutParams = subtitleLayoutParams
        addView(subtitleView)
    }

    override fun setData(data: ZV2ImageTextSnippetDataType73?) {
        // Each step reads data through ?., so a null bind still runs through; the outline radius
        // then comes from R.dimen.dimen_0.
        ViewStyleUtils.applyBackgroundConfig(this, data = data)
        // cornerRadius is read as a dimension resource id
        setBottomRoundOutline(dividerView,
            resources.getDimensionPixelSize(data?.cornerRadius ?: R.dimen.dimen_0).toFloat()
        )
        dividerView.setBackgroundColor(ZColorData.create(colorData = data?.stripColor).getColor(context))
        imageView.loadImageAndToggleVisibilityDefault(data?.imageData, null)
        // A corner radius of imageSize / 2 on a view that is imageSize square rounds the white
        // background into a circle. With the padding set in init, that white shows as a ring
        // around the image.
        imageView.setRectBackgroundWithDefaults(imageBgColor, imageSize / 2, imageBgColor,imagePadding)
        titleView.bindTextDataWithDefaults(data?.titleData)
        // setLines fixes both the minimum and the maximum to the given count. When tvTitleLines is
        // null, the run branch lifts both limits, so a count from an earlier bind of this view
        // does not carry over.
        data?.tvTitleLines?.let {
            titleView.setLines(it)
        }?: run {
            titleView.maxLines = Integer.MAX_VALUE
            titleView.minLines = 0
        }

        subtitleView.bindTextDataWithDefaults(data?.subtitleData)
        // Same rule as the title: tvSubTitleLines pins the line count, and null leaves it
        // unbounded.
        data?.tvSubTitleLines?.let {
            subtitleView.setLines(it)
        }?: run {
            subtitleView.maxLines = Integer.MAX_VALUE
            subtitleView.minLines = 0
        }
    }
}
