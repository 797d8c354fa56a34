/*
 * Partial-rebind payload that carries the newly selected item id.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

data class PlanWidgetSnippetType2ItemSelectedPayload(
    val id: String,
)
