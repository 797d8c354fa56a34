/*
 * Turns color descriptions into color values in two ways that share no state. resolveColor feeds a
 * ColorData's type and numeric tint into the library ColorResolver. findNearestPaletteColor parses
 * a "#RRGGBB" string and picks the named palette shade with the lowest averaged squared RGB
 * distance. The palette table lives inside that function and is built fresh on each call.
 * resolveColor returns null for missing data, while a malformed hex string makes
 * findNearestPaletteColor throw instead.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.orEmptyString

/**
 * Singleton with no fields, so calls do not affect one another.
 */
object ColorUtils {
    @ColorInt
    fun resolveColor(context: Context, data: ColorData?): Int? {
        if (data == null) {
            return null
        }

        if (TextUtils.isEmpty(data.tint) && TextUtils.isEmpty(data.type)) {
            // No valid data passed.
            return null
        }

        // A new resolver is created on each call from the caller's context, so no shade or name
        // carries over between calls.
        val colorResolver = ColorResolver(context)
        // orEmptyString gives a non-null name even for tint-only data.
        colorResolver.colorName = data.type.orEmptyString()
        try {
            // Tint is parsed as a decimal shade, so "500" sets shade 500. A value such as "500a"
            // throws NumberFormatException, and the catch leaves the shade as the resolver had it.
            data.tint?.let {
                colorResolver.shade = it.toInt()
            }
        } catch (e: NumberFormatException) {
            // Non-numeric tint: keep the resolver's default shade
        }

        return colorResolver.resolveColor()
    }

