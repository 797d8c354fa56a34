/*
 * Renders one ImageTextSnippetDataType22 as a clickable card and reports taps and impressions to
 * an ImageTextSnippetListener. The init block inflates the layout, finds every child view, and
 * styles the image, info label and play badge once. setData then binds each field, hiding the view
 * of any optional field that is null. The last bound item is kept in currentData, and the card's
 * click handler reads it, so taps before the first non-null setData do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    listener: ImageTextSnippetListener? = null
) : LinearLayout(context, attrs, defStyle), DataSetter<ImageTextSnippetDataType22> {

    /**
     * Can be set through the constructor or replaced later; both callbacks read it when they fire,
     * so while it is null they are dropped.
     */
    var interaction: ImageTextSnippetListener? = null
    var imageView: ZRoundedImageView
    var infoTextView: ZTextView
    var titleTextView: ZTextView
    val subtitleTextView: ZTextView
    val subtitle2TextView: ZTextView
    val subtitle3TextView: ZTextView
    val logoImage: ZRoundedImageView
    val rightActionButton: ZButton
    var playButton: ZIconFontTextView
    /**
     * Radius of the info label's rounded clip, read inside getOutline so the label's measured
     * width and height are used.
     */
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    /**
     * Assigned only at the end of setData, so a null argument leaves the previous item as the
     * click target.
     */
    var currentData: ImageTextSnippetDataType22? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        interaction = listener
        View.inflate(context, R.layout.layout_image_text_snippet_type_22, this)
        // The whole card is the click target, and the two null checks mean no callback fires until
        // both an item and a listener are present.
        setOnClickListener {
            currentData?.let { interaction?.onImageTextType22Click(it) }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        logoImage = findViewById(R.id.logo)
        rightActionButton = findViewById(R.id.rightAction)
        subtitle2TextView = findViewById(R.id.subtitle2TextView)
        subtitle3TextView = findViewById(R.id.subtitle3TextView)

        subtitleTextView = findViewById(R.id.subtitleTextView)
        imageView = findViewById(R.id.image)
        // This is the same 0.75 ratio that setData passes to loadImageWithDefaults, so keep the
        // two values in step.
        imageView.aspectRatio = 0.75f
        infoTextView = findViewById(R.id.infoTextView)
        infoTextView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // A null view gets no outline; otherwise the outline is a rounded rectangle over
                // the whole label, and clipping is turned on so the background follows the
                // corners.
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                view.clipToOutline = true
            }
        }
        titleTextView = findViewById(R.id.titleTextView)
        playButton = findViewById(R.id.playButton)
        // The play badge gets a circle with a translucent black fill and a white stroke once here;
        // setData only toggles its visibility.
        setCircleStrokeBackground(
            view = playButton,
            fillColor = resources.getColor(R.color.color_black_alpha_forty_four),
            strokeColor = resources.getColor(R.color.sushi_white),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
    }

    override fun setData(data: ImageTextSnippetDataType22?) {
        data ?: return
        // The flag lives on the data object, so rebinding the same object does not report again,
        // but a new object with equal content does.
        if (data.isTracked.not()) {
            data.isTracked = true
            interaction?.onImageTextType22Impression(data)
        }
        val imageData = data.imageData

        imageView.loadImageWithDefaults(
            imageData = imageData,
            aspectRatio = 0.75f
        )

        if (data.showPlayButton == 1) {
            playButton.visibility = View.VISIBLE
        } else {
            playButton.visibility = View.GONE
        }

        val infoData = data.infoData
        if (infoData != null) {
            infoTextView.bindTextDataWithDefaults(
                data = ZTextData.create(
                    type = 23,
                    data = infoData,
                    textColor = R.color.sushi_white
                )
            )
            // The background colour is resolved from the current theme on every bind and sits
            // under the white text set just above.
            infoTextView.setBackgroundColor(
                ThemeUtils.resolveThemeColor(R.attr.themeColor600, context)
            )
            infoTextView.visibility = View.VISIBLE
        } else {
            infoTextView.visibility = View.GONE
        }

        // The title has no null branch and no visibility toggle, so its visibility stays as the
        // layout sets it.
        titleTextView.bindTextDataWithDefaults(
            data = ZTextData.create(
                type = 14,
                data = data.titleData
            )
        )

        val subtitleText = data.subtitleData
        if (subtitleText != null) {
            subtitleTextView.bindTextDataWithDefaults(
                data = ZTextData.create(
                    type = 12,
                    data = subtitleText
                )
            )
            subtitleTextView.visibility = View.VISIBLE
        } else {
            subtitleTextView.visibility = View.GONE
        }

        val subtitle2 = data.subtitle2Data
        if (subtitle2 != null) {
            subtitle2TextView.bindTextDataWithDefaults(
                data = ZTextData.create(
                    type = 21,
                    data = subtitle2,
                )
            )
            subtitle2TextView.visibility = View.VISIBLE
        } else {
            subtitle2TextView.visibility = View.GONE
        }

        val subtitle3 = data.subtitle3Data
        if (subtitle3 != null) {
            subtitle3TextView.bindTextDataWithDefaults(
                data = ZTextData.create(
                    type = 2,
                    data = subtitle3,
                    textColor = R.color.sushi_grey_300
                )
            )
            subtitle3TextView.visibility = View.VISIBLE
        } else {
            subtitle3TextView.visibility = View.GONE
        }

        val logo = data.logoData
        if (logo != null) {
            logoImage.loadZImage(
                zImageData = ZImageData.create(
                    imageData = logo,
                    circleFromDecoratorPx = R.color.color_transparent,
                    option = 5
                )
            )
            logoImage.visibility = View.VISIBLE
        } else {
            logoImage.visibility = View.GONE
        }

        // This line does not change the button's visibility; a null button is passed straight to
        // setButtonData.
        rightActionButton.setButtonData(
            data.button
        )

        // Assigned last, so the click handler sees an item only after all of its views are bound.
        currentData = data
    }
}
