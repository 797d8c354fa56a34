/*
 * Lists tip added and tip removed as the cart tip interaction events.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class CartTipInteractionEnum {
    TIP_ADDED,
    TIP_REMOVED
}
