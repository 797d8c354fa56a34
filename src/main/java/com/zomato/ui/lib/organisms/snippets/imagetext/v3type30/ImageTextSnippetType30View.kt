/*
 * Binds a V3ImageTextSnippetDataType30 item onto a ConstraintLayout card and forwards taps and
 * stepper events to an optional Interaction. The init block inflates the layout once, caches the
 * child views and styles their outlines. setData then fills each child from the item: a left
 * container with a background image, colour and bottom title, plus a title, subtitles, rating and
 * stepper. Stepper events go through ImageTextType30StepperListener, which reads this view's
 * public data field when each event fires, so setData has to store the item before those callbacks
 * can report it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextSnippetType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<V3ImageTextSnippetDataType30> {

    /**
     * Single spacing value used as the radius for the bottom title outline, the gradient outline
     * and both corner levels of the background.
     */
    private val spacing = context.resources.getDimension(R.dimen.sushi_spacing_base)
    private val backgroundImage: ZRoundedImageView
    private val backgroundView: View
    private val topImage: ZRoundedImageView
    private val prefixImage: ZRoundedImageView
    private val titleView: ZTextView
    private val topLeftImage: ZRoundedImageView
    private val bottomTitleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val ratingSnippetView: RatingSnippetItem
    private val stepperView: ZStepper

    /**
     * Public so the stepper listener can read the bound item; it is null before the first setData
     * and after setData(null).
     */
    @JvmField
    var data: V3ImageTextSnippetDataType30? = null

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * In the click callbacks, fromStepperView is false for a tap on the whole card and true when
     * the stepper's increment triggered the call.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, fromStepperView: Boolean)
        fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, fromStepperView: Boolean)
        fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
        fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    }

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_30, this)
        backgroundImage = findViewById(R.id.bg_image)
        backgroundView = findViewById(R.id.bg_view)
        topImage = findViewById(R.id.top_image)
        prefixImage = findViewById(R.id.prefix_image)
        titleView = findViewById(R.id.title)
        topLeftImage = findViewById(R.id.top_left_image)
        // The gradient view is only styled once here, so it is not kept as a field.
        val imageGradientView = findViewById<View>(R.id.imageGradient)
        bottomTitleView = findViewById(R.id.bottom_title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        ratingSnippetView = findViewById(R.id.ratingSnippet)
        stepperView = findViewById(R.id.stepper)

        bottomTitleView.setRoundOutline(spacing, SideConfig.BOTH)
        imageGradientView.setOutlineWithRadius(spacing, 0)

        // The listener is installed here and installed again in setData for active items, because
        // inactive items disable the stepper.
        stepperView.enable()
        stepperView.setStepperInterface(ImageTextType30StepperListener(this))
        // Reads data when the tap happens, so it reports the last bound item and does nothing if
        // no item is bound.
        setOnClickListener {
            this.data?.let { interaction?.onV3ImageTextSnippetType30Clicked(it, false) }
        }

    }

    override fun setData(data: V3ImageTextSnippetDataType30?) {
        this.data = data
        // A null item clears the stored data but leaves the views showing whatever they were last
        // bound to.
        data ?: return
        val context = context
        // Falls back to grey 100 when the left container has no colour or the colour can't be
        // resolved.
        val bgColor = context.resolveColorData(this.data?.leftContainerData?.bgColorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        setTwoLevelCornerBackground(
            spacing,
            spacing,
            bgColor,
            backgroundView
        )
        // Both views are made visible before binding, so state left over from an earlier item is
        // reset.
        backgroundImage.visibility = View.VISIBLE
        backgroundView.visibility = View.VISIBLE
        // A non-empty background URL selects bgImageData with a CENTER_CROP default and 142 size
        // defaults. A null or empty URL selects imageData with a FIT_XY default and 120 size
        // defaults.
        val shouldScaleBackGroundImage = !this.data?.leftContainerData?.bgImageData?.url.isNullOrEmpty()
        if(shouldScaleBackGroundImage){
            val scaletype = this.data?.leftContainerData?.bgImageData?.scaleType ?: ScaleType.CENTER_CROP
            setScaleType(backgroundImage, scaletype, ImageView.ScaleType.FIT_CENTER)
            ViewStyleUtils.resizeImageView(backgroundImage, this.data?.leftContainerData?.bgImageData, R.dimen.size_142, R.dimen.size_142)
            backgroundImage.loadImageAndToggleVisibilityDefault(this.data?.leftContainerData?.bgImageData, null)
        }else{
            // In this branch the image is loaded before it is resized and given a scale type,
            // which is the reverse of the branch above.
            backgroundImage.loadImageAndToggleVisibilityDefault(this.data?.leftContainerData?.imageData, null)
            ViewStyleUtils.resizeImageView(backgroundImage, this.data?.leftContainerData?.imageData, R.dimen.size_120, R.dimen.size_120)
            val scaletype = this.data?.leftContainerData?.imageData?.scaleType ?: ScaleType.FIT_XY
            setScaleType(backgroundImage, scaletype, ImageView.ScaleType.FIT_CENTER)
        }
        ViewStyleUtils.resizeImageView(topImage, this.data?.imageData, R.dimen.dimen_18,R.dimen.dimen_18)
        topImage.loadImageAndToggleVisibilityDefault(this.data?.imageData, null)

        ViewStyleUtils.resizeImageView(prefixImage, this.data?.subtitle2Data?.prefixImage,
            R.dimen.dimen_14, R.dimen.dimen_14)
        prefixImage.loadImageAndToggleVisibilityDefault(this.data?.subtitle2Data?.prefixImage, null)
        // The title falls back to 2 lines when titleData gives no maxLines.
        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                type = 44,
                textData = this.data?.titleData,
                maxLines = this.data?.titleData?.maxLines?:2,
                textColorRes = R.color.sushi_color_black))
        bottomTitleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
        // Plain let, not ?.let, so the block also runs for a null title and hides the bottom title
        // in that case.
        this.data?.leftContainerData?.bottomContainerData?.titleData.let {
            if (it != null) {
                ViewStyleUtils.bindTextWithIcon(
                    bottomTitleView,
                    textData = it,
                    drawablePadding = 13,
                    resId = R.color.sushi_color_white,
                    drawableLeftColor = Int.MIN_VALUE)
                bottomTitleView.setVisibility(View.VISIBLE)
            }else{
                bottomTitleView.setVisibility(View.GONE)
            }
        }
        // Uses the bottom container's colour if it resolves; otherwise it uses the fixed integer
        // colour.
        bottomTitleView.setBackgroundColor(
            context.resolveColorData(
                this.data?.leftContainerData?.bottomContainerData?.bgColorData
            ) ?: -16711936
        )

        topLeftImage.loadImageWithDefaults(this.data?.leftContainerData?.topLeftImageData)

        subtitle1View.bindTextDataWithDefaults(ZTextData.create(
            type = 32, textData = this.data?.subtitle1Data, textColorRes = R.color.sushi_grey_700))

        subtitle2View.bindTextDataWithDefaults(
            ZTextData.create(
                type = 32,
                textData = this.data?.subtitle2Data,
                textColorRes = R.color.sushi_grey_700
            ))

        subtitle3View.bindTextDataWithDefaults(
            ZTextData.create(
                type = 34,
                textData = this.data?.subtitle3Data,
                textColorRes = R.color.sushi_color_black
            ))

        // The rating row is shown only when ratingData is present and hidden otherwise.
        this.data?.ratingData?.let {
            ratingSnippetView.visibility = View.VISIBLE
            ratingSnippetView.setRatingSnippetItem(it) } ?: run { ratingSnippetView.visibility = View.GONE }

        // The stepper is bound before the inactive check, so the enable or disable below acts on
        // the freshly bound stepper.
        ViewStyleUtils.bindStepper(stepperView, ZStepperData.fromStepperData(this.data?.stepperData))
        // A null isInactive counts as active.
        if (this.data?.isInactive == true){
            backgroundImage.setSaturation(0f)

            stepperView.disable()
            // This clears only the stepper's click listener; the stepper interface set earlier
            // stays attached.
            stepperView.setOnClickListener(null)
        } else {
            backgroundImage.setSaturation(1f)
            stepperView.enable()
            // Each active bind creates a new listener that holds a reference to this view.
            stepperView.setStepperInterface(ImageTextType30StepperListener(this))
        }

    }
}
