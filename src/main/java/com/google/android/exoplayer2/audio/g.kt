/*
 * Runnable that picks its work by type. Type 0 reports a skip-silence change through an audio
 * event dispatcher, and type 1 animates a gold FAB in or out. Any other value expands or collapses
 * a payment snippet and then restyles it. The target is cast to the class that the type expects,
 * so a mismatched pair throws ClassCastException when run.
 */
package com.google.android.exoplayer2.audio

import android.view.animation.AccelerateDecelerateInterpolator
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.views.GoldFabController
import com.zomato.commons.helpers.ResourceHelper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View
import payments.zomato.paymentkit.paymentspagev5.snippets.applySnippetStyle
import payments.zomato.paymentkit.paymentspagev5.snippets.handleExpandCollapse

class g(val target: Any, val flag: Boolean, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // The dispatcher posts the change to its listener.
            0 -> (target as AudioRendererEventListener.EventDispatcher).skipSilenceEnabledChanged(flag)
            1 -> {
                val goldFab = target as GoldFabController

                goldFab.view.animate().run {
                    val horizontalSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2
                    val goldFabWidth = goldFab.button!!.width.toFloat() - horizontalSpacing
                    // When flag is true the view slides back to 0 and fades to alpha 1. When false
                    // it shifts by the button width less twice the page side spacing (for example
                    // 300 - 2*16 = 268 px) and fades to 0.
                    val translationXNew = if (flag) 0f else goldFabWidth
                    translationX(translationXNew)
                    setInterpolator(AccelerateDecelerateInterpolator())
                    setDuration(goldFab.delay)
                    alpha(if (flag) 1f else 0f)
                    setListener(GoldFabController.GoldFabAnimatorListener(goldFab, flag))
                    start()
                }
            }
            else -> {
                val handler = target as PaymentSnippetType5View

                // The expand/collapse step runs first, and then the style is applied to the same
                // containers.
                handleExpandCollapse(handler.snippetData, flag, PaymentSnippetType5View.DEFAULT_ID, handler.topContainer, handler.expandedContainer)
                handler.applySnippetStyle(handler.snippetData, handler.holderContainer, handler.topContainer, handler.triangleView)
            }
        }
    }
}
