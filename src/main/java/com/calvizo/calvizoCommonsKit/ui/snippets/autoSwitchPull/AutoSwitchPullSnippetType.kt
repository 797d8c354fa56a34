/*
 * A LinearLayout that shows a category card with pull-up and pull-down hints, and animates a
 * snippet while a list is dragged or swiped. setData binds the title and image, and picks which
 * title and which hint animation show from the pull direction. reactToRecyclerViewScroll first
 * cancels earlier animations. It then starts a translation from PlpAnimationUtil and, on a swipe,
 * a fade-out. It stores both in the animations list so that cancelAnimations or clearAnimation can
 * stop them later. While dragging, it scales the card by the pulled offset. Cancelling must happen
 * on the main thread.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchPull

import android.content.Context
import android.os.Looper
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.dynamicanimation.animation.DynamicAnimation
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdAutoSwitchBackgroundLayerBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.CommonAnimationUtil
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.plp.PlpAnimationUtil
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardSnippetType
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.PullDirection
import com.calvizo.calvizoCommonsKit.utils.extensions.setCircleBackground
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import kotlin.math.abs

class AutoSwitchPullSnippetType @JvmOverloads constructor(
    val ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    ctx,
    attributeSet,
    defStyle
), DataSetter<AutoSwitchCategoryCardData> {

    private val binding: QdAutoSwitchBackgroundLayerBinding
    /**
     * Animations started by reactToRecyclerViewScroll; entries may be null, and cancelAnimations
     * skips those before emptying the list.
     */
    private val animations = arrayListOf<DynamicAnimation<*>?>()
    /**
     * Card scale at zero offset; the offset-based growth is multiplied by this.
     */
    private val scaleFactor = 0.5f
    /**
     * Weights the pulled offset so the card grows a little faster than the raw distance.
     */
    private val overshootRatio = 1.1f

    /**
     * Base distance, in pixels, for the scale formula; an offset equal to it yields (1 + 1.1) *
     * 0.5 = 1.05.
     */
    private val pullDistance =  ResourceHelper.getDimension(R.dimen.qd_size_130)



    init {
        binding = QdAutoSwitchBackgroundLayerBinding.inflate(LayoutInflater.from(ctx), this, false)
        addView(binding.root)
    }

    // Cancels all running animations and forgets them
    fun cancelAnimations() {
        // The main-thread check runs only for non-null entries, so an empty or all-null list is
        // cleared from any thread; a throw leaves the list uncleared.
        animations.forEach {
            it?.let {
                if (Looper.myLooper() !== Looper.getMainLooper()) {
                    throw AndroidRuntimeException("Animations may only be canceled on the main thread")
                }
                if (it.isRunning) it.cancel()
            }
        }
        animations.clear()
    }

    /**
     * Extends the base clear so that the stored dynamic animations are cancelled and dropped too.
     */
    override fun clearAnimation() {
        super.clearAnimation()
        cancelAnimations()
    }

    override fun setData(data: AutoSwitchCategoryCardData?) {
        // Null data returns at once and leaves the previous binding in place.
        if (data == null) return
        val snippet = binding.category

        snippet.binding.viewImage.setCircleBackground(ContextCompat.getColor(snippet.ctx , R.color.sushi_white))
        snippet.binding.image.loadZImage(ZImageData.create(data.imageData))

        val textData = ZTextData.create(
            41,
            data.title,
            textColorRes = R.color.sushi_black
        )
        snippet.binding.titleBottom.bindTextDataWithDefaults(textData)
        snippet.binding.titleTop.bindTextDataWithDefaults(textData)
        // UP hides the bottom title and DOWN hides the top one; NONE keeps both visible.
        snippet.binding.titleBottom.isGone = data.direction == PullDirection.UP
        snippet.binding.titleTop.isGone = data.direction == PullDirection.DOWN

        // Only the hint matching the direction stays visible; NONE hides both.
        binding.pullDownLottie.isGone = data.direction != PullDirection.DOWN
        binding.pullUpLottie.isGone = data.direction != PullDirection.UP
    }

    fun reactToRecyclerViewScroll(
        type: AutoSwitchPullSnippetType,
        action: DragAndPullHandler.Actions,
        direction: PullDirection,
        offset: Float = 0f,
        extraOffset: Int = 0,
        getTopOffset : () -> Float = {0f},
        getBottomOffset : () -> Float = {0f},
        onFinish: () -> Unit = {},
    ) {
        // Everything inside acts on type, not necessarily this: the animations list, alpha and
        // scale all belong to the passed view.
        type.apply {

            // Stops the previous gesture's animations first, so the new translation does not run
            // alongside an old one.
            cancelAnimations()

            animations.add(
                PlpAnimationUtil.performAndGetViewTranslation(
                    type,
                    action,
                    direction,
                    offset,
                    extraOffset,
                    getTopOffset,
                    getBottomOffset,
                    onFinish
                )
            )

            // DRAG restores full opacity at once, undoing any earlier fade, and stores null; SWIPE
            // stores a fade-out so it can be cancelled later; other actions store null.
            animations.add(
                when(action) {
                    DragAndPullHandler.Actions.DRAG -> {
                        alpha = 1f
                        null
                    }
                    DragAndPullHandler.Actions.SWIPE -> {
                        CommonAnimationUtil.createFadeOutAnimation(type)
                    }
                    else -> null
                }
            )

            // The category card grows with the pulled distance
            type.binding.category.apply {
                // Offset 0 gives 0.5; an offset of minus pullDistance gives 1.05, because abs
                // makes up and down pulls grow the card equally.
                val scale = ((type.pullDistance + abs(offset) * type.overshootRatio) / type.pullDistance) * type.scaleFactor
                // Only DRAG applies the new scale; other actions leave the card at its last
                // dragged size.
                when(action) {
                    DragAndPullHandler.Actions.DRAG -> {
                        scaleX = scale
                        scaleY = scale
                    }
                    else -> {}
                }
            }
        }
    }
}