    // Maps a hex color to the palette color with the smallest mean squared RGB distance
    fun findNearestPaletteColor(hexColorString: String): ColorData? {
        // Exact, case-sensitive match that skips the search. "#fffad8" in lowercase goes through
        // the distance loop instead.
        if (hexColorString == "#FFFAD8") {
            return ColorData("corn", "100")
        } else {
            // The largest possible score is 3·255²/3 = 65025, so the first palette entry always
            // replaces this start value.
            var nearestDistanceScore = Int.MAX_VALUE
            var nearestMaterialColor: MaterialColor? = null

            // Drops the first character whatever it is, so the input must carry a leading '#'. An
            // empty string makes substring throw StringIndexOutOfBoundsException.
            val colorsString = hexColorString.substring(1, hexColorString.length)
            // Non-hex characters throw NumberFormatException, and so do eight-digit values above
            // Int range such as "80FF0000". Eight-digit values that fit keep their alpha digits
            // only above bit 24, which the masks below ignore.
            val colors = colorsString.toInt(16)

            // The masks split the low 24 bits into channels. For example, 0xFF0000 gives r=255,
            // g=0 and b=0.
            val r = (colors and  0xFF0000) shr 16
            val g = (colors and 0x00FF00) shr 8
            val b = colors and 0x0000FF

            // The list is rebuilt on every call, and its insertion order matters only for breaking
            // ties.
            val colorsList = ArrayList<MaterialColor>()
            // black 900 is a near-black 28,28,28, while black 800 is pure black, so "#000000" maps
            // to black/800 with score 0.
            colorsList!!.add(MaterialColor("black", "900", 28, 28, 28))
            colorsList!!.add(MaterialColor("black", "800", 0, 0, 0))
            // Pure white scores 0 here, so "#FFFFFF" returns white/900 even though later
            // near-white shades exist.
            colorsList!!.add(MaterialColor("white", "900", 255, 255, 255))

            colorsList!!.add(MaterialColor("avacado", "100", 197, 248, 185))
            colorsList!!.add(MaterialColor("avacado", "200", 160, 227, 136))
            colorsList!!.add(MaterialColor("avacado", "300", 120, 212, 112))
            colorsList!!.add(MaterialColor("avacado", "400", 58, 192, 80))
            colorsList!!.add(MaterialColor("avacado", "500", 32, 176, 56))
            colorsList!!.add(MaterialColor("avacado", "600", 18, 158, 41))
            colorsList!!.add(MaterialColor("avacado", "700", 12, 131, 31))
            colorsList!!.add(MaterialColor("avacado", "800", 17, 109, 31))
            colorsList!!.add(MaterialColor("avacado", "900", 6, 71, 17))

            colorsList!!.add(MaterialColor("blue", "100", 237, 244, 255))
            colorsList!!.add(MaterialColor("blue", "200", 219, 232, 255))
            colorsList!!.add(MaterialColor("blue", "300", 156, 192, 255))
            colorsList!!.add(MaterialColor("blue", "400", 83, 140, 238))
            colorsList!!.add(MaterialColor("blue", "500", 37, 111, 239))
            colorsList!!.add(MaterialColor("blue", "600", 17, 85, 203))
            colorsList!!.add(MaterialColor("blue", "700", 17, 72, 166))
            colorsList!!.add(MaterialColor("blue", "800", 14, 50, 114))
            colorsList!!.add(MaterialColor("blue", "900", 8, 36, 84))

            colorsList!!.add(MaterialColor("brown", "100", 235, 217, 210))
            colorsList!!.add(MaterialColor("brown", "200", 196, 156, 142))
            colorsList!!.add(MaterialColor("brown", "300", 181, 121, 98))
            colorsList!!.add(MaterialColor("brown", "400", 164, 92, 65))
            colorsList!!.add(MaterialColor("brown", "500", 134, 65, 41))
            colorsList!!.add(MaterialColor("brown", "600", 100, 49, 30))
            colorsList!!.add(MaterialColor("brown", "700", 65, 37, 27))
            colorsList!!.add(MaterialColor("brown", "800", 52, 27, 18))
            colorsList!!.add(MaterialColor("brown", "900", 41, 18, 10))

            colorsList!!.add(MaterialColor("corn", "100", 255, 246, 194))
            colorsList!!.add(MaterialColor("corn", "200", 255, 243, 171))
            colorsList!!.add(MaterialColor("corn", "300", 255, 240, 153))
            colorsList!!.add(MaterialColor("corn", "400", 255, 236, 137))
            colorsList!!.add(MaterialColor("corn", "500", 255, 234, 122))
            colorsList!!.add(MaterialColor("corn", "600", 255, 231, 103))
            colorsList!!.add(MaterialColor("corn", "700", 255, 225, 65))
            colorsList!!.add(MaterialColor("corn", "800", 221, 188, 9))
            colorsList!!.add(MaterialColor("corn", "900", 141, 120, 0))

            // Two entries share the name "green" and tint "100" with different RGB values, so
            // either one yields ColorData("green", "100").
            colorsList!!.add(MaterialColor("green", "100", 247, 255, 249))
            colorsList!!.add(MaterialColor("green", "100", 235, 255, 239))
            colorsList!!.add(MaterialColor("green", "200", 207, 255, 219))
            colorsList!!.add(MaterialColor("green", "300", 163, 240, 181))
            colorsList!!.add(MaterialColor("green", "400", 95, 212, 122))
            colorsList!!.add(MaterialColor("green", "500", 58, 183, 87))
            colorsList!!.add(MaterialColor("green", "600", 36, 150, 63))
            colorsList!!.add(MaterialColor("green", "700", 38, 126, 62))
            colorsList!!.add(MaterialColor("green", "800", 14, 80, 32))
            colorsList!!.add(MaterialColor("green", "900", 14, 64, 29))

            colorsList!!.add(MaterialColor("grey", "100", 245, 245, 245))
            colorsList!!.add(MaterialColor("grey", "200", 235, 235, 235))
            colorsList!!.add(MaterialColor("grey", "300", 214, 214, 214))
            colorsList!!.add(MaterialColor("grey", "400", 181, 181, 181))
            colorsList!!.add(MaterialColor("grey", "500", 156, 156, 156))
            colorsList!!.add(MaterialColor("grey", "600", 130, 130, 130))
            colorsList!!.add(MaterialColor("grey", "700", 105, 105, 105))
            colorsList!!.add(MaterialColor("grey", "800", 79, 79, 79))
            colorsList!!.add(MaterialColor("grey", "900", 54, 54, 54))

            colorsList!!.add(MaterialColor("indigo", "100", 232, 234, 245))
            colorsList!!.add(MaterialColor("indigo", "200", 179, 186, 218))
            colorsList!!.add(MaterialColor("indigo", "300", 113, 125, 186))
            colorsList!!.add(MaterialColor("indigo", "400", 60, 72, 134))
            colorsList!!.add(MaterialColor("indigo", "500", 44, 56, 117))
            colorsList!!.add(MaterialColor("indigo", "600", 36, 47, 100))
            colorsList!!.add(MaterialColor("indigo", "700", 26, 36, 86))
            colorsList!!.add(MaterialColor("indigo", "800", 25, 32, 69))
            colorsList!!.add(MaterialColor("indigo", "900", 6, 11, 35))

            colorsList!!.add(MaterialColor("orange", "100", 255, 241, 230))
            colorsList!!.add(MaterialColor("orange", "200", 249, 208, 169))
            colorsList!!.add(MaterialColor("orange", "300", 244, 162, 102))
            colorsList!!.add(MaterialColor("orange", "400", 237, 132, 73))
            colorsList!!.add(MaterialColor("orange", "500", 232, 108, 55))
            colorsList!!.add(MaterialColor("orange", "600", 206, 80, 26))
            colorsList!!.add(MaterialColor("orange", "700", 181, 59, 18))
            colorsList!!.add(MaterialColor("orange", "800", 128, 44, 16))
            colorsList!!.add(MaterialColor("orange", "900", 102, 26, 0))

            colorsList!!.add(MaterialColor("pink", "100", 255, 237, 243))
            colorsList!!.add(MaterialColor("pink", "200", 255, 216, 229))
            colorsList!!.add(MaterialColor("pink", "300", 255, 173, 201))
            colorsList!!.add(MaterialColor("pink", "400", 255, 110, 158))
            colorsList!!.add(MaterialColor("pink", "500", 235, 68, 124))
            colorsList!!.add(MaterialColor("pink", "600", 217, 38, 98))
            colorsList!!.add(MaterialColor("pink", "700", 194, 19, 78))
            colorsList!!.add(MaterialColor("pink", "800", 119, 2, 41))
            colorsList!!.add(MaterialColor("pink", "900", 78, 4, 29))

            colorsList!!.add(MaterialColor("purple", "100", 245, 236, 255))
            colorsList!!.add(MaterialColor("purple", "200", 218, 203, 249))
            colorsList!!.add(MaterialColor("purple", "300", 184, 157, 240))
            colorsList!!.add(MaterialColor("purple", "400", 141, 104, 214))
            colorsList!!.add(MaterialColor("purple", "500", 108, 66, 193))
            colorsList!!.add(MaterialColor("purple", "600", 88, 50, 163))
            colorsList!!.add(MaterialColor("purple", "700", 72, 40, 137))
            colorsList!!.add(MaterialColor("purple", "800", 54, 28, 111))
            colorsList!!.add(MaterialColor("purple", "900", 39, 19, 78))

            colorsList!!.add(MaterialColor("red", "100", 255, 237, 239))
            colorsList!!.add(MaterialColor("red", "200", 255, 219, 224))
            colorsList!!.add(MaterialColor("red", "300", 255, 177, 192))
            colorsList!!.add(MaterialColor("red", "400", 255, 126, 139))
            colorsList!!.add(MaterialColor("red", "500", 239, 79, 95))
            colorsList!!.add(MaterialColor("red", "600", 224, 53, 70))
            colorsList!!.add(MaterialColor("red", "700", 191, 41, 56))
            colorsList!!.add(MaterialColor("red", "800", 125, 27, 35))
            colorsList!!.add(MaterialColor("red", "900", 79, 25, 30))

            colorsList!!.add(MaterialColor("teal", "100", 229, 243, 243))
            colorsList!!.add(MaterialColor("teal", "200", 182, 222, 224))
            colorsList!!.add(MaterialColor("teal", "300", 122, 205, 205))
            colorsList!!.add(MaterialColor("teal", "400", 18, 162, 171))
            colorsList!!.add(MaterialColor("teal", "500", 17, 145, 153))
            colorsList!!.add(MaterialColor("teal", "600", 10, 117, 124))
            colorsList!!.add(MaterialColor("teal", "700", 10, 97, 102))
            colorsList!!.add(MaterialColor("teal", "800", 3, 79, 80))
            colorsList!!.add(MaterialColor("teal", "900", 0, 51, 49))

            colorsList!!.add(MaterialColor("yellow", "100", 254, 250, 236))
            colorsList!!.add(MaterialColor("yellow", "200", 252, 238, 192))
            colorsList!!.add(MaterialColor("yellow", "300", 252, 223, 130))
            colorsList!!.add(MaterialColor("yellow", "400", 248, 209, 73))
            colorsList!!.add(MaterialColor("yellow", "500", 243, 193, 23))
            colorsList!!.add(MaterialColor("yellow", "600", 233, 181, 1))
            colorsList!!.add(MaterialColor("yellow", "700", 220, 157, 9))
            colorsList!!.add(MaterialColor("yellow", "800", 161, 110, 23))
            colorsList!!.add(MaterialColor("yellow", "900", 107, 73, 0))

            // Scans every entry and keeps the lowest score, with no early exit even when a score
            // is 0.
            for (item in colorsList!!) {
                val redDistance = r - item.red
                val greenDistance = g - item.green
                val blueDistance = b - item.blue
                // Squared Euclidean distance. For "#FF0000" against red 600 (224,53,70), the sum
                // is 31²+53²+70² = 961+2809+4900 = 8670.
                val distance = redDistance * redDistance + greenDistance * greenDistance + blueDistance * blueDistance
                // Integer division truncates, so 8670 becomes 2890 and 8671 also becomes 2890.
                // Distances that differ by less than 3 can therefore tie.
                val averageDistance = distance / 3

                // The strict comparison keeps the earlier list entry on a tie.
                if (averageDistance < nearestDistanceScore) {
                    nearestDistanceScore = averageDistance
                    nearestMaterialColor = item
                }
            }

            if (nearestMaterialColor != null) {
                // Copies the winner's name and tint into a new ColorData. For "#FF0000" the result
                // is ColorData("red", "600").
                return ColorData(nearestMaterialColor.name, nearestMaterialColor.tint)
            }
        }

        return null
    }

    /**
     * One palette entry: name and tint become the returned ColorData fields, and red, green and
     * blue are 0–255 components compared against the parsed input.
     */
    class MaterialColor(var name: String, var tint: String, var red: Int, var green: Int, var blue: Int) {}
}
