/*
 * Binds an ImageTextSnippetDataType26 into an inflated card of title, markdown subtitle, image,
 * right icon and a row of image tags. The init block runs once: it inflates the layout into this
 * LinearLayout, caches the child views, and sets padding, a state list animator and full-width
 * layout params. setData does all per-item work and can run again on a reused view, so every
 * branch either resets or overwrites what an earlier bind left behind. The click listener reads
 * snippetData when a click happens, not when it is attached, so it always reports the most
 * recently bound item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.snippets.ZImageTagView

class ImageTextSnippetType26View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ItemClickListener? = null,
) : LinearLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataType26> {
    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val rightIcon: ZIconFontTextView
    private val rootContainer: LinearLayout
    private val tagsContainer: FlowLayout
    /**
     * Holds the last value passed to setData, including null; the click listener reads it at click
     * time, so after setData(null) a click reports nothing.
     */
    var snippetData: ImageTextSnippetDataType26? = null

    init {
        // Computed before inflation and applied to this view itself, giving equal padding on all
        // four sides around the inflated content.
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        View.inflate(context, R.layout.layout_image_text_snippet_type_26, this)
        imageView = findViewById(R.id.image)
        rightIcon = findViewById(R.id.right_icon)
        rootContainer = findViewById(R.id.rootContainer)
        subtitleView = findViewById(R.id.subtitle1)
        tagsContainer = findViewById(R.id.textTagsContainer)
        titleView = findViewById(R.id.title)
        setPadding(padding, padding, padding, padding)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
        // Set in init so a view created in code already has full-width, wrap-height params; a
        // parent that assigns its own params replaces these.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ImageTextSnippetDataType26?) {
        snippetData = data
        // Null data stores null and returns, leaving the child views showing whatever the previous
        // bind set.
        data ?: return

        titleView.bindTextDataWithDefaults(
            ZTextData.create(34, data.titleData, colorResId = R.color.sushi_grey_900),
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                data.subtitleData,
                colorResId = R.color.sushi_grey_700,
            ),
        )

        imageView.loadImageAndToggleVisibilityDefault(data.imageData, 1f)

        rightIcon.setIconDataWithFallback(data.iconData)

        // A non-null clickAction attaches a listener; otherwise the view is only marked
        // non-clickable.
        this.let { root ->
            data.clickAction?.let {
                root.setOnClickListener {
                    snippetData?.let { item -> interaction?.onImageTextType26ItemClicked(item) }
                }
            } ?: run { root.isClickable = false }
        }

        // Cleared on every bind so a reused view does not keep the previous item's bgColor when
        // the new item has no tags.
        rootContainer.background = null
        data.tags?.let {
            if (it.isNotEmpty()) {
                tagsContainer.visibility = VISIBLE

                // The container background is only set when at least one tag exists; otherwise it
                // stays cleared.
                context.resolveColorData(data.bgColor)?.let {
                    rootContainer.setBackgroundColor(it)
                }
                // Clears old tag views first so rebinding a reused view does not add its tags on
                // top of the previous ones.
                tagsContainer.removeAllViews()
                it.forEach { tagData ->
                    val imageTagView = ZImageTagView(context)
                    imageTagView.bindTag(tagData)

                    imageTagView.setMarginsFromDimensWithDefaults(
                        end = R.dimen.sushi_spacing_extra,
                    )

                    // Plain white fill, replaced by the stroked rectangle below whenever bgColor
                    // resolves to a color.
                    imageTagView.setBackgroundColor(resources.getColor(R.color.sushi_white))

                    imageTagView.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        resources.getDimensionPixelOffset(R.dimen.size_12),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        resources.getDimensionPixelOffset(R.dimen.size_12),
                    )

                    // The tag border uses the same resolved bgColor as the container; if it does
                    // not resolve, the tag keeps the plain white background.
                    imageTagView.context?.resolveColorData(data.bgColor)?.let { resolvedColor ->
                        imageTagView.setRectBackgroundWithDefaults(
                            bgColor = imageTagView.resources.getColor(R.color.sushi_white),
                            cornerRadius = imageTagView.resources.getDimensionPixelOffset(R.dimen.size_6),
                            strokeColor = resolvedColor,
                            strokeWidth = imageTagView.resources.getDimensionPixelOffset(R.dimen.size_6),
                        )
                    }

                    // TO KEEP THE SHAPE OF THE IMAGETAGVIEW SAME AS PASSED
                    imageTagView.clipToOutline = true
                    // End padding only, leaving space between the tag's icon and its text.
                    val rightPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    imageTagView.image.setPadding(
                        0,
                        0,
                        rightPadding,
                        0,
                    )
                    val height = resources.getDimensionPixelOffset(R.dimen.size22)
                    val width = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    if (!(imageTagView.image.height == width && imageTagView.image.width == height)) {
                        val param = LayoutParams(height, width)
                        imageTagView.image.layoutParams = param
                    }

                    // Text style 22 is the same type passed for the subtitle above.
                    imageTagView.text.setTextViewType(22)
                    imageTagView.text.setBackgroundColor(resources.getColor(R.color.sushi_white))
                    tagsContainer.addView(imageTagView)
                }
            } else {
                tagsContainer.removeAllViews()
                tagsContainer.visibility = GONE
            }
        } ?: run {
            tagsContainer.removeAllViews()
            tagsContainer.visibility = GONE
        }
    }

    /**
     * Implemented by the owner passed in as interaction; it gets the snippetData held when the
     * click occurs.
     */
    interface ItemClickListener {
        fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)
    }

    companion object {
        const val ZERO = 0
    }
}
