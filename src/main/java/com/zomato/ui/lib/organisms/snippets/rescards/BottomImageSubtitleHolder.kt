/*
 * Card data exposing an optional list of ResBottomContainer rows.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface BottomImageSubtitleHolder {
    val bottomImageSubtitle: List<ResBottomContainer>?
}
