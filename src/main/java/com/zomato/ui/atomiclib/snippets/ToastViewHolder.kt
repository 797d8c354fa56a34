/*
 * Looks up the toast's views once, at construction, so binders can set them directly. It also acts
 * as the AtomicSnippetListener from which click dispatchers read the action listener.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Views of a floating toast (layout floating_toast_snippet); taps on its button go to the
 * interaction.
 */
class ToastViewHolder(view: View, private val actionListener: AtomicSnippetListener.ActionListener?) :
    AtomicSnippetListener {
    val container: View = view.findViewById<View>(R.id.toast_container)
    val title: ZTextView = view.findViewById<ZTextView>(R.id.toast_title)
    val subtitle: ZTextView = view.findViewById<ZTextView>(R.id.toast_subtitle)
    val icon: ZIconFontTextView = view.findViewById<ZIconFontTextView>(R.id.toast_icon)
    val icon2: ZIconFontTextView = view.findViewById<ZIconFontTextView>(R.id.toast_icon2)
    /**
     * Only the button is nullable, so a layout without toast_button still builds the holder; the
     * other lookups expect their ids to be present.
     */
    val button: ZButton? = view.findViewById<ZButton>(R.id.toast_button)
    val image: ZRoundedImageView = view.findViewById<ZRoundedImageView>(R.id.toast_image)

    /**
     * Returns the listener given at construction, or null if none was passed.
     */
    override fun getInteraction(): AtomicSnippetListener.ActionListener? = actionListener
}
