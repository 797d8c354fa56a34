/*
 * Styles an expandable payment snippet from its PaymentSnippetType1Data, switching between a
 * collapsed look and an expanded look. applySnippetStyle is the main entry: it paints backgrounds,
 * borders and corner radii on the container and the snippet view, then calls updateCheckBoxColor,
 * which goes through setCheckBoxColor. When expanded, it also posts a deferred action for the
 * triangle view. handleExpandCollapse separately toggles the separator, bottom container and
 * expanded container, optionally animating height, while applyTriangleStyle colours the triangle
 * and rotateToggleIcon turns the toggle icon. Every colour falls back to a fixed resource colour
 * when the data gives none.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Null data or a null isExpanded count as expanded here, so the selected background colour is
 * used; only an explicit false picks the default colour. The check box is looked up inside
 * paymentSnippetType1View, not inside the receiver.
 */
fun View.updateCheckBoxColor(
    data: PaymentSnippetType1Data?,
    paymentSnippetType1View: PaymentSnippetType1View
) {
    val checkBoxView = paymentSnippetType1View.findViewById<View>(R.id.check_box)
    if (data?.isExpanded != false) {
        setCheckBoxColor(this, data, checkBoxView, data?.selectedBgColorData)
    } else {
        setCheckBoxColor(this, data, checkBoxView, data?.defaultBgColorData)
    }
}

/**
 * Only the visibility and height animation of the separator, bottom container and expanded
 * container change here; colours and borders are set by applySnippetStyle.
 */
fun handleExpandCollapse(
    data: PaymentSnippetType1Data?,
    animate: Boolean,
    animationDuration: Long,
    paymentSnippetType1View: PaymentSnippetType1View,
    expandedContainer: View
) {
    val separator = paymentSnippetType1View.findViewById<View>(R.id.separator)
    val bottomContainer = paymentSnippetType1View.findViewById<View>(R.id.bottom_container)
    if (data?.isExpanded == true) {
        // INVISIBLE rather than GONE keeps the separator's space in the layout while expanded.
        separator.visibility = if (data?.separatorData != null) View.INVISIBLE else View.GONE
        bottomContainer.visibility = View.GONE
        expandedContainer.visibility = View.VISIBLE

        // Without animation the container is simply made visible; with it, the duration is applied
        // from the callback given to the height-expand helper.
        if (animate) {
            ViewStyleUtils.animateHeightExpand(expandedContainer) {
                expandedContainer.animate().duration = animationDuration
            }
        }
    } else {
        separator.visibility = if (data?.separatorData != null) View.VISIBLE else View.GONE
        bottomContainer.visibility = if (data?.bottomContainer != null) View.VISIBLE else View.GONE

        // This function sets GONE only in the non-animated branch; in the animated branch it does
        // not change the container's visibility itself.
        if (animate) {
            ViewStyleUtils.animateHeightCollapse(expandedContainer) {
                expandedContainer.animate().duration = animationDuration
            }

        } else {
            expandedContainer.visibility = View.GONE
        }
    }
}

/**
 * Does nothing unless the data carries imageTextCheckBox3Data, so null data or a null checkBoxView
 * leave the view untouched; an unresolvable colour falls back to white.
 */
fun setCheckBoxColor(
    view: View,
    data: PaymentSnippetType1Data?,
    checkBoxView: View?,
    colorData: ColorData?
) {
    if (data?.imageTextCheckBox3Data != null) {
        checkBoxView?.setBackgroundColor(
            view.context.resolveColorData(colorData)
                ?: ResourceHelper.getColorFromResource(R.color.sushi_white)
        )
    }
}

/**
 * The receiver gets the default background, and the old backgrounds of the container and snippet
 * view are cleared before being rebuilt below, so each call restyles from scratch.
 */
