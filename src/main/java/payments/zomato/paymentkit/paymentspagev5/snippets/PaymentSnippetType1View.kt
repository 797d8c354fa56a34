/*
 * Binds a payment option row from PaymentSnippetType1Data. The row has a title with tags, a
 * subtitle, a left image and a right button or icon. It can also show a sticky checkbox strip,
 * separators and a bottom note box, which is joined to the row by two stacked triangle views. The
 * init block inflates the layout once, caches the child views and attaches click listeners. After
 * that, setData only has to store the data and restyle views, and each non-null call recomputes
 * every optional part's visibility and background, so rebinding a recycled view leaves nothing
 * behind. Interaction declares the callbacks for the button, whole-row, radio button, right icon
 * and checkbox events.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.CheckBoxChangeListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.ActionClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarType3ClickListener
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerType6ClickListener
import payments.zomato.paymentkit.cards.recachecard.CardCvvClickListener

class PaymentSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<PaymentSnippetType1Data> {
    /**
     * Every callback parameter is nullable, so implementations must handle missing data.
     */
    interface Interaction {
        fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?)

        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)

        fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?)

        fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?)

        fun onPaymentSnippetType1CheckBoxClicked(checked: Boolean?, data: ImageTextCheckBox3Data?)
    }

    /**
     * This is the last value given to setData, kept even when it is null; data exposes it
     * read-only to the listeners and tracking lambdas set up in init.
     */
    private var snippetData: PaymentSnippetType1Data? = null
    val data: PaymentSnippetType1Data? get() = snippetData
    val resourcesRef: Resources = getContext().getResources()
    private val leftImage: ZRoundedImageView
    private val rightButton: ZButton
    private val separator: ZSeparator
    val rightIcon: ZIconFontTextView
    val rotateAnimDuration: Long = 300
    private val titleTag: ZTag
    private val subtitleTag: ZTag
    private val subtitle: ZTextView
    private val bottomContainer: View
    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val bottomContainerTitle: ZTextView
    var toggleIconAnimation: ViewPropertyAnimator? = null
    private val checkBoxContainer: LinearLayout
    private val title: ZTextView
    private val topSeparator: ZSeparator
    var stickyCheckBox: ZCheckBox
    private var stickyTitle: ZTextView
    private var stickyImage: ZRoundedImageView

    /**
     * This replaces any Interaction given to the constructor, and only the latest listener is
     * kept.
     */
    fun setClickListeners(listener: Interaction) {
        interaction = listener
    }

    init {
        // Inflates the layout into this view itself, so the children looked up below exist before
        // any setData call.
        View.inflate(ctx, R.layout.payments_snippet_type_1, this)
        // Rows fill the parent's width and take their height from their content.
        this.setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        leftImage = findViewById<ZRoundedImageView>(R.id.left_image)
        rightButton = findViewById<ZButton>(R.id.right_button)
        separator = findViewById<ZSeparator>(R.id.separator)
        subtitle = findViewById<ZTextView>(R.id.subtitle)
        rightIcon = findViewById<ZIconFontTextView>(R.id.right_icon)
        titleTag = findViewById<ZTag>(R.id.title_tag)
        subtitleTag = findViewById<ZTag>(R.id.subtitle_tag)
        bottomContainer = findViewById<View>(R.id.bottom_container)
        triangleViewAbove = findViewById<View>(R.id.triangle_view_above)
        triangleViewBelow = findViewById<View>(R.id.triangle_view_below)
        bottomContainerTitle = findViewById<ZTextView>(R.id.bottom_container_title)
        title = findViewById<ZTextView>(R.id.title)
        // Kept local because it is only wired for clicks here and never restyled in setData.
        val radioButton = findViewById<ZRadioButton>(R.id.radio_button)
        topSeparator = findViewById<ZSeparator>(R.id.top_separator)
        checkBoxContainer = findViewById<LinearLayout>(R.id.check_box)
        stickyTitle = findViewById<ZTextView>(R.id.sticky_title)
        stickyImage = findViewById<ZRoundedImageView>(R.id.sticky_image)
        stickyCheckBox = findViewById<ZCheckBox>(R.id.sticky_checkbox)
        this.setOnClickListener(ViewPagerType6ClickListener(this, 3))
        // The lambda reads data each time it runs rather than capturing it now, so it follows the
        // item bound by the latest setData.
        rightButton.setOnClickWithTracking(
            { data?.rightButtonData },
            ActionClickListener(this, 29)
        )
        radioButton.setOnClickListener(SnippetClickListener(this, 27))
        rightIcon.setOnClickWithTracking(
            { data?.rightIconData },
            SnackbarType3ClickListener(this, 12)
        )
        // Set once here; setData reads this value back to place the upper triangle, so rebinding
        // never compounds the offset.
        triangleViewBelow.setTranslationY(this.getResources().getDimension(R.dimen.sushi_spacing_micro))
    }

    override fun setData(data: PaymentSnippetType1Data?) {
        // Stored before the null check, so after setData(null) data returns null while the views
        // keep their previous content.
        snippetData = data
        if (data == null) return
        setMarkdownTextDataWithDefaults(
            title,
            ZTextData.create(type = 34, textData = data.titleData, colorRes = R.color.sushi_black)
        )
        setMarkdownTextDataWithDefaults(
            subtitle,
            ZTextData.create(type = 12, textData = data.subtitleData, colorRes = R.color.sushi_grey_500)
        )
        setIconDataSimple(
            rightIcon,
            ZIconData.create(data = data.rightIconData, colorRes = R.color.sushi_grey_800)
        )

        titleTag.setTagData(data.tagData)
        subtitleTag.setTagData(data.subtitleTagData)
        loadImageAndToggleVisibilityDefault(leftImage, data.imageData)
        ZButton.setButtonData(rightButton, data.rightButtonData)
        separator.setSeparatorConfig(data.separatorData, defaultColor = R.color.sushi_grey_100)
        // The sticky checkbox strip is shown only when its data exists; GONE also removes its
        // space from the layout.
        if (data.imageTextCheckBox3Data != null) {
            setUpStickyCheckboxData(data.imageTextCheckBox3Data)
            checkBoxContainer.setVisibility(View.VISIBLE)
        } else {
            checkBoxContainer.setVisibility(View.GONE)
        }
        if (data.topSeparatorData != null) {
            topSeparator.setSeparatorConfig(data.topSeparatorData)
            topSeparator.setVisibility(View.VISIBLE)
        } else {
            topSeparator.setVisibility(View.GONE)
        }
        val bottomContainerData = data.bottomContainer
        if (bottomContainerData != null) {
            bottomContainer.setVisibility(View.VISIBLE)
            triangleViewBelow.setVisibility(View.VISIBLE)
            triangleViewAbove.setVisibility(View.VISIBLE)
            setMarkdownTextDataWithDefaults(
                bottomContainerTitle,
                ZTextData.create(type = 23, textData = data.bottomContainer?.titleData, colorRes = R.color.sushi_grey_600)
            )
            val border = bottomContainerData.border
            val lowerTriangleOffset = triangleViewBelow.getTranslationY()
            // The border width comes from the data in density pixels, else from the nano spacing
            // dimension. For example, a lower offset of 4px and a 3px border place the upper
            // triangle at 4 + 1.414 × 3 ≈ 8.24px.
            val borderWidth =
                border?.width?.let { getDensityPixels(it).toFloat() }
                    ?: getResources().getDimension(R.dimen.sushi_spacing_nano)
            // Offset the upper triangle by the border's diagonal so both triangles line up
            triangleViewAbove.setTranslationY(lowerTriangleOffset + (Math.sqrt(2.0).toFloat() * borderWidth))
            // The lower triangle takes the border's first color, then the fill color, then white.
            // The upper triangle takes only the fill color, so the two differ whenever a border
            // color is set.
            triangleViewBelow.setBackgroundColor(
                resolveColorData(getContext(), bottomContainerData.border?.colors?.firstOrNull())
                    ?: (
                            resolveColorData(
                                getContext(),
                                bottomContainerData.bgColor
                            ) ?: ResourceHelper.getColor(R.color.sushi_white)
                            )
            )
            triangleViewAbove.setBackgroundColor(
                resolveColorData(
                    getContext(),
                    bottomContainerData.bgColor
                ) ?: ResourceHelper.getColor(R.color.sushi_white)
            )
            // Uses the same fill resolution as the upper triangle, so the box and its pointer
            // share one color.
            val bgColor = resolveColorData(getContext(), bottomContainerData.bgColor)
                ?: ContextCompat.getColor(getContext(), R.color.sushi_white)
            val cornerRadius = bottomContainerData.cornerRadius
            // A given cornerRadius is converted with toPixels; without one, the femto spacing
            // dimension is used.
            val bottomRadiusPixels =
                (if ((cornerRadius != null)) toPixels(cornerRadius)
                    .toFloat() else resourcesRef.getDimension(R.dimen.sushi_spacing_femto))
            // The stroke color falls back to white, and the width below falls back to the dimen_0
            // dimension when the border or its width is missing.
            val strokeColor = resolveColorData(
                getContext(),
                bottomContainerData.border?.colors?.firstOrNull()
            ) ?: getResources().getColor(R.color.sushi_white)
            val strokeWidth =
                bottomContainerData.border?.width?.let { getDensityPixels(it) }
                    ?: getResources().getDimensionPixelSize(R.dimen.dimen_0)
            bottomContainer.setRectBackgroundWithDefaults(
                bgColor,
                bottomRadiusPixels,
                strokeColor,
                strokeWidth
            )
        } else {
            // All three pieces hide together, so no triangle from an earlier bind is left showing.
            bottomContainer.setVisibility(View.GONE)
            triangleViewBelow.setVisibility(View.GONE)
            triangleViewAbove.setVisibility(View.GONE)
        }
        // Here this.data is the data just stored. With shouldNotApplyTopPadding true, the top gets
        // dimen_0. A non-null separatorData zeroes the bottom even when
        // shouldNotApplyBottomPadding is false. Otherwise, both sides use sushi_spacing_extra.
        setPaddingFromDimensWithDefaults(
            top = if (this.data?.shouldNotApplyTopPadding == true) R.dimen.dimen_0 else R.dimen.sushi_spacing_extra,
            bottom = if ((this.data?.shouldNotApplyBottomPadding == true) || (this.data?.separatorData != null)) R.dimen.dimen_0 else R.dimen.sushi_spacing_extra
        )
        // Missing radii default to 0f; for example, topRadius 12f with no bottomRadius rounds only
        // the top corners.
        val topRadius = this.data?.topRadius ?: 0.0f
        val bottomRadius = this.data?.bottomRadius ?: 0.0f
        // The array holds four copies of topRadius followed by four of bottomRadius. The stroke
        // width uses the data's strokeWidth in density pixels, else the dimen_point_five offset.
        setStrokedRoundedBackground(
            this,
            resolveColorData(getContext(), this.data?.defaultBgColorData)
                ?: ResourceHelper.getColor(R.color.sushi_white),
            floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            ),
            resolveColorData(getContext(), this.data?.defaultBorderColorData)
                ?: ResourceHelper.getColor(R.color.sushi_white),
            this.data?.strokeWidth?.let { getDensityPixels(it) }
                ?: getResources().getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    /**
     * Builds a ColorStateList whose single empty state set matches every state, so the box keeps
     * one tint whether checked or not. A null color or context falls back to sushi_green_500.
     */
    private fun setCheckBoxButtonTint(data: ColorData?) {
        val tintColor = data?.let { context?.let { it1 -> resolveColorData(it1, it) } }
            ?: ResourceHelper.getColor(R.color.sushi_green_500)
        val states = arrayOf(
            intArrayOf()
        )
        val colors = intArrayOf(tintColor)
        val colorStateList = ColorStateList(states, colors)
        stickyCheckBox.setButtonTintList(colorStateList)
    }

    /**
     * Styles the sticky checkbox strip; a null argument does nothing.
     */
    private fun setUpStickyCheckboxData(data: ImageTextCheckBox3Data?) {
        data?.let {

            // isTracked lives on the data object, so the impression is logged once per item even
            // when the row is rebound many times.
            if (!data.isTracked) {
                CrystalResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
                data.isTracked = true
            }

            val backgroundColor = context?.let { resolveColorData(it, data.bgColor) }
                ?: ResourceHelper.getColor(R.color.sushi_white)
            checkBoxContainer.setBackgroundColor(backgroundColor)
            setMarkdownTextDataWithDefaults(
                stickyTitle,
                ZTextData.create(type = 34, textData = data.titleData, colorRes = R.color.sushi_grey_900)
            )
            loadImageAndToggleVisibilityDefault(stickyImage, data.leftImage, 1.0f)
            // Detaching the listener first stops setCheckBoxData and setChecked below from
            // reporting a bound state as a user change through the previous item's listener.
            stickyCheckBox.setOnCheckedChangeListener(null)
            val checkBoxData = data.checkBoxData
            if (checkBoxData != null) {
                stickyCheckBox.setCheckBoxData(
                    ZCheckboxData.Companion.createFromCheckBoxData(checkBoxData)
                )
                stickyCheckBox.setVisibility(View.VISIBLE)
            } else {
                stickyCheckBox.setVisibility(View.GONE)
            }
            // Tint and checked state are applied even when checkBoxData is null, which gives the
            // fallback green tint and an unchecked box.
            setCheckBoxButtonTint(data.checkBoxData?.color)
            stickyCheckBox.setChecked(data.checkBoxData?.isChecked == true)
            checkBoxContainer.setOnClickListener(CardCvvClickListener(this, 3))
            // Re-attached last, after the state is set, so only later changes reach it.
            stickyCheckBox.setOnCheckedChangeListener(CheckBoxChangeListener(data, this, 2))
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
