/*
 * Inflates its layout once, wires the two radio buttons and the submit button, and binds
 * InteractiveSnippetDataType1 through setData. The chosen side lives in
 * snippetData.currentSelection: setData reads it into the radio buttons and select writes it back,
 * so a rebound item keeps its pick. The Lottie compositions are plain public fields. A host has to
 * set them before a side is picked, or the picture stays in place of the animation. Radio picks
 * are reported through Interaction, and the submit goes through a SnippetClickListener built with
 * this view and kind 2.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import com.airbnb.lottie.LottieComposition
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener

/**
 * The head-or-tail snippet: a title and subtitle, the picture of the current choice, two radio
 * buttons ("head" and "tail") and a submit button. Picking a side shows that side's animation (when
 * its composition has been loaded) in place of the picture; the submit reports the side picked.
 */
class InteractiveSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<InteractiveSnippetDataType1> {

    interface Interaction {
        fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?)
        fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1, route: String?, autoFollow: Boolean)
        /**
         * Called only after the view has stored the side, checked the radio and either started the
         * animation or kept the picture.
         */
        fun interactiveSnippetType1HeadRadioButtonClick()
        fun interactiveSnippetType1TailRadioButtonClick()
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)
        fun interactiveSnippetType1UpdateButtonState(route: String?)
        fun interactiveSnippetType1UpdateFallback(fallback: Boolean)
        fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)
    }

    /**
     * The setter is private, so only setData replaces this. select changes currentSelection on the
     * same object in place, so the host's item sees the pick.
     */
    var snippetData: InteractiveSnippetDataType1? = null
        private set

    val titleView: ZTextView
    val subtitleView: ZTextView
    val lottieFrame: FrameLayout
    val choiceImage: ZRoundedImageView
    val diceLottieView: ZLottieAnimationView
    val submitButton: ZButton
    private val headRadioButton: RadioButton
    private val tailRadioButton: RadioButton

    /** Animations of the two sides and of the intro; loaded by the host and kept here. */
    var headAnimationComposition: LottieComposition? = null
    /**
     * Read when tail is picked, as headAnimationComposition is for head.
     */
    var tailLottieComposition: LottieComposition? = null
    var lottieComposition: LottieComposition? = null
    var translationComposition: LottieComposition? = null

    init {
        orientation = VERTICAL
        // Attaches the layout to this view. The findViewById calls below resolve only after this
        // line.
        LayoutInflater.from(context).inflate(R.layout.layout_interactive_snippet_type_1, this, true)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        lottieFrame = findViewById(R.id.lottie_frame)
        choiceImage = findViewById(R.id.choice_image)
        diceLottieView = findViewById(R.id.dice_lottie_view)
        submitButton = findViewById(R.id.submit_button)
        headRadioButton = findViewById(R.id.head_radio_button)
        tailRadioButton = findViewById(R.id.tail_radio_button)

        // The listeners call the same public methods a host can call directly, so a pick made in
        // code behaves like a tap.
        headRadioButton.setOnClickListener { onHeadRadioButtonClick() }
        tailRadioButton.setOnClickListener { onTailRadioButtonClick() }
        submitButton.setOnClickListener { handleClick() }
    }

    /**
     * A null item is not skipped. Every view is rebound from the null fields, the submit is hidden
     * and both radios end up unchecked.
     */
    override fun setData(data: InteractiveSnippetDataType1?) {
        snippetData = data
        titleView.setTextData(ZTextData.create(44, data?.titleData))
        subtitleView.setTextData(ZTextData.create(22, data?.subtitleData))
        loadImageAndToggleVisibility(choiceImage, data?.imageData, null)
        submitButton.setButtonData(data?.defaultButton)
        // The submit is hidden when there is no default button, so a snippet without one shows no
        // empty button.
        submitButton.visibility = if (data?.defaultButton == null) View.GONE else View.VISIBLE
        // Restores the pick from the data. Null, or any value other than HEAD or TAIL, leaves both
        // radios unchecked.
        headRadioButton.isChecked = data?.currentSelection == HEAD
        tailRadioButton.isChecked = data?.currentSelection == TAIL
    }

    fun onHeadRadioButtonClick() {
        // Local state changes first and the host is told after, so the host already sees
        // currentSelection set.
        select(HEAD, headAnimationComposition)
        interaction?.interactiveSnippetType1HeadRadioButtonClick()
    }

    fun onTailRadioButtonClick() {
        select(TAIL, tailLottieComposition)
        interaction?.interactiveSnippetType1TailRadioButtonClick()
    }

    /** The submit: tracks the button and reports the side picked (see SnippetClickListener type 2). */
    fun handleClick() {
        // Calls onClick directly, with the submit button as the clicked view, instead of
        // registering the listener on the button.
        SnippetClickListener(this, 2).onClick(submitButton)
    }

    /**
     * Both radios are set here, so the pair stays exclusive whatever grouping the layout gives
     * them.
     */
    private fun select(side: String, composition: LottieComposition?) {
        // When snippetData is null, before setData or after a null bind, the pick is shown on
        // screen but not stored.
        snippetData?.currentSelection = side
        headRadioButton.isChecked = side == HEAD
        tailRadioButton.isChecked = side == TAIL
        // The side's animation replaces the picture; without a loaded animation the picture stays.
        if (composition == null) {
            // INVISIBLE, not GONE, keeps the hidden view's space in the layout, so swapping the
            // picture and the animation does not shift the surrounding views.
            diceLottieView.visibility = View.INVISIBLE
            choiceImage.visibility = View.VISIBLE
            return
        }
        choiceImage.visibility = View.INVISIBLE
        diceLottieView.visibility = View.VISIBLE
        // The composition is set again on every pick, so switching sides plays the new side's
        // animation.
        diceLottieView.setComposition(composition)
        diceLottieView.playAnimation()
    }

    companion object {
        /**
         * These strings are stored in currentSelection and compared in setData, so every pick must
         * use these exact values.
         */
        const val HEAD = "head"
        const val TAIL = "tail"
    }
}
