/*
 * Observer that, for kind 0, reacts to feedback dialog clicks by resetting ratings on crystal
 * snippets, and for any other kind renders the page's bottom container: a snackbar plus a
 * multi-line bottom button with its click action.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.library.zomato.ordering.feedback.FeedbackVM
import com.zomato.commons.events.EventMessage
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.ResetRatingPayload

class StatusContentObserver(private val fragment: ZPayDiningStatusFragment, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.apply {
                    val eventMessage = value as EventMessage
                    // Only a DIALOG_CLICK_TYPE payload is considered, and any other payload makes
                    // buttonType null, which never matches.
                    val buttonType = when (eventMessage.data) {
                        is FeedbackVM.DIALOG_CLICK_TYPE -> {
                            eventMessage.data as FeedbackVM.DIALOG_CLICK_TYPE
                        }
                        else -> {
                            null
                        }
                    }

                    // A negative dialog click resets the rating shown on crystal snippets
                    if (buttonType?.name == FeedbackVM.DIALOG_CLICK_TYPE.NEGATIVE.toString()) {
                        for ((index, item) in adapter.items.withIndex()) {
                            if (item is CrystalSnippetDataType1) {
                                // Passing a payload to notifyItemChanged lets the holder apply a
                                // partial update for the reset instead of a full rebind, and every
                                // crystal snippet in the list is notified.
                                adapter.notifyItemChanged(index, ResetRatingPayload(0))
                            }
                        }
                    }
                }
            }
            else -> {
                fragment.apply {
                    val bottomContainerData = value as ZPayDiningStatusPageBottomContainer?
                    var isSnackbarVisible = false
                    if (bottomContainerData != null) {
                        val snackbarData = bottomContainerData.snackbar
                        if (snackbarData != null) {
                            snackbar?.visibility = View.VISIBLE
                            snackbar?.setData(snackbarData)
                            isSnackbarVisible = true
                        }
                    }

                    if (!isSnackbarVisible) {
                        snackbar?.visibility = View.GONE
                    }

                    bottomButton?.setMultiLineButtonDataWithVisibility(bottomContainerData?.button)
                    // The listener is replaced on every emission and captures that emission's
                    // data, so a click runs the latest button's action and does nothing when that
                    // action is null.
                    bottomButton?.setOnClickListener {
                        bottomContainerData?.button?.clickAction?.let { action ->
                            handleClickAction(action)
                        }
                    }
                }
            }
        }
    }
}
