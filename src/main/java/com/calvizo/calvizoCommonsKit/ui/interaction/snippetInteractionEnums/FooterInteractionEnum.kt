/*
 * Holds a single interaction value, FOOTER_SEE_MORE, for telling footer events apart.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class FooterInteractionEnum {
    FOOTER_SEE_MORE,
}
