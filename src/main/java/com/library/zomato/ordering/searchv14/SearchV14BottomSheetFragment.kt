/*
 * Hosts a search screen inside a bottom sheet. newInstance stores a serializable InitModel in the
 * arguments, and onActivityCreated reads it back, adjusts it for sheet display and hands it to a
 * child SearchV14Fragment placed in R.id.container. onViewCreated fills the view fields, and
 * onActivityCreated, which runs later, binds the header from the model and passes the containers
 * and close button to BottomSheetUtils.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.commit
import com.application.zomato.R
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class SearchV14BottomSheetFragment : BaseBottomSheetProviderFragment() {

    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var crossButton: ZIconFontTextView
    /**
     * Pixel height cap taken from the model's ratio. It stays null when the model or its ratio is
     * missing.
     */
    internal var maxHeight: Int? = null
    private lateinit var dataContainer: LinearLayout
    private lateinit var headerLayout: View
    private lateinit var locationHeaderSeperator: NitroZSeparator
    private lateinit var subtitle: ZTextView
    private lateinit var title: ZTextView
    var actionListener: ActionListener? = null

    /**
     * Callback contract for action items, whose data may be null.
     */
    interface ActionListener {
        fun onAction(actionItemData: ActionItemData?)
    }

    override fun onActivityCreated(p0: Bundle?) {
        super.onActivityCreated(p0)
        var initModel: SearchV14Activity.InitModel? =
            arguments?.get("KEY_SEARCH_INITMODEL") as?
                    SearchV14Activity.InitModel

        // These changes are made to the same model instance that the child fragment is built from
        // below, so that fragment sees them.
        initModel?.apply {
            disableAndHideLocationSnippet = true
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        if (initModel == null) {
            activity?.finish()
        }

        // Height cap derived from a fraction of the screen height
        val fixHeightRatioForBottomSheet = initModel?.fixHeightRatioForBottomSheet
        // The ratio is multiplied by the screen height and truncated, so 0.6 on a 2000 px screen
        // gives 1200.
        maxHeight = if (initModel != null && fixHeightRatioForBottomSheet != null) {
            (fixHeightRatioForBottomSheet.toFloat().times(getScreenHeight())).toInt()
        } else {
            null
        }

        // Uses the child manager so the search fragment sits inside this sheet's own view
        // container.
        childFragmentManager.commit {
            val fragment = SearchV14Fragment.newInstance(initModel!!)
            add(R.id.container, fragment, null)
        }

        // Wires the sheet's container and close button; the close action dismisses the sheet.
        BottomSheetUtils.setupBottomSheet(
            dialog,
            dataContainer,
            crossButtonContainer,
            crossButton
        ) {
            dismiss()
        }

        // The title falls back to the R.string.details text, and the subtitle to the
        // sushi_grey_700 colour.
        bindTextDataWithDefaults(
            title,
            ZTextData.create(
                26, initModel?.header?.title, ResourceHelper.getString(R.string.details)
            )
        )

        bindTextDataWithDefaults(
            subtitle,
            ZTextData.create(
                13,
                initModel?.header?.subtitle,
                defaultTextColor = R.color.sushi_grey_700
            )
        )

        locationHeaderSeperator.visibility = View.VISIBLE

        // Only an explicit true hides the header; a null pageConfig or flag leaves it visible.
        if (initModel?.pageConfig?.shouldHideHeader == true) {
            headerLayout.visibility = View.GONE
        } else {
            headerLayout.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * The argument key must match the one read in onActivityCreated.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14BottomSheetFragment {
            val fragment = SearchV14BottomSheetFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The activity context is wrapped in AppTheme, so the layout inflates with that theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(
        ContextThemeWrapper(
            activity,
            R.style.AppTheme
        ),
        R.layout.layout_search_v14_bottomsheet,
        container
    )

    /**
     * These lookups set the lateinit fields that onActivityCreated reads. The separator, subtitle
     * and title are searched only within headerLayout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButton = view.findViewById<View>(R.id.crossButton) as ZIconFontTextView
        crossButtonContainer = view.findViewById<View>(R.id.crossButtonContainer) as FrameLayout
        dataContainer = view.findViewById<View>(R.id.dataContainer) as LinearLayout
        headerLayout = view.findViewById(R.id.header_layout)
        locationHeaderSeperator = headerLayout.findViewById(R.id.locationHeaderSeperator)
        subtitle = headerLayout.findViewById(R.id.subtitle)
        title = headerLayout.findViewById(R.id.title)
    }
}
