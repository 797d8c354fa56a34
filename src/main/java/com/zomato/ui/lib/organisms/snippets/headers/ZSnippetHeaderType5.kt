package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

/**
 * Header type 5: an expanded state (small top image, large image, bottom row with a title and a
 * share button) over a collapsed image that the host shows once the header has scrolled away.
 * The share button reports the bound data to [interaction].
 */
class ZSnippetHeaderType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: HeaderType5Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<HeaderSnippetDataType5> {

    @set:JvmName("assignData")
    var data: HeaderSnippetDataType5? = null

    val collapsedImageView = ZRoundedImageView(context)
    val expandedContentView = LinearLayout(context)
    val shrinkImage = ZRoundedImageView(context)
    val expandedImage = ZRoundedImageView(context)
    private val bottomTitle = ZTextView(context)
    private val shareButton = ZButton(context)

    init {
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        collapsedImageView.adjustViewBounds = true
        collapsedImageView.visibility = View.GONE
        addView(collapsedImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        expandedContentView.orientation = LinearLayout.VERTICAL
        expandedContentView.gravity = Gravity.CENTER_HORIZONTAL
        expandedContentView.setPadding(padding, padding, padding, padding)
        shrinkImage.adjustViewBounds = true
        expandedContentView.addView(shrinkImage, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        expandedImage.adjustViewBounds = true
        expandedContentView.addView(expandedImage, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val bottomRow = LinearLayout(context)
        bottomRow.orientation = LinearLayout.HORIZONTAL
        bottomRow.gravity = Gravity.CENTER_VERTICAL
        bottomRow.addView(bottomTitle, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bottomRow.addView(shareButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        expandedContentView.addView(bottomRow, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(expandedContentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        shareButton.setOnClickListener { interaction?.onHeaderType5ShareButtonClicked(data) }
    }

    fun setSnippetInteraction(interaction: HeaderType5Interaction?) {
        this.interaction = interaction
    }

    /** Scale type of the collapsed image: the host fits it to the end once collapsed. */
    fun setCollapsedStateScaleType(scaleType: ImageView.ScaleType) {
        collapsedImageView.scaleType = scaleType
    }

    override fun setData(data: HeaderSnippetDataType5?) {
        this.data = data
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        expandedContentView.visibility = View.VISIBLE
        collapsedImageView.visibility = View.GONE
        loadImageAndToggleVisibilityDefault(shrinkImage, data.collapsedSnippetData?.collapsedImage, null)
        val expanded = data.expandedSnippetData
        loadImageAndToggleVisibilityDefault(expandedImage, expanded?.expandedImage, null)
        setTextDataWithDefaults(bottomTitle, expanded?.bottomContainer?.title)
        val button = expanded?.bottomContainer?.button
        shareButton.setButtonData(button)
        shareButton.visibility = if (button == null) View.GONE else View.VISIBLE
    }
}
