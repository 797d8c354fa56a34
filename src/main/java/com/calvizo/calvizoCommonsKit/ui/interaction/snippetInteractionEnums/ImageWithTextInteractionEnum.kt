/*
 * Two image-with-text interaction values: its close button and view similar.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class ImageWithTextInteractionEnum {
    CLOSE_BUTTON,
    VIEW_SIMILAR
}
