package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

/**
 * The app's typefaces by weight (Okra) and its icon font (Wasabi icons). Each typeface is loaded
 * once and then served from a cache; a font that fails to load gives the default typeface.
 */
object FontWrapper {

    enum class Fonts(internal val fontRes: Int) {
        Regular(R.font.okra_regular),
        Semibold(R.font.okra_semibold),
        Bold(R.font.okra_bold),
        IconFont(R.font.wasabicons),
        WasabiIcon(R.font.wasabicons)
    }

    private val cache = HashMap<Fonts, Typeface>()

    @JvmStatic
    fun getTypeface(font: Fonts?): Typeface {
        val key = font ?: Fonts.Regular
        cache[key]?.let { return it }
        val typeface = ResourceHelper.getContext()?.let { ResourcesCompat.getFont(it, key.fontRes) }
            ?: return Typeface.DEFAULT
        cache[key] = typeface
        return typeface
    }
}
