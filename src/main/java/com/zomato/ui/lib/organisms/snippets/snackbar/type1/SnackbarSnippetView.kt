/*
 * Renders a horizontal snackbar row from SnackbarSnippetDataType1: title, subtitle, icon, image,
 * an action button and one of two tag styles. The init block inflates the layout and connects the
 * row and button clicks to the optional SnackbarInteraction. Those click handlers read currentData
 * only when clicked. setData stores the data and fills each child. It then uses the prefix icon
 * code to choose between the pro tag container and the general ZTag. Last, it sets the background,
 * the title gravity, the padding and the icon margins.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * interaction is a constructor property, so it is fixed for the life of the view. When it is null,
 * clicks are still taken but do nothing.
 */
class SnackbarSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: SnackbarInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<SnackbarSnippetDataType1> {

    private val actionButton: ZButton
    private val containerTagView: FrameLayout
    private val iconView: ZIconFontTextView
    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val tagContainer: LinearLayout
    private val tagView: ZTag
    private val tagViewText: ZTextView
    private val tagViewIcon: ZIconFontTextView
    private val titleView: ZTextView
    /**
     * Written only by setData. A null passed to setData leaves the previous value in place, so
     * clicks after that still report the older data.
     */
    var currentData: SnackbarSnippetDataType1? = null

    interface SnackbarInteraction {
        fun onActionClick(actionItemData: ActionItemData?)
        fun onSecondaryActionClick(actionItemData: ActionItemData?)
        fun onContainerClick(data: SnackbarSnippetDataType1?)
    }

    companion object {
        const val defaultValue = 0
    }

    init {
        View.inflate(context, R.layout.snack_snippet_type_1, this)
        orientation = HORIZONTAL
        isClickable = true
        isFocusable = true
        actionButton = findViewById(R.id.actionButton)
        containerTagView = findViewById(R.id.containerTagView)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        subtitleView = findViewById(R.id.subitle)
        tagContainer = findViewById(R.id.tagContainer)
        titleView = findViewById(R.id.title)
        tagView = findViewById(R.id.ztag)
        // These two lookups search inside tagContainer, not the whole view, so they only match
        // children of the pro tag container.
        tagViewIcon = tagContainer.findViewById(R.id.tagViewIcon)
        tagViewText = tagContainer.findViewById(R.id.tagViewText)
        // The listeners read currentData at click time, so they follow later setData calls without
        // being registered again.
        setOnClickListener { interaction?.onContainerClick(currentData) }
        actionButton.setOnClickListener {
                interaction?.onActionClick(
                    currentData?.button?.clickAction
                )
            }
        }

