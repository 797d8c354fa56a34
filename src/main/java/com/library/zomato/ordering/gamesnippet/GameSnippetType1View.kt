/*
 * Draws a horizontally scrolling game board from two background images, places coin and lock
 * assets on it, and moves a looping Lottie avatar along a path of positions. setData fills three
 * image maps from the asset catalogue, lays out the board through setupGameBoard, and works out
 * the path's start and end in pixels. It then either puts the avatar straight at the end, when a
 * SharedPrefs entry matches that end, or starts animateNextStep. animateNextStep chains one
 * ObjectAnimator per path segment through an end listener, and animateAvatar reveals the coin or
 * lock passed at each step. Everything on board "2" is shifted right by the shared companion
 * boardWidth, which setupGameBoard updates.
 */
package com.library.zomato.ordering.gamesnippet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.GameBoardItem
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.lib.utils.resizeImageView

class GameSnippetType1View : LinearLayout, DataSetter<GameSnippetType1Data> {
    /**
     * Receives lock taps as the lock's clickAction together with its inflated view; it may be
     * null, and then taps do nothing.
     */
    val interaction: GameInteraction?
    private var scrollFrame: FrameLayout? = null
    private var boardImage1: ZRoundedImageView? = null
    private var boardImage2: ZRoundedImageView? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    /**
     * Internal rather than private so that code in the same module can reach the scroller; setData
     * scrolls it 100 ms after binding.
     */
    internal var scrollView: HorizontalScrollView? = null
    /**
     * Holds only the animator of the current path segment, because each step replaces it;
     * onDetachedFromWindow and a fresh setData strip its listeners, which ends the chain.
     */
    private var animator: ObjectAnimator? = null
    /**
     * Index of the path point the avatar is leaving; the step it animates runs from this index to
     * the next.
     */
    private var animationIndex: Int = 0
    private var currentPosition: AssetPosition? = null
    private var nextPosition: AssetPosition? = null
    /**
     * Kept as strings because setData compares them with endX.toString() and endY.toString(), not
     * as numbers.
     */
    private var cachedX: String? = null
    private var cachedY: String? = null
    /**
     * Set to boardWidth when the stored entry begins with '2', otherwise 0; it shifts the restored
     * avatar onto the second board.
     */
    var avatarCachedOffset: Float = 0f
    /**
     * Main-looper handler that runs the delayed scroll; its pending callbacks are dropped on
     * detach.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Asset views keyed by assetId, so that animation and restore steps can hide or reveal the
     * asset at a path point.
     */
    private val assetViews = mutableMapOf<String?, View>()
    /**
     * Keyed by assetCatalogueId and filled with the initial, intermediate and final images in
     * setData; entries from earlier calls stay until the same id comes in again.
     */
    private val assetImages = mutableMapOf<String?, ImageData>()
    private val intermediateImages = mutableMapOf<String?, ImageData>()
    private val finalImages = mutableMapOf<String?, ImageData>()

