/*
 * Holds the size names, from large down to nano, as mutable static string fields that Java reaches
 * directly.
 */
package com.zomato.ui.atomiclib.data

class AtomicSizes {
    companion object {
        @JvmField
        var sizeLarge = "large"
        @JvmField
        var sizeMedium = "medium"
        @JvmField
        var sizeSmall = "small"
        @JvmField
        var sizeTiny = "tiny"
        @JvmField
        var sizeNano = "nano"
    }
}
