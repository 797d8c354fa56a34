/*
 * Draws and measures exactly like StaticTextView and adds no behaviour of its own.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.util.AttributeSet

class StaticIconView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : StaticTextView(ctx, set, defStyleAttr, defStyleRes)
