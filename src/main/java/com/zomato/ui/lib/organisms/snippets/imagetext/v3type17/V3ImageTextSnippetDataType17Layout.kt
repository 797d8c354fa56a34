/*
 * Builds a snippet layout in code. It shows a round image with a title and subtitle centred beside
 * it, then a separator, then a row of equal-width columns, all over a full-size background frame.
 * The constructor creates the views and wires their constraints once. setData fills them from a
 * V3ImageTextSnippetDataType17 and can run again on the same instance, because it rebuilds the
 * bottom row from scratch on each call. The image, title and subtitle feed a bottom barrier, the
 * separator hangs from that barrier, and the bottom row hangs from the separator, so these
 * constraints fix the vertical order. Only the background frame's add order matters, for drawing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class V3ImageTextSnippetDataType17Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType17> {

    /**
     * This frame fills the whole layout and is added first, so the background that setData sets up
     * for it is drawn behind every other child.
     */
    private val backgroundContainer = FrameLayout(context)
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val separatorView = ZSeparator(context)
    private val bottomContainer = LinearLayout(context)


    /**
     * These are resolved once per instance, and setData reuses them for the margins of every
     * bottom-row column it builds.
     */
    private val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMicro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val spacingFemto = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

    init {
        val imageSize = context.resources.getDimensionPixelSize(R.dimen.size_64)

        // — Background Container —
        val backgroundParams = LayoutParams(0, 0).apply {
            // Width and height of 0 mean match constraint, so pinning all four edges to the parent
            // stretches the frame to the layout's full size.
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
        }
        backgroundContainer.layoutParams = backgroundParams
        backgroundContainer.id = generateViewId()
        addView(backgroundContainer)

        // — Top Image —
        imageView.id = generateViewId()
        val imageParams = LayoutParams(imageSize, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            leftMargin = spacingBase
            topMargin = spacingBase
        }
        imageView.layoutParams = imageParams
        // The radius is half the image width: for an imageSize of 128 px the radius is 64 px, so a
        // square image draws as a circle, while a taller one only gets rounded ends.
        imageView.setCornerRadius((imageSize / 2).toFloat())
        addView(imageView)


        // — Title —
        titleView.id = generateViewId()
        // The subtitle id is generated here, before titleParams, because the title's bottomToTop
        // refers to it; otherwise that constraint would point at an id that is not yet set.
        subtitleView.id = generateViewId()
        val titleParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = imageView.id
            leftToRight = imageView.id
            rightToRight = LayoutParams.PARENT_ID
            bottomToTop = subtitleView.id
            leftMargin = spacingBase
            rightMargin = spacingBase
            // Title and subtitle form a packed vertical chain running from the image's top to its
            // bottom, so the pair is centred as one block next to the image; the chain style is
            // taken from the head view, the title.
            verticalChainStyle = LayoutParams.CHAIN_PACKED
        }
        titleView.layoutParams = titleParams
        addView(titleView)

        // — Subtitle —
        val subtitleParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
            topToBottom = titleView.id
            leftToRight = imageView.id
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = imageView.id
            topMargin = spacingMicro
            leftMargin = spacingBase
            rightMargin = spacingBase
            verticalChainStyle = LayoutParams.CHAIN_PACKED
        }
        subtitleView.layoutParams = subtitleParams
        addView(subtitleView)

        // Bottom barrier below whichever of the image, title or subtitle ends lowest
        val barrier = Barrier(context).apply {
            id = generateViewId()
            val param = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
            }
            layoutParams = param
            type = Barrier.BOTTOM

            setReferencedIds(intArrayOf(imageView.id, titleView.id, subtitleView.id))
        }
        addView(barrier)

        separatorView.id = generateViewId()
        val separatorParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            // Because the barrier tracks the lowest of the image, title and subtitle, text that
            // wraps taller than the image pushes the separator down instead of overlapping it.
            topToBottom = barrier.id
            topMargin = spacingBase
            rightMargin = spacingBase
            leftMargin = spacingBase
        }
        separatorView.layoutParams = separatorParams
        addView(separatorView)


        // — Bottom Container —
        bottomContainer.id = generateViewId()
        bottomContainer.orientation = LinearLayout.HORIZONTAL
        val bottomParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            topToBottom = separatorView.id
            // This closes the vertical constraints at the parent's bottom, so the image, separator
            // and row together set the layout's height.
            bottomToBottom = LayoutParams.PARENT_ID
        }
        bottomContainer.layoutParams = bottomParams
        addView(bottomContainer)
    }

    /**
     * Every part is bound even when type is null; each helper then receives null data, and what it
     * shows in that case is up to the helper.
     */
    override fun setData(type: V3ImageTextSnippetDataType17?) {
        imageView.loadImageAndToggleVisibilityDefault(type?.imageData, null)

        setMarkdownTextDataWithDefaults(
            titleView,
            ZTextData.create(24, type?.titleData)
        )

        setMarkdownTextDataWithDefaults(
            subtitleView,
            ZTextData.create(23, type?.subTitleData)
        )

        separatorView.setSeparatorConfig(
            type?.separator
        )

        // weightSum equals the item count, and each column has width 0 and weight 1, so the
        // columns split the width equally: with 3 items each gets a third. A null list gives 0f,
        // and LinearLayout then sums the children's weights itself.
        bottomContainer.weightSum =
            type?.bottomContainerItemList?.size?.toFloat() ?: 0f
        // This clears the columns from an earlier bind, so rebinding the same view does not append
        // a second set after the first.
        bottomContainer.removeAllViews()
        type?.bottomContainerItemList?.forEach { item ->
            val itemLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    bottomMargin = spacingBase
                }
            }

            val iconView = ZIconFontTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = spacingBase
                }
            }
            iconView.setIconDataWithFallback(item.iconData)
            itemLayout.addView(iconView)

            val titleText = ZTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = spacingMicro
                    leftMargin = spacingBase
                    rightMargin = spacingBase
                }
                // setGravity centres the text lines inside the view, while the layout-param
                // gravity centres the view itself within its column.
                setGravity(Gravity.CENTER_HORIZONTAL)
            }
            titleText.bindTextDataWithDefaults(
                ZTextData.create(
                    13,
                    item.titleData
                )
            )
            itemLayout.addView(titleText)

            val subtitleText = ZTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = spacingMicro
                    leftMargin = spacingBase
                    rightMargin = spacingBase
                }
                setGravity(Gravity.CENTER_HORIZONTAL)
            }
            subtitleText.bindTextDataWithDefaults(
                ZTextData.create(
                    35,
                    item.subtitleData
                )
            )
            itemLayout.addView(subtitleText)

            bottomContainer.addView(itemLayout)
        }

        // A missing radius falls back to spacingFemto, and a missing or unresolvable colour falls
        // back to transparent. backgroundContainer, not this layout, is passed as the target view.
        setTwoLevelCornerBackground(
            type?.topRadius ?: spacingFemto.toFloat(),
            type?.bottomRadius ?: spacingFemto.toFloat(),
            context.resolveColorData(type?.snippetBGColor) ?: ContextCompat.getColor(
                context,
                R.color.color_transparent
            ),
            backgroundContainer
        )
    }
}
