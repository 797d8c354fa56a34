/*
 * Direction in which a category card is pulled: none, up or down.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard

enum class PullDirection {
    NONE, UP, DOWN
}
