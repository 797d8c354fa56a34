/*
 * Converts a hex string to the single character with that code, giving "" for null, empty or
 * non-hex input.
 */
package payments.zomato.utility.helpers

object HexDecoder {
    @JvmStatic
    fun decodeHexChar(hex: String?): String {
        return hex?.let { it.ifEmpty { null } }?.let { hexValue ->
            try {
                // Example: "41" parses to 65 and gives "A"; values above FFFF keep only the low 16
                // bits.
                hexValue.toInt(16).toChar().toString()
            } catch (e: NumberFormatException) {
                ""
            }
        } ?: ""
    }
}
