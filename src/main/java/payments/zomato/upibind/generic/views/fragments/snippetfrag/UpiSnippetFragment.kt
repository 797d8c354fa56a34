/*
 * Shows a list of snippets for a payments screen, built from a `UpiSnippetData` passed in the
 * fragment arguments. `onAttach` finds the handler that receives snippet actions, and
 * `onCreateView` inflates the layout and keeps its RecyclerView. `onActivityCreated` then builds a
 * `UniversalAdapter` from a fixed set of renderers, attaches a grid layout manager, adds a spacing
 * decoration and a gradient divider decoration, and finally loads the items. `prepareListItems`
 * produces those items, rebuilding each `HorizontalRvData` so its load-more state starts as
 * FINISHED. Most click listeners hold a reference to this fragment, so they depend on its state,
 * such as `callback`.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.TextSnippetType3ClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetRenderer as V3ImageTextType27ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Renderer as V3Type1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetRenderer as V3ImageTextType11ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Renderer as V3ImageTextType2ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8.MultilineType8ViewRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonType4Renderer
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.TransactionDetailTableRenderer
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageViewRenderer
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ActionSnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType3Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType26ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType32ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer as SnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import payments.zomato.upibind.upiui.emptystateview.UpiEmptyStateRenderer

/**
 * The Android lifecycle order of onAttach, then onCreateView, then onActivityCreated is what the
 * fields below rely on: each one is filled by an earlier callback and read by a later one.
 */
class UpiSnippetFragment : Fragment() {

    /**
     * Assigned in onCreateView from the inflated layout; every later use goes through `?.`, so a
     * null view makes the setup steps in onActivityCreated do nothing.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Assigned inside the adapter's apply block in onActivityCreated; the spacing provider reads
     * items through this field rather than through the RecyclerView.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Filled in onAttach from the parent fragment or the activity; it stays null when neither
     * implements SnippetActionHandler.
     */
    var callback: SnippetActionHandler? = null

    /**
     * Only read once, while the adapter is built, so it must be assigned before onActivityCreated
     * runs to be registered; a later assignment is not passed to the adapter.
     */
    var loadMoreListener: UniversalAdapter.LoadMoreListener? = null

