package com.zomato.ui.lib.data

/**
 * List data that asks for a share of the screen height; null leaves the height to the layout.
 */
interface HeightPercentageProvider {
    val heightPercentage: Float?
}
