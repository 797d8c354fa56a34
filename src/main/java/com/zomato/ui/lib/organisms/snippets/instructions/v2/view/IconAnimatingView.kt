package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

/** An instruction pill whose icon can play a short attention animation. */
interface IconAnimatingView {
    fun animateIcon()
}
