/*
 * Holds, as a mutable list, the lowercase extensions allowed for printing.
 */
package com.daldelia.quickdelivery.ui.screens.print

object PrintFileTypes {
    val allowedExtensions: ArrayList<String> = arrayListOf("jpg", "jpeg", "png", "pdf")
}
