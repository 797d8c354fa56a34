/*
 * Enum of scanner kinds; each constant's init copies its own name into the type string that
 * getType returns.
 */
package com.application.zomato.qrScanner

enum class ScannerType {
    CONTACTLESS_DINING;

    private var type: String = ""

    init {
        when(name) {
            "CONTACTLESS_DINING" -> {
                type = "CONTACTLESS_DINING"
            }
        }
    }

    fun getType(): String {
        return type
    }
}
