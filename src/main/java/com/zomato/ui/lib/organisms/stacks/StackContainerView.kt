/*
 * Passes its constructor arguments unchanged to StackLayout and adds only a mutable, nullable
 * anchorView field, which stays null until a caller sets it.
 */
package com.zomato.ui.lib.organisms.stacks

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.organisms.stacks.StackLayout

class StackContainerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StackLayout(context, attributeSet, defStyleAttr) { var anchorView: android.view.View? = null }
