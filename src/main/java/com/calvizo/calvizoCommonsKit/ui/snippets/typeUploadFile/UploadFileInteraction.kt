package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

/**
 * Implemented by the host. The view calls it on a select-button tap, passing Unit and then the
 * bound data.
 */
interface UploadFileInteraction {

    /**
     * Function to handle onclick of Select File option
     */
    fun onSelectFileClicked(item: Unit, itemPosition: UploadFileData?)
}
