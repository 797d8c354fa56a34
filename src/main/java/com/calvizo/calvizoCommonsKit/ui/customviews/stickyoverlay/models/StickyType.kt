/*
 * Enumerates the two sticky placements, each with a lowercase string value.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

enum class StickyType(val value: String) {
    HEADER("header"),
    FOOTER("footer");

    companion object {}

}