fun View.applySnippetStyle(
    data: PaymentSnippetType1Data?,
    container: View,
    paymentSnippetType1View: PaymentSnippetType1View,
    triangleView: View
) {
    val defaultBgColor = context.resolveColorData(data?.defaultBgColorData)
        ?: ResourceHelper.getColorFromResource(R.color.sushi_white)
    this.setBackgroundColor(defaultBgColor)
    container.background = null
    paymentSnippetType1View.background = null

    setCornerRadiiOutline(data)

    // collapsed state
    if (data?.isExpanded == false) {
        triangleView.visibility = View.GONE
        // Missing radii mean square corners when collapsed. The eight values put topRadius in the
        // first four slots and bottomRadius in the last four.
        val topRadius = data?.topRadius ?: 0f
        val bottomRadius = data?.bottomRadius ?: 0f
        val bgColor = context.resolveColorData(data?.defaultBgColorData)
            ?: ResourceHelper.getColorFromResource(R.color.sushi_white)
        val radii = floatArrayOf(
            topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )

        val borderColor = context.resolveColorData(data?.defaultBorderColorData)
            ?: ResourceHelper.getColorFromResource(R.color.sushi_white)
        val stroke = data?.strokeWidth?.getDensityPixels()
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

        container.setStrokedRoundedBackground(bgColor, radii, borderColor, stroke)

        // update checkbox bg-color
        this.updateCheckBoxColor(data, paymentSnippetType1View)
    }
    // expanded state
    else {
        // The expanded state defaults to the dimen_16 dimension instead of 0; for example,
        // topRadius 8f with no bottomRadius gives four 8f slots followed by four dimen_16 slots.
        val topRadius = data?.topRadius ?: resources.getDimension(R.dimen.dimen_16)
        val bottomRadius = data?.bottomRadius ?: resources.getDimension(R.dimen.dimen_16)

        val bgColor = context.resolveColorData(data?.defaultBgColorData)
            ?: ResourceHelper.getColorFromResource(R.color.sushi_white)
        val radii = floatArrayOf(
            topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )
        // The border uses the selected colour even though the fill here stays at the default
        // colour.
        val borderColor = context.resolveColorData(data?.selectedBorderColorData)
            ?: ResourceHelper.getColorFromResource(R.color.sushi_blue_300)

        val stroke = data?.strokeWidth?.getDensityPixels()
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

        container.setStrokedRoundedBackground(bgColor, radii, borderColor, stroke)

        // update checkbox bg-color
        updateCheckBoxColor(data, paymentSnippetType1View)

        val bgColorExpanded =
            context.resolveColorData(data?.selectedBgColorData) ?: ResourceHelper.getColorFromResource(
                R.color.sushi_blue_100
            )
        // Only the top corners are rounded on the snippet view; for example, topRadius 16f gives
        // 16f, 16f, 16f, 16f, 0, 0, 0, 0.
        val radiiExpanded = floatArrayOf(topRadius, topRadius, topRadius, topRadius, 0f, 0f, 0f, 0f)
        val borderColorExpanded = context.resolveColorData(data?.selectedBorderColorData)
            ?: ResourceHelper.getColorFromResource(R.color.sushi_blue_300)
        val strokeExpanded = data?.strokeWidth?.getDensityPixels()
            ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

        paymentSnippetType1View.setStrokedRoundedBackground(
            bgColorExpanded,
            radiiExpanded,
            borderColorExpanded,
            strokeExpanded
        )

        // The triangle action is posted to the snippet view's message queue, so it runs after this
        // call returns rather than inline.
        paymentSnippetType1View.post(DeferredViewAction(triangleView, 16))
    }
}

/**
 * Uses the same colour sources and fallbacks as the expanded container's fill and border, plus the
 * same stroke width; invalidate() forces a redraw with the updated paints.
 */
fun PaymentTriangleView.applyTriangleStyle(data: PaymentSnippetType1Data?) {
    val defaultBgColor = context.resolveColorData(data?.defaultBgColorData)
        ?: ResourceHelper.getColorFromResource(R.color.sushi_white)

    val selectedBorderColor = context.resolveColorData(data?.selectedBorderColorData)
        ?: ResourceHelper.getColorFromResource(R.color.sushi_blue_300)

    val stroke = data?.strokeWidth?.getDensityPixels()
        ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

    fillPaint.color = defaultBgColor
    strokePaint.color = selectedBorderColor
    strokePaint.strokeWidth = stroke.toFloat()
    invalidate()
}

/**
 * A null isRotated is treated as false, giving 0 degrees. The animator is kept in
 * toggleIconAnimation; with a null rightIcon nothing rotates and that field becomes null.
 */
fun PaymentSnippetType1View.rotateToggleIcon(isRotated: Boolean?, animate: Boolean) {
    val rotation = if (isRotated == true) 180 else 0
    if (animate) {
        toggleIconAnimation = rightIcon?.animate()?.rotation(rotation.toFloat())
            ?.setDuration(rotateAnimDuration)
        toggleIconAnimation?.start()
    } else {
        rightIcon?.rotation = rotation.toFloat()
    }
}
