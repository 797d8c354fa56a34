package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

/**
 * Callbacks of PrintSettingView. getLatestConfig gives the current choices (colour at index 0, side
 * at 1, orientation at 2). A selection tap reports the tapped choice's type for its setting; the
 * stepper reports increment / decrement and gets back the new copy count (null when unknown).
 */
interface PrintSettingsListener {
    fun getLatestConfig(): ArrayList<String>?
    fun onColorSettingClicked(settingData: String?)
    fun onSideSettingClicked(settingData: String?)
    fun onOrientationSettingClicked(settingData: String?)
    fun onCopyIncrementClicked(): Int?
    fun onCopyDecrementClicked(): Int?
}
