/*
 * Lists scanner kinds, each carrying a type string equal to its name.
 */
package payments.zomato.upibind.generic.qrscreen.data

enum class ScannerType(val type: String) {
    CONTACTLESS_DINING("CONTACTLESS_DINING")
}
