/*
 * Two product trigger kinds, each with its lowercase string.
 */
package com.calvizo.calvizoCommonsKit.base.interaction.constants

enum class ProductTriggerActions(val trigger: String) {
    ADD("add"),
    REMOVE("remove"),
}
