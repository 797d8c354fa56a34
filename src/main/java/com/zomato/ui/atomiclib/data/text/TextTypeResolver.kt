package com.zomato.ui.atomiclib.data.text

/**
 * Turns a font weight name and a text size (50, 100 ... 900) into a ZTextView text view type:
 * the tens digit is the weight (light 0, regular 1, medium 2, semibold 3, bold 4, extrabold 5),
 * the units digit the size (50 -> 0, 100 -> 1 ... 900 -> 9). Unset, it gives regular 500 (15).
 */
class TextTypeResolver {
    var weight: String = "regular"
    var size: Int = 500

    fun resolveType(): Int {
        val weightIndex = when (weight.lowercase()) {
            "light" -> 0
            "medium" -> 2
            "semibold" -> 3
            "bold" -> 4
            "extrabold" -> 5
            else -> 1
        }
        return weightIndex * 10 + (size / 100).coerceIn(0, 9)
    }
}
