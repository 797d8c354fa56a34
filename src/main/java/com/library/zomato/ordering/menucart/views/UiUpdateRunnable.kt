/*
 * Runs one of three deferred UI updates, picked by kind: sizing the cart bottom sheet, starting a
 * cancel-progress animation, or styling and showing the menu's gold FAB. Target and argument are
 * cast to the types each kind expects, so a mismatched pair throws a ClassCastException. Kind 0
 * attaches CartBottomSheetCallback to the sheet, which is how hiding the sheet reaches the
 * navigator's dismiss handler.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.utils.ProgressAnimation

class UiUpdateRunnable(private val target: Any?, private val kind: Int, private val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cartFragment = target as CartFragment
                val menuCartBottomSheet = argument as View

                // The peek height is a fraction of the screen height. For example, 2000 px with
                // widthRatio 0.6 gives 1200 px. That value sizes the loader, the behaviour's peek
                // height and the sheet view itself.
                val peekHeight = (ViewUtils.getScreenHeight() * cartFragment.widthRatio).toInt()
                LoaderUtils.setLoaderHeight(peekHeight, cartFragment.overlay)

                val parent = menuCartBottomSheet.parent as? View
                parent?.let {
                    // The behaviour is looked up on the sheet's parent and is skipped if the
                    // parent is not a View. BottomSheetBehavior.from throws if that parent has no
                    // bottom sheet behaviour.
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.setPeekHeight(peekHeight)
                    // Making the sheet hideable lets it reach STATE_HIDDEN, the only state the
                    // callback acts on.
                    behavior.isHideable = true
                    behavior.addBottomSheetCallback(CartBottomSheetCallback(cartFragment))
                }

                ViewUtils.setViewHeight(peekHeight, menuCartBottomSheet)
            }
            1 -> {
                val sheet = target as CancelProgressBottomSheet
                val progressAnimation = argument as ProgressAnimation

                sheet.progressBar?.startAnimation(progressAnimation)
            }
            else -> {
                val fragment = target as MenuFragment
                val data = argument as GoldElementData?
                val fab = fragment.goldFab ?: return
                // The FAB state is used only when showFab is true. Otherwise fabData and text are
                // cleared, which hides the FAB below.
                val stateData = if (data?.showFab == true) data.stateData else null
                fab.fabData = stateData?.stateData?.fabData
                fab.text = stateData?.stateData?.savePrice

                val themeData = fab.fabData
                if (themeData == null) {
                    fab.animateVisibility(false)
                } else {
                    val button = fab.button
                    if (button != null) {
                        val defaultColor = ResourceHelper.getColor(R.color.sushi_pink_400)
                        val titleData = themeData.titleData
                        if (titleData != null) {
                            val text = titleData.tagText?.text
                                ?.replace("@@", fab.text.orEmpty())
                            button.text = text

                            // Each colour has a fallback when the context or the resolved colour
                            // is null. The text, second background, border and icon colours use
                            // sushi_pink_400; the fill uses sushi_white.
                            val subtitleColor = fab.view.context?.let {
                                it.resolveColorData(titleData.tagText?.color)
                            } ?: defaultColor
                            button.setTextColor(subtitleColor)

                            val fillColor = button.context?.let {
                                it.resolveColorData(themeData.titleData?.tagColorData)
                            } ?: ResourceHelper.getColor(R.color.sushi_white)

                            val cornerRadius = ResourceHelper.getDimension(R.dimen.menu_fab_corner_radius)

                            val subtitleFillColor = fab.view.context?.let {
                                it.resolveColorData(titleData.tagText?.color)
                            } ?: defaultColor

                            val borderColor = fab.view.context?.let {
                                it.resolveColorData(themeData.titleData?.borderColor)
                            } ?: defaultColor
                            ViewUtils.setLayeredStrokedBackground(button,
                                fillColor,
                                cornerRadius,
                                subtitleFillColor,
                                borderColor)

                            button.setTextDrawableStart(themeData.titleData?.tagText?.prefixIcon?.code)
                            button.setTextDrawableEnd(themeData.titleData?.tagText?.suffixIcon?.code)
                            // The icon tint prefers the prefix icon's colour and falls back to the
                            // suffix icon's colour.
                            val iconColorData = themeData.titleData?.tagText?.prefixIcon?.color ?: themeData.titleData?.tagText?.suffixIcon?.color
                            button.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                            val drawableColor = fab.view.context?.let {
                                it.resolveColorData(iconColorData)
                            } ?: defaultColor
                            button.setCompoundDrawableColor(drawableColor)
                        }
                    }
                    // The FAB is shown whenever fab data exists, even if the button or title data
                    // is missing and no styling was applied.
                    fab.animateVisibility(true)
                }
            }
        }
    }
}
