package com.library.zomato.ordering.utils

import android.content.Intent

/**
 * Share-sheet and query helpers of the ordering kit.
 */
object ChooserIntentHelper {

    /** The system chooser for [intent], titled [title]. */
    @JvmStatic
    fun createChooser(intent: Intent, title: CharSequence?): Intent = Intent.createChooser(intent, title)

    /** True when [text] holds a character that is neither a letter, a digit nor a space. */
    @JvmStatic
    fun containsSymbol(text: String): Boolean = text.any { !it.isLetterOrDigit() && !it.isWhitespace() }
}
