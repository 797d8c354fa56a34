package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

/**
 * Callbacks of PrintSettingView. getLatestConfig gives the current choices (colour at index 0, side
 * at 1, orientation at 2). No screen handles stepper or selection clicks yet, so those two do
 * nothing unless an implementer overrides them.
 */
interface PrintSettingsListener {
    fun getLatestConfig(): ArrayList<String>?
    fun onStepperClick(isIncrement: Boolean) {}
    fun onSelectionClick(choice: PrintSettingData.SettingData.RightSectionData.ChoiceData?) {}
}
