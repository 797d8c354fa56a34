package com.zomato.ui.lib.organisms.snippets.planwidget.type3

/**
 * The states a plan widget can be in; each is a key of its state_config.
 */
object PlanSnippetDataType3State {
    const val SELECTED = "selected"
    const val UNSELECTED = "unselected"
}