    /**
     * Styles the general ZTag. With fewer than two gradient colors, the first color (if there is
     * one) becomes the solid tag color. With two or more, the tag is built first and its
     * background is then replaced by a top-to-bottom gradient.
     */
    private fun setUpGeneralTagView(data: TagData?) {
        // orEmpty makes null data or null colors count as size 0, so these cases take the solid
        // branch.
        if (data?.gradientColorData?.colors.orEmpty().size < 2) {
            // This changes the TagData passed in, which is the same object held in currentData.
            // The change therefore stays for later builds.
            data?.tagColorData = data?.gradientColorData?.colors?.let { getItemAt(0, it) }
            tagView.setZTagDataWithVisibility(ZTagData.build(data, R.color.sushi_blue_500, tagType = 0))
        } else {
            tagView.setZTagDataWithVisibility(ZTagData.build(data, R.color.sushi_blue_500, tagType = 0))
            data?.gradientColorData?.let {
                it.cornerRadius = getDimenPixels(R.dimen.sushi_tag_rounded_corner_radius, context).toFloat()
            }
            // This is assigned after setZTagDataWithVisibility, so the gradient replaces any
            // background the build put on tagView.
            tagView.background =
                data?.gradientColorData?.getLinearGradientColorDrawable(
                    tagContainer.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
        }
    }

    /**
     * Paints only the pro tag container's background. With fewer than two colors it uses a solid
     * drawable in the first color. It falls back to sushi_blue_500 when there is no color or the
     * color cannot be resolved. With two or more colors it uses a vertical gradient whose corner
     * radius setData has already set.
     */
    private fun setUpProTagView(data: TagData?) {
        if (data?.gradientColorData?.colors.orEmpty().size < 2) {
            var tagBorderColor = ContextCompat.getColor(context, R.color.sushi_blue_500)
            val colorData = data?.gradientColorData?.colors?.let { getItemAt(0, it) }
            if (colorData != null) {
                tagBorderColor = tagContainer.context.resolveColorData(
                    data?.gradientColorData?.colors?.let { getItemAt(0, it) }
                )
                    ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
            }
            val bgDrawable = createSolidDrawable(0.0f, tagBorderColor, tagContainer)
            tagContainer.background = bgDrawable
        } else {
            tagContainer.background =
                data?.gradientColorData?.getLinearGradientColorDrawable(
                    tagContainer.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
        }
    }

    override fun setData(data: SnackbarSnippetDataType1?) {
        // A null input returns at once, leaving every view and currentData unchanged.
        data ?: return
        this.currentData = data
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(21, data.titleData, textColor = R.color.sushi_blue_500)
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(21, data.subtitleData, textColor = R.color.sushi_grey_700)
        )
        iconView.setIconDataWithFallback(data.iconData)
        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)
        val tagData = data.tagData
        // Only an explicit false hides both tag views. A null or true value goes on to choose a
        // tag style.
        if (data.showOfferTag == false) {
            tagContainer.visibility = View.GONE
            tagView.visibility = View.GONE
        } else {
            val tagIcon = tagData?.tagText?.prefixIcon?._code
            // This exact prefix icon code selects the pro tag container. Any other code, or none,
            // shows the general ZTag.
            if (tagIcon == "e89a") {
                tagContainer.visibility = View.VISIBLE
                tagView.visibility = View.GONE
                tagViewText.text = tagData?.tagText?.text
                tagViewIcon.text = tagData?.tagText?.prefixIcon?.code
                // The corner radius must be on the shared gradient data before setUpProTagView
                // builds its drawable from it.
                tagData?.gradientColorData?.apply {
                    cornerRadius =
                        getDimenPixels(R.dimen.sushi_tag_rounded_corner_radius, context).toFloat()
                }
                setUpProTagView(tagData)
                // On screens at or below 400 dpi the tag icon is shrunk to dimen_11. Unit 0 is
                // TypedValue.COMPLEX_UNIT_PX, which matches the pixel value that getDimension
                // returns.
                if (tagContainer.context.resources.displayMetrics.densityDpi <= 400) {
                    val selectedSize =
                        tagContainer.context.resources.getDimension(R.dimen.dimen_11)
                    tagViewIcon.setTextSize(0, selectedSize)
                }
            } else {
                tagContainer.visibility = View.GONE
                tagView.visibility = View.VISIBLE
                setUpGeneralTagView(tagData)
            }
            // A tag click reports the click action of the tagData captured in this call, not the
            // action on currentData.
            containerTagView.setOnClickListener {
                interaction?.onSecondaryActionClick(tagData?.clickAction)
            }
        }
        actionButton.setButtonData(data.button)
        // setBackgroundColor
        context?.resolveColorData(data.bgColor)?.let { setBackgroundColor(it) }
        // A missing or unresolvable bgColor falls back to sushi_blue_050.
        setBackgroundColor(
            context?.resolveColorData(
                data.bgColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_blue_050)
        )

        // The title is start-aligned when something sits beside it: a shown tag, an icon or an
        // image. For example, tagData with showOfferTag null counts as a shown tag. With
        // showOfferTag false and no icon or image, the title is centered.
        if ((data.tagData != null && data.showOfferTag != false) || data.iconData != null || data.imageData != null) {
            titleView.gravity = Gravity.START
        } else {
            titleView.gravity = Gravity.CENTER
        }

        val defaultPadding = R.dimen.sushi_spacing_macro
        val topPadding = R.dimen.dimen_0
        // Server layoutConfigData wins. Otherwise the default is macro padding on every side
        // except the top, which drops to dimen_0 only when showOfferTag is not true and an image
        // is present. For example, showOfferTag null with imageData set gives a top padding of
        // dimen_0.
        val layoutConfigData = data.layoutConfigData ?: LayoutConfigData(
            paddingStart = defaultPadding,
            paddingEnd = defaultPadding,
            paddingTop = if (data.showOfferTag == true || data.imageData == null)
                defaultPadding else topPadding,
            paddingBottom = defaultPadding
        )
        setPaddingFromData(layoutConfigData)

        // The two branches differ only in the first margin dimen. It is femto when an icon is
        // present and there is no tag data, and macro otherwise.
        if(data.iconData!=null && data.tagData==null){ iconView.setMarginsFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_between, R.dimen.sushi_spacing_femto)
        } else iconView.setMarginsFromDimens(R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_between, R.dimen.sushi_spacing_femto)


    }
}
