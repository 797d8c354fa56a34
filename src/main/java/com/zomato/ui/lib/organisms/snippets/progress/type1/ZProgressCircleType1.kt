/*
 * Renders a card with an optional ribbon, a title and subtitle, a circular ZProgressBar with its
 * own title, icon and subtitle, and an optional footer. Child views are looked up lazily, so they
 * resolve only after init has inflated the layout. setData applies the card background, then the
 * ribbon, texts, circle size, progress and footer in turn. Each helper reads the same data object
 * and shows or hides its own views depending on whether its section is null.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.utils.applyBackgroundConfig

class ZProgressCircleType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DataSetter<ZProgressCircleDataType1> {
    /**
     * These lazy lookups must not run before the inflate in init, because findViewById would find
     * nothing to assign to a non-null view.
     */
    private val flRibbonContainer: FrameLayout by lazy { findViewById(R.id.fl_ribbon) }
    private val tvRibbon: ZTextView by lazy { findViewById(R.id.tv_ribbon) }
    private val tvTitleOne: ZTextView by lazy { findViewById(R.id.tv_title) }
    private val tvSubTitleOne: ZTextView by lazy { findViewById(R.id.tv_subtitle) }
    private val pbCircle: ZProgressBar by lazy { findViewById(R.id.pb_circle) }
    private val tvProgressTitle: ZTextView by lazy { findViewById(R.id.tv_progress_title) }
    private val iftvProgress: ZIconFontTextView by lazy { findViewById(R.id.iftv_progress) }
    private val tvProgressSubtitle: ZTextView by lazy { findViewById(R.id.tv_progress_subtitle) }
    private val flFooter: FrameLayout by lazy { findViewById(R.id.fl_footer) }
    private val tvFooter: ZTextView by lazy { findViewById(R.id.tv_footer) }
    /**
     * Fallback side length, in pixels, for the circle when progressCircleSize is null.
     */
    private val defaultCircleSize: Int = context.resources.getDimensionPixelSize(R.dimen.size_100)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_progress_circle_type_1, this)
    }

    private fun setFooterData(data: ZProgressCircleDataType1) {
        val footerData = data.footerData

        // Set Corner Radius for Footer Data
        val cornerRadiusData = footerData?.cornerRadiusModel
        // cornerRadius holds the footer background color resolved from bgColor, or transparent
        // when it is absent or unresolved.
        val cornerRadius = context.resolveColorData(footerData?.bgColor)
            ?: Color.TRANSPARENT
        // The background is applied even when footerData is null; the card corner radius is passed
        // as the last argument, with corner_radius_base as the fallback.
        setCornerRadiusBackground(
            flFooter,
            cornerRadius,
            cornerRadiusData,
            data.cardDetailData?.cornerRadius
                ?: R.dimen.corner_radius_base
        )

        tvFooter.bindTextDataWithDefaults(
            ZTextData.create(
                13,
                footerData?.titleData
            )
        )
        // Visibility is decided last, so a null footer hides the container after it has been bound
        // with empty data.
        flFooter.isVisible = footerData != null
    }

    private fun setProgressData(data: ZProgressCircleDataType1) {
        // With progress data, the circle and its texts are shown. The inactive color (default
        // grey_200) goes on the background, and the active color (default blue_500) goes on the
        // GradientDrawable inside the RotateDrawable progress drawable. Each coloring step is
        // skipped silently if the drawable is of another type. Without progress data, the run
        // branch hides these views.
        data.progressData?.let { progressData ->
            pbCircle.isVisible = true
            tvProgressTitle.isVisible = true
            tvProgressSubtitle.isVisible = true

            // Applying Inactive Progress Color
            val inActiveProgressColor = context.resolveColorData(progressData.inactiveColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            (pbCircle.background as? GradientDrawable)?.setColor(inActiveProgressColor)

            // Applying Active Progress Color
            val activeProgressColor = context.resolveColorData(progressData.activeColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
            ((pbCircle.progressDrawable as? RotateDrawable)?.drawable as? GradientDrawable)?.setColor(
                activeProgressColor
            )

            // Applying Progress Value
            val current = ((progressData.progressValue ?: 0.0f) * 100).toInt()
            // current is progressValue scaled to a percent and truncated, so 0.456 gives 45 and a
            // null value gives 0. On Android N and later the change is animated; on earlier
            // versions it is set directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pbCircle.setProgress(current, true)
            } else {
                pbCircle.progress = current
            }

            // Applying Progress Title
            tvProgressTitle.bindTextData(progressData.titleData, 0, null)

            // Applying Progress Icon
            iftvProgress.setIconDataWithFallback(progressData.iconData)

            // Applying Progress SubTitle
            tvProgressSubtitle.bindTextDataWithDefaults(progressData.subTitleData)
        } ?: run {
            // The circle, title and icon become invisible so they keep their space, while the
            // subtitle is removed from the layout entirely.
            pbCircle.isInvisible = true
            tvProgressTitle.isInvisible = true
            iftvProgress.isInvisible = true
            tvProgressSubtitle.isGone = true
        }
    }

    private fun setRibbonData(data: ZProgressCircleDataType1) {
        // A spacing dimension used as the default radius passed to getCornerRadii.
        val ribbonRadius = context.resources.getDimensionPixelOffset(
            R.dimen.sushi_spacing_mini
        ).toFloat()
        // Gravity falls back to START when there is no ribbon or getGravityFromString returns null
        // for the alignment. It is set only if the container's params are
        // LinearLayout.LayoutParams, and it is set before the visibility check, so it changes even
        // when the ribbon is hidden.
        val gravity = data.ribbonData?.run {
            getGravityFromString(alignment) ?: Gravity.START
        } ?: Gravity.START
        (flRibbonContainer.layoutParams as? LayoutParams)?.gravity = gravity
        // Inside apply, the local ribbonColor is computed from the ribbon's own ribbonColor
        // property, because the local is not yet in scope in its initializer; grey_700 is the
        // fallback.
        data.ribbonData?.apply {
            flRibbonContainer.isVisible = true
            // Applying Ribbon Color
            val ribbonColor = context.resolveColorData(ribbonColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
            setRoundedBackground(
                ribbonColor, flRibbonContainer, getCornerRadii(cornerRadiusModel, ribbonRadius)
            )
            tvRibbon.bindTextDataWithDefaults(
                ZTextData.create(
                    13,
                    ribbonText
                )
            )
        } ?: kotlin.run {
            // Null ribbonData hides the container; its gravity was already reset to START above.
            flRibbonContainer.isVisible = false
        }
    }

    /**
     * Sections are applied in a fixed order. The circle gets new square FrameLayout.LayoutParams
     * of progressCircleSize or defaultCircleSize pixels, which replace any margins or gravity it
     * had from the layout.
     */
    override fun setData(data: ZProgressCircleDataType1?) {
        // Null data returns early and leaves every view as previously bound.
        if (data == null) return

        // Applying Background Config
        applyBackgroundConfig(data.cardDetailData)

        // Applying Ribbon Data
        setRibbonData(data)

        // Applying Title Data
        tvTitleOne.bindTextDataWithDefaults(data.titleData)

        // Applying SubTitle Data
        tvSubTitleOne.bindTextDataWithDefaults(data.subTitleData)

        // Applying Circle Size Data
        pbCircle?.layoutParams = FrameLayout.LayoutParams(
            data.progressCircleSize ?: defaultCircleSize,
            data.progressCircleSize ?: defaultCircleSize
        )

        // Applying Progress Data
        setProgressData(data)

        // Applying Footer Data
        setFooterData(data)
    }
}
