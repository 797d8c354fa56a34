/*
 * Lays out a range of days as a vertical RecyclerView of months, each drawn as a heading over a
 * seven-column grid, and lets taps pick a start day and an end day. initialize builds the flat
 * cells list and the per-month groups, and the FluentInitializer it returns can seed a selection.
 * Taps go through onCellClicked, which moves startDate and endDate, recomputes every cell's
 * RangeState, re-applies deactivatedDates through refresh, and reports to the selection listener.
 * Every date is cut to the start of its day in the view's zone and locale, so caller dates compare
 * equal to cell dates.
 */
package com.library.zomato.ordering.dateRangePicker.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dateRangePicker.DateRangePickerSelectionListener
import com.library.zomato.ordering.dateRangePicker.models.RangeState
import com.zomato.commons.helpers.ResourceHelper
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A vertical list of months whose days can be tapped to pick a start and an end date.
 */
class DateRangePickerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    enum class SelectionMode {
        RANGE
    }

    interface DateRangeChangeListener {
        fun onDateRangeChanged(startDate: Date, endDate: Date?)
    }

    /**
     * The date is the day's start instant, and month is its 0-based Calendar.MONTH value, used to
     * split the groups. rangeState and selectable are changed in place and read when the month is
     * next bound.
     */
    class Cell(val date: Date, val month: Int) {
        var rangeState: RangeState = RangeState.NONE
        var selectable: Boolean = true
    }

    inner class FluentInitializer {
        fun withSelectedDates(dates: List<Date>?): FluentInitializer {
            // Days are normalised and sorted, so input order doesn't matter. For 10, 3 and 7 Mar,
            // the start is 3 Mar and the end 10 Mar. One date gives a start with no end; null or
            // an empty list clears both.
            val days = dates?.map { startOfDay(it) }?.sorted().orEmpty()
            startDate = days.firstOrNull()
            endDate = if (days.size > 1) days.last() else null
            // Only the states change here; the adapter is not notified, so the grid shows them on
            // the next bind or refresh.
            updateRangeStates()
            return this
        }
    }

    var selectionMode: SelectionMode = SelectionMode.RANGE
    /**
     * These dates take effect only when refresh runs.
     */
    var deactivatedDates: List<Date> = emptyList()
    /**
     * The Cell objects here are shared with months, so state set through either list shows in
     * both.
     */
    val cells: MutableList<Cell> = mutableListOf()

    private var selectionListener: DateRangePickerSelectionListener? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    private var locale: Locale = Locale.getDefault()
    private var timeZone: TimeZone = TimeZone.getDefault()
    /**
     * These are the device defaults until initialize replaces them.
     */
    private var monthFormat: DateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    private var dayTextFormat: DateFormat = SimpleDateFormat("d MMM", Locale.getDefault())
    private val months: MutableList<List<Cell>> = mutableListOf()
    private val monthAdapter = MonthAdapter()

    init {
        layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        adapter = monthAdapter
    }

    fun setDateRangeSelectionListener(listener: DateRangePickerSelectionListener?) {
        selectionListener = listener
    }

    /**
     * Shows every day from [minDate] up to, not including, [maxDate]. An earlier second date is
     * swapped in as the start.
     */
    fun initialize(minDate: Date, maxDate: Date, timeZone: TimeZone, locale: Locale, monthFormat: DateFormat): FluentInitializer {
        this.timeZone = timeZone
        this.locale = locale
        // The passed format object itself is mutated so that headings use the view's zone.
        this.monthFormat = monthFormat.also { it.timeZone = timeZone }
        dayTextFormat = SimpleDateFormat("d MMM", locale).also { it.timeZone = timeZone }
        // If minDate equals maxDate, first equals last, the loop never runs and no months are
        // shown.
        val first = startOfDay(if (minDate.before(maxDate)) minDate else maxDate)
        val last = startOfDay(if (minDate.before(maxDate)) maxDate else minDate)
        cells.clear()
        months.clear()
        // Any earlier selection is dropped, because its cells are gone.
        startDate = null
        endDate = null
        val cal = Calendar.getInstance(timeZone, locale).apply { time = first }
        var month = mutableListOf<Cell>()
        // The last day is excluded. A new group starts when the month changes, so 30 Jan up to 3
        // Feb gives two groups: 30–31 Jan and 1–2 Feb.
        while (cal.time.before(last)) {
            val cell = Cell(cal.time, cal.get(Calendar.MONTH))
            if (month.isNotEmpty() && month.last().month != cell.month) {
                months.add(month)
                month = mutableListOf()
            }
            month.add(cell)
            cells.add(cell)
            // Adding a calendar day, not 24 hours, keeps each cell at local midnight across
            // daylight-saving shifts.
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        if (month.isNotEmpty()) months.add(month)
        // Nothing notifies the adapter here; refresh is what redraws the months.
        return FluentInitializer()
    }

    fun refresh() {
        // The dates are normalised so they match cell dates exactly. Every cell is re-evaluated,
        // so a date removed from the list becomes selectable again.
        val off = deactivatedDates.map { startOfDay(it) }.toSet()
        cells.forEach { it.selectable = it.date !in off }
        monthAdapter.notifyDataSetChanged()
    }

    fun clearSelection() {
        startDate = null
        endDate = null
        updateRangeStates()
    }

    fun scrollToDate(date: Date, smoothScroll: Boolean) {
        val day = startOfDay(date)
        // The adapter position is the index in months. A day outside the range gives -1 and no
        // scroll.
        val index = months.indexOfFirst { m -> m.any { it.date == day } }
        if (index < 0) return
        if (smoothScroll) smoothScrollToPosition(index) else scrollToPosition(index)
    }

    private fun onCellClicked(cell: Cell) {
        // Deactivated days ignore taps.
        if (!cell.selectable) return
        val start = startDate
        // Tapping the lone start again clears everything and reports only onRangeCleared. With no
        // start, a finished range or a day before the start, the day becomes a new start;
        // otherwise it becomes the end. For example, with start 5 Mar, tapping 3 Mar gives start 3
        // Mar, then tapping 8 Mar gives 3–8 Mar, then tapping 9 Mar starts over at 9 Mar.
        when {
            start != null && endDate == null && cell.date == start -> {
                clearSelection()
                refresh()
                selectionListener?.onRangeCleared?.invoke()
                return
            }
            start == null || endDate != null || cell.date.before(start) -> {
                startDate = cell.date
                endDate = null
            }
            else -> endDate = cell.date
        }
        updateRangeStates()
        refresh()
        // Both branches above leave startDate set, so the listener is always reached here.
        val newStart = startDate ?: return
        val newEnd = endDate
        // The order is fixed: onRangeUpdated, then onError with a colour type and two display
        // texts, then onRangeSelected. With no end yet, the end text is the endDate string
        // resource.
        selectionListener?.let {
            it.onRangeUpdated(newStart, newEnd)
            it.onError(
                if (newEnd == null) COLOR_TYPE_END_MISSING else COLOR_TYPE_DEFAULT,
                dayTextFormat.format(newStart),
                newEnd?.let { end -> dayTextFormat.format(end) } ?: ResourceHelper.getString(R.string.endDate)
            )
            it.onRangeSelected(newStart, newEnd)
        }
    }

    /**
     * With start 3 Mar and end 6 Mar, the 3rd is FIRST, the 4th and 5th are MIDDLE and the 6th is
     * LAST, even if deactivated. With no end, only the start is FIRST.
     */
    private fun updateRangeStates() {
        val start = startDate
        val end = endDate
        cells.forEach {
            it.rangeState = when {
                start == null -> RangeState.NONE
                it.date == start -> RangeState.FIRST
                end == null -> RangeState.NONE
                it.date == end -> RangeState.LAST
                it.date.after(start) && it.date.before(end) -> RangeState.MIDDLE
                else -> RangeState.NONE
            }
        }
    }

    /**
     * 3 Mar 18:45 becomes 3 Mar 00:00 in the view's zone, so Date equality works between days.
     */
    private fun startOfDay(date: Date): Date = Calendar.getInstance(timeZone, locale).run {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        time
    }

    private inner class MonthAdapter : RecyclerView.Adapter<MonthHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            return MonthHolder(root)
        }

        override fun getItemCount(): Int = months.size

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])
    }

    private inner class MonthHolder(private val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        fun bind(days: List<Cell>) {
            // Holders are reused across months, so the old heading and grid are removed first.
            root.removeAllViews()
            val context = root.context
            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
            val cellHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_40)
            root.addView(TextView(context).apply {
                text = monthFormat.format(days.first().date)
                setPadding(padding, padding, padding, padding)
            })
            val grid = GridLayout(context).apply { columnCount = 7 }
            val cal = Calendar.getInstance(timeZone, locale).apply { time = days.first().date }
            val firstWeekDay = cal.firstDayOfWeek
            val weekDayNames = DateFormatSymbols.getInstance(locale).shortWeekdays
            for (i in 0 until 7) {
                grid.addView(dayView(context, cellHeight).apply {
                    // shortWeekdays runs from index 1 (Sunday) to 7. When Monday comes first,
                    // firstWeekDay is 2: i = 0 gives index 2 (Monday) and i = 6 gives (1 + 6) % 7
                    // + 1 = 1 (Sunday).
                    text = weekDayNames[(firstWeekDay - 1 + i) % 7 + 1]
                    setTextColor(ResourceHelper.getColor(R.color.sushi_grey_400))
                })
            }
            // Blank cells line up the group's first day, which may fall mid-month in the first
            // group. A Wednesday (4) in a Monday-first week gives (4 - 2 + 7) % 7 = 2 blanks.
            val leading = (cal.get(Calendar.DAY_OF_WEEK) - firstWeekDay + 7) % 7
            repeat(leading) { grid.addView(dayView(context, cellHeight)) }
            days.forEach { cell ->
                cal.time = cell.date
                grid.addView(dayView(context, cellHeight).apply {
                    text = cal.get(Calendar.DAY_OF_MONTH).toString()
                    // A disabled view performs no click, and onCellClicked checks selectable
                    // again.
                    isEnabled = cell.selectable
                    setTextColor(
                        ResourceHelper.getColor(
                            when {
                                // The grey for deactivated days is checked first, so a deactivated
                                // FIRST or LAST day keeps grey text on its red circle.
                                !cell.selectable -> R.color.sushi_grey_400
                                cell.rangeState == RangeState.FIRST || cell.rangeState == RangeState.LAST -> R.color.sushi_white
                                else -> R.color.sushi_black
                            }
                        )
                    )
                    background = when (cell.rangeState) {
                        RangeState.FIRST, RangeState.LAST -> GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(ResourceHelper.getColor(R.color.sushi_red_500))
                        }
                        RangeState.MIDDLE -> GradientDrawable().apply { setColor(ResourceHelper.getColor(R.color.sushi_red_100)) }
                        RangeState.NONE -> null
                    }
                    // The handler captures this Cell, so a tap reads its current selectable flag.
                    setOnClickListener { onCellClicked(cell) }
                })
            }
            root.addView(grid)
        }

        private fun dayView(context: Context, height: Int): TextView = TextView(context).apply {
            gravity = Gravity.CENTER
            layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply {
                // A width of 0 with column weight 1 splits each row into seven equal columns.
                width = 0
                this.height = height
            }
        }
    }

    private companion object {
        /**
         * These are the colour types that onCellClicked passes as onError's first argument.
         */
        const val COLOR_TYPE_DEFAULT = 0
        const val COLOR_TYPE_END_MISSING = 12
    }
}
