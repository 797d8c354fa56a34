/*
 * Dialog fragment that only inherits CalvizoDialogFragment's behaviour and has an empty companion.
 */
package com.daldelia.quickdelivery.base.action.popup

import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment

class UploadDialogFragment : CalvizoDialogFragment() {

    companion object {}
}
