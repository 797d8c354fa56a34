/*
 * Builds a bottom sheet that shows a titled table: a header, a row of column titles, rows of
 * cells, and a bottom button. The data arrives as a serializable model stored in the fragment
 * arguments by the factory, and onViewCreated reads it back from the saved state or the arguments.
 * The column pass runs first and fills the shared weight and alignment state, which the row pass
 * then reads by cell index so that each cell lines up under its column. Clicks on the bottom
 * button and the close button go to listeners that receive this fragment.
 */
package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBinding
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.utils.MediaKitUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextData

class TabularBottomSheet : BaseBottomSheetProviderFragment() {

    lateinit var closeButton: ZIconFontTextView
    lateinit var header: View
    lateinit var subtitleView: ZTextView
    lateinit var titleView: ZTextView
    lateinit var columnsContainer: LinearLayout
    lateinit var rowsContainer: LinearLayout
    lateinit var bottomButtonView: View
    var tabularBottomSheetData: TabularBottomSheetData? = null
    /**
     * Sum of all column weights, with a missing weight counted as 0.5. Each row uses it as its
     * weightSum, so it must be filled before the rows are built.
     */
    var totalWeight = 0f

    /**
     * Keyed by column index and filled by the column pass. Cells in a row are looked up by their
     * own index, so a row with more cells than columns gets 0.5 for the extra cells.
     */
    var columnWeights = HashMap<Int, Float>()
    /**
     * Keyed by column index. A cell with no matching column falls back to CENTER in the row pass.
     */
    var columnAlignments = HashMap<Int, Int>()

    companion object Factory {
        // Stores the model under "init_model", the same key onViewCreated reads.
        fun newInstance(tabularBottomSheetData: TabularBottomSheetData) = TabularBottomSheet().apply {
            val bundle = Bundle()
            bundle.putSerializable("init_model", tabularBottomSheetData)
            this.arguments = bundle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_tabular_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomButtonView = view.findViewById(R.id.bottom_button)
        columnsContainer = view.findViewById(R.id.columns)
        rowsContainer = view.findViewById(R.id.rows)
        header = view.findViewById(R.id.header)
        closeButton = header.findViewById(R.id.closeButton)
        subtitleView = header.findViewById(R.id.subtitle)
        titleView = header.findViewById(R.id.title)

        // The saved state is read first. When it lacks "init_model", the arguments are used.
        val data = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        // The safe cast yields null when the key is missing or holds another type. In that case
        // every section below is skipped, and the title and subtitle are bound with null text.
        tabularBottomSheetData = data?.getSerializable("init_model") as? TabularBottomSheetData
        titleView.bindTextDataWithDefaults(
            ZTextData.create(26, tabularBottomSheetData?.header?.title)
        )
        // subtitle
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(11, tabularBottomSheetData?.header?.subtitle)
        )

        // columns
        tabularBottomSheetData?.tableColumnData?.let { data ->
            if (data.isNotEmpty()) {
                // Example: weights 1, null, 2 give the map {0:1, 1:0.5, 2:2}, a totalWeight of 3.5
                // and the alignments START, CENTER, END. With a single column, index 0 is checked
                // first, so that column is START.
                data.forEachIndexed { index, columnData ->
                    columnWeights[index] = columnData.weight ?: 0.5f
                    totalWeight += columnData.weight ?: 0.5f
                    columnAlignments[index] =
                        if (index == 0) Gravity.START
                        else if (index == data.size - 1) Gravity.END
                        else Gravity.CENTER
                    // The text view is null when the fragment view has no context. The column is
                    // then not added, but its weight and alignment are still recorded.
                    val textView = this.view?.context?.let { ZTextView(it) }
                    val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    textView?.setPadding(padding, padding, padding, padding)
                    textView?.bindTextDataWithDefaults(
                        ZTextData.create(33, columnData.title)
                    )
                    // Zero width plus a weight lets the container split its width among the titles
                    // in proportion to their weights.
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, columnData.weight ?: 0.5f
                    )
                    textView?.layoutParams = params
                    textView?.let { columnsContainer.addView(it) }
                }
            }
        }


        // data
        tabularBottomSheetData?.tableRowData?.let { data ->
            var isItemSubtitlePresent = false
            // The flag becomes true if any cell in any row has a subtitle. It sets the visibility
            // of the dummy subtitle view in every cell of the table.
            data.forEach {
                it.items?.forEach {
                    if (it.subtitle != null) {
                        isItemSubtitlePresent = true
                    }
                }
            }
            data.forEachIndexed { index, rowData ->
                val linearLayout = LinearLayout(context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.layoutParams = layoutParams
                // Matches the column header split. With weights 1, 0.5 and 2 the sum is 3.5, so
                // each cell gets weight/3.5 of the row width. When there are no columns the sum is
                // 1.
                linearLayout.weightSum = if (totalWeight == 0f) 1f else totalWeight
                // This flag is per row, unlike the table-wide flag above. It picks the visibility
                // that is passed when the subtitle is bound.
                var isSubtitlePresent = false
                rowData.items?.forEach {
                    if (it.subtitle != null) {
                        isSubtitlePresent = true
                    }
                }
                // This index shadows the row index; it is the column position used to look up the
                // weight and alignment.
                rowData.items?.forEachIndexed { index, data ->
                    val dataAlignment = columnAlignments[index] ?: Gravity.CENTER
                    val cellBinding = LayoutTabularBottomsheetCellBinding.inflate(LayoutInflater.from(context))
                    cellBinding.container.gravity = dataAlignment or Gravity.CENTER_VERTICAL
                    val tagView = cellBinding.tag
                    tagView.bindTagData(
                        data.tag?.apply {
                            gradientColorData?.cornerRadius =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_tag_rounded_corner_radius).toFloat()
                        }, 1
                    )
                    cellBinding.tag.visibility =
                        if (data.tag != null) View.VISIBLE
                        else View.GONE
                    cellBinding.headerConntainer.gravity = dataAlignment or Gravity.CENTER_VERTICAL
                    cellBinding.cellTitle.bindTextDataWithDefaults(
                        ZTextData.create(13, data.title)
                    )
                    // subtitle
                    cellBinding.cellSubtitle.bindTextData(
                        ZTextData.create(13, data.subtitle),
                        if (isSubtitlePresent) View.INVISIBLE
                        else View.GONE,
                        null
                    )
                    cellBinding.dummyCellSubtitle.visibility =
                        if (isItemSubtitlePresent) View.VISIBLE
                        else View.GONE
                    // Uses the same zero width and weight as the matching column title, so the
                    // cell sits under that title.
                    cellBinding.root.layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        columnWeights[index] ?: 0.5f
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    cellBinding.root.setPadding(padding, padding, padding, padding)
                    linearLayout.addView(cellBinding.root)
                }
                rowsContainer.addView(linearLayout)
                // Separators go only between rows, so n rows get n-1 separators.
                if (index != data.size - 1) {
                    val separator = ZSeparator(requireContext())
                    separator.setSeparatorColor(ResourceHelper.getColor(R.color.sushi_grey_200))
                    separator.setBothSideIntented(true)
                    rowsContainer.addView(separator)
                }
            }
        }

        // bottom button
        val buttonJsonData = tabularBottomSheetData?.bottomButton
        MediaKitUtils.bindButton(bottomButtonView as? ViewGroup, buttonJsonData)
        // The listener receives the raw button data and this fragment as its handler.
        bottomButtonView.setOnClickListener(SwitchingClickListener(buttonJsonData, 29, this))

        closeButton.setOnClickListener(ActionClickListener(this, 9))


    }
}
