/*
 * Reports landscape mode; the snippet treats null like false.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

interface PrintPreviewInteraction {
    fun isLandscapeMode(): Boolean?
}