    /**
     * Does all list setup in one pass, reading recyclerView that onCreateView stored, so it relies
     * on running after the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The safe cast yields null when the argument is missing or of another type, and then the
        // let block is skipped, leaving the RecyclerView with no adapter, layout manager or
        // decorations.
        val data = arguments?.getSerializable("init_model") as? UpiSnippetData
        data?.let { snippetData ->
            val listItems = prepareListItems(snippetData)
            // Each renderer handles one snippet data type; listeners are given this fragment so
            // that clicks can reach the fragment's state. `ImageTextSnippetType3Renderer` appears
            // twice, with the arguments 1 and 2 and different listeners, and `AdapterChange` wraps
            // a further group of three renderers, including a second
            // `V3ImageTextSnippetType3Renderer` with a button listener.
            UniversalAdapter(
                listOf(
                    EmptySnippetViewRenderer(),
                    SnippetHeaderType4V2ViewRenderer(),
                    V3ImageTextSnippetType3Renderer(
                        V3Type3ClickListener(this@UpiSnippetFragment)
                    ),
                    ImageTextType43ViewRenderer(
                        ActionItemClickListener(this@UpiSnippetFragment)
                    ),
                    ImageTextType30Renderer(
                        V3ImageTextType27ClickListener(this@UpiSnippetFragment)
                    ),
                    ImageTextType32ViewRenderer(
                        ImageTextType32ClickListener(this@UpiSnippetFragment)
                    ),
                    V3ImageTextType2ViewRenderer(
                        V3ImageTextType2ClickListener(this@UpiSnippetFragment)
                    ),
                    V3ImageTextType11ViewRenderer(
                        V3ImageTextType11ClickListener(this@UpiSnippetFragment)
                    ),
                    ImageTextSnippetType3Renderer(
                        V3Type1ClickListener(this@UpiSnippetFragment),
                        1
                    ),
                    TextButtonType4Renderer(
                        ActionItemClickListener(this@UpiSnippetFragment)
                    ),
                    ActionSnippetViewRenderer(
                        ActionSnippetClickListener(this@UpiSnippetFragment)
                    ),
                    SnippetConfigSeparatorViewRenderer(),
                    MultilineTextSnippetViewRenderer(
                        MultilineNoOpClickListener()
                    ),
                    UpiEmptyStateRenderer(),
                    MultilineType8ViewRenderer(),
                    TransactionDetailTableRenderer(),
                    TransactionTopImageViewRenderer(),
                    ImageTextType26ViewRenderer(
                        ImageTextType26ClickListener(this@UpiSnippetFragment)
                    ),
                    ZTextViewItemRenderer(),
                    TextSnippetType3ViewRenderer(
                        TextSnippetType3ClickListener()
                    ),
                    ButtonViewRenderer(
                        ActionItemClickListener(this@UpiSnippetFragment)
                    ),
                    V3ImageTextType27ViewRenderer(
                        V3ImageTextType27ClickListener(this@UpiSnippetFragment)
                    ),
                    AdapterChange(
                        listOf(
                            V3ImageTextType2ViewRenderer(null),
                            ImageTextSnippetType3Renderer(
                                ImageTextType32ClickListener(this@UpiSnippetFragment),
                                2
                            ),
                            V3ImageTextSnippetType3Renderer(
                                V3Type3ButtonClickListener(this@UpiSnippetFragment)
                            )
                        )
                    ),
                    V3Type1ViewRenderer(
                        V3Type1ClickListener(this@UpiSnippetFragment)
                    )
                )
            ).apply {
                // Registers the listener only if one was set before this point; a null listener is
                // simply not registered.
                loadMoreListener?.let { setLoadMoreListener(it) }
                // Stores the adapter before any decoration is added, because the spacing provider
                // below looks items up through this field.
                adapter = this
                // Set to FINISHED before the adapter is attached, and set again through
                // updateLoadMoreState after the items are replaced at the end of this method.
                loadMoreState = UniversalAdapter.LoadMoreRequestState.FINISHED
                recyclerView?.adapter = this
            }

            // The layout manager gets its per-item lookup from GridItemProvider, which is also
            // given this fragment.
            recyclerView?.apply {
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    this@UpiSnippetFragment.requireContext(),
                    itemLookup = GridItemProvider(this@UpiSnippetFragment)
                ).apply {
                    recycleChildrenOnDetach = true
                }
            }

            // Chooses spacing by the type of the item at each position. The `is` checks run in
            // order and the first match wins, so an item matching an earlier branch never reaches
            // the SpacingConfigurationHolder fallback, even if it carries its own configuration.
            // Each getter is a computed property, so ResourceHelper is called again every time a
            // side is read, not once when the object is created.
            recyclerView?.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    // The current, previous and next items are fetched for every position, but
                    // prevItem and nextItem are only used by the ZTextViewItemRendererData branch.
                    val currentItem =
                        adapter?.getItem(position)
                    val prevItem =
                        adapter?.getItem(position.dec())
                    val nextItem =
                        adapter?.getItem(position.inc())

                    // Int.MIN_VALUE is returned as-is for sides given no dimension; only the sides
                    // that call ResourceHelper receive real pixel offsets.
                    return when (currentItem) {
                        is SnippetHeaderType4DataV2 -> {
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                                /**
                                 * For headers, only top (extra) and bottom (base) get offsets;
                                 * both horizontal sides are Int.MIN_VALUE.
                                 */
                                override val leftSpacing: Int get() = Int.MIN_VALUE

                                override val rightSpacing: Int get() = Int.MIN_VALUE

