package com.zomato.gamification.trivia.lobby

import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * Returns the trophy image currently held in [rvTrophyImage], or null if none was found yet.
 */
internal class TrophyImageGetter(
    private val rvTrophyImage: Ref.ObjectRef<ImageView?>,
) : () -> ImageView? {
    /**
     * The ref is read on every call, so an image stored after construction is still returned.
     */
    override fun invoke(): ImageView? = rvTrophyImage.element
}
