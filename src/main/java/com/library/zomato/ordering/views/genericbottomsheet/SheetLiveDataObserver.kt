/*
 * Handles two sheet streams with one class, picked by the constructor type: 0 shows each value as
 * an overlay, and any other type renders it as markdown text into the first bottom text view.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.view.Gravity
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/** Observes overlay and bottom-text streams; 0 = overlay, any other type = bottom text. */
internal class SheetLiveDataObserver(
    private val sheet: GenericBottomSheet,
    private val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // Values are cast unchecked, so each type must observe only its matching stream.
                val data = value as NitroOverlayData
                sheet.showNitroOverlay(data, false)
            }
            else -> {
                val data = value as ZTextData
                sheet.bottomText1.setMarkdownTextDataWithDefaults(
                    data = data,
                    isClickable = data.isClickable ?: false,
                    markDownVersion = data.markdownVersion
                )
                // The alignment string maps to a gravity; when none is given, the text is centred.
                sheet.bottomText1.gravity = data.textAlignment?.getGravityFromString() ?: Gravity.CENTER
            }
        }
    }
}
