/*
 * Card data exposing a nullable flag, shouldDisableBottomResAnim.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface ResCardRatingSource {
    val shouldDisableBottomResAnim: Boolean?
}
