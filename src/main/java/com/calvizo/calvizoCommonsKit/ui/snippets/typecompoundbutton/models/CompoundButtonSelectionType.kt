/*
 * Pairs each compound-button selection mode with its lowercase string key.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models

enum class CompoundButtonSelectionType(val type: String) {
    SINGLE_SELECT("single_select"),
    MULTI_SELECT("multi_select");
}
