/*
 * Shows a bottom-sheet calendar, sized to 70% of the screen height, for picking a date range, and
 * reports the outcome to a DateRangeCallback taken from the parent fragment or the host context.
 * Taps on the picker view go to DateRangePickerViewModel, which keeps the clear button's
 * visibility, debounces range selections and calls back into this fragment through the
 * DateRangePickerListener methods at the end. Those methods update the header text, reset the
 * cells or forward dates to the callback. Arguments are set as plain fields by newInstance before
 * the fragment is shown, and onViewCreated reads them to set up the picker.
 */
package com.library.zomato.ordering.dateRangePicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.dateRangePicker.interfaces.DateRangeCallback
import com.library.zomato.ordering.dateRangePicker.interfaces.DateRangePickerListener
import com.library.zomato.ordering.dateRangePicker.models.RangeState
import com.library.zomato.ordering.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.buttons.ZTextButton
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateRangePickerFragment : BaseBottomSheetProviderFragment(), DateRangePickerListener {

    companion object {

        /**
         * Sorts the caller's list in place, so the picker gets dates in ascending order; for
         * example [10 Mar, 2 Mar] becomes [2 Mar, 10 Mar]. With no arguments it preselects the
         * current moment and uses three months.
         */
        fun newInstance(
            selectedDates: ArrayList<Date> = arrayListOf(Date()),
            deactivatedDays: List<Date> = mutableListOf(),
            monthCount: Int = 3,
            showClearAll: Boolean = false
        ): DateRangePickerFragment {
            val fragment = DateRangePickerFragment()
            selectedDates.sort()
            fragment.selectedDates = selectedDates
            fragment.deactivatedDays = deactivatedDays
            fragment.monthCount = monthCount
            fragment.initialDate = null
            fragment.showClearAll = showClearAll
            return fragment
        }
    }

    /**
     * Created in onCreateView, so it exists by the time onViewCreated registers the fragment with
     * it.
     */
    internal lateinit var viewModel: DateRangePickerViewModel
    private var showClearAll: Boolean = false
    private var selectedDates: List<Date>? = null
    private var deactivatedDays: List<Date> = mutableListOf()
    /**
     * Number of months added to calendar in onViewCreated; the result becomes minDate when
     * initialDate is null.
     */
    private var monthCount = 1
    /**
     * newInstance always sets this to null, so minDate falls back to calendar.time.
     */
    private var initialDate: Date? = null
    /**
     * Starts at the current time and is moved forward only by onViewCreated.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private var listener: DateRangeCallback? = null
    private lateinit var rootView: View
    private lateinit var pickerView: DateRangePickerView
    private lateinit var startDateView: NitroTextView
    private lateinit var endDateView: NitroTextView
    private lateinit var dashText: NitroTextView
    private lateinit var arrowButton: IconFont
    private lateinit var applyButton: ZUKButton
    private lateinit var clearAllButton: ZButton
    private lateinit var clearButton: ZTextButton

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Elvis operator picks parentFragment whenever it is non-null, so the context is never
        // tried in that case; if that parent does not implement DateRangeCallback, the listener
        // stays null and every callback is skipped.
        listener = (parentFragment ?: context) as? DateRangeCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[DateRangePickerViewModel::class.java]
        rootView = inflater.inflate(R.layout.fragment_date_range_picker, container, false)
        rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // For a 2000 px screen the sheet is 1400 px tall; onStart and onResume reuse this height
        // as the peek height.
        rootView.layoutParams.height = (ViewUtils.getScreenHeight() * 0.7f).toInt()
        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun dismiss() {
        activity?.let {
            // If the activity is null, finishing or destroyed, or the dialog is not showing, the
            // call does nothing.
            if (!it.isFinishing && !it.isDestroyed && dialog?.isShowing == true) {
                super.dismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (dialog?.isShowing == true) {
            // rootView.parent is the bottom sheet container the dialog wraps the content in.
            val behavior = BottomSheetBehavior.from(rootView.parent as View)
            // Peek height drops to 0 while paused and is restored from rootView's height in
            // onResume.
            behavior.setPeekHeight(0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog?.isShowing == true) {
            val layoutParams = rootView.layoutParams
            val h: Int = layoutParams.height
            val behavior = BottomSheetBehavior.from(rootView.parent as View)
            behavior.setPeekHeight(h)
        }
    }

    override fun onStart() {
        super.onStart()
        // Looks up the bottom sheet container and, only if it sits in a CoordinatorLayout, sets
        // the peek height to the full content height so the sheet opens showing all of it.
        val parent = (this.dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        val coordinatorLayout = parent?.parent as? CoordinatorLayout
        if (parent != null && coordinatorLayout != null) {
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setPeekHeight(rootView.layoutParams.height)
        }
        // Posts a relayout so the coordinator measures again after the peek change; nothing is
        // posted when no coordinator was found.
        coordinatorLayout?.post { coordinatorLayout.requestLayout() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the view model's listener; the reference is weak, so the view
        // model does not keep the fragment alive.
        viewModel.fragmentRef = WeakReference(this)
        pickerView = view.findViewById(R.id.date_range_picker_view)
        startDateView = view.findViewById(R.id.startDate)
        endDateView = view.findViewById(R.id.endDate)
        dashText = view.findViewById(R.id.dashText)
        arrowButton = view.findViewById(R.id.arrowIcon)
        applyButton = view.findViewById(R.id.applyButton)
        clearAllButton = view.findViewById(R.id.clearAll)
        clearButton = view.findViewById(R.id.clear_button)
        // For example, 15 Jan with monthCount 3 gives 15 Apr.
        calendar.add(Calendar.MONTH, monthCount)
        applyButton.setTitle(ResourceHelper.getString(R.string.apply))
        clearButton.text = ResourceHelper.getString(R.string.clear)
        clearButton.setOnClickListener { dismiss() }
        // Uses dashText's visibility as the toggle state and shows or hides both dates and the
        // dash together.
        arrowButton.setOnClickListener {
            if (dashText.visibility == View.VISIBLE) {
                startDateView.visibility = View.GONE
                endDateView.visibility = View.GONE
                dashText.visibility = View.GONE
            } else {
                startDateView.visibility = View.VISIBLE
                endDateView.visibility = View.VISIBLE
                dashText.visibility = View.VISIBLE
            }
        }
        applyButton.setOnClickListener {
            listener?.onCancelled()
            dismiss()
        }
        clearAllButton.setOnClickListener {
            listener?.onDatesChosen(null, null)
            dismiss()
        }
        // With showClearAll, the red clear-all button replaces the plain clear button.
        if (showClearAll) {
            clearAllButton.visibility = View.VISIBLE
            clearButton.visibility = View.GONE
            val clearAllBtnData = ButtonData().apply {
                font = TextSizeData("medium", "300")
                type = "text"
                size = "large"
                text = ResourceHelper.getString(R.string.clearAll)
                color = ColorData("red", "500")
            }
            clearAllButton.isAllCaps = false
            clearAllButton.setButtonData(clearAllBtnData)
        } else {
            clearAllButton.visibility = View.GONE
            clearButton.visibility = View.VISIBLE
        }
        // Picker events are forwarded to the view model rather than handled here; they come back
        // through the listener methods below.
        pickerView.setDateRangeSelectionListener(
            DateRangePickerSelectionListener(
            onRangeSelected = { startDate, endDate -> viewModel.onRangeSelected(startDate, endDate) },
            onRangeUpdated = { startDate, endDate -> viewModel.onRangeUpdated(startDate, endDate) },
            onRangeCleared = { viewModel.clearRange() },
            onError = { errorColor, start, end -> viewModel.onError(errorColor, start, end) }
        ))
        // Today is passed as the first bound and minDate as the second, in the order initialize
        // takes them.
        val maxDate = Date()
        val minDate = initialDate ?: calendar.time
        val headerFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val initializer = pickerView.initialize(maxDate, minDate, TimeZone.getDefault(), Locale.getDefault(), headerFormat)
        pickerView.selectionMode = DateRangePickerView.SelectionMode.RANGE
        // Refreshes once after the selection mode is set, then again after the selected dates and
        // deactivated days are applied.
        pickerView.refresh()
        initializer.withSelectedDates(selectedDates)
        pickerView.deactivatedDates = deactivatedDays
        pickerView.refresh()
        // Visibility follows whether any date is chosen, but with showClearAll the plain clear
        // button stays hidden in every case.
        viewModel.clearVisible.observe(viewLifecycleOwner) { visible ->
            if (!visible) clearButton.visibility = View.GONE else clearButton.visibility = View.VISIBLE
            if (showClearAll) clearButton.visibility = View.GONE
        }
    }

    /**
     * Reached from the view model's debounced runnable, 300 ms after the most recent selection.
     */
    override fun onRangeSelected(startDate: Date?, endDate: Date?) {
        listener?.onCancelled()
    }

    /**
     * The start date always gets colour type 0, while the end date and the dash use the colour
     * type passed in.
     */
    override fun onError(colorType: Int, startText: String?, endText: String?) {
        startDateView.setText(startText)
        endDateView.setText(endText)
        startDateView.setTextColorType(0)
        endDateView.setTextColorType(colorType)
        dashText.setTextColorType(colorType)
    }

    /**
     * Resets every cell's range state before clearing the selection, then scrolls back to today.
     */
    override fun onCleared() {
        pickerView.cells.forEach { it.rangeState = RangeState.NONE }
        pickerView.clearSelection()
        pickerView.refresh()
        pickerView.scrollToDate(Date(), false)
    }

    /**
     * The view model calls this only with a non-null start; the end is null while just one date is
     * chosen.
     */
    override fun onRangeUpdated(startDate: Date?, endDate: Date?) {
        listener?.onDatesChosen(startDate, endDate)
    }
}
