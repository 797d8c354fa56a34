/*
 * A header row for address search with a title, a search field used as a tap target, an error line
 * and an optional right button, all filled from one LocationSearchViewData. The init block
 * inflates the layout, finds the child views and keeps the field from taking focus. setData then
 * runs the setup helpers. Each helper shows or hides its own child view, so a reused view follows
 * the latest data. Taps on the field and on the button go to click listeners built from this view
 * and the data.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.library.zomato.ordering.order.address.v2.rv.LocationTagViewRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.ViewAnimations
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class LocationSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: LocationSearchInteraction? = null
) : ConstraintLayout(context, attrs), DataSetter<LocationSearchViewData> {

    private val rightButton: ZButton
    private val searchField: ZTextInputField
    private val errorText: ZTextView
    private val titleText: ZTextView

    init {
        inflate(context, R.layout.location_search_view, this)

        rightButton = findViewById(R.id.btn_right)
        searchField = findViewById(R.id.et_search)
        errorText = findViewById(R.id.tv_error)
        titleText = findViewById(R.id.tv_title)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Being clickable but not focusable, the field takes taps without gaining focus or raising
        // a keyboard, so it behaves as a button. The multi-line flag lets long text wrap.
        searchField.editText.run {
            isFocusable = false
            isClickable = true
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /**
     * The error shows only when shouldShowErrorText is set and errorText has text, and it shakes
     * on every setData that shows it. If either is missing, the error is hidden.
     */
    private fun setupErrorText(data: LocationSearchViewData) {
        if (!data.shouldShowErrorText) {
            errorText.visibility = GONE
        } else {
            val errorTextString = data.errorText?.text

            if (errorTextString != null) {
                errorText.visibility = VISIBLE
                errorText.text = errorTextString
                ViewAnimations.shake(errorText, LocationTagViewRenderer.ANIMATION_DELAY_MS)
            } else {
                errorText.visibility = GONE
            }
        }
    }

    /**
     * With a right button config, the field is enabled, black and padded on the right by size_72.
     * Without one, it is disabled, grey and padded by sushi_spacing_extra, and as a disabled view
     * it no longer passes taps to the field's click listener.
     */
    private fun setupRightButton(data: LocationSearchViewData) {
        val rightButtonConfig = data.rightButton

        if (rightButtonConfig != null) {
            searchField.editText.apply {
                isClickable = true
                isEnabled = true
                searchField.setEditTextColor(ResourceHelper.getColor(R.color.sushi_black))
                setPadding(
                    paddingLeft,
                    paddingTop,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_72),
                    paddingBottom
                )
            }

            rightButton.visibility = VISIBLE
            rightButton.setButtonData(rightButtonConfig)
            rightButton.setOnClickListener(SwitchingClickListener(this, 23, data))
        } else {
            searchField.editText.apply {
                isClickable = false
                isEnabled = false
                searchField.setEditTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
                setPadding(
                    paddingLeft,
                    paddingTop,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    paddingBottom
                )
            }
            rightButton.visibility = GONE
        }
    }

    /**
     * A missing hint leaves the previous hint in place. setOnClickListener also marks the field
     * clickable, which setupRightButton may undo afterwards.
     */
    private fun setupSearchEditText(data: LocationSearchViewData) {
        data.hint?.text?.let {
            with(searchField.editText) {
                hint = it
            }
        }

        searchField.editText.setOnClickListener(ActionClickListener(this, 25, data))
    }

    /**
     * Null text leaves the field's current text untouched.
     */
    private fun setupText(data: LocationSearchViewData) {
        data.text?.text?.let {
            searchField.editText.setText(it)
        }
    }

    private fun setupTitle(data: LocationSearchViewData) {
        data.title?.text?.let {
            titleText.visibility = View.VISIBLE
            titleText.text = it
        } ?: run {
            titleText.visibility = View.GONE
        }
    }

    /**
     * Null data is ignored. setupRightButton runs after setupSearchEditText, so its clickable and
     * enabled settings override what setOnClickListener set.
     */
    override fun setData(data: LocationSearchViewData?) {
        if (data == null) {
            return
        }

        setupSearchEditText(data)

        setupTitle(data)

        setupText(data)

        setupErrorText(data)

        setupRightButton(data)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
