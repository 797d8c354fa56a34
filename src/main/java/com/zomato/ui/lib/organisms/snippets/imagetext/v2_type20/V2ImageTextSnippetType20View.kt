/*
 * A card view that inflates a fixed layout, looks up its child views once, and binds a
 * V2ImageTextSnippetDataType20 into them through setData. setData stores the data in currentData,
 * and the two click listeners set up in init read it at tap time. Taps before any setData, or
 * after setData(null), therefore reach no callback. For non-null data, every optional block (the
 * bottom copy row, the overlay image and the overlay text) is made visible or hidden on each call,
 * so a reused view does not keep the previous item's block.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class V2ImageTextSnippetType20View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = defaultValue,
    val interaction: V2ImageTextSnippetType20Interaction?
) : FrameLayout(ctx, set, defStyle), DataSetter<V2ImageTextSnippetDataType20> {

    /**
     * Holds the last value passed to setData, which may be null. The listeners read it when a tap
     * happens, not when the data is bound.
     */
    var currentData: V2ImageTextSnippetDataType20? = null
    private val titleTextView: ZTextView
    private val subtitle1TextView: ZTextView
    private val subtitle2TextView: ZTextView
    private val imageView: ZRoundedImageView
    private val iconView: ZIconFontTextView
    private val overlayImageView: ZRoundedImageView
    private val overlayContainerLayout: FrameLayout
    private val overlayTextView: ZTextView
    private val bottomContainerLayout: LinearLayout
    private val scratchCardContainer: CardView

    init {
        // Inflating with this view as the root attaches the layout's children here. That must
        // happen before the findViewById lookups below, which need those ids to exist.
        View.inflate(context, R.layout.layout_image_text_v2_type20, this)
        bottomContainerLayout = findViewById(R.id.bottomContainerLL)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)
        overlayContainerLayout = findViewById(R.id.overlay_container)
        overlayImageView = findViewById(R.id.overlay_image)
        overlayTextView = findViewById(R.id.overlay_text)
        scratchCardContainer = findViewById(R.id.scratchviewcontainer)
        subtitle1TextView = findViewById(R.id.subtitle1)
        subtitle2TextView = findViewById(R.id.subtitle2)
        titleTextView = findViewById(R.id.title)
        val bgColor =
            ContextCompat.getColor(context, R.color.sushi_white)
        val radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        // The white rounded background is drawn on the card itself, with a radius of
        // sushi_spacing_extra.
        setSolidBackgroundWithRadius(
            radius,
            bgColor,
            this
        )
        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        // A whole-card tap passes this view and the current data. No callback fires while
        // currentData is null.
        setOnClickListener {
            currentData?.let {
                interaction?.onZV2ImageTextSnippetType20Clicked(this, it)
            }
        }
        // The icon has its own click listener, so it consumes taps on itself and reports them
        // through the copy callback instead of the card callback.
        iconView.setOnClickListener {
            currentData?.let {
                interaction?.onZV2ImageTextSnippetType20CopyIconClicked(it)
            }
        }
    }

    /**
     * With null data, only currentData is cleared; all child views keep what they showed before.
     */
    override fun setData(data: V2ImageTextSnippetDataType20?) {
        currentData = data
        data?.let {
            // The name comes from id; for example, id 7 gives "overlay_card_7", and a null id
            // gives "overlay_card_null".
            scratchCardContainer.transitionName = "overlay_card_${data.id}"
            titleTextView?.bindTextData(
                ZTextData.create(24, it.titleData, textColorRes = R.color.sushi_black),
                4,
                null
            )
            // subtitle1 takes its color from the themeColor500 attribute, so it follows the
            // current theme, while the title uses a fixed black resource.
            subtitle1TextView?.bindTextData(
                ZTextData.create(11, it.subtitleData, textColorAttr = R.attr.themeColor500),
                4,
                null
            )
            // The main image is loaded on every bind, while the overlay image is loaded only when
            // one is present.
            imageView?.loadImageWithDefaults(it.imageData)

            // The flag records whether copyContainer was non-null. Without the check below, a row
            // made visible by an earlier bind would stay visible.
            var copyInfoHasData = false
            it.copyContainer?.let { copyContainer ->
                copyInfoHasData = true
                bottomContainerLayout?.visibility = View.VISIBLE
                subtitle2TextView?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        11,
                        copyContainer.titleData,
                        textColorAttr = android.R.attr.textColorSecondary
                    ),
                    4
                )
                iconView?.setIconDataWithFallback(copyContainer.copyIcon)
            }

            if(!copyInfoHasData) {
                // INVISIBLE rather than GONE keeps the row's space in the layout when there is no
                // copy data.
                bottomContainerLayout?.visibility = View.INVISIBLE
            }

            var overlayContainerHasData = false
            // Only the overlay image decides whether overlayContainerLayout is shown; a title
            // alone does not make it visible.
            it.overlayContainer?.imageData?.let {overlayImageData ->
                overlayContainerHasData = true
                overlayContainerLayout.visibility = View.VISIBLE
                // The helper handles overlayImageView's own visibility, and the branch below
                // resets it to GONE when there is no image.
                overlayImageView?.loadImageAndToggleVisibilityDefault(it.overlayContainer?.imageData, null)
            }

            if(!overlayContainerHasData){
                // Both the layout and the image view become GONE, so on a later bind that has an
                // image, the helper above must make the image view visible again.
                overlayContainerLayout.visibility = View.GONE
                overlayImageView.visibility = View.GONE
            }

            // Text visibility is decided apart from the overlay image, so overlayTextView can be
            // VISIBLE while overlayContainerLayout is GONE.
            var overlayTextHasData = false
            it.overlayContainer?.titleData?.let {overlayTextData ->
                overlayTextHasData = true
                overlayTextView.visibility = View.VISIBLE
                // Styled like the copy-row title, but without the extra 4 argument that the copy
                // row passes.
                overlayTextView?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        11,
                        overlayTextData,
                        textColorAttr = android.R.attr.textColorSecondary
                    )
                )
            }
            if(!overlayTextHasData) {
                overlayTextView.visibility = View.GONE
            }
        }
    }
    private companion object {
        /**
         * Used as the defStyle default; 0 means no default style attribute is applied.
         */
        private const val defaultValue = 0
    }
}
