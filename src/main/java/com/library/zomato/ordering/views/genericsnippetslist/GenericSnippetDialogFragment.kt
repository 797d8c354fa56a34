/*
 * Shows a dialog listing the snippets from a GenericDialogData in a grid RecyclerView, with a
 * footer of two separators, a title, a subtitle, an optional bordered container with an image and
 * two buttons. newInstance puts the data into the arguments Bundle, and onActivityCreated reads it
 * back, curates and adjusts the snippets, then binds the list and the footer. Views are bound in
 * onViewCreated, so onActivityCreated relies on that having run first. Snippet and button clicks
 * go to actionListener, which onAttach resolves from the parent fragment or the activity.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.snippets.GenericSeparatorView
import com.zomato.ui.lib.utils.ViewStyleUtils

class GenericSnippetDialogFragment : DialogFragment() {

    /**
     * Replaced in onActivityCreated by whatever the bundle holds, so a value set here before the
     * dialog is shown does not survive that step.
     */
    var dialogData: GenericDialogData? = null
    /**
     * Stays null when neither the parent fragment nor the activity implements ActionItemListener;
     * clicks are then ignored without error.
     */
    var actionListener: ActionItemListener? = null
    /**
     * Bound in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var recyclerView: ZTouchInterceptRecyclerView
    private lateinit var bottomButton: ZButton
    private lateinit var bottomButton2: ZButton

    // Footer Views
    private lateinit var footerTitle: ZTextView
    private lateinit var footerSubtitle: ZTextView
    internal lateinit var footerContainer: LinearLayout
    private lateinit var bottomContainer: LinearLayout
    private lateinit var bottomContainerTitle: ZTextView
    private lateinit var bottomContainerStartImage: ZRoundedImageView
    private lateinit var footerSeparator: GenericSeparatorView
    private lateinit var footerSeparator2: GenericSeparatorView
    /**
     * Created in onActivityCreated and filled once with the curated snippets; null before that.
     */
    internal var adapter: UniversalAdapter? = null

    /**
     * The parent fragment is checked first, so a parent that implements the listener takes
     * precedence over the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionListener = parentFragment as? ActionItemListener
            ?: activity as? ActionItemListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        footerTitle = view.findViewById(R.id.footer_title)
        footerSubtitle = view.findViewById(R.id.footer_subtitle)
        footerContainer = view.findViewById(R.id.footer_container)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title)
        bottomContainerStartImage = view.findViewById(R.id.bottom_container_start_image)
        footerSeparator = view.findViewById(R.id.footer_separator)
        footerSeparator2 = view.findViewById(R.id.footer_separator_2)
        // The width is 90% of the screen, e.g. 1080 px gives (0.9 * 1080).toInt() = 972 px, while
        // the height follows the content.
        dialog?.window?.setLayout((0.9 * getScreenWidth()).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes this style's theme to the Dialog through
        // the theme property.
        setStyle(STYLE_NO_FRAME, R.style.dialog_transparent_full_width)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(requireActivity(), theme) {
            /**
             * Back press dismisses only when cancellableOnOutsideTouch is true; when the flag is
             * false or the data is missing, the press is swallowed.
             */
            override fun onBackPressed() {
                if (dialogData?.cancellableOnOutsideTouch == true)
                    super.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_generic_snippet_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning here skips all binding below, so the list and footer keep their layout
        // defaults.
        if (activity == null) return
        activity?.let {
            // The saved state is read first. When it lacks the key, the arguments set by
            // newInstance are used. A failed cast leaves dialogData null, and the list and footer
            // then stay empty or hidden.
            dialogData = (savedInstanceState?.getSerializable(ARG_INIT_MODEL) ?: arguments?.getSerializable(ARG_INIT_MODEL)) as? GenericDialogData
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    requireContext(),
                    itemLookup = UniversalRvItemProvider(this)
                ).also {
                    // Returns child views to the shared pool when the RecyclerView detaches from
                    // its window.
                    it.recycleChildrenOnDetach = true
                }
            adapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    object : SnippetInteractionProvider(it, "key_interaction_source_generic_popup") {
                        override fun onActionItemClicked(actionItemData: ActionItemData, itemPosition: Boolean) {
                            actionListener?.onActionItemSelected(actionItemData)
                        }
                    }
                )
            )
            // Both this decoration and the next one apply, and RecyclerView adds up the offsets
            // each of them reports for an item.
            recyclerView.addItemDecoration(
                com.library.zomato.ordering.views.genericsnippetslist.SpacingItemDecoration(
                    spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    defaultSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                )
            )
            recyclerView.addItemDecoration(
                SpacingItemDecoration(SpacingConfigProvider(this))
            )
            recyclerView.adapter = adapter
        }

        // The same flag drives the back-press check in onCreateDialog, so outside touch and back
        // behave alike; missing data means neither dismisses.
        dialog?.setCanceledOnTouchOutside(dialogData?.cancellableOnOutsideTouch ?: false)

        // When items is null, the adapter gets nothing and the list stays empty.
        dialogData?.items?.let { rawSnippets ->
            val curatedSnippets = SearchSnippetCurator.curateSnippets(
                snippets = rawSnippets
            )

            curatedSnippets.forEachIndexed { index, snippet ->
                if (snippet is MultilineTextSnippetDataType2){
                    // Each multiline text snippet gets card values from size_10_point_five and
                    // dimen_0, plus a mini bottom spacing, overwriting any values it arrived with.
                    snippet.cardUIData = CardUIData(
                        ResourceHelper.getDimension(R.dimen.size_10_point_five),
                        ResourceHelper.getDimension(R.dimen.dimen_0)
                    )
                    snippet.spacingConfiguration = DineUtils.createSpacingConfiguration(
                        bottomSideRes = R.dimen.sushi_spacing_mini
                    )
                } else if (snippet is ZTextViewItemRendererData) {
                    // Padding is added only to text snippets with a background colour; others keep
                    // their layout config. The values assigned are dimension resource ids, not
                    // pixels.
                    if(snippet.bgColor!=null){
                        snippet.textViewItemData.layoutConfigData =
                            snippet.textViewItemData.layoutConfigData.apply {
                                paddingStart =R.dimen.padding_side
                                paddingEnd =R.dimen.padding_side
                                paddingTop =R.dimen.sushi_spacing_macro
                                paddingBottom =R.dimen.sushi_spacing_macro
                            }
                    }
                } else if (snippet is ZButtonItemRendererData) {
                    // getOrNull yields null for index 0, so the first button always gets the
                    // margin. For [text, button, button], index 1 gets the top margin and index 2
                    // does not, so stacked buttons stay together.
                    val prevSnippet = curatedSnippets.getOrNull(index - 1)
                    // only add top margin if previous snippet is not of type ZButtonItemRendererData
                    if (prevSnippet !is ZButtonItemRendererData) {
                        snippet.zButtonItemData.layoutConfigData.marginTop = R.dimen.dimen_10
                    }
                }
            }

            // Appended after the loop so the adapter receives snippets that already carry the
            // adjusted layout values.
            adapter?.apply {
                appendAll(curatedSnippets)
            }
        }

        // Footer Separators
        footerSeparator.apply {
            // With separator data present, the view is shown and its separator type is given the
            // data's colours. If that type is null, setData receives null. Without separator data,
            // the view is hidden.
            dialogData?.footer?.separator?.run {
                visibility = View.VISIBLE
                setData(snippetConfigSeparatorType?.apply {
                    colorData = this@run.colorData
                    bgColor = this@run.bgColor
                })
            } ?: run {
                visibility = View.GONE
            }
        }

        footerSeparator2.apply {
            dialogData?.footer?.separator2?.run {
                visibility = View.VISIBLE
                setData(snippetConfigSeparatorType?.apply {
                    colorData = this@run.colorData
                    bgColor = this@run.bgColor
                })
            } ?: run {
                visibility = View.GONE
            }
        }

        // Footer Title
        footerTitle.setMarkdownTextDataWithDefaults(ZTextData.create(
            type = 57,
            textData = dialogData?.footer?.title,
            colorRes = R.color.sushi_white
        ))

        // Footer Subtitle
        footerSubtitle.setMarkdownTextDataWithDefaults(ZTextData.create(
            type = 57,
            textData = dialogData?.footer?.subtitle1,
            colorRes = R.color.sushi_white
        ))

        // Bottom Container
        dialogData?.footer?.bottomContainer.let { container ->
            var isContainerSet = false
            // let runs even when the container is null, so the hide step below also covers the
            // missing-data case.
            if (container != null) {
                bottomContainer.visibility = View.VISIBLE
                bottomContainerTitle.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        type = 22,
                        textData = container.title,
                        colorRes = R.color.sushi_black
                    )
                )

                bottomContainerStartImage.apply {
                    // When the image data has no scale type, CENTER_INSIDE is used for both
                    // arguments.
                    setScaleType(
                        this,
                        container.startImage?.scaleType ?: ScaleType.CENTER_INSIDE,
                        ImageView.ScaleType.CENTER_INSIDE
                    )
                    ViewStyleUtils.resizeAppCompatImage(
                        imageView = this,
                        imageData = container.startImage,
                        aspectRatio = 1.0f,
                        defaultDimenRes = R.dimen.size32
                    )
                    // Loading goes through the toggle helper, so the image view's visibility
                    // follows the image data.
                    loadZImageAndToggleVisibility(
                        zImageData = ZImageData.create(imageData = container.startImage),
                        defaultAspectRatio = 1.0f
                    )
                }

                // With no context the background is never set and isContainerSet stays false, so
                // the container is hidden even though its data exists.
                context?.let {
                    val bgColor = it.resolveColorData(container.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white)

                    // The border falls back to the background colour, so with no borderColor the
                    // stroke matches the fill. With neither colour given, both are sushi_white.
                    val borderColor = it.resolveColorData(container.borderColor) ?: bgColor

                    bottomContainer.setRectBackgroundWithDefaults(
                        bgColor = bgColor,
                        cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius),
                        strokeColor = borderColor,
                        strokeWidth = ResourceHelper.getDimensionPixelSize(R.dimen.half_dp)
                    )
                    isContainerSet = true
                }
            }

            // Covers both a null container and a missing context.
            if(!isContainerSet){
                bottomContainer.visibility = View.GONE
            }
        }

        // Bottom Buttons
        bottomButton.setButtonData(dialogData?.footer?.bottomButton, R.dimen.dimen_0)
        // The listener reads dialogData again when clicked, not the value captured here, and a
        // null clickAction clears any earlier listener.
        dialogData?.footer?.bottomButton?.let {
            if(it.clickAction != null){
                bottomButton.setOnClickListener {
                    dialogData?.footer?.bottomButton?.clickAction?.let { action ->
                        actionListener?.onActionItemSelected(action)
                    }
                }
            } else {
                bottomButton.setOnClickListener(null)
            }
        } ?: run {
            bottomButton.setOnClickListener(null)
        }

        // Same binding as the first button: the listener is attached only when clickAction is
        // present, otherwise it is cleared.
        bottomButton2.setButtonData(dialogData?.footer?.bottomButton2, R.dimen.dimen_0)
        dialogData?.footer?.bottomButton2?.let {
            if(it.clickAction != null){
                bottomButton2.setOnClickListener {
                    dialogData?.footer?.bottomButton2?.clickAction?.let { action ->
                        actionListener?.onActionItemSelected(action)
                    }
                }
            } else {
                bottomButton2.setOnClickListener(null)
            }
        } ?: run {
            bottomButton2.setOnClickListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the layout request until the view's queued work runs, so the list is
        // measured again once the dialog is showing.
        view?.post {
            recyclerView.requestLayout()
        }
    }

    companion object {
        private const val ARG_INIT_MODEL = "init_model"

        /**
         * The data is stored as a Serializable under ARG_INIT_MODEL and read back in
         * onActivityCreated, where a value of another type leaves dialogData null.
         */
        fun newInstance(genericBottomSheetData: GenericDialogData) : GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().also { fragment ->
                val arguments = Bundle()
                arguments.putSerializable(ARG_INIT_MODEL, genericBottomSheetData)
                fragment.arguments = arguments
            }
    }
}
