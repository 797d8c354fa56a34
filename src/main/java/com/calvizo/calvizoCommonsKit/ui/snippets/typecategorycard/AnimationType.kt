/*
 * Picks the image animation a category card plays on its next bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

enum class AnimationType {
    SCALE_IN,
    SCALE_OUT,
    NONE
}
