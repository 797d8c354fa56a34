package com.library.zomato.ordering.menucart.rv.data

/**
 * A menu row's social onboarding animation snippet, as MenuTabFragment drives it. Read from the
 * names: whether it is inflated, inflating it, and hiding it with an animation of the given length.
 */
interface SocialAnimationSnippetView {
    val inflated: Boolean

    fun inflateSnippet()

    fun hideViaAnimation(durationMs: Long)
}
