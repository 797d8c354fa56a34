/*
 * Two interaction events for the BType121 snippet: tip added and tip removed.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class BType121InteractionEnum {
    TIP_ADDED,
    TIP_REMOVED
}
