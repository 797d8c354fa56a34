/*
 * Hosts a plan page inside a bottom sheet. The caller puts a serialized InitModel under
 * "initmodel" in the arguments. onViewCreated reads it and asks the ordering SDK's action listener
 * for the page fragment, which goes into fragment_container. The sheet expands in
 * onActivityCreated, to 70% of screen height for "pro" pages, and again when the child reports its
 * page loaded. Child fragments reach this sheet through get when they ask for a
 * StringResultListener, and a string or plan result closes it; plan results are first passed on to
 * the hosting context.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.GoldPageLoadListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import java.io.Serializable

class GoldPlanBottomSheetFragment : BaseBottomSheetProviderFragment(), GoldPlanResultListener, GoldPageLoadListener, StringResultListener {

    var rootView: View? = null
    var initModel: InitModel? = null

    // Child fragments looking up a StringResultListener get this sheet; everything else goes to the parent.
    override fun <T> get(clazz: Class<T>): T? {
        // True when the requested class is StringResultListener or one of its supertypes, so such
        // lookups stop here instead of reaching the parent.
        return if (clazz.isAssignableFrom(StringResultListener::class.java)) {
            this as T
        } else {
            getFromParent(clazz)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CustomBottomSheetEditTextDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater
            .cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.bottomsheet_gold_plan_fragment, container, false)

        rootView?.let { rootView ->
            setBottomRoundOutline(rootView.findViewById(R.id.fragment_container), ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
            rootView.setBackgroundColor(Color.TRANSPARENT)

            val closeButtonContainer: FrameLayout = rootView.findViewById(R.id.closeButtonContainer)
            closeButtonContainer.visibility = View.VISIBLE
            closeButtonContainer.setOnClickListener {
                dismiss()
            }

            val closeButton: ZIconFontTextView = rootView.findViewById(R.id.closeButton)
            closeButton.setCircleStrokeBackground(ResourceHelper.getColor(R.color.sushi_black), null, null)
            closeButton.setOnClickListener {
                dismiss()
            }
            CommonUtils3.setBackContentDescription(closeButton)
        }

        return rootView
    }
    /**
     * The parent of rootView is the sheet container whose behaviour is changed; the method returns
     * early while the view is not attached.
     */
    override fun onPageLoaded() {

        val view = rootView?.parent as? View ?: return

        // Posting defers the state change until after the current layout pass.
        rootView?.post {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments into the saved state, so onViewCreated finds the same "initmodel"
        // key after recreation.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state wins over arguments, and both carry the model under "initmodel".
        val bundle = savedInstanceState ?: arguments
        val initModel = bundle
            ?.getSerializable("initmodel")
            ?.let { it as? InitModel }
        this.initModel = initModel

        // result is Unit whenever a model was read, even if the listener supplies no fragment; it
        // is null only when no InitModel was found.
        val result = initModel?.let {
            val data = it.data
            val holdResult = it.resultRequired
            OrderSDK.getInstance().orderingActionListener?.getProPlanPage(data)?.let { fragment ->
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_container, fragment, "plan_page")
                transaction.commit()
            }
            Unit
        }

        // Without an InitModel there is nothing to show, so the sheet closes.
        if (result == null) {
            dismiss()
        }
    }

    /**
     * Any string result from a child closes the sheet; the value itself is not used.
     */
    override fun onResult(result: String) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pageType = initModel?.data?.pageType

        when (pageType) {
            "pro" -> {
                // For example, a screen height of 2000 px gives 1400 px, used both as the peek
                // height and as the view height.
                val expandedHeight = (ViewUtils.getScreenHeight() * 0.7f).toInt()
                expandSheet(rootView, expandedHeight)
                ViewUtils.setViewHeight(expandedHeight, rootView)
            }

            else -> {
                expandSheet(rootView, null)
            }
        }
    }

    /**
     * The model is read from the arguments only, and the result is passed on only if the hosting
     * context implements GoldPlanResultListener; the sheet closes in every case.
     */
    override fun onGoldPlanResult(planResult: GoldPlanResult) {
        (arguments?.getSerializable("initmodel") as? InitModel)?.let { model ->
            (context as? GoldPlanResultListener)?.let {
                model.source
                it.onGoldPlanResult(planResult)
            }
        }
        dismiss()
    }

    /**
     * Serializable so it can travel in the bundle under "initmodel".
     */
    class InitModel(
        var data: GoldPlanPageActionData,
        val resultRequired: Boolean,
        val source: Int
    ) : Serializable

    companion object{
        fun expandSheet(view: View?, peekHeight: Int? = null) {
            val bottomSheetContainer = view?.parent as? View ?: return
            val behavior = BottomSheetBehavior.from(bottomSheetContainer)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // A null, zero or negative peek height leaves the behaviour's peek height as it was.
            peekHeight?.takeIf { it > 0 }?.let {
                behavior.setPeekHeight(it)
            }
        }
    }
}
