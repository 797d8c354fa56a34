/*
 * Contract for a radio group: nullable item list and id.
 */
package com.zomato.ui.lib.data.checkbox

interface RadioSnippetData {
    val items: List<RadioItem?>?
    val id: String?
}
