/*
 * Marks a model that keeps its view-switcher animation state in baseAnimData, so it can be reused
 * on the next bind.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

interface BaseAnimDataHolder {
    var baseAnimData: BaseAnimData?
}
