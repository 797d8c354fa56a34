/*
 * Seven product card interaction values, covering cart add and remove, notify me, variant, image
 * and card.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums

enum class ProductCardInteractionEnum {
    ADD_TO_CART,
    DISABLED_ADD_TO_CART,
    REMOVE_FROM_CART,
    NOTIFY_ME,
    VARIANT,
    PRODUCT_IMAGE,
    PRODUCT_CARD
}
