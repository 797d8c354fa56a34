/*
 * Shows a centered, rounded white dialog built from a BottomShowcaseData passed through the
 * fragment arguments. The companion show method puts the data in a Bundle, shows the fragment,
 * then sets cancelability and the action handler; onViewCreated later reads the data back,
 * dismisses if it is absent, and binds an image, three texts, a row or column of ZButtons and a
 * close icon. Button clicks go through ClickDispatchListener with an ActionClickListener taken
 * from the parent fragment or the context when either is a ServiceLocator. The card width is a
 * fraction of the screen width.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatchListener
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.interaction.ActionClickListener
import com.daldelia.blinkitanalytics.WidgetTracker
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setLayoutSize
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

open class CalvizoDialogFragment : DialogFragment() {
    /**
     * As a plain field it is not kept in the arguments, so it is null on a fragment instance
     * recreated from saved state.
     */
    var actionHandler: ((Context, ActionItemData) -> Unit)? = null

    companion object {
        fun show(data: BottomShowcaseData, manager: FragmentManager, actionHandler: ((Context, ActionItemData) -> Unit)?) {
            val args = Bundle()
            // The data travels in the arguments under this key, which onViewCreated reads back, so
            // it survives recreation.
            args.putSerializable("bottom_show_case_data", data)
            val dialogFrag = CalvizoDialogFragment()
            dialogFrag.arguments = args
            dialogFrag.show(manager, "calvizo_dialog")
            // show only commits an asynchronous transaction, so these fields are set before the
            // dialog and view exist; a blocker dialog cannot be dismissed by back press or an
            // outside touch.
            dialogFrag.isCancelable = !data.isBlocker
            dialogFrag.actionHandler = actionHandler
        }
    }

    /**
     * Looks views up in the dialog window, not the fragment view, and returns null when there is
     * no dialog or no view with that id, so every bind below is then skipped.
     */
    fun <T : View> findDialogView(id: Int): T? = dialog?.findViewById(id)

    /**
     * Final, so subclasses cannot swap the layout; attachToRoot is false because the dialog
     * attaches the view itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.qd_calvizo_dialog_fragment, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is made transparent so that only the rounded root background set below shows,
        // and it spans the full width with its height wrapping the content.
        dialog?.window?.also { BrandReferralHelper.setWindowBackgroundColor(Color.TRANSPARENT, it) }
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)


        // Missing or wrongly typed arguments dismiss the dialog before anything is bound or
        // tracked.
        val data = arguments?.getSerializable("bottom_show_case_data") as? BottomShowcaseData ?: run {
            dismiss()
            return
        }
        // A visit event is tracked on each view creation, with the title text as its message.
        WidgetTracker.trackEvent(hashMapOf("event_name" to "Generic Dialog Visit", "message" to data.title.text))

        val context = requireContext()
        // Taken from the parent fragment if there is one, otherwise from the host context; if that
        // object is not a ServiceLocator, actionListener is null and goes to each button listener
        // as null.
        val actionParent: Any? = parentFragment ?: getContext()
        val actionListener = (actionParent as? ServiceLocator)?.get(ActionClickListener::class.java)

        findDialogView<ViewGroup>(R.id.root_showcase_layout)?.also {
            // Only non-blocking dialogs get this listener, and blocking ones leave the root
            // without one.
            if (!data.isBlocker)
                it.setOnClickListener {
                    // Intentionally empty: the card only consumes its own clicks
                }
        }

        // A remote image takes precedence over a drawable resource; drawableSize is applied only
        // when no image is set, and the view is hidden when neither source exists. Example: image
        // null, drawableResource null and drawableSize 40 still resizes the view but leaves it
        // GONE.
        findDialogView<ZRoundedImageView>(com.appsflyer.R.id.image)?.also {
            var vis = View.GONE
            if (data.image != null) {
                vis = View.VISIBLE
                it.loadZImage(data.image)
            } else {
                if (data.drawableResource != null) {
                    it.setImageDrawable(ResourceHelper.getDrawable(data.drawableResource))
                    vis = View.VISIBLE
                }
                data.drawableSize?.also { size ->
                    it.setLayoutSize(size, size)
                }
            }
            it.visibility = vis
        }
        findDialogView<ZTextView>(com.appsflyer.R.id.title)?.also {
            bindTextDataWithDefaults(it, data.title)
        }
        findDialogView<ZTextView>(R.id.subtitle)?.also {
            bindTextDataWithDefaults(it, data.subtitle)
        }
        findDialogView<ZTextView>(R.id.description)?.also {
            bindTextDataWithDefaults(it, data.description)
        }
        findDialogView<LinearLayout>(R.id.button_container_dialog)?.also {
            // Buttons go into this fresh inner layout, which later replaces every child of the
            // container.
            val linearLayout = LinearLayout(context)
            val llLayoutParams = LayoutParams(WRAP_CONTENT, MATCH_PARENT)
            // Horizontal gives a centered row, and the outer container takes buttonsGravity,
            // defaulting to CENTER; any other value gives a full-width vertical column.
            if (data.orientation == "horizontal") {
                linearLayout.orientation = LinearLayout.HORIZONTAL
                llLayoutParams.gravity = Gravity.CENTER
                it.gravity = data.buttonsGravity ?: Gravity.CENTER
            } else {
                llLayoutParams.width = MATCH_PARENT
                linearLayout.orientation = LinearLayout.VERTICAL
                llLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
            }
            data.button?.also { list ->
                list.forEachIndexed { i, buttonData ->
                    val button = ZButton(context)
                    // Defaults fill only the missing fields and are written into buttonData
                    // itself: accent color when neither color is set, type text, size medium.
                    if (buttonData.color == null && buttonData.bgColor == null)
                        buttonData.color = ColorData("accent", null)
                    if (buttonData.type == null)
                        buttonData.type = "text"
                    if (buttonData.size == null)
                        buttonData.size = "medium"
                    button.setButtonData(buttonData)
                    // Without a layoutConfig each button gets start and top padding from
                    // qd_padding_4.
                    val layoutConfigData = buttonData.layoutConfig ?: run {
                        LayoutConfigData(
                            paddingStart = R.dimen.qd_padding_4,
                            paddingTop = R.dimen.qd_padding_4
                        )
                    }
                    button.setPaddingFromData(layoutConfigData)
                    // Each button gets its own listener built from this fragment, its button data
                    // and the shared actionListener, which may be null.
                    val listener = ClickDispatchListener(this, 2, buttonData, actionListener)
                    button.setOnClickListener(listener)

                    // In a vertical layout with withButtonSeparator, a separator goes before every
                    // button, the first included.
                    if (data.withButtonSeparator && data.orientation != "horizontal") {
                        linearLayout.addView(ZSeparator(context))
                    }
                    val buttonCount = list.size
                    // Weights are taken from buttonWeight by index, falling back to 1 when no
                    // weight is found for that index.
                    val buttonWeight = CommonExtensions.getOrNull(i, data.buttonWeight) ?: 1f

                    val lastIndex = i == buttonCount - 1
                    val buttonType = buttonData.type


                    // Buttons whose type is anything but text get a bottom margin below.
                    val isCustomButton = buttonType != null && buttonType != "text"

                    val width = if (data.orientation == "horizontal") WRAP_CONTENT else MATCH_PARENT
                    val weight = LayoutParams(width, WRAP_CONTENT, buttonWeight).apply {
                        // The margin is sushi_spacing_base in pixels, or 0 without a context. The
                        // start margin always applies, and the end margin is dropped only for the
                        // last of several buttons in a horizontal row. Example: three horizontal
                        // buttons get end margins m, m, 0.
                        val margin = getContext()?.let { getDimenPixels(R.dimen.sushi_spacing_base, it) } ?: 0
                        setMargins(
                            margin,
                            0,
                            if (lastIndex && buttonCount > 1 && data.orientation == "horizontal") 0 else margin,
                            if (isCustomButton) margin else 0
                        )
                    }
                    // Each button is added with its own copy of the computed params.
                    val buttonWrapperLp = LayoutParams(weight)
                    linearLayout.addView(button, buttonWrapperLp)
                }
            } ?: run {
                // With no button list the container is hidden, yet the empty inner layout is still
                // added below.
                it.visibility = View.GONE
            }

            // Children that the inflated layout gave the container are removed, so only the built
            // layout remains.
            it.removeAllViews()
            it.addView(linearLayout, llLayoutParams)
        }
        findDialogView<ZIconFontTextView>(R.id.closeIcon)?.also {
            // closeIconVisibility is used directly as a View visibility constant, and a tap
            // dismisses the dialog whether or not it is a blocker.
            it.visibility = data.closeIconVisibility
            it.setOnClickListener {
                dismiss()
            }
        }
        // The card width is the screen width times widthRatio, truncated: on a 1080 px screen a
        // ratio of 0.8 gives 864 px.
        val widthRatio = data.widthRatio
        findDialogView<View>(R.id.root_showcase_layout)?.also {
            val backgroundColor = ResourceHelper.getColor(R.color.sushi_white)
            val cornerRadius = ResourceHelper.getDimension(R.dimen.dimen_12)
            it.setSolidBackgroundWithRadius(cornerRadius, backgroundColor)
            // Clipping to the outline keeps the children, such as the image, inside the rounded
            // corners.
            it.clipToOutline = true
            it.layoutParams.apply {
                width = (getScreenWidth() * widthRatio).toInt()
            }.also { newLp ->
                it.layoutParams = newLp
            }
            setLayoutGravity(Gravity.CENTER, it)
        }
        dialog?.show()
    }


}
