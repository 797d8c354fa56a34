/*
 * Bottom sheet that shows a table sanitization state and polls for updates. onViewCreated reads an
 * init model and page data from the arguments, binds the image, texts and state button, then
 * starts a DineTableSanitizationPoller. The poller reports back through handleNewWelcomePageData,
 * which forwards the page to the listener and rebinds the button from the new sanitization data.
 * The listener, obtained in onAttach, is told onSanitizationUpdated on a successful poll, on a
 * click on a button with a valid state, or when the arguments are missing. The cross button leads
 * to onDismiss.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.R
import com.library.zomato.ordering.dine.welcome.data.DineTableSanitizationPoller
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData
import com.library.zomato.ordering.dine.welcome.data.ZDineTableSanitizationPageData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens

class DineTableSanitizationBottomSheet : BaseBottomSheetProviderFragment(), BaseListener, DineTableSanitizationPoller.Communicator {
    /**
     * Callbacks to the host. Every call site uses a safe call, so a missing listener silently
     * drops them.
     */
    interface DineTableSanitizationListener {
        fun onWelcomePageLoaded(pageData: DineWelcomePageData?)
        fun onSanitizationUpdated()
        fun onDismiss()
    }

    companion object {}

    /**
     * Assigned in onViewCreated. Calling bindButton before that throws because the lateinit is
     * still unset.
     */
    lateinit var button: ZButton
    private lateinit var crossButton: ZIconFontTextView
    private lateinit var image: ImageView
    private lateinit var subtitle: ZTextView
    private lateinit var title: ZTextView

    /**
     * Placeholders that onViewCreated replaces from the arguments. pageData is also replaced by
     * handleNewWelcomePageData.
     */
    private var initModel = DineWelcomeInitModel(emptyMap())
    private var pageData = ZDineTableSanitizationPageData()
    var listener: DineTableSanitizationListener? = null
    /**
     * Replaced on each startPolling call, and set to null on a poll failure before the restart.
     */
    var poller: DineTableSanitizationPoller? = null

    /**
     * A null buttonData, or any type other than "solid", takes the else branch. Solid buttons get
     * size_80 and page-side margins and a size_32 corner radius. The others get page-side margins
     * on all four sides, the standard corner radius, and icons redrawn as text.
     */
    internal fun bindButton(buttonData: ButtonData?) {
        if (buttonData?.type == "solid") {
            button.setButtonData(buttonData, R.dimen.dimen_0)

            button.setMarginsFromDimens(
                R.dimen.size_80,
                R.dimen.sushi_spacing_page_side,
                R.dimen.size_80,
                R.dimen.sushi_spacing_page_side
            )

            button.cornerRadius = resources.getDimensionPixelOffset(R.dimen.size_32)
        } else {
            // Icons are read before being cleared on the passed object, so setButtonData draws
            // none, and are put back on it afterwards. They are redrawn below with the suffix on
            // the left and the prefix on the right. The text takes the prefix icon colour.
            val prefixIconData = buttonData?.prefixIcon
            val suffixIconData = buttonData?.suffixIcon
            buttonData?.prefixIcon = null
            buttonData?.suffixIcon = null

            button.setButtonData(buttonData, R.dimen.dimen_0)
            buttonData?.prefixIcon = prefixIconData
            buttonData?.suffixIcon = suffixIconData

            button.setMarginsFromDimens(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side
            )

            button.cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)

            // If the prefix icon has no colour that resolves, the text and icons fall back to the
            // secondary text colour.
            button.setButtonPriceTextWithDefaults(
                text = buttonData?.text,
                color = button.context.resolveColorData(prefixIconData?.color) ?: getTextColorSecondary(button.context),
                suffixIcon = suffixIconData?.code,
                prefixIcon = prefixIconData?.code,
                textSize = getDimenPixels(R.dimen.sushi_textsize_600, button.context).toFloat()
            )
        }
    }

    /**
     * Nothing is bound when stateButton or its states are null, or when no entry matches
     * currentState. In that case the button keeps whatever binding and click listener it had.
     */
    private fun bindStateButton(pageData: ZDineTableSanitizationPageData) {
        pageData.stateButton?.run {
            this.states
                ?.get(currentState)
                ?.let { stateButtonItem ->
                    bindButton(stateButtonItem.buttonData)
                    // currentState is looked up again at click time, so the listener fires only if
                    // that state still has an entry when tapped.
                    button.setOnClickListener {
                        states?.get(currentState)?.let {
                            listener?.onSanitizationUpdated()
                        }
                    }
                }
        }
    }

    /**
     * Any running poller is stopped first, so at most one poller started here is active.
     */
    private fun startPolling(initModel: DineWelcomeInitModel, pageData: ZDineTableSanitizationPageData) {
        poller?.explicitStop()
        // The poll delay is given in seconds
        val pollDelay = (pageData.pollDelay ?: 10L) * 1000L

        // The same delay is used between polls and before the first one. For example, pollDelay 5
        // gives 5000 ms, and null gives 10000 ms.
        poller = DineTableSanitizationPoller(
            initModel,
            pollDelay,
            this
        )

        poller?.explicitStart(callback = object : LifecycleAwarePoller.Callback {
            // The returned data is ignored; the host is only told that something changed.
            override fun onSuccess(data: Any?) {
                listener?.onSanitizationUpdated()
            }

            // Polling restarts with the arguments captured at the first start. A delay from a
            // later sanitization update is not picked up here.
            override fun onFailure(e: Exception?) {
                poller = null
                startPolling(initModel, pageData)
            }
        }, delayInMillis = pollDelay)
    }

    /**
     * The page is forwarded even when it is null. Only the state button is rebound from new
     * sanitization data; the image, title and subtitle keep their first values.
     */
    override fun handleNewWelcomePageData(pageData: DineWelcomePageData?) {
        listener?.onWelcomePageLoaded(pageData)
        pageData?.sanitizationPageData?.let {
            this.pageData = ZDineTableSanitizationPageData.getFromNetworkData(it)
            bindStateButton(this.pageData)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener may come back null, which later calls tolerate.
        listener = get(DineTableSanitizationListener::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            R.layout.fragment_dine_table_sanitization,
            container,
            false
        )

        // Posted so the margins are set after the view is attached and laid out, when its layout
        // params exist.
        view.post {
            view.setMarginsFromDimens(
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_page_side,
                R.dimen.dimen_0,
                R.dimen.sushi_spacing_page_side
            )
        }

        // dialog may be null here, in which case no window animation is set.
        dialog?.apply {
            window?.also { dialogWindow ->
                val wLayoutParams = dialogWindow.attributes
                wLayoutParams.windowAnimations = R.style.DialogAnimationCart
                dialogWindow.attributes = wLayoutParams
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        button = view.findViewById(R.id.button)
        crossButton = view.findViewById(R.id.crossButton)
        image = view.findViewById(R.id.image)
        subtitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)

        // A missing or wrong-typed argument ends setup early. The host is notified, the views stay
        // unbound and no polling starts.
        initModel = arguments?.getSerializable("init_model") as? DineWelcomeInitModel ?: run {
            listener?.onSanitizationUpdated()
            return
        }

        pageData = (arguments?.getSerializable("page_data") as? ZDineTableSanitizationPageData) ?: run {
            listener?.onSanitizationUpdated()
            return
        }

        // Arguments are read only once. If the view is created again, both reads find nothing and
        // take the early-return path above.
        arguments = null

        crossButton.setOnClickListener {
            onEvent()
        }

        image.loadZImageAndToggleVisibility(pageData.image, null)

        bindTextDataWithDefaults(
            tv = title,
            data = pageData.title
        )

        bindTextDataWithDefaults(
            tv = subtitle,
            data = pageData.subtitle
        )

        // The button is bound before polling starts, so an early poll result rebinds over a button
        // that is already set up.
        bindStateButton(pageData)

        startPolling(initModel, pageData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the current poller when the fragment is destroyed. A poller dropped on failure was
        // set to null earlier, so it is not stopped here.
        poller?.explicitStop()
    }

    /**
     * Called by the cross button; it only forwards the dismissal to the host.
     */
    override fun onEvent() {
        listener?.onDismiss()
    }
}