    companion object {
        val avatarWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.avatar_width)
        val avatarHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.avatar_height)
        // A var shared by every instance: setupGameBoard overwrites it with board 1's background
        // width, and all later offsets for board 2 use that value.
        var boardWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.board_width)
        val sushiSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    /**
     * Parsed from the gameBoardId of the first and last path points, so ids must be numeric
     * strings, otherwise toInt throws NumberFormatException.
     */
    private var firstBoardId: Int? = 0
    private var lastBoardId: Int? = 0
    /**
     * Pixel top-left corners for the avatar at the first and last path points, found by taking
     * half the avatar size off each center.
     */
    private var startX: Int? = 0
    private var startY: Int? = 0
    private var endX: Int? = 0
    private var endY: Int? = 0

    constructor(context: Context, attrs: AttributeSet?, interaction: GameInteraction?) : this(context, attrs, 0, interaction)
    constructor(context: Context, interaction: GameInteraction?) : this(context, null, 0, interaction)
    /**
     * Every constructor ends here: it inflates the layout into this LinearLayout and binds the
     * child views that the other methods reach through nullable fields.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, interaction: GameInteraction?) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        View.inflate(context, R.layout.layout_game_snippet_type1, this)
        scrollFrame = this.findViewById(R.id.scroll_frame)
        boardImage1 = this.findViewById(R.id.bg_img)
        boardImage2 = this.findViewById(R.id.bg_img2)
        title = this.findViewById(R.id.title)
        subtitle = this.findViewById(R.id.subtitle)
        scrollView = findViewById(R.id.game_scroll_view)
    }

    // The cached value has the form "<boardId>-<x>-<y>"
    private fun getCachedAvatarPosition() {
        if (SharedPrefs.getString("game_board_animation", "").isNotEmpty()) {
            val animationData = SharedPrefs.getString("game_board_animation", "")

            avatarCachedOffset = if((animationData.firstOrNull() ?: "").toString() == "2") boardWidth.toFloat() else 0f
            cachedX = animationData.subSequence(animationData.indexOf('-') + 1,animationData.lastIndexOf('-')).toString()
            cachedY = animationData.subSequence(animationData.lastIndexOf('-') + 1, animationData.length).toString()
        }
    }
    /**
     * Clears the views this method added before, loads both backgrounds and then places one view
     * per asset position. It reads assetImages, so setData has to fill the maps first.
     */
    private fun setupGameBoard(list: List<GameBoardItem>?) {
            assetViews.values.forEach { scrollFrame?.removeView(it) }
            assetViews.clear()
            list?.firstOrNull { it.gameBoardId == "1" }?.let {
                boardImage1?.loadImageWithDefaults(assetImages[it.background?.assetCatalogueId])
                // Board 1's background width becomes the shared boardWidth, and the default
                // dimension is used when no width is known; board 2 assets and the avatar's
                // offsets depend on this value.
                boardWidth = assetImages[it.background?.assetCatalogueId]?.width?.toPixels() ?: ResourceHelper.getDimensionPixelOffset(R.dimen.board_width)
                boardImage1?.resizeImageView(assetImages[it.background?.assetCatalogueId], assetImages[it.background?.assetCatalogueId]?.width?.toPixels() ?: 0, assetImages[it.background?.assetCatalogueId]?.height?.toPixels() ?: 0)
            }

            list?.firstOrNull { it.gameBoardId == "2" }?.let {
                boardImage2?.loadImageWithDefaults(assetImages[it.background?.assetCatalogueId])
                boardImage2?.resizeImageView(assetImages[it.background?.assetCatalogueId], assetImages[it.background?.assetCatalogueId]?.width?.toPixels() ?: 0, assetImages[it.background?.assetCatalogueId]?.height?.toPixels() ?: 0)
            }

            list?.forEach { gameBoardItem ->
                val assetPositions = gameBoardItem.assetPosition
                // Board 2 sits to the right of board 1, so its asset x values are shifted by
                // boardWidth; any other board id gets no shift.
                val position = if(gameBoardItem.gameBoardId == "2") boardWidth else 0
                assetPositions?.forEach {
                    // Positions with no catalogue id are skipped and get no view.
                    if(it.assetCatalogueId != null) {
                        if (it.assetCatalogueId == "coin") {

                            (LayoutInflater.from(context).inflate(R.layout.layout_image_or_animation, null)).let { view ->
                                view.findViewById<ZRoundedImageView>(R.id.image)?.let { imageView ->
                                    imageView.loadImageAndToggleVisibilityDefault(
                                        imageData = assetImages[it.assetCatalogueId]
                                    )
                                    assetImages[it.assetCatalogueId]?.width?.let { width ->
                                        imageView.layoutParams.width = width.toPixels()
                                    }
                                    assetImages[it.assetCatalogueId]?.height?.let { width ->
                                        imageView.layoutParams.height = width.toPixels()
                                    }
                                }

                                // The shared image-or-animation layout is used here only as a
                                // static image, so its Lottie view is hidden.
                                view.findViewById<ZLottieAnimationView>(R.id.animation_view)?.visibility = GONE

                                scrollFrame?.addView(view)

                                // The coin is centered on its point. Example: a center of 300 px
                                // with a 40 px coin_width gives x = 280, plus boardWidth on board
                                // 2.
                                view.x =
                                    (it.centerX?.let { width -> (width.toPixels() - context.resources.getDimensionPixelOffset(R.dimen.coin_width) / 2) }?.toFloat() ?: 0f) +
                                            position.toFloat()

                                view.y = it.centerY?.let { width ->
                                    width.toPixels() - context.resources.getDimensionPixelOffset(R.dimen.coin_height) / 2
                                }?.toFloat() ?: 0f

                                assetViews[it.assetId] = view
                            }
                        } else {
                            // Plain, expired, consumed and unlocked lock or card ids use the
                            // normal_lock size to center horizontally, and every other id uses
                            // special_lock. Vertical centering always uses normal_lock.
                            val width = when (it.assetCatalogueId) {
                                "normal_scratch_card", "expired_scratch_card", "normal_lock", "normal_scratch_card_consumed", "normal_lock_unlocked" -> {
                                    context.resources.getDimensionPixelOffset(R.dimen.normal_lock)
                                }

                                else -> {
                                    context.resources.getDimensionPixelOffset(R.dimen.special_lock)
                                }
                            }
                            var currentLockView: View = LayoutInflater.from(context.getActivity())
                                .inflate(R.layout.layout_game_snippet_normal_lock, null)
                            val normalLockImage = currentLockView.findViewById<ImageView>(R.id.normalLockImage)
                            normalLockImage.loadImageWithDefaults(assetImages[it.assetCatalogueId])

                            scrollFrame?.addView(currentLockView)
                            currentLockView.findViewById<ZTag>(R.id.lockNumberText).setTagData(it.tag)
                            currentLockView.x = ((it.centerX?.let { centerX -> centerX.toPixels() - width / 2 } ?: 0) + position).toFloat()
                            currentLockView.y = it.centerY?.let { centerY ->
                                centerY.toPixels() - context.resources.getDimensionPixelOffset(R.dimen.normal_lock) / 2
                            }?.toFloat() ?: 0f

                            assetViews[it.assetId] = currentLockView

                            // Captures this lock's view, so the callback gets the view that was
                            // tapped.
                            normalLockImage.setOnClickListener { _ ->
                                interaction?.onActionClick(it.clickAction, currentLockView)
                            }
                        }
                    }
                }
            }
    }

    interface GameInteraction {
        fun onActionClick(data: ActionItemData?, view: View)
    }

    /**
     * Builds, but does not start, a one-second animator that moves the view along property to the
     * center of nextPosition less half the avatar size. On a forward x move it adds boardWidth. It
     * also reveals the asset whose id is given.
     */
    fun animateAvatar(property: String?, isForward : Boolean, view: ZLottieAnimationView?, assetId: String?){
        val boardXPos = if(isForward && property == "translationX") boardWidth else 0
        val dimension = if(property == "translationX") avatarWidth else avatarHeight
        val positionCenter = if(property == "translationX") nextPosition?.centerX else nextPosition?.centerY
        animator = ObjectAnimator.ofFloat(
            view, property,
            (positionCenter?.let { LocationHelpers.formatInteger(it) }?.let { it + boardXPos - dimension / 2 } ?: 0).toFloat()
        )
        animator?.duration = 1000
        // A coin is simply hidden. A lock plays the intermediate "normal_lock" animation over its
        // hidden image, which already holds the final image, and AssetRevealListener swaps the two
        // back when the animation ends.
        assetId?.let {
            // Asset ids starting with 'c' are coins, the others are locks
            if(assetId.getOrNull(0) == 'c') {
                assetViews[assetId]?.visibility = View.GONE
            } else {
                val lottie = assetViews[assetId]?.findViewById<ZLottieAnimationView>(R.id.normalLockLottie)
                lottie?.setAnimationFromUrl(intermediateImages["normal_lock"]?.animationData?.url)
                lottie?.visibility = View.VISIBLE
                val normalLockImage = assetViews[assetId]?.findViewById<ImageView>(R.id.normalLockImage)
                normalLockImage.loadImageWithDefaults(finalImages["normal_lock"])
                normalLockImage?.visibility = View.GONE

                lottie?.animate()?.start()
                if (lottie != null) {
                    val listener = AssetRevealListener(lottie, normalLockImage)

                    lottie.addAnimatorListener(listener)
                }
            }
        }
    }

    /**
     * Animates one segment, from point animationIndex to the next, and recurses from the
     * animator's end listener until the last point is reached. A null or one-point path returns at
     * once, because the bound becomes -1 or 0.
     */
    fun animateNextStep(data: GameSnippetType1Data?, lottieView: ZLottieAnimationView?) {
        if (animationIndex >= (data?.animatingAsset?.animationPath?.size ?: 0) - 1) {
            return
        }
        val assetId: String?

        currentPosition = data?.animatingAsset?.animationPath?.let { getItemAt(animationIndex, it) }
        nextPosition = data?.animatingAsset?.animationPath?.let { getItemAt(animationIndex + 1, it) }

        val positionNextX = nextPosition?.centerX ?: 0
        val positionCurrentX = currentPosition?.centerX ?: 0
        // When x changes, only x is animated, even if y changes too; y is animated only when x is
        // equal. A segment where neither changes is skipped with an immediate recursive call.
        val isSameXPos = nextPosition?.centerX?.let { it - positionCurrentX == 0 } ?: false

        // True when the next x is smaller than the current x, or when the path starts on board 2.
        // Example: current 50, next 120, first board 1, gives false, so no boardWidth is added.
        val isForwardMotion = !(positionNextX >= positionCurrentX && firstBoardId.toString() != "2")

        if (!isSameXPos) {
            assetId = data?.animatingAsset?.animationPath?.let { getItemAt(animationIndex, it) }?.assetId
            animateAvatar("translationX",isForwardMotion,lottieView, assetId)
        } else {
            val positionCurrentY = currentPosition?.centerY ?: 0
            val isSameYPos = nextPosition?.centerY?.let { it - positionCurrentY == 0 } ?: false

            if (!isSameYPos) {
                assetId = data?.animatingAsset?.animationPath?.let { getItemAt(animationIndex, it) }?.assetId
                animateAvatar("translationY",isForwardMotion,lottieView, assetId)
            } else {
                animationIndex++
                animateNextStep(data, lottieView)
                return
            }
        }

        // The listener is attached to this step's animator only, so removing it on detach or on a
        // new setData stops the chain from moving on.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationIndex++
                animateNextStep(data, lottieView)
            }
        })

        animator?.start()
    }
    /**
     * Stops the pending scroll and the segment chain once the view leaves the window; the animator
     * that is running is not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler?.removeCallbacksAndMessages(null)
        animator?.removeAllListeners()
    }

    /**
     * The order matters: catalogue maps, then board layout, then cached position, then start and
     * end, then a fresh avatar, then the stored entry and the scroll, and last the restore or the
     * animation.
     */
    override fun setData(data: GameSnippetType1Data?) {

        // True for any path size except exactly one, including a null path; a one-point path is
        // never restored from the cache.
        val position = data?.animatingAsset?.animationPath?.size != 1

        val bgColor = resolveColorData(context, data?.bgColor)
        if(bgColor != null){
            setBackgroundColor(bgColor)
        } else {
            background = null
        }

        val titleText = data?.title
        val subtitleText = data?.subtitle
        title?.setMarkdownTextDataWithDefaults(ZTextData.create(23, titleText, textColorRes = R.color.sushi_white))
        // With a subtitle, the title gets the larger bottom padding; without one, it gets even
        // padding and the subtitle is hidden.
        subtitleText?.let {
            subtitle?.setMarkdownTextDataWithDefaults(ZTextData.create(23, subtitleText, textColorRes = R.color.sushi_white))
            title?.setPaddingRelative(sushiSpacing, sushiSpacing, sushiSpacing, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
        } ?: run {
            title?.setPaddingRelative(sushiSpacing, sushiSpacing, sushiSpacing, sushiSpacing)
            subtitle?.visibility = GONE
        }

        data?.assetCatalogue?.forEach {
            it.asset?.initial?.let { asset ->
                it.assetCatalogueId?.let { id ->
                    assetImages[id] = asset
                }
            }
            it.asset?.intermediate?.let { asset ->
                it.assetCatalogueId?.let { id ->
                    intermediateImages[id] = asset
                }
            }
            it.asset?.final?.let { asset ->
                it.assetCatalogueId?.let { id ->
                    finalImages[id] = asset
                }
            }
        }

        // Setup Board
        setupGameBoard(data?.gameBoards)
        // Must run before the putString below, so that the end position stored by the previous
        // setData is compared with the current one.
        getCachedAvatarPosition()

        val animationPath = data?.animatingAsset?.animationPath
        val position1 = animationPath?.size

        startX = animationPath?.let { getItemAt(0, it) }?.centerX?.let { width ->
            width.toPixels() - avatarWidth / 2
        } ?: 0
        startY = animationPath?.let { getItemAt(0, it) }?.centerY?.let { width ->
            width.toPixels() - avatarHeight / 2
        } ?: 0
        if(position1 != null) {
            endX = animationPath?.let { getItemAt(position1 - 1, it) }?.centerX?.let { width ->
                width.toPixels() - avatarWidth / 2
            } ?: 0
            endY = animationPath?.let { getItemAt(position1 - 1, it) }?.centerY?.let { width ->
                width.toPixels() - avatarHeight / 2
            } ?: 0
        }
        firstBoardId = animationPath?.let { getItemAt(0, it) }?.gameBoardId?.toInt()
        lastBoardId = animationPath?.let { getItemAt(it.size - 1, it) }?.gameBoardId?.toInt()


        // Setup avatar and its animation
        val assetCatalogueId = data?.animatingAsset?.assetCatalogueId

        // Only one avatar is kept: the view tagged "avatar" from an earlier bind is removed before
        // a new one is inflated.
        scrollFrame?.let {
            val avatar = it.findViewWithTag<View>("avatar")
            it.removeView(avatar)
        }
        val avatar = LayoutInflater.from(context.getActivity())
            .inflate(R.layout.layout_image_or_animation, null)
        val lottie = avatar?.findViewById<ZLottieAnimationView>(R.id.animation_view)
        lottie?.let {
            // A repeatCount of -1 loops the Lottie animation without end, so the avatar keeps
            // playing while it moves or sits still.
            it.repeatCount = -1
            it.playAnimation()
        }
        avatar?.findViewById<ZRoundedImageView>(R.id.image)?.visibility = GONE
        lottie?.setAnimationFromUrl(assetImages[assetCatalogueId]?.animationData?.url)
        avatar?.tag = "avatar"
        scrollFrame?.addView(avatar)
        lottie?.animate()?.start()

        // The entry stores the first board id together with the end corner, for example
        // "2-150-40"; the next setData reads it back before overwriting it.
        if((endX ?: 0) < 0 && lastBoardId.toString() == "1") {
            SharedPrefs.remove("game_board_animation")
        } else {
            SharedPrefs.putString("game_board_animation", "${firstBoardId}-${endX}-${endY}")
        }

        // Example: boardWidth 1000, special_lock 60 and avatarWidth 40 give 1000 - 200 = 800 when
        // the path ends left of where it starts; with first board 2 the scroll target becomes
        // 1800.
        var lockPosition: Number = if((endX ?: 0) < (startX ?: 0)) boardWidth else 0
        lockPosition = lockPosition.toInt() - (context.resources.getDimensionPixelOffset(R.dimen.special_lock) + avatarWidth) * 2

        val xOffset = if(firstBoardId.toString() == "2") boardWidth else 0

        handler?.postDelayed({
                                 scrollView?.smoothScrollTo(xOffset + lockPosition.toInt(), 0)
        }, 100)

        // Restore the cached avatar position, or animate the avatar along the path
        if(cachedX == endX.toString() && cachedY == endY.toString() && position) {
            data?.animatingAsset?.animationPath?.let {
                for(item: AssetPosition in it) {
                    val isCoinAsset = item.assetId?.getOrNull(0) == 'c'
                    if(isCoinAsset) {
                        assetViews[item.assetId]?.visibility = View.GONE
                    } else if(item.assetId?.getOrNull(0) == 'l') {
                        val normalLockImage = assetViews[item.assetId]?.findViewById<ImageView>(R.id.normalLockImage)
                        // Looks through every board for the position with this assetId; if several
                        // match, the last one decides the final image.
                        var assetCatalogueId: String? = null
                        data.gameBoards?.let {
                            for(gameBoardItem: GameBoardItem in it) {
                                gameBoardItem.assetPosition?.let {
                                    for(assetPosition: AssetPosition in it) {
                                        if(assetPosition.assetId == item.assetId) {
                                            assetCatalogueId = assetPosition.assetCatalogueId
                                        }
                                    }
                                }
                            }
                        }
                        normalLockImage.loadImageWithDefaults(finalImages[assetCatalogueId])
                        assetViews[item.assetId]?.visibility = View.VISIBLE
                        val isFinalAlice = item.assetId?.let { it.getOrNull(it.length - 1) == '0' } ?: false
                        val isFinalDoaemon = item.assetId?.let { it.getOrNull(it.length - 1) == '5' } ?: false
                        // Lock ids ending in '0' or '5' place the avatar on the second board;
                        // other locks use the cached offset. This runs once per lock, so the last
                        // lock on the path sets where the avatar ends up.
                        if(isFinalAlice || isFinalDoaemon) {
                            lottie?.x = endX?.toFloat()?.plus(boardWidth) ?: 0f
                            lottie?.y = endY?.toFloat() ?: 0f
                        } else {
                            lottie?.x = (endX?.toFloat() ?: 0f)+ avatarCachedOffset
                            lottie?.y = endY?.toFloat() ?: 0f
                        }
                    }
                }
            }
        } else {
            // Otherwise the avatar starts at the first point, and the old chain is detached and
            // cancelled before the index is reset, so only one chain drives the avatar.
            lottie?.x = startX?.toFloat() ?: 0f
            lottie?.y = startY?.toFloat() ?: 0f
            animator?.removeAllListeners()
            animator?.cancel()
            animationIndex = 0
            animateNextStep(data, lottie)

        }
    }

    /**
     * Used for lock reveals: when the lock's Lottie animation ends, it shows the image, which
     * already holds the final state, and hides the animation. The other callbacks do nothing.
     */
    class AssetRevealListener(private val lottieView: ZLottieAnimationView, private val imageView: ImageView?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            imageView?.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