                                override val bottomSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            }
                        }
                        is TextButtonSnippetDataType4 -> {
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                override val leftSpacing: Int get() = Int.MIN_VALUE

                                override val rightSpacing: Int get() = Int.MIN_VALUE

                                override val bottomSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                            }
                        }
                        is EmptySnippetData -> {
                            object : SpacingConfiguration {
                                /**
                                 * For EmptySnippetData the pattern is reversed compared with the
                                 * header: only left and right get base spacing, while top and
                                 * bottom are Int.MIN_VALUE.
                                 */
                                override val topSpacing: Int get() = Int.MIN_VALUE

                                override val leftSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                override val rightSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                override val bottomSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        is ZTextViewItemRendererData -> {
                            // Picks one dimension for both sides, fixed when this object is
                            // created. For example, if the previous item is Type43 and the next is
                            // EmptySnippetData, the result is base. If the item is at position 3
                            // with a header before it, the result is size_40. If the item is at
                            // position 1, or follows a Type43 or a ZButton item that the first
                            // case did not catch, the result is femto.
                            val sideSpacingDimenRes = when {
                                prevItem is ImageTextSnippetDataType43 && nextItem is EmptySnippetData -> R.dimen.sushi_spacing_base
                                // Position 1 is excluded here on its own, so an item at that
                                // position falls through to femto whatever comes before it.
                                prevItem !is ImageTextSnippetDataType43 && prevItem !is ZButtonItemRendererData && position != 1 -> R.dimen.size_40
                                else -> R.dimen.sushi_spacing_femto
                            }
                            // Top and bottom stay at extra in all three cases; only the side
                            // spacing changes with the neighbouring items.
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

                                override val leftSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(sideSpacingDimenRes)

                                override val rightSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(sideSpacingDimenRes)

                                override val bottomSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }
                        }
                        is ImageTextSnippetDataType43 -> {
                            object : SpacingConfiguration {
                                /**
                                 * Type43 items get only a top offset, using dimen_18; the other
                                 * three sides are Int.MIN_VALUE.
                                 */
                                override val topSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)

                                override val leftSpacing: Int get() = Int.MIN_VALUE

                                override val rightSpacing: Int get() = Int.MIN_VALUE

                                override val bottomSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        is V3ImageTextSnippetType1Data -> {
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                                override val leftSpacing: Int get() = Int.MIN_VALUE

                                override val rightSpacing: Int get() = Int.MIN_VALUE

                                override val bottomSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            }
                        }
                        is HorizontalRvData -> {
                            // Uses the negative base dimension on both sides; the same applies to
                            // V3ImageTextSnippetDataType11 and SnippetConfigSeparatorType below.
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() = Int.MIN_VALUE

                                override val leftSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)

                                override val rightSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)

                                override val bottomSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        is TextSnippetType3Data -> {
                            // TextSnippetType3Data gets femto spacing on top, left and right, and
                            // Int.MIN_VALUE at the bottom.
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                                override val leftSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                                override val rightSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                                override val bottomSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        is V3ImageTextSnippetDataType11 -> {
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() = Int.MIN_VALUE

                                override val leftSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)

                                override val rightSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)

                                override val bottomSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        is SnippetConfigSeparatorType -> {
                            object : SpacingConfiguration {
                                override val topSpacing: Int get() = Int.MIN_VALUE

                                override val leftSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)

                                override val rightSpacing: Int get() =
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)

                                override val bottomSpacing: Int get() = Int.MIN_VALUE
                            }
                        }
                        else -> adapter?.getItem(position)?.let { item ->
                            (item as? SpacingConfigurationHolder)?.spacingConfiguration
                        }
                    }
                }

            }))
            // Added after the spacing decoration. It draws dividers using
            // SnippetRadiusColorProvider over this fragment, the loose spacing (read through the
            // fragment's resources instead of ResourceHelper), the indigo 050 colour and the
            // fragment's context.
            recyclerView?.addItemDecoration(
                GradientDividerDecoration(
                    SnippetRadiusColorProvider(this@UpiSnippetFragment),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                    ResourceHelper.getColor(
                        R.color.sushi_indigo_050
                    ),
                    context
                )
            )
            // Items are loaded only after the adapter, layout manager and both decorations are in
            // place; a snippetData with an empty list leaves the adapter with no items.
            adapter?.replaceItems(listItems)
            adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        }
    }

    /**
     * Checks the parent fragment first, so a SnippetActionHandler parent wins over an activity
     * that also implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? SnippetActionHandler)
            ?: (activity as? SnippetActionHandler)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent, so the container passed in is not used here; the recycler_view
        // lookup must match an id in payments_fragment_upi_snippet.
        val view = View.inflate(context, R.layout.payments_fragment_upi_snippet, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        return view
    }

    companion object {
        /**
         * Declared in the companion, so it can be called without a fragment instance. It returns a
         * new list in the same order as snippetData.list: every HorizontalRvData is replaced by a
         * rebuilt copy, and every other item is added as the same object.
         */
        fun prepareListItems(snippetData: UpiSnippetData): ArrayList<UniversalRvData> {
            val listItems = arrayListOf<UniversalRvData>()
            snippetData.list.forEach { item ->
                if (item is HorizontalRvData) {
                    // The copy takes its listed properties from the original but sets
                    // loadMoreRequestState to FINISHED. Any HorizontalRvData property not passed
                    // here takes whatever the constructor gives it.
                    listItems.add(HorizontalRvData(
                        horizontalListItems = item.horizontalListItems,
                        bgColor = item.bgColor,
                        shouldUseStaggeredGridLayoutManager = item.shouldUseStaggeredGridLayoutManager,
                        totalStaggeredGridLayoutManagerSpan = item.totalStaggeredGridLayoutManagerSpan,
                        id = item.id,
                        loadMoreConfig = item.loadMoreConfig,
                        loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED,
                        topRadius = item.topRadius,
                        bottomRadius = item.bottomRadius
                    ).apply {
                        // `position` is not a constructor argument, so it is copied after
                        // construction; without this line the copy would keep the constructor's
                        // value.
                        position = item.position
                    })
                } else {
                    listItems.add(item)
                }
            }
            return listItems
        }
    }


}
