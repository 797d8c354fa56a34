/*
 * Data whose expansion state can be read and changed; null is allowed.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

interface ExpandableSnippet {
    var isExpanded: Boolean?
}
