/*
 * Pairs an optional snackbar snippet and an optional button, read from the snackbar and button
 * JSON keys; a missing key leaves its field at the null default.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3

import java.io.Serializable

data class ZPayDiningStatusPageBottomContainer(
    @SerializedName("snackbar")
    @Expose
    val snackbar: SnackbarSnippetDataType3? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable
