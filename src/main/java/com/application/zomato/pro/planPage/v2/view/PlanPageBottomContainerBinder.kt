/*
 * Fills the plan page's bottom area or updates the host, depending on the mode given at
 * construction. In mode 0 a ProPlanPageBottomContainer is handled in order: the fragment's ribbon
 * label is styled, then one ZButton per button entry is built, given margins and a click listener,
 * and appended to the bottom container, which is then shown. A null value hides the container
 * instead. Any other mode passes the value to the fragment's host as a ProHomePageInitModel.
 */
package com.application.zomato.pro.planPage.v2.view

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * mode picks the branch in onChanged: 0 selects bottom-container rendering, and every other value
 * selects the host init-model branch.
 */
class PlanPageBottomContainerBinder(private val fragment: ProPlanPageV2Fragment, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is nullable, so a null emission reaches the else branch below and hides
                // the container rather than throwing.
                val container = value as ProPlanPageBottomContainer?
                fragment.bottomContainer.apply {
                    if (container != null) {
                        val ribbonStruct = container.ribbonData
                        fragment.labelView.apply {
                            // Uses text type 21 with sushi_blue_500 as the default color; the
                            // title is null when ribbonData is absent.
                            setMarkdownTextDataWithDefaults(
                                ZTextData.create(
                                    type = 21,
                                    textData = ribbonStruct?.title,
                                    colorResId = R.color.sushi_blue_500
                                )
                            )
                            // Falls back to centered text when the title has no alignment or
                            // getGravityFromString yields null.
                            gravity = ribbonStruct?.title?.alignment?.getGravityFromString() ?: Gravity.CENTER
                            // Clearing the background when no color resolves keeps an earlier
                            // emission's ribbon color from staying on the label.
                            resolveColorData(context, ribbonStruct?.bgColor)?.let {
                                setBackgroundColor(it)
                            } ?: run {
                                background = null
                            }
                        }
                        container.buttons?.let {
                            // Buttons are built only when the container view has a context;
                            // without one, no buttons are added, but the container still becomes
                            // visible.
                            context?.let { buttonContext ->
                                it.forEachIndexed { index, structure ->
                                    val button = ZButton(buttonContext)
                                    button.layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT
                                    )
                                    button.setButtonData(structure, R.dimen.dimen_0)
                                    // Text-type buttons sit closer to the view above, using macro
                                    // spacing; every other type gets padding_side on top.
                                    val topMargin = if (structure.type == "text")
                                        getDimenPixels(R.dimen.sushi_spacing_macro, button.context)
                                    else
                                        getDimenPixels(R.dimen.padding_side, button.context)
                                    val leftMargin = getDimenPixels(R.dimen.padding_side, button.context)
                                    val rightMargin = getDimenPixels(R.dimen.padding_side, button.context)
                                    // Only the last button gets the extra bottom spacing. For
                                    // example, with three buttons, index 2 gets
                                    // sushi_spacing_extra, while indices 0 and 1 get dimen_0.
                                    val bottomMargin = if (index == it.size-1)
                                        getDimenPixels(R.dimen.sushi_spacing_extra, button.context)
                                    else
                                        getDimenPixels(R.dimen.dimen_0, button.context)
                                    button.setMarginsIfChanged(leftMargin, topMargin, rightMargin, bottomMargin)
                                    // Each button's click goes through a SwitchingClickListener
                                    // built with the fragment, the constant 2 and that button's
                                    // own data.
                                    button.setOnClickListener(
                                        SwitchingClickListener(
                                            fragment,
                                            2,
                                            structure
                                        )
                                    )
                                    addView(button)
                                }
                            }
                        }
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            else -> {
                // Nothing happens when the host is null; the value must be a non-null
                // ProHomePageInitModel, or this cast throws.
                fragment.host?.setInitModel(value as ProHomePageInitModel)
            }
        }
    }
}
