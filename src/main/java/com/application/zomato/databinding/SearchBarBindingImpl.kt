/*
 * Binds a search-bar layout to a SearchBarViewModel, giving each observed property its own dirty
 * bit. This lets executeBindings recompute and push only the values whose inputs changed.
 * setVariable registers the view model under local field 0, and its property notifications then
 * arrive through onFieldChange as bits 0x2 to 0x80. Bit 0x1 stands for the whole object and bit
 * 0x100 for a full rebind. A tap on eiSystemError marks the item as loading and fires two
 * notifications, which loop back into this binding to show the progress bar and hide
 * eiSystemError.
 */
package com.application.zomato.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.application.zomato.R
import com.application.zomato.generated.callback.CallbackClickListener
import com.application.zomato.newRestaurant.editorialReview.viewModel.SearchBarViewModel
import com.application.zomato.newRestaurant.editorialReview.viewModel.SearchTextWatcher
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import payments.zomato.bindTextAndColor
import java.util.Locale

/**
 * The base binding's constructor receives entries 2, 4, 3 and 1 of the mapped array, and entry 0
 * is the root LinearLayout, whose tag init clears.
 */
class SearchBarBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    SearchBarBinding(
        bindingComponent,
        root,
        bindings[2] as ZTextView?,
        bindings[4] as ZTextView?,
        bindings[3] as ProgressBar?,
        bindings[1] as ZTextInputField?
    ), CallbackClickListener.ClickCallback {
    /**
     * Starts with all bits set until init calls invalidateAll. Bits 0x1 to 0x80 come from
     * onChangeViewModel or setVariable, and 0x100 comes only from invalidateAll.
     */
    private var dirtyFlags: Long = -1

    private val clickCallback: CallbackClickListener

    /**
     * mapBindings collects the 5 tagged views under root, indexed 0 to 4.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent, root, 5,
                    null, null
                )
            )

    /**
     * Clears the lookup tags and then schedules the first full bind. Only one click callback
     * exists, and _internalCallbackOnClick ignores its source id.
     */
    init {
        this.eiSystemError.setTag(null)
        this.eiSystemErrorSuggestion.setTag(null)
        this.loading.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.searchBarView.setTag(null)
        setRootTag(root)
        // listeners
        clickCallback = CallbackClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 0x100 is set apart from every property bit. It satisfies every mask in executeBindings and
     * also triggers the one-time listener and max-lines setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as SearchBarViewModel?, fieldId)
        }
        return false
    }

    // Maps each observed property id of the view model to its own dirty bit
    private fun onChangeViewModel(viewModel: SearchBarViewModel?, fieldId: Int): Boolean {
        // Field id 0 sets 0x1, and since 0x1 is in every mask, every value is recomputed. Each
        // other id sets exactly one bit; for example, 317 sets 0x20, which only the 0x121 mask for
        // the loading bar tests.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 252) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 129) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 257) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 131) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 317) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 172) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 173) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for any id other than 759. For 759, it registers the view model before storing
     * it, so that its notifications reach onFieldChange.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (759 == variableId) {
            val newViewModel = variable as SearchBarViewModel?
            updateRegistration(0, newViewModel)
            viewModel = newViewModel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(759)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Snapshots and zeroes the bits under the lock, so a notification arriving mid-bind schedules
     * another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var errorVisibility = 0
        var hint: String? = null
        var applyTextColor = 0
        var textWatcher: SearchTextWatcher? = null
        var text: String? = null
        var isLoading = false
        var applyVisibility = 0
        var applyText: String? = null
        var errorMessage: String? = null
        // 0x1ff covers all nine bits. Each inner mask is 0x100 or 0x1 combined with a single
        // property bit, so a property notification recomputes only its own value.
        if (dirtyFlags and 0x1ffL != 0L) {
            // A null or false isErrorVisible gives View.GONE.
            if (dirtyFlags and 0x181L != 0L && viewModel != null) {
                errorVisibility = if (viewModel.searchItem?.isErrorVisible == true) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x103L != 0L && viewModel != null) {
                hint = viewModel.searchItem?.hint ?: ""
            }
            // safeUnbox turns a null color into 0. For example, empty text selects
            // disabledTextColor, and "pizza" selects enabledTextColor.
            if (dirtyFlags and 0x109L != 0L) {
                var color: Int? = null
                if (viewModel != null) {
                    // Entered text switches the apply button to its enabled color
                    color = if (viewModel.searchItem?.text.isNullOrEmpty()) {
                        viewModel.searchItem?.disabledTextColor
                    } else {
                        viewModel.searchItem?.enabledTextColor
                    }
                }
                applyTextColor = ViewDataBinding.safeUnbox(color)
            }
            // The text and its watcher are rebound only on a whole-object change or a full rebind,
            // never on a single property notification.
            if (dirtyFlags and 0x101L != 0L && viewModel != null) {
                textWatcher = SearchTextWatcher(viewModel)
                text = viewModel.searchItem?.text ?: ""
            }
            if (dirtyFlags and 0x121L != 0L && viewModel != null) {
                isLoading = viewModel.searchItem?.isLoading ?: false
            }
            // A null searchItem takes the first branch and, with no text, gives GONE. Loading
            // false with text "a" gives VISIBLE, and loading true gives GONE whatever the text.
            if (dirtyFlags and 0x111L != 0L && viewModel != null) {
                val searchItem = viewModel.searchItem
                // The apply button is hidden while loading or when there is no text
                applyVisibility = if (searchItem == null || !searchItem.isLoading) {
                    if (!searchItem?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
            }
            // The label comes from resources, not from the view model, but it is still only
            // computed when a view model is set. With a null view model, it stays null.
            if (dirtyFlags and 0x105L != 0L && viewModel != null) {
                applyText =
                    ResourceHelper.getString(R.string.apply).uppercase(Locale.getDefault())
            }
            // When errorMessage is null, or the searchItem is null, the generic error string from
            // resources is shown instead.
            if (dirtyFlags and 0x141L != 0L && viewModel != null) {
                errorMessage = viewModel.searchItem?.errorMessage
                    ?: ResourceHelper.getString(R.string.chatsdk_something_went_wrong_generic)
            }
        }
        // Only a full invalidate reaches this block, so the click listener and single-line limit
        // are applied once per invalidateAll.
        if (dirtyFlags and 0x100L != 0L) {
            this.eiSystemError.setOnClickListener(clickCallback)
            this.searchBarView.setMaxLines(1)
        }
        if (dirtyFlags and 0x105L != 0L) {
            TextViewBindingAdapter.setText(this.eiSystemError, applyText)
        }
        if (dirtyFlags and 0x109L != 0L) {
            this.eiSystemError.setTextColor(applyTextColor)
        }
        if (dirtyFlags and 0x111L != 0L) {
            this.eiSystemError.visibility = applyVisibility
        }
        if (dirtyFlags and 0x181L != 0L) {
            this.eiSystemErrorSuggestion.visibility = errorVisibility
        }
        if (dirtyFlags and 0x141L != 0L) {
            this.eiSystemErrorSuggestion.bindTextAndColor(errorMessage, null)
        }
        if (dirtyFlags and 0x121L != 0L) {
            this.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x103L != 0L) {
            this.searchBarView.setHint(hint)
        }
        if (dirtyFlags and 0x101L != 0L) {
            textWatcher?.let { this.searchBarView.setTextWatcher(it) }
            this.searchBarView.setTextWithSelection(text)
        }
    }

    /**
     * equals is called on a nullable String, so null text (or a null searchItem) does not equal ""
     * and passes the check, just like non-empty text. Notifying 317 and 131 sets dirty bits 0x20
     * and 0x10, so the next pass shows the loading bar and hides eiSystemError, because isLoading
     * is now true.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            if (!(viewModel.searchItem?.text).equals("", false)) {
                viewModel.searchItem?.isLoading = true
                viewModel.notifyPropertyChanged(317)
                viewModel.notifyPropertyChanged(131)
            }
        }
    }
}
