/*
 * Gives each kind of message owner its bubble layout. Gravity puts the bubble at the end or start
 * of the row. The padding config holds dimension resource ids, and two drawables give the bubble
 * without and with a tail. Which drawable is used is left to the caller.
 */
package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * Padding and backgrounds hold resource ids, not pixel values, so they need resolving against
 * resources before use.
 */
enum class OwnerType(
    @GravityInt val gravity: Int,
    val paddingConfig: LayoutConfigData,
    @DrawableRes val normalBackground: Int,
    @DrawableRes val tailedBackground: Int
) {
    SENDER(
        gravity = Gravity.END or Gravity.CENTER_VERTICAL,
        paddingConfig = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_macro,
            paddingTop = R.dimen.sushi_spacing_micro,
            paddingEnd = R.dimen.sushi_spacing_macro,
            paddingBottom = R.dimen.spacing_with_tail
        ),
        normalBackground = R.drawable.speech_bubble_outgoing_no_tail,
        tailedBackground = R.drawable.speech_bubble_outgoing
    ),
    /**
     * Mirrors SENDER with start gravity and incoming bubbles, and the tail space moves from bottom
     * padding to end padding.
     */
    RECEIVER(
        gravity = Gravity.START or Gravity.CENTER_VERTICAL,
        paddingConfig = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_macro,
            paddingTop = R.dimen.sushi_spacing_micro,
            paddingEnd = R.dimen.spacing_with_tail,
            paddingBottom = R.dimen.sushi_spacing_macro
        ),
        normalBackground = R.drawable.speech_bubble_incoming_no_tail,
        tailedBackground = R.drawable.speech_bubble_incoming
    ),

    /**
     * Uses exactly the same values as SENDER, so it looks identical but stays a distinct type. An
     * OwnerData with this type never equals one with SENDER.
     */
    ZIA_SENDER(
        gravity = Gravity.END or Gravity.CENTER_VERTICAL,
        paddingConfig = LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_macro,
            paddingTop = R.dimen.sushi_spacing_micro,
            paddingEnd = R.dimen.sushi_spacing_macro,
            paddingBottom = R.dimen.spacing_with_tail
        ),
        normalBackground = R.drawable.speech_bubble_outgoing_no_tail,
        tailedBackground = R.drawable.speech_bubble_outgoing
    )

}
