/*
 * A card view that inflates its layout, then fills text, two images, an optional top gradient,
 * outlines and a stroked rounded background from V2ImageTextSnippetDataType33 in setData. A click
 * hands the data from the latest setData call to the optional Interaction. Invisible dummy copies
 * of the title and first subtitle take up layout space without being drawn, and their height is
 * set by text or minLines.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.snippets.ZImageWithTextView

class V2ImageTextSnippetType33View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), DataSetter<V2ImageTextSnippetDataType33> {

    /**
     * Inflation must come before the findViewById property initializers below, because Kotlin runs
     * init blocks and initializers in declaration order; otherwise the lookups return null and the
     * non-null fields throw.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_33, this)
    }

    private val title: ZTextView = findViewById(R.id.title)
    private val image: ZRoundedImageView = findViewById(R.id.image)
    private val secondImage: ZRoundedImageView = findViewById(R.id.image2)
    private val subtitle1: ZImageWithTextView = findViewById(R.id.subtitle1)
    private val subtitle2: ZTextView = findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView = findViewById(R.id.subtitle3)
    private val gradientView: View = findViewById(R.id.gradient_view)
    private val dummyTitle: ZTextView = findViewById(R.id.dummy_title)
    private val dummySubtitle1: ZTextView = findViewById(R.id.dummy_subtitle1)

    /**
     * Stays null until setData gets non-null data, so clicks before that do nothing.
     */
    private var snippetData: V2ImageTextSnippetDataType33? = null

    interface Interaction {
        fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)
    }

    init {
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_mini)
        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0 // dummy title/subtitle are hidden when they have no text and their min lines do not exceed this value
    }

    init {
        setOnClickListener {
            // Data is read when the click happens, so it is always the data from the latest
            // setData call.
            snippetData?.let {
                interaction?.onImageTextSnippetDataType33Clicked(it)
            }
        }
    }

    override fun setData(type: V2ImageTextSnippetDataType33?) {
        // Null input returns at once and leaves the previously bound content on screen.
        type ?: return

        snippetData = type

        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, type.titleData, maxLines = 2)
        )

        // With no title text but titleMinLines 3, the dummy gets minLines 3 and stays invisible,
        // holding three lines of height. With no text and minLines of 0 or less, it is removed
        // from layout.
        if (type.titleData?.text?.isNotEmpty() == true || type.titleMinLines > DEFAULT_VALUE) {
            // Int.MIN_VALUE can only get here when title text is non-empty, because it never
            // passes the greater-than-zero test; in that case minLines falls back to 0.
            if (type.titleMinLines != Int.MIN_VALUE) {
                dummyTitle.minLines = type.titleMinLines
            } else {
                dummyTitle.minLines = DEFAULT_VALUE
            }
            dummyTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    23, type.titleData,
                    textColor = android.R.attr.textColorPrimary
                )
            )
            dummyTitle.visibility = View.INVISIBLE
        } else {
            dummyTitle.visibility = View.GONE
        }

        // The first subtitle is shown whenever subtitleData exists, even with empty text, and it
        // uses one line unless the data sets maxLines.
        type.subtitleData?.let {
            subtitle1.visibility = View.VISIBLE
            subtitle1.bindData(
                ZTextData.create(
                    12,
                    type.subtitleData,
                    defaultColor = R.color.sushi_grey_600,
                    maxLines = type.subtitleData?.maxLines ?: 1
                ), imageData = it.prefixImage
            )
        } ?: run {
            subtitle1.visibility = View.GONE
        }

        // Uses the same rules as the dummy title, based on the subtitle text and subtitleMinLines.
        if (type.subtitleData?.text?.isNotEmpty() == true ||  type.subtitleMinLines > DEFAULT_VALUE) {
            if(type.subtitleMinLines != Int.MIN_VALUE) {
                dummySubtitle1.minLines = type.subtitleMinLines
            } else {
                dummySubtitle1.minLines = DEFAULT_VALUE
            }
            dummySubtitle1.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    12,
                    type.subtitleData,
                    textColor = android.R.attr.textColorPrimary
                )
            )
            dummySubtitle1.visibility = View.INVISIBLE
        } else {
            dummySubtitle1.visibility = View.GONE
        }
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(43, type.subtitle2Data, defaultColor = R.color.sushi_white,
                maxLines = 2
            )
        )
        subtitle3.setMarkdownTextDataWithDefaults(
            ZTextData.create(12, type.subtitle3Data, defaultColor = R.color.sushi_white,
                maxLines = 1)
        )
        // The main image is loaded with a 1.2 aspect ratio.
        loadImageAndToggleVisibilityDefault(image, type.imageData, aspectRatio = 1.2f)
        loadZImageAndToggleVisibility(
            secondImage,
            ZImageData.create(
                type.image2Data
            ),
            null
        )
        // Both radii come from the same cornerRadius in density pixels and are 0 when it is
        // absent, so they are always equal.
        val cornerRadius =
            snippetData?.cornerRadius?.let { getDensityPixels(it.toFloat()).toFloat() } ?: 0f
        val cornerRadiusTop =
            snippetData?.cornerRadius?.let { getDensityPixels(it.toFloat()).toFloat() } ?: 0f

        // The gradient is shown only when topGradientData has a non-null, non-empty colors list,
        // and it runs from bottom to top.
        if (snippetData?.topGradientData?.colors?.takeIf { it.isNotEmpty() } != null) {
            gradientView.visibility = View.VISIBLE
            gradientView.setGradientOrColorBackground(
                snippetData?.topGradientData,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            gradientView.visibility = View.GONE
        }
        // Because the two radii are equal, this branch runs whenever cornerRadius is non-zero; the
        // else branch applies outlines with radius 0.
        if(cornerRadius == cornerRadiusTop && cornerRadius!=0F){
            setOutlineWithRadius(cornerRadius, 0,this)
        }
        else{
            setBottomRoundOutline(this,cornerRadius)
            setRoundOutline(this, cornerRadiusTop, SideConfig.BOTH)
        }

        // The image's bottom corners are rounded only when imageData is present.
        if(snippetData != null && snippetData?.imageData != null) {
            setBottomRoundOutline(image, cornerRadius)
        }
        val bgColor = context.resolveColorData(snippetData?.bgColor) ?: ResourceHelper.getColor(R.color.sushi_white)
        // The first four entries come from cornerRadius and the last four from cornerRadiusTop.
        val radii =
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadiusTop, cornerRadiusTop, cornerRadiusTop, cornerRadiusTop)
        // Without a border color in the data, the border falls back to sushi_grey_100, and the
        // background falls back to white.
        val borderColor =context.resolveColorData(snippetData?.borderColor) ?: ResourceHelper.getColor(R.color.sushi_grey_100)
        // A missing strokeWidth defaults to 0.5, which is converted to density pixels when passed
        // below.
        val borderWidth =
            snippetData?.strokeWidth?.toFloat() ?:  0.5f
        setStrokedRoundedBackground(this, bgColor, radii, borderColor,
            getDensityPixels(
                borderWidth
            )
        )
    }
}
