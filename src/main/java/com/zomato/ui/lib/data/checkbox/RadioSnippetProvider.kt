/*
 * Contract for anything that can supply optional radio group data.
 */
package com.zomato.ui.lib.data.checkbox

interface RadioSnippetProvider {
    val radioSnippetData: RadioSnippetData?
}
