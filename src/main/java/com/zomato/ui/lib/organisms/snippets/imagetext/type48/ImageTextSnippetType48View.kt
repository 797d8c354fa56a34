/*
 * Custom ConstraintLayout that shows one ImageTextSnippetDataType48 and passes taps on to a
 * SnippetInteraction. The init block inflates the layout and looks up the child views, so they
 * exist before any setData call. setData stores the item and then binds the image, icon, title,
 * both subtitles and the rating row in turn. The click listener reads snippetData and interaction
 * when the tap happens, so it always reports the item bound most recently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRepeatedSymbolText
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetType48View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataType48> {

    private val leftIconView: ZIconFontTextView
    private val leftImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val titleView : ZTextView
    private val ratingView: RatingSnippetItem

    /**
     * Replaced on every setData call, including with null; the click listener reads it at tap
     * time.
     */
    var snippetData: ImageTextSnippetDataType48? = null

    /**
     * May be set at any time; while it is null, taps do nothing.
     */
    var interaction: SnippetInteraction? = null
    /**
     * Fallback height in pixels when leftImage.height is null; it feeds the CIRCLE radius below.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_54)

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_48, this)
        leftIconView = findViewById(R.id.left_icon)
        leftImageView = findViewById(R.id.left_image)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        ratingView = findViewById(R.id.rating)
        // Registered once; safe-calls mean a missing interaction or missing data gives no callback
        // or a callback with null arguments.
        setOnClickListener {
            interaction?.onSnippetType48Clicked(snippetData?.clickAction, snippetData)
        }
    }

    override fun setData(t: ImageTextSnippetDataType48?) {
        this@ImageTextSnippetType48View.snippetData = t

        t?.leftImage?.let { leftImage ->
            val height = leftImage.height?.toInt()?.toPixels() ?: defaultImageSize

            // Worked example: a CIRCLE image whose height resolves to 101 px gets radius 101 / 2 =
            // 50 px, because of integer division. ROUNDED uses a fixed spacing dimen, and any
            // other type gets a zero radius.
            val radius = when (leftImage.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> (height / 2).toFloat()
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            leftImageView.requestLayout()
            leftImageView.cornerRadius = radius

            // Passes size_54 for both fallback dimensions, matching defaultImageSize.
            setImageSize(leftImageView, leftImage,
                R.dimen.size_54,
                R.dimen.size_54,
            )
        }

        // Sits outside the let, so it also runs when t or leftImage is null, and then receives a
        // null argument.
        leftImageView.loadImageAndToggleVisibilityDefault(t?.leftImage, null)

        leftIconView.setIconDataWithFallback(t?.leftIcon)

        // Title and both subtitles share the same defaults: text type 21 and grey 900. The title
        // uses the plain binder, while the subtitles use the markdown binder.
        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                type = 21,
                textData = t?.titleData,
                textColorRes = R.color.sushi_grey_900
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 21,
                textData = t?.subtitleData,
                textColorRes = R.color.sushi_grey_900
            )
        )

        // The icon path is taken when either icon object exists, even if its code is blank.
        t?.subtitle2Data?.let { subtitle2 ->
            if (subtitle2.prefixIcon != null || subtitle2.suffixIcon != null) {
                // The prefix wins only when its code is non-blank. Example: prefixIcon present
                // with a blank code and suffixIcon null gives isPrefix false, so iconCode becomes
                // "".
                val isPrefix = !subtitle2.prefixIcon?.code.isNullOrBlank()

                // Fallbacks: text size uses sushi_textsize_300, icon size uses sushi_textsize_400,
                // icon colour uses subtitle2.color or else grey 900, and type uses the built font
                // style or else 21.
                subtitle2View.setRepeatedSymbolText(
                    isSymbolFirst = isPrefix,
                    iconCode = if(isPrefix) subtitle2.prefixIcon?.code.orEmpty() else subtitle2.suffixIcon?.code.orEmpty(),
                    text = subtitle2.text.orEmpty(),
                    textSizeInPixel = subtitle2.font?.buildTextStyle()?.toFloat() ?: subtitle2View.context.resources.getDimension(R.dimen.sushi_textsize_300),
                    iconColor = resolveColorData(context, subtitle2.color) ?: ContextCompat.getColor(context, R.color.sushi_grey_900),
                    iconFontSize = (if(isPrefix) subtitle2.prefixIcon?.size?.toFloat() else subtitle2.suffixIcon?.size?.toFloat()) ?: subtitle2View.context.resources.getDimension(R.dimen.sushi_textsize_400),
                    type = subtitle2.font?.buildTextStyle() ?: 21,
                )
            } else {
                // When there are no icons, the subtitle is bound the same way as the first
                // subtitle.
                subtitle2View.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        type = 21,
                        textData = t?.subtitle2Data,
                        textColorRes = R.color.sushi_grey_900
                    )
                )
            }
        } ?: kotlin.run {
            subtitle2View.visibility = View.GONE
        }

        // A non-null list shows the row even when it is empty; only a null list hides it.
        t?.ratingSnippetItemData?.let { rating ->
            ratingView.visibility = View.VISIBLE
            // Passes null as the first argument and the whole list as the second.
            ratingView.bindRatingData(null, rating)
        } ?: kotlin.run {
            ratingView.visibility = View.GONE
        }
    }


    /**
     * Implemented by the host; it receives the click action and the whole item, and either one may
     * be null.
     */
    interface SnippetInteraction {
        fun onSnippetType48Clicked(clickAction: ActionItemData?, snippetData: ImageTextSnippetDataType48?)
    }
}
