/*
 * A vertical card view that inflates its own layout, caches its child views once in init, and then
 * draws one ZV2RestaurantCardType10Data per setData call. Data flows from labelsArray into the
 * title, two fixed labels and extra chips, and from the other fields into the bottom label,
 * rating, background, border, top tag, image, nested snippet list, bottom button and left image.
 * cardData is the shared state: click handlers and the spacing decoration read it when they fire,
 * not when they are built, so a later bind changes them too. setRvAdapter must run before setData,
 * which only reuses the adapter it created.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextV2Type14ClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.snippets.ZImageWithTextView

/**
 * The list passed here becomes the nested RecyclerView's item source once init calls setRvAdapter;
 * it is a var because setRvAdapter replaces it.
 */
class ZV2RestaurantCardType10(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<ZV2RestaurantCardType10Data> {



    /**
     * Last non-null data passed to setData; it stays null until the first bind, so clicks before
     * that report null.
     */
    var cardData: ZV2RestaurantCardType10Data? = null
    /**
     * Used as the top tag's transparency when the data has none, giving an alpha of 1 - 0.65 =
     * 0.35.
     */
    private val defaultAlpha: Float = 0.65f
    private val defaultAspectRatio: Float = 1f
    private val microSpacing: Int = getDimenPixels(R.dimen.sushi_spacing_micro, context)
    private val baseSpacing: Int = getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val miniSpacing: Int = getDimenPixels(R.dimen.sushi_spacing_mini, context)
    private val defaultCornerRadius: Int = getDimenPixels(R.dimen.dimen_18, context)
    private val cardCornerRadius: Int = getDimenPixels(R.dimen.res_card_corner_radius, context)
    private val defaultBorderWidth: Int = getDimenPixels(R.dimen.dimen_point_five, context)
    private val defaultShadowStart: Int = ContextCompat.getColor(context, R.color.color_transparent)
    private val defaultShadowEnd: Int = ContextCompat.getColor(context, R.color.sushi_grey_600)
    private val defaultBorderColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val defaultBackgroundColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    /**
     * Assigned as both height and width on every label and chip prefix image, overwriting whatever
     * size the data carried.
     */
    private val imageSize = 12

    private var adapter: UniversalAdapter? = null
    @JvmField var interaction: BaseInteraction? = null
    var topTagContainer: FrameLayout? = null
    var titleView: ZTextView? = null
    var label1View: ZImageWithTextView? = null
    var label2View: ZImageWithTextView? = null
    var label3View: ZImageWithTextView? = null
    var bottomLabelContainer: FrameLayout? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var bottomButton: ZButton? = null
    var imageView: ZRoundedImageView? = null
    var topTag: ZTag? = null
    var ratingView: RatingSnippetItem? = null
    var textContainer: LinearLayout? = null
    var leftImageView: ZRoundedImageView? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Both secondary constructors delegate to the primary one with defStyleAttr 0, so init runs
     * the same way for each.
     */
    constructor(ctx: Context, items: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) : this(
        ctx,
        null,
        0,
        items
    )

    constructor(ctx: Context, attrs: AttributeSet?, items: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) : this(
        ctx,
        attrs,
        0,
        items
    )

    init {
        // The layout is inflated with this as the parent, so every findViewById below searches
        // that inflated tree.
        View.inflate(context, R.layout.v2_res_snippet_layout_type_10, this)

        topTagContainer = findViewById(R.id.top_tag_container)
        titleView = findViewById(R.id.zTextView1)
        label1View = findViewById(R.id.zTextView2)
        label2View = findViewById(R.id.zTextView3)
        label3View = findViewById(R.id.zTextView4)
        bottomLabelContainer = findViewById(R.id.zTextView4Frame)
        findViewById<ZTextView>(R.id.top_container_title)
        findViewById<FrameLayout>(R.id.image_container)
        recyclerView = findViewById(R.id.recycler_view)
        bottomButton = findViewById(R.id.bottom_button)
        imageView = findViewById(com.appsflyer.R.id.image)
        topTag = findViewById(R.id.top_tag)
        ratingView = findViewById(R.id.ratingSnippet)
        textContainer = findViewById(R.id.text_container)
        leftImageView = findViewById(R.id.left_image)
        // Builds the adapter from the constructor list before any data arrives; a null list leaves
        // the adapter null.
        setRvAdapter(list)
        elevation = miniSpacing.toFloat()
        setShadowColors(defaultShadowStart, defaultShadowEnd)
        orientation = VERTICAL
        // Card clicks are forwarded only when interaction also implements BottomButtonInteraction;
        // any other BaseInteraction makes this a no-op.
        setOnClickListener {
            (interaction as? BottomButtonInteraction)?.onRestaurantClick(
                cardData,
                cardData?.clickAction,
                cardData?.secondaryClickAction,
            )
        }
        // The lambda supplies the button data lazily, so the tracked click always uses the button
        // from the latest bind.
        bottomButton?.setOnClickWithTracking(
            { cardData?.bottomButton },
            ImageTextV2Type14ClickListener(this,25)
        )
        // Only the bottom corners of the top tag container are rounded, using the card's corner
        // radius.
        setBottomRoundOutline(topTagContainer, cardCornerRadius)
        val radius = context.resources.getDimension(R.dimen.size_8)
        setOutlineWithRadius(radius, getDimenPixels(R.dimen.dimen_0, context), leftImageView)
    }

    fun setInteraction(observer: BaseInteraction?) {
        this.interaction = observer
        // This reads cardData at call time. setData also refreshes it on each bind.
        contentDescription = cardData?.contentDescription?.accessibilityTextToRead
    }

    /**
     * Each call sets a new LinearLayoutManager and adapter and adds one more spacing decoration
     * built from the new adapter.
     */
    fun setRvAdapter(items: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) {
        this.list = items
        adapter =
            items?.let { UniversalAdapter(it as List<ScalableViewRenderer<out UniversalRvData, *>?>) }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(V2ResCardType10SpacingConfiguration(adapter, context))
        )
    }

    override fun setData(data: ZV2RestaurantCardType10Data?) {
        // A null bind returns before touching any view, so the previous card's content stays on
        // screen.
        if (data == null) return
        cardData = data
        contentDescription = data.contentDescription?.accessibilityTextToRead


        // Index 0 of labelsArray is the title; if it is missing, the branch below hides the view,
        // so a recycled card never shows a stale title.
        val title = data.labelsArray?.let { getItemAt(0, it) }
        if (title != null) {
            titleView?.visibility = View.VISIBLE
        }
        titleView?.let { view ->
            if (title != null) {
                view.setMarkdownTextDataWithDefaults(ZTextData.create(22, title, textColor = R.color.sushi_grey_900, maxLines = title.maxLines ?: 1))
            } else {
                view.visibility = View.GONE
            }
        }

        // Bind label 1
        val label1Data = data.labelsArray?.let { getItemAt(1, it) }
        label1View?.let { view ->
            if (label1Data != null) {
                view.visibility = View.VISIBLE
                bindLabel(view, label1Data)
            } else {
                view.visibility = View.GONE
            }
        }

        // Bind label 2
        val label2Data = data.labelsArray?.let { getItemAt(2, it) }
        label2View?.let { view ->
            if (label2Data != null) {
                view.visibility = View.VISIBLE
                bindLabel(view, label2Data)
            } else {
                view.visibility = View.GONE
            }
        }

        // Bind bottom label
        val bottomData = cardData?.bottomContainer?.title
        // The bottom label and its frame are shown or hidden together, based only on
        // bottomContainer.title.
        if (bottomData != null) {
            label3View?.visibility = View.VISIBLE
            bottomLabelContainer?.visibility = View.VISIBLE

            label3View?.bindData(
                ZTextData.create(22, bottomData, textColor = R.color.sushi_yellow_800, maxLines = bottomData.maxLines ?: 1),
                bottomData.prefixImage?.takeIf { it.url?.isEmpty() != true }?.apply { height = imageSize;width= imageSize},
                microSpacing
            )

            // The gradient is drawn on the label itself, and the frame below only clips it to
            // rounded corners.
            label3View?.setGradientOrColorBackground(
                cardData?.bottomContainer?.bgGradient, 0, GradientDrawable.Orientation.LEFT_RIGHT
            )
            // Rounds the frame with baseSpacing as the radius, which clips the gradient label
            // inside it.
            setOutlineWithRadius(baseSpacing.toFloat(), 0, bottomLabelContainer)
        } else {
            label3View?.visibility = View.GONE
            bottomLabelContainer?.visibility = View.GONE
        }
        // Without this trim, rebinding a reused card would append the extra chips again each time.
        textContainer?.let { container ->
            val dynamicStartIndex = 3

            // Remove the views added after the first three children by an earlier bind.
            if (container.childCount > dynamicStartIndex) {
                container.removeViews(dynamicStartIndex, container.childCount - dynamicStartIndex)
            }
        }
        val textData = data.labelsArray ?: arrayListOf()
        // Entries from index 3 onward become chips; for five labels, k runs over 3 and 4, so two
        // chips are added after the layout's own children.
        if(textData.size > 3) {
            for(k in 3 until textData.size) {
                val item = data.labelsArray?.let { getItemAt(k, it) }
                val chipData = ZTextData.create(22, item, textColor = R.color.sushi_grey_900, maxLines = item?.maxLines ?: 1)
                val prefixUrl = item?.prefixImage?.url
                // Any non-null url, even an empty one, takes the image branch here, unlike
                // bindLabel, which drops empty urls.
                if (prefixUrl != null) {
                    ZImageWithTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        setMarginsIfChangedWithDefaults(start = microSpacing)
                        visibility = View.VISIBLE

                        val imageData = ImageData(prefixUrl).apply {
                            height = imageSize
                            width = imageSize
                        }

                        bindData(chipData, imageData)

                        textContainer?.addView(this)
                    }
                } else {
                    // With no prefix url, the chip is a plain ZTextView that ellipsizes at the end
                    // instead of wrapping.
                    ZTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        this.setMarginsIfChangedWithDefaults(start = microSpacing)
                        ellipsize = TextUtils.TruncateAt.END
                        compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                        setMarkdownTextDataWithDefaults(chipData)
                        textContainer?.addView(this)
                    }
                }
            }
        }




        // An empty rating list counts as missing and hides the view, just like null.
        val ratingSnippetData = data.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
        ratingSnippetData?.let { items ->
            ratingView?.visibility = View.VISIBLE
            ratingView?.bindRatingData(data.ratingSize, items)
        } ?: run {
            ratingView?.visibility = View.GONE
        }

        // Each style value falls back on its own: missing bg color gives white, missing radius
        // gives dimen_18, and missing border color or width gives grey_300 or dimen_point_five.
        val backgroundColor = resolveColorData(context, cardData?.bgColor) ?: defaultBackgroundColor
        // cornerRadius from the data is converted through getDensityPixels, while the fallback is
        // already a pixel dimension.
        val cornerRadius = (cardData?.cornerRadius?.let { getDensityPixels(it.toFloat()) } ?: defaultCornerRadius).toFloat()
        // Only the first border color is used; an empty color list falls back to the default.
        val borderColor = resolveColorData(context, cardData?.border?.colors?.firstOrNull()) ?: defaultBorderColor
        val borderWidth = cardData?.border?.width?.let { toPixels(it) } ?: defaultBorderWidth
        setRectBackgroundWithDefaults(backgroundColor, cornerRadius, borderColor, borderWidth)
        topTag?.applyTagStyle(cardData?.topContainer, R.color.sushi_black, R.color.sushi_white)
        // Transparency is inverted into alpha: a transparency of 0.2 gives an alpha of 0.8.
        topTag?.alpha = 1f - (cardData?.topContainer?.transparency?.toFloat() ?: defaultAlpha)

        topTag?.setPaddingFromDimensWithDefaults(start = R.dimen.sushi_spacing_nano, top = R.dimen.sushi_spacing_nano, end = R.dimen.sushi_spacing_nano, bottom = R.dimen.sushi_spacing_nano)
        // Height follows the image's aspect ratio, defaulting to 1 when the data has none.
        setImageHeightByAspect(imageView, cardData?.imageData,data.imageData?.aspectRatio ?: defaultAspectRatio,R.dimen.res_card_image_height)
        imageView?.loadImageAndToggleVisibilityDefault(cardData?.imageData, null)
        // Both branches set saturation, so a reused view that showed an inactive card returns to
        // full color.
        if(data.isInActive == true){
            imageView?.setSaturation(0f)
        }else{
            imageView?.setSaturation(1f)
        }
        val snippets = data.snippets
        // Null or empty snippets clear the old items and hide the list.
        if (snippets.isNullOrEmpty()) {
            adapter?.clearItems()
            recyclerView?.visibility = View.GONE
        } else {
            // When the first snippet is a HorizontalRvData, it receives this card's
            // spacingDecoration and its isDecorationAdded flag is reset to false on every bind.
            if (getItemAt(0, snippets) is HorizontalRvData) {
                (getItemAt(0, snippets) as? HorizontalRvData)?.apply {
                    internalSpacingDecoration = (spacingDecoration)
                    isDecorationAdded = (false)
                }
            }

            recyclerView?.visibility = View.VISIBLE
            adapter?.clearItems()
            // replaceItems gets only non-null snippets; the run branch fires only when the adapter
            // is null, and then hides the list.
            adapter?.replaceItems(snippets.filterNotNull()) ?: run {
                recyclerView?.visibility = View.GONE
            }
        }

        bottomButton?.setButtonData(cardData?.bottomButton, R.dimen.dimen_0)
        leftImageView?.loadImageAndToggleVisibilityDefault(cardData?.leftImage, null)

    }

    /**
     * Shared by label 1 and label 2 so both use the same text style, max-line default of 1,
     * prefix-image filter and micro spacing.
     */
    private fun bindLabel(view: ZImageWithTextView, data: TextData) {
        view.bindData(
            ZTextData.create(22, data, textColor = R.color.sushi_grey_900, maxLines = data.maxLines ?: 1),
            data.prefixImage?.takeIf { it.url?.isEmpty() != true }?.apply { height = imageSize;width= imageSize},
            microSpacing
        )
    }


    /**
     * Declared after init, so it is not initialized while init runs; only setData reads it, after
     * construction.
     */
    private val spacingDecoration = SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider{
        // One configuration object is built per child, and its getters read cardData each time, so
        // the latest bind decides the spacing.
        override fun getSpacingConfiguration(position: Int, child: View, parent: RecyclerView): SpacingConfiguration {
            return object : SpacingConfiguration{
                override val topSpacing: Int get() {
                    return baseSpacing
                }

                override val bottomSpacing: Int get() {
                    // When the card has a bottom button, the bottom gets Int.MIN_VALUE instead of
                    // baseSpacing; left and right always get Int.MIN_VALUE.
                    return if(cardData?.bottomButton != null) {
                         Int.MIN_VALUE
                    }else{
                        baseSpacing
                    }
                }

                override val leftSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val rightSpacing: Int get() {
                    return Int.MIN_VALUE
                }

            }
        }
    } )

    /**
     * The interaction must implement this type for card-body clicks in init to be forwarded as
     * onRestaurantClick.
     */
    interface BottomButtonInteraction : RestaurantInteraction {
        fun onZV2RestaurantCardType10BottomButtonClicked(parent: ActionItemData?)
    }
}
