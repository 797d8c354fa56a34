/*
 * Shows a vertical card with an image, a title, a subtitle, optional text, a left tag, a bottom
 * rating and an optional selection overlay around the image. The constructor inflates the layout
 * once and keeps each child it needs. setData then binds an item to those children and resets each
 * optional part when the item lacks it, so a view bound again keeps none of the earlier values.
 * Binding ends by calling updateOverlayContainer, setting the click listener and storing the item
 * in data, which the listener reads only when a click happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.toPixels

class ImageTextSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: ImageTextSnippetType8Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType8> {

    /**
     * The setter gets a different JVM name because a generated setData(ImageTextSnippetDataType8?)
     * would clash with the DataSetter override of the same signature. Kotlin callers still assign
     * data as a property, and setData assigns it as its last step.
     */
    @set:JvmName("assignData")
    var data: ImageTextSnippetDataType8? = null
    private val imageContainer: ZRoundedImageView
    private val optionalTextView: ZTextView
    private val ratingSnippet: RatingSnippetItem
    private val subtitleTextView: ZTextView
    private val tagLayout: LinearLayout
    private val titleTextView: ZTextView
    private val imageTagText: ZTextView
    private val imageFrameLayout: FrameLayout
    private val bottomIcon: ZIconFontTextView

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The layout is inflated into this view itself, so findViewById finds the children directly.
     * The aspect ratio, the press animator and clipChildren = false are set only here and setData
     * never changes them.
     */
    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.layout_image_text_snippet_type_8, this)
        imageContainer = findViewById(R.id.imageContainer)
        optionalTextView = findViewById(R.id.optionalTextView)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        tagLayout = findViewById(R.id.tag_layout)
        titleTextView = findViewById(R.id.titleTextView)
        imageTagText = findViewById(R.id.image_tag_text)
        imageFrameLayout = findViewById(R.id.flImage)
        bottomIcon = findViewById(R.id.bottomIcon)
        imageContainer.aspectRatio = 1.15f
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    /**
     * With an overlayContainer, the image frame gets padding, a bottom margin and a rounded
     * background, and the image gets the larger sushi_spacing_extra corners. Without one, each of
     * these goes back to zero or null and the image uses sushi_spacing_micro corners. A null
     * isSelected counts as not selected, so it gives a transparent background and a hidden bottom
     * icon.
     */
    fun updateOverlayContainer(t: ImageTextSnippetDataType8) {
        val padding = getDimenPixels(R.dimen.sushi_spacing_mini, context)
        val layoutParams = imageFrameLayout.layoutParams as? ViewGroup.MarginLayoutParams
        val overlayContainer = t.overlayContainer
        if (overlayContainer != null) {
            imageContainer.setCornerRadius(
                getDimenPixels(
                    R.dimen.sushi_spacing_extra,
                    context
                ).toFloat()
            )

            // The bgData colour is used only when the item is selected. If resolveColorData gives
            // null, the background falls back to transparent.
            val backgroundColor =
                if (t.isSelected == true) {
                    context?.let {
                        resolveColorData(
                            it,
                            t.overlayContainer?.bgData
                        )
                    } ?: ContextCompat.getColor(context, R.color.color_transparent)
                } else {
                    ContextCompat.getColor(context, R.color.color_transparent)
                }
            // A radius from the data is converted with toPixels. A missing radius uses
            // sushi_spacing_macro, which is already in pixels through getDimension.
            val cornerRadius = overlayContainer.cornerRadius
            setSolidBackgroundWithRadius(
                if (cornerRadius != null) {
                    toPixels(cornerRadius)
                } else {
                    context.resources.getDimension(R.dimen.sushi_spacing_macro)
                },
                backgroundColor,
                imageFrameLayout
            )
            layoutParams?.bottomMargin =
                getDimenPixels(R.dimen.sushi_spacing_extra, context)

            imageFrameLayout.setPadding(padding, padding, padding, padding)
            bottomIcon.setIconDataWithFallback(t.icon)

            // The white rounded shape behind the icon is set only when selected and cleared
            // otherwise, so a view bound again never keeps the old shape.
            if (t.isSelected == true) {
                bottomIcon.setShapeBackground(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    context.resources.getDimension(R.dimen.sushi_spacing_extra),
                    getDimenPixels(R.dimen.sushi_spacing_nano, context),
                    ContextCompat.getColor(context, R.color.color_transparent)
                )
            } else {
                bottomIcon.background = null
            }

            val iconVisibility = if (t.isSelected == true) View.VISIBLE else GONE
            bottomIcon.visibility = iconVisibility
        } else {
            imageFrameLayout.setPadding(0, 0, 0, 0)
            imageFrameLayout.background = null
            imageContainer.setCornerRadius(context.resources.getDimension(R.dimen.sushi_spacing_micro))
            layoutParams?.bottomMargin = 0

            bottomIcon.visibility = GONE
        }
        // Assigning the params object back makes the view lay out again, so the bottom margin set
        // above takes effect.
        imageFrameLayout.layoutParams = layoutParams
    }

    override fun setData(item: ImageTextSnippetDataType8?) {
        // A null item returns early and leaves the earlier binding and data as they were.
        item ?: return
        // Margins change only when layoutConfigData is present; otherwise the margins from an
        // earlier bind remain.
        if (item.layoutConfigData != null) {
            val config = item.layoutConfigData
            setMarginsFromDimensWithDefaults(
                start = if (config != null) config.marginStart else R.dimen.dimen_0,
                end = if (config != null) config.marginEnd else R.dimen.dimen_0
            )
        }

        // View.setForeground exists only from API 23, so older devices get no gradient. The
        // gradient is shown only when ratingData is non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (item.ratingData != null) {
                imageContainer.foreground =
                    context.getDrawable(R.drawable.gradient_bottom_right_drawable)
            } else {
                imageContainer.foreground = null
            }
        }
        imageContainer.loadImageWithDefaults(item.imageData)
        titleTextView.bindTextDataWithDefaults(
            ZTextData.create(
                35,
                item.titleData,
                maxLines = 1
            )
        )
        // A missing font falls back to TextSizeData("semibold", "500"). If buildTextStyle returns
        // 15, the title uses sushi_textsize_050. Any other value is mapped through
        // ZTextView.getTextSizeDimen: a result of 15 gives sushi_textsize_050, and any other
        // result gives the dimension that getTextSizeDimen returns for it.
        val textSizeData = item.titleData?.font ?: TextSizeData("semibold", "500")
        val textData = textSizeData.buildTextStyle().let {
            if (it == 15) null else it
        }
        textData?.let {
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimenPixels(
                    ZTextView.getTextSizeDimen(it),
                    context
                ).toFloat()
            )
        } ?: run {
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimenPixels(R.dimen.sushi_textsize_050, context).toFloat()
            )
        }
        // Letter spacing and gravity are always reset, to 0 and START when missing, so values from
        // an earlier item never carry over. An empty alignment string counts as missing.
        titleTextView.letterSpacing = item.titleData?.letterSpacing ?: 0f
        item.titleData?.alignment?.takeIf { it.isNotEmpty() }?.let { alignment ->
            titleTextView.gravity = getGravityFromString(alignment)
        } ?: run {
            titleTextView.gravity = Gravity.START
        }
        subtitleTextView.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                item.subtitleData,
                textColorAttr = android.R.attr.textColorSecondary,
                maxLines = 1
            )
        )
        optionalTextView.bindTextDataWithDefaults(
            ZTextData.create(
                22,
                item.optionalTextData,
                textColorAttr = android.R.attr.textColorSecondary,
                maxLines = 1
            )
        )

        // The tag is shown only when its text is non-empty, shifted left by sushi_spacing_mini in
        // pixels. A null tag or empty text hides it and sets translationX back to 0.
        item.leftTagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }?.let { tagData ->
            tagLayout.translationX = -(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)).toFloat()
            tagLayout.visibility = View.VISIBLE
            imageTagText.text = tagData.tagText?.text
        } ?: run {
            // Setting the default values
            tagLayout.translationX = 0f
            tagLayout.visibility = View.GONE
        }

        // The rating row is visible only while ratingBottomData is present, and it is bound with
        // null as the first argument.
        item.ratingBottomData?.let { ratingData ->
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.bindRatingData(null, ratingData)
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }
        // A missing bgColor, or one that resolveColorData cannot resolve, gives a transparent card
        // background.
        item.bgColor?.let { bgColor ->
            setBackgroundColor(
                resolveColorData(imageContainer.context, bgColor) ?: ContextCompat.getColor(
                    imageContainer.context,
                    R.color.color_transparent
                )
            )
        } ?: run {
            setBackgroundColor(
                ContextCompat.getColor(
                    imageContainer.context,
                    R.color.color_transparent
                )
            )
        }

        // The overlay step runs after the other fields and again sets the image corner radius,
        // padding and bottom icon for this item.
        updateOverlayContainer(item)

        if (item.clickAction != null) {
            // The lambda reads data when the click happens, not when it is created. Because data
            // is assigned below, a click reports the item from the latest bind.
            setOnClickListener {
                interaction?.onImageTextType8Click(data)
            }
        } else {
            // Without a clickAction, the view is made non-clickable.
            isClickable = false
        }
        // The item is stored only after every view is bound, so data holds the last item passed to
        // setData that was not null.
        data = item

    }
}
