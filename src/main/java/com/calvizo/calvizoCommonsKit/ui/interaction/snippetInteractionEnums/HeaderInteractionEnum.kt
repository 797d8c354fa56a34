/*
 * Two header interaction values, HEADER and SEE_MORE, for telling header events apart.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class HeaderInteractionEnum {
    HEADER,
    SEE_MORE
}
