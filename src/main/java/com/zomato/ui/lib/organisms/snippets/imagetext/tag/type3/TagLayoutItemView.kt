/*
 * Binds a TagLayoutItemDataType3 into an inflated layout made of a header image, a title, a
 * subtitle, a right button and a horizontal row of tag pills. The constructor inflates the layout
 * and looks up the child views, then sets up the pill RecyclerView with its adapter and
 * TagSpacingDecoration. Each setData call restyles the container, resizes and re-anchors the
 * image, rebinds the texts and button, and swaps in the adapter's items. Clicks on the pills and
 * on the right button go to the same TagLayoutItemInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.parseMarkdownText
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.SingleTagSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ImageTagViewHolder

class TagLayoutItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: TagLayoutItemInteraction? = null
) : LinearLayout(ctx, attrs, defStyle),
    DataSetter<TagLayoutItemDataType3> {

    /**
     * This block must stay above the findViewById properties below, because Kotlin runs init
     * blocks and property initializers in declaration order. Without the inflated layout, those
     * non-null lookups would fail.
     */
    init {
        inflate(context, R.layout.layout_text_tag_type3_item, this)
    }

    private val container: ConstraintLayout = findViewById(R.id.container)
    private val titleView: ZTextView = findViewById(R.id.headerTitle)
    private val leftImage: ZRoundedImageView = findViewById(R.id.leftHeaderImage)
    private val rightButton: ZButton = findViewById(R.id.rightAction)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val tagPills: ZTouchInterceptRecyclerView = findViewById(R.id.tagPillsData)
    private var adapter: UniversalAdapter? = null

    /**
     * This runs only after the views above are resolved, so tagPills is ready to configure.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tagPills.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        tagPills.addItemDecoration(TagSpacingDecoration())
        tagPills.setHasFixedSize(true)

        // There is one renderer, so every pill is a SingleTagSnippetData. The interaction is
        // passed down so that pill clicks reach the same listener as the right button.
        adapter = UniversalAdapter(
            listOf(
                SingleTagSnippetViewRenderer(interaction)
            )
        ).apply {
            recycledViewPool = RecyclerView.RecycledViewPool()
        }
        tagPills.adapter = adapter
    }

    /**
     * This one ConstraintSet is reused across binds and is cloned fresh from the container on each
     * setData.
     */
    private val constraintSet = ConstraintSet()

    /**
     * With null data, the container gets the padded teal style, the texts and image bind empty,
     * and the pill row is hidden.
     */
    override fun setData(data: TagLayoutItemDataType3?) {
        // A white background drops the container padding; anything else gets padding and a teal fallback
        data?.bgColorData?.takeIf { color -> color.type?.equals("white", ignoreCase = true) == true }?.run {
            container.setPadding(0, 0, 0, 0)
            container.setBackgroundColor(
                container.context.resolveColorData(this)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
        } ?: apply {

            container.setPaddingRelative(
                getDimenPixels(R.dimen.dimen_0, context),
                getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                0,
                getDimenPixels(R.dimen.sushi_spacing_page_side, context)
            )

            container.setBackgroundColor(
                container.context.resolveColorData(data?.bgColorData ?: ColorData("teal", "050"))
                    ?: ContextCompat.getColor(context, R.color.sushi_teal_050)
            )
        }

        titleView?.bindTextDataWithDefaults(
            ZTextData.create(
                12, data?.titleData
            )
        )

        leftImage?.run {
            // The height is fixed and the width scales by aspectRatio, which defaults to 1. For
            // example, a 40 px height with a ratio of 1.5 gives a 60 by 40 px image.
            val dimen = getDimenPixels(R.dimen.v2_res_card_left_image_height, context)

            val ratio = data?.imageData?.aspectRatio?.takeIf {
                data?.imageData != null
            } ?: 1f
            val layoutParams = ConstraintLayout.LayoutParams(
                (dimen * ratio).toInt(),
                getDimenPixels(R.dimen.v2_res_card_left_image_height, context)
            )

            this.layoutParams = layoutParams

            // The new LayoutParams carry no constraints, so this clone captures leftHeaderImage
            // unanchored. The two connects below then pin it to the start guideline and the parent
            // top before applyTo.
            constraintSet.clone(container)

            constraintSet.connect(
                R.id.leftHeaderImage,
                ConstraintSet.START,
                R.id.start_guideline,
                ConstraintSet.END,
                0
            )

            constraintSet.connect(
                R.id.leftHeaderImage,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )

            constraintSet.applyTo(container)
        }
        leftImage?.loadImageAndToggleVisibilityDefault(data?.imageData, 1f)

        // The subtitle text is parsed as markdown first. The parsed text then replaces the raw
        // text inside a style forced to black with at most three lines.
        parseMarkdownText(
            context, data?.subtitleData?.text
        ).let { parsedDescription ->
            subtitleView?.bindTextDataWithDefaults(
                ZTextData.createWithText(parsedDescription, ZTextData.create(
                    12,
                    data?.subtitleData,
                    color = R.color.sushi_black,
                    maxLines = 3
                ))
            )
        }

        // The row is reset to visible on every bind because an earlier bind may have hidden it
        // below.
        tagPills.visibility = View.VISIBLE
        rightButton.let {
            it.setButtonData(
                data?.rightButton,
                R.dimen.dimen_0
            )
        }

        // This changes each incoming TagData in place. A tagText with no font gets
        // TextSizeData("regular", "100"), and an existing font is kept. The same TagData is then
        // wrapped as both the styled tag and imageTagData.
        data?.items?.map {tagData ->
            tagData.apply {
                tagText?.apply {
                    val font = font ?: TextSizeData("regular", "100")
                    tagText?.font = font
                }
            }
            SingleTagSnippetData(
                tagData = ZTagData.build(tagData,
                    bgColorRes = R.color.sushi_teal_050,
                    borderColorRes = R.color.sushi_teal_400,
                    textColorRes = R.color.sushi_teal_400,
                    layoutConfigData = LayoutConfigData(
                        paddingEnd = R.dimen.dimen_0,
                        paddingTop = R.dimen.dimen_0,
                        paddingBottom = R.dimen.dimen_0
                    )),
                imageTagData = tagData
            )
        }?.let { list ->
            adapter?.replaceItems(list)
        } ?: run {
            // The row is hidden only when items is null. An empty list still reaches replaceItems
            // and leaves the row visible.
            tagPills.visibility = View.GONE
        }

        // The listener is replaced on each bind so that it holds the latest data. A click with
        // null data does nothing.
        rightButton.setOnClickListener { v ->
            when {
                v == rightButton -> interaction?.onTagLayoutType3ActionClicked(
                    data ?: return@setOnClickListener
                )
            }
        }

    }

    /**
     * Because it extends ImageTagListener, one implementation serves both the pill renderer and
     * the right-button callback.
     */
    interface TagLayoutItemInteraction: ImageTagViewHolder.ImageTagListener {
        fun onTagLayoutType3ActionClicked(clickType: TagLayoutItemDataType3?)
    }
}
