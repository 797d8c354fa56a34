/*
 * Runs one of six deferred tasks chosen by taskType. target and payload are cast to the types each
 * task needs, so a mismatched type throws ClassCastException. The tasks animate a header change,
 * refresh credit-limit content and notify its listener, dismiss a showing dialog, start queued
 * recycler add animations, choose a tab mode, or toggle an overlay.
 */
package com.zomato.crystal.view

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.crystal.data.HeaderData
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetType2View
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.AddAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.AtomicItemAnimator
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

@Suppress("UNCHECKED_CAST")
class TaskRunnable(val target: Any?, val taskType: Int, val payload: Any?) : Runnable {

    override fun run() {

        when (taskType) {

            0 -> (target as CrystalFragmentV2).run { animateHeaderChange(payload as HeaderData?) }

            1 -> {

                (target as EditionCardSnippetType2View).run {

                    updateContentInsideImage(payload as EditionCreditLimitData?)
                    // The listener is told only after the image content has been updated, and not
                    // at all when interaction is null.
                    interaction?.onCreditLimitUpdated()
                }
            }

            2 -> (target as Context).run {
                // The dialog is dismissed only if the context's activity is not destroyed, the
                // payload is non-null and the dialog is showing.
                if (!isActivityDestroyed(getActivity())) (payload as AlertDialog?)?.takeIf { it.isShowing }?.dismiss() }
            3 -> {
                val additions = target as ArrayList<RecyclerView.ViewHolder>
                val itemAnimator = payload as AtomicItemAnimator

                additions.forEach { viewHolder ->

                    val view = viewHolder.itemView
                    val animation = view.animate()
                    // Each holder is recorded in addAnimations before its animation starts.
                    itemAnimator.addAnimations.add(viewHolder)

                    // Each view starts invisible at zero scale, so it grows to full size.
                    // Transient state stops the view from being recycled mid-animation.
                    view.run { scaleX = 0f; scaleY = 0f; alpha = 0f; setHasTransientState(true) }

                    animation.alpha(1f).scaleX(1f).scaleY(1f).setDuration(itemAnimator.duration)
                        .setListener(AddAnimatorListener(itemAnimator, viewHolder, view, animation))
                        .start()
                }

                // Once started, the batch is emptied and then dropped from pendingAdditions.
                additions.clear()
                itemAnimator.pendingAdditions.remove(additions)
            }

            4 -> (target as View).run {
                val tabSnippet = payload as ZTabSnippetType5
                // For example, a view at x 900 with width 300 on a 1080 px screen overflows (1200
                // > 1080) and gets mode 0. Otherwise the mode is 1.
                tabSnippet.setTabMode(if (x + width > getScreenWidthPx(tabSnippet.context)) 0 else 1)
            }

            else -> (target as ManageParentFragment).run { overlayContainer?.visibility = if (payload as Boolean) View.VISIBLE else View.GONE }
        }
    }
}
