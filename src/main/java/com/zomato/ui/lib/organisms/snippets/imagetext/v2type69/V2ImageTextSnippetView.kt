/*
 * Renders one type-69 snippet card: an image with a placeholder and gradient until its bitmap
 * loads, a title, rows of grey subtitles, a top-left tag and a quantity stepper. setData is the
 * entry point and stores the model in snippetData, which the click listener, stepper callbacks,
 * tracking and applyPayload read later, so every callback reports the most recently bound model.
 * applyPayload changes only the stepper count for partial rebinds. The stepper switches between
 * full width and wrap-content depending on whether the count is positive. Corners are clipped by
 * an outline provider that reads cornerRadiusPx when the outline is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.loadImageAsBitmap
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.bindStepperV3
import com.zomato.zimageloader.ZImageLoader

class V2ImageTextSnippetView : ConstraintLayout, DataSetter<V2ImageTextSnippetDataType69> {

    /**
     * Used when the model's image has no aspect ratio of its own.
     */
    private val defaultAspectRatio: Float = 1.23F
    private val titleBuilder = SpannableStringBuilder()
    var interaction: Interaction
    /**
     * Null until the first setData, so an early click or attach passes null to interaction.
     */
    var snippetData: V2ImageTextSnippetDataType69? = null

    private val stepper: ZStepperV3
    private val gradientView: View
    private val titleImage: ZRoundedImageView
    private val tagView: ZImageTagView
    private val textContainer: LinearLayout
    private val titleView: ZTextView
    private val verticalSubtitlesLayout: LinearLayout
    /**
     * Starts from sushi_corner_radius and is overwritten on each bind from the model's
     * cornerRadius; CornerOutlineProvider reads it.
     */
    private var cornerRadiusPx: Float = 0f

    /**
     * Host callbacks; each receives the current snippetData, which may be null.
     */
    interface Interaction {
        fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
        fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)
        fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)

        fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)
        fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: Interaction,
    ) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated first, because the findViewById calls below look up its
        // children.
        View.inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_69, this)
        this.interaction = interaction
        stepper = findViewById(R.id.dish_stepper)
        gradientView = findViewById(R.id.gradient_view)
        titleImage = findViewById(R.id.image)
        tagView = findViewById(R.id.image_tag)
        textContainer = findViewById(R.id.textContainer)
        titleView = findViewById(R.id.title)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        cornerRadiusPx = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        elevation = resources.getDimensionPixelOffset(R.dimen.elevation_small).toFloat()
        // snippetData is read when the click happens, not when the listener is created.
        setOnClickListener { this.interaction.handleV2ImageTextSnippetType69Interaction(snippetData) }
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        // Only the bottom edge gets micro spacing; with clipToPadding off, children may still draw
        // into that strip.
        setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        )
        clipToPadding = false

        // Each callback forwards the bound model to interaction and then logs through
        // reportStepperChange. updateStepperConstraints uses the count already stored in the
        // model, which these callbacks do not change.
        stepper.setStepperInterface(object : ZStepperV3.StepperListener {
            override fun onRemove() {
                this@V2ImageTextSnippetView.interaction.onMaxQuantityAdded(snippetData)
                reportStepperChange(1)
            }

            override fun onAdd() {
                snippetData?.stepperData?.count?.let { updateStepperConstraints(it) }
                this@V2ImageTextSnippetView.interaction.onV2ImageTextSnippetType69StepperDecrease(snippetData)
                reportStepperChange(2)
            }

            override fun onDisabledAdd() {
                snippetData?.stepperData?.count?.let { updateStepperConstraints(it) }
                this@V2ImageTextSnippetView.interaction.onV2ImageTextSnippetType69StepperIncrease(snippetData)
                reportStepperChange(1)
            }

            override fun onDisabledRemove() { /* no-op */
            }
        })
    }

    /**
     * Int.MIN_VALUE becomes WRAP_CONTENT, and any other value is used as the height. For example,
     * 300 gives a 300-tall container. Layout params are reassigned only when the height differs,
     * or when the model is null, in which case they are reassigned unchanged.
     */
    private fun setContainerHeight(type: V2ImageTextSnippetDataType69?) {
        val value =
            if (type?.maxContainerHeight == Int.MIN_VALUE) LayoutParams.WRAP_CONTENT else type?.maxContainerHeight
        val layoutParams = textContainer.layoutParams
        if (value == null || layoutParams.height != value) {
            value?.let { layoutParams.height = it }
            textContainer.layoutParams = layoutParams
        }
    }

    companion object {
        const val UNSET_COUNT = 0
    }

    /**
     * A positive count stretches the stepper to MATCH_PARENT and ties its start to rootView's id,
     * the top of the attached hierarchy. Zero, a negative count or null goes back to WRAP_CONTENT
     * with the start unset. The params are changed in place and not reassigned. The method returns
     * early when the stepper's parent params are not ConstraintLayout params.
     */
    private fun updateStepperConstraints(count: Int?) {
        val stepperLayoutParams = (stepper.layoutParams as? ConstraintLayout.LayoutParams) ?: return
        if ((count ?: 0) > 0) {
            stepperLayoutParams.width = LayoutParams.MATCH_PARENT
            stepperLayoutParams.startToStart = rootView.id
        } else {
            stepperLayoutParams.width = LayoutParams.WRAP_CONTENT
            stepperLayoutParams.startToStart = LayoutParams.UNSET
        }
    }

    /**
     * Sends a click event with the stepper data and a map holding the current count (0 when
     * missing) under var5 and the action code under var6. For example, count 3 with action 2 gives
     * {var5=3, var6=2}. Nothing is sent when there is no logger or tracking provider.
     */
    private fun reportStepperChange(stepperAction: Int) {
        val map = mutableMapOf(
            "var5" to (snippetData?.stepperData?.count ?: 0),
            "var6" to stepperAction
        )
        val trackingProvider = ResourceHelper.logger?.getTrackingProvider()
        trackingProvider?.let {
            it.trackClick(snippetData?.stepperData, map)
        }
    }

    /**
     * The placeholder and gradient are set on every bind. A loaded bitmap replaces the placeholder
     * and hides the gradient, while a failed load leaves both in place. The load reads snippetData
     * rather than type; setData passes snippetData, so the two are the same.
     */
    private fun setTitleImage(type: V2ImageTextSnippetDataType69?) {

        titleImage.aspectRatio = type?.imageData?.aspectRatio ?: defaultAspectRatio
        gradientView.visibility = View.VISIBLE
        titleImage.setImageDrawable(ContextCompat.getDrawable(
                context,
                R.drawable.img_placeholder
            ))
        titleImage.loadImageAsBitmap(
            snippetData?.imageData,
            loadImageListener = object : ZImageLoader.LoadCallback {
                override fun onResourceReady(view: ImageView?, bitmap: Bitmap?) {
                    gradientView.visibility = View.GONE
                    titleImage.setImageBitmap(bitmap)
                }

                override fun onError(e: Exception?, errorReceivers: List<Throwable>?) {}

                override fun onStart() {}
            },
        )
        titleView.bindTextData(
            ZTextData.create(
                type = 33,
                textData = type?.titleData,
                color = R.color.sushi_black,
            ),
        )
        // titleLineCount is a non-null Int, so the fallback of 1 applies only when snippetData is
        // null.
        titleView.setLines(snippetData?.titleLineCount ?: 1)
        cornerRadiusPx = (type?.cornerRadius?.toPixels()
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)).toFloat()
    }

    /**
     * Binds the stepper first, then sizes it from the same model count.
     */
    private fun setupStepperData(type: V2ImageTextSnippetDataType69?) {
        stepper.bindStepperV3(ZStepperData.fromStepperData(type?.stepperData))
        updateStepperConstraints(type?.stepperData?.count)
    }

    /**
     * A null model is ignored, so the view keeps its previous binding.
     */
    override fun setData(data: V2ImageTextSnippetDataType69?) {
        data ?: return
        snippetData = data

        titleBuilder.clear()
        setTitleImage(snippetData)
        val verticalSubtitles = snippetData?.verticalSubtitles
        // Subtitle rows are rebuilt from scratch on each bind, so a recycled view does not pile up
        // old rows.
        verticalSubtitlesLayout.removeAllViews()
        // Visibility depends only on the outer list. If every entry has empty horizontalSubtitles,
        // the layout is visible but empty.
        verticalSubtitlesLayout.visibility =
            if (!verticalSubtitles.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A single text is added straight into the vertical layout without spacing. Two or more go
        // into a centred horizontal row with end spacing.
        verticalSubtitles?.filter { !it.horizontalSubtitles.isNullOrEmpty() }?.forEach { subtitle ->
            if (subtitle.horizontalSubtitles?.size == 1) {
                addHorizontalTexts(verticalSubtitlesLayout, subtitle.horizontalSubtitles.orEmpty(), false)
            } else {
                // Several subtitles are laid out side by side in one row
                val rowLayout = LinearLayout(context)
                rowLayout.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                rowLayout.gravity = Gravity.CENTER
                rowLayout.orientation = LinearLayout.HORIZONTAL
                addHorizontalTexts(rowLayout, subtitle.horizontalSubtitles ?: ArrayList(), true)
                verticalSubtitlesLayout.addView(rowLayout)
            }
        }
        // Reassigned on each bind; the radius it uses comes from setTitleImage above.
        outlineProvider = CornerOutlineProvider()
        setContainerHeight(snippetData)
        setupStepperData(snippetData)
        bindTag(snippetData?.topLeftImageData)
    }


    /**
     * Each TextData becomes a centred grey ZTextView (style 21) with a dimen_2 top margin and is
     * appended to layout. When hasSpacing is true, every item except the last also gets a dimen_2
     * end margin. For example, with three items, the first two get end margins and the third gets
     * none.
     */
    fun addHorizontalTexts(
        layout: LinearLayout,
        list: List<TextData>,
        hasSpacing: Boolean,
    ) {
        list.forEachIndexed { index, data ->
            val textView = ZTextView(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
            }
            textView.setTextData(
                ZTextData.create(
                    type = 21,
                    textData = data,
                    color = R.color.sushi_grey_500
                )
            )
            if (hasSpacing && index != list.lastIndex) {
                textView.setMarginsFromDimens(
                    R.dimen.dimen_0,
                    R.dimen.dimen_2,
                    R.dimen.dimen_2,
                    R.dimen.dimen_0
                )
            } else {
                textView.setMarginsFromDimens(
                    R.dimen.dimen_0,
                    R.dimen.dimen_2,
                    R.dimen.dimen_0,
                    R.dimen.dimen_0
                )
            }
            layout.addView(textView)
        }
    }

    /**
     * Only StepperCountPayload is handled; any other payload does nothing. The count is written
     * into the model as well as the stepper, so later tracking and constraint updates see the new
     * value.
     */
    fun applyPayload(payload: Any) {
        if (payload is StepperCountPayload) {
            snippetData?.stepperData?.count = payload.count
            stepper.setCount(payload.count)
            updateStepperConstraints(payload.count)
        }
    }

    /**
     * Runs on every attach, including re-attach after scrolling, and reports a view only when the
     * model has no trackingDataList.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (snippetData?.trackingDataList == null)
            interaction.onV2ImageTextSnippetType69ItemViewed(snippetData)
    }

    /**
     * The same 16 dimension is used for both padding arguments. A null image is passed through
     * inside TagData.
     */
    private fun bindTag(topLeftImageData: ImageData?) {
        val padding = getDimenPixels(R.dimen.dimen_16, context)
        tagView.bindTag(
            TagData(image = topLeftImageData),
            padding,
            padding,
        )
    }

    /**
     * Rounds the full view bounds with the current cornerRadiusPx and turns on clipToOutline, so
     * the view's content is clipped to the rounded shape.
     */
    inner class CornerOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            view ?: return
            outline?.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
            view.clipToOutline = true
        }
    }
}
