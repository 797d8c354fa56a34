/*
 * Serializable pair of text sizes for a tab's selected and unselected states, either of which may
 * be null.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

data class TabsFontSizeData(val selectedFontSizeData: TextSizeData?, val unSelectedFontSizeData: TextSizeData?) : Serializable
