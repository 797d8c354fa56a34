/*
 * Builds a toolbar as a vertical stack: a row with a left icon, a weighted title and a container
 * of right buttons, then a progress stepper that is hidden by default, then a thin separator.
 * bindData fills the row from a toolbar model and keeps the activity only through a weak
 * reference, which each right button's click passes to the interaction. Left icon clicks go to
 * interaction.onLeftIconClick, and the other setters each change one part of the toolbar.
 * ToolbarInteraction's default button handler tracks the click and sends its action either to
 * EditionTSPHelper or to the dialog helper's verification listener, depending on the action's
 * type.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ZTimelineProgressStepperView
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import java.lang.ref.WeakReference

class EditionToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var mData: ZEditionToolbarModel? = null
    /**
     * Weak so that the toolbar does not keep the activity alive. Each bindData call replaces it,
     * and the activity passed in may be null, so get() can return null.
     */
    internal var activityRef: WeakReference<FragmentActivity>? = null

    private val leftIcon = ZIconFontTextView(context)
    private val titleView = ZTextView(context)
    private val rightButtonsContainer = LinearLayout(context)
    private val separator = View(context)
    /**
     * Callers can reach this stepper directly. It stays GONE until setProgressStepperData gets
     * non-null data.
     */
    val progressStepper = ZTimelineProgressStepperView(context)

    /**
     * Used for the minimum height, the square left icon and the height of the right buttons
     * container, so all three line up.
     */
    private var toolbarHeight = context.resources.getDimensionPixelSize(R.dimen.size_48)
    private var separatorHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val buttonMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val drawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val layout = LinearLayout(context)
        layout.orientation = HORIZONTAL
        layout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(layout)

        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val margin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val separatorColor = context.resources.getColor(R.color.sushi_grey_300)

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
        minimumHeight = toolbarHeight

        rightButtonsContainer.orientation = HORIZONTAL

        val outValue = TypedValue()
        // Resolves the theme's borderless selectable background, so the left icon gets the theme's
        // touch feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)

        layout.run {
            // Left Icon
            addView(leftIcon)
            with(leftIcon) {
                // These are the default params LinearLayout created in addView. They are changed
                // in place to make the icon a square of side toolbarHeight.
                val layoutParams = this.layoutParams
                layoutParams?.height = toolbarHeight
                layoutParams?.width = toolbarHeight
                setBackgroundResource(outValue.resourceId)
                gravity = Gravity.CENTER
            }

            // Title View
            addView(titleView)
            // No left padding, because the icon already takes the space before the title.
            titleView.setPadding(0, padding, padding, padding)
            (titleView.layoutParams as? LayoutParams)?.apply {
                // Zero width with weight 1 gives the title all the width left over by the icon and
                // the buttons.
                width = 0
                weight = 1f
                height = LayoutParams.WRAP_CONTENT
            }

            // Right buttons
            with(rightButtonsContainer) {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, toolbarHeight)
                gravity = Gravity.CENTER
                layout.addView(this)
            }
        }

        progressStepper.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            rightMargin = margin
            leftMargin = margin
            bottomMargin = margin
        }
        addView(progressStepper)
        // Hidden until setProgressStepperData is given data, so by default the separator sits
        // right under the row.
        progressStepper.visibility = View.GONE

        with(separator) {
            visibility = View.VISIBLE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight)
            setBackgroundColor(separatorColor)
            // Added last, so it lies below the stepper whenever the stepper is shown.
            addView(this)
        }

        leftIcon.setOnClickListener {
            // Does nothing until interaction is set.
            interaction?.onLeftIconClick()
        }
    }

    fun showBackIcon() {
        leftIcon.text = leftIcon.context.getString(R.string.icon_font_back_thick)
    }

    fun showCloseIcon() {
        leftIcon.text = leftIcon.context.getString(R.string.icon_font_cross_large)
    }

    fun tintLeftIconWhite() {
        leftIcon.setTextColor(ContextCompat.getColor(leftIcon.context, R.color.color_white))
    }

    var interaction: ToolbarInteraction? = null

    fun bindData(data: ZEditionToolbarModel, activity: FragmentActivity?) {
        mData = data
        // The reference is replaced on every call, even when activity is null.
        activityRef = WeakReference<FragmentActivity>(activity)

        leftIcon.setIconDataSimple(data.leftAction)
        // An empty icon in the data falls back to the back icon and is made visible.
        if (data.leftAction.icon.isEmpty()) {
            leftIcon.visibility = View.VISIBLE
            leftIcon.text = leftIcon.context.getString(R.string.icon_font_back_thick)
        }

        setToolbarTitle(data.titleData)

        // editionRightButtons is used whenever it is non-null, even if it is empty. rightButtons
        // is used only when it is null.
        val buttons = data.editionRightButtons ?: data.rightButtons
        // Cleared first, so binding again replaces the buttons instead of appending to them.
        rightButtonsContainer.removeAllViews()
        buttons?.forEach { button ->
            val buttonView = ZButton(context)
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.rightMargin = buttonMargin
                buttonView.layoutParams = it
            }
            rightButtonsContainer.addView(buttonView)
            buttonView.setButtonData(button, R.dimen.dimen_0)
            // Spacing between the button's drawable and its text, set after setButtonData has run.
            buttonView.compoundDrawablePadding = drawablePadding
            buttonView.setOnClickListener {
                // The weak reference is passed on rather than the activity, so the handler checks
                // at click time whether the activity is still usable.
                activityRef?.let {
                    interaction?.onButtonClick(it, button)
                }
            }
        }

        // Falls back to white when the model's colour cannot be resolved, the same white that init
        // sets.
        setBackgroundColor(
            data.bgColor.getColor(context, ContextCompat.getColor(context, R.color.color_white))
        )
    }

    fun setLeftIcon(iconText: String) {
        leftIcon.text = iconText
    }

    fun setProgressStepperData(data: ZTimelineProgressStepperData?) {
        if (data == null) {
            progressStepper.visibility = View.GONE
        } else {
            progressStepper.visibility = View.VISIBLE
            // setData is posted, so it runs in a later pass of the UI thread after the visibility
            // change, rather than inside this call.
            progressStepper.post {
                progressStepper.setData(data)
            }
        }
    }

    fun setSeparatorColor(
        @ColorInt color: Int
    ) {
        separator.setBackgroundColor(color)
    }

    fun setSeparatorVisibility(
        shouldShow: Boolean
    ) {
        if (shouldShow) {
            separator.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden separator takes no height.
            separator.visibility = View.GONE
        }
    }

    fun setToolbarBackgroundColor(
        color: ZColorData
    ) {
        setBackgroundColor(
            color.getColor(context, ContextCompat.getColor(context, R.color.color_white))
        )
    }

    fun setToolbarTitle(title: ZTextData) {
        titleView.bindTextDataWithDefaults(title)
    }

    interface ToolbarInteraction {
        fun onLeftIconClick()

        /**
         * By default a button click goes to the shared ButtonClickHandler, as every screen does.
         */
        fun onButtonClick(
            activityRef: WeakReference<FragmentActivity>?,
            buttonData: ButtonData?
        ) {
            ButtonClickHandler.handleButtonClick(activityRef, buttonData)
        }

        /**
         * A stateless object shared by the default onButtonClick of every ToolbarInteraction.
         */
        object ButtonClickHandler {
                // Tracks the click and runs the button's action while the activity is still usable
                fun handleButtonClick(activityRef: WeakReference<FragmentActivity>?, data: ButtonData?) {
                    // Nothing happens, not even tracking, when the activity is gone, finishing or
                    // destroyed.
                    activityRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
                        // An EditionButtonData's own action takes precedence over the generic
                        // clickAction. If neither is present, the method returns after the click
                        // has already been tracked.
                        val actionItemData: ActionItemData = (data as? EditionButtonData)?.editionActionItemData
                            ?: data?.clickAction
                            ?: return
                        // Edition actions go to EditionTSPHelper. Any other action goes to the
                        // verification listener, and it is dropped if no listener is set.
                        if (actionItemData is EditionActionItemData) {
                            EditionTSPHelper.handleEditionAction(activity, actionItemData)
                        } else {
                            EditionDialogHelper.verificationListener
                                ?.performAction(activity, actionItemData, true)
                        }
                    }
                }
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
