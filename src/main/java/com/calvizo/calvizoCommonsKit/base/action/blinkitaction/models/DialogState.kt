/*
 * Dialog open and close states; the lowercase names let Gson match JSON values by name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

enum class DialogState {
    open, close
}
