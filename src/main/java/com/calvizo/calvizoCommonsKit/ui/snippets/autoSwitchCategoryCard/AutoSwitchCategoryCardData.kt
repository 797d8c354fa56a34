/*
 * Serializable payload for a category card: its title, an optional image and the pull direction it
 * hints at.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AutoSwitchCategoryCardData(val title: TextData, val imageData: ImageData?, val direction: PullDirection): Serializable
