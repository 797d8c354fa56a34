/*
 * Binds a HeaderViewModel to a header layout made of an image, title, subtitle and separator,
 * following the ViewDataBinding dirty-flag protocol. setVariable and field-change callbacks only
 * set bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and updates just the views whose bits are set. Bit 0x1 means the view model itself changed,
 * bits 0x2 through 0x80 each stand for one observable field id, and 0x100 is set by invalidateAll;
 * every update mask includes 0x1 and 0x100, so a new model or a full invalidation refreshes all
 * views.
 */
package payments.zomato.ui.android.databinding

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.bindImage
import payments.zomato.bindTextAndColor
import payments.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel

/**
 * Views come from the array that mapBindings fills: index 0 is the container, 1 the image, 2 the
 * title, 3 the subtitle and 4 the separator; the 1 passed to ViewDataBinding is the number of
 * observable slots, of which only slot 0 is used.
 */
class NitroHeaderBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : ViewDataBinding(_bindingComponent, _root, 1) {
    @JvmField
    val headerImage: ZRoundedImageView = bindings[1] as ZRoundedImageView
    @JvmField
    val headerContainer: LinearLayout = bindings[0] as LinearLayout
    @JvmField
    val headerSubtitle: ZTextView = bindings[3] as ZTextView
    @JvmField
    val headerSeparator: ZSeparator = bindings[4] as ZSeparator
    @JvmField
    val headerTitle: ZTextView = bindings[2] as ZTextView

    /** The header model bound through variable 762. */
    private var mViewModel: HeaderViewModel<*>? = null

    /**
     * Starts with every bit set, then init's invalidateAll call replaces it with 0x100.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Clearing the layout tags leaves the mapped views untagged; setRootTag then links the root
     * view back to this binding.
     */
    init {
        headerImage.setTag(null)
        headerContainer.setTag(null)
        headerSubtitle.setTag(null)
        headerSeparator.setTag(null)
        headerTitle.setTag(null)
        setRootTag(_root)
        invalidateAll()
    }

    /**
     * Lets mapBindings collect the 5 tagged views under _root and hands the resulting array to the
     * primary constructor.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null)
    )

    override fun invalidateAll() {
        // Assigns rather than ORs, so any pending bits collapse into the single invalidate-all bit
        // that every update mask contains.
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * Pending work exists whenever any dirty bit remains set, that is, until executeBindings
     * consumes it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 762 is handled; any other id returns false so the caller knows this
        // binding did not take it.
        if (762 == variableId) {
            val liveData = variable as HeaderViewModel<*>?
            updateRegistration(0, liveData)
            mViewModel = liveData
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0001L
            }
            notifyPropertyChanged(762)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun onChangeDataBindingListener(
        DataBindingListener: HeaderViewModel<*>?,
        fieldId: Int
    ): Boolean {
        // Each recognized field id sets its own bit, from 0x1 for id 0 up to 0x80 for id 607; an
        // unknown id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0001L
            }
            return true
        } else if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0002L
            }
            return true
        } else if (fieldId == 587) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0004L
            }
            return true
        } else if (fieldId == 278) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0008L
            }
            return true
        } else if (fieldId == 705) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0010L
            }
            return true
        } else if (fieldId == 644) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0020L
            }
            return true
        } else if (fieldId == 647) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0040L
            }
            return true
        } else if (fieldId == 607) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0080L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the only registered slot, so changes reported for any other slot are ignored.
        when (localFieldId) {
            0 ->
                return onChangeDataBindingListener(`object` as HeaderViewModel<*>?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var imageVisibility = 0
        var subtitleVisibility = 0
        var separatorVisibility = 0
        var titleText: String? = null
        var imageUrl: String? = null
        var subtitleText: String? = null
        // 0x1ff covers all nine defined bits; values are computed only when at least one of them
        // is set.
        if (dirtyFlags and 0x1ffL != 0L) {
            if (dirtyFlags and 0x105L != 0L) {
                var imageVisible = false
                if (viewModel?.data != null) {
                    imageVisible = !TextUtils.isEmpty(null)
                }
                dirtyFlags = dirtyFlags or if (imageVisible) 1024L else 512L
                imageVisibility = if (imageVisible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x141L != 0L) {
                var hasSubtitle = false
                if (viewModel != null) {
                    // The subtitle is shown only when the model, its data and a non-empty subtitle
                    // all exist; otherwise it is GONE.
                    hasSubtitle = !TextUtils.isEmpty(viewModel.data?.subtitle)
                }
                dirtyFlags = dirtyFlags or if (hasSubtitle) 16384L else 8192L
                subtitleVisibility = if (hasSubtitle) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x111L != 0L && viewModel != null) {
                val data = viewModel.data
                // Null data gives an empty title, while a null model leaves titleText null; for
                // example, clearing the model after a bind passes null to bindTextAndColor.
                titleText = if (data != null) data.title else ""
            }
            if (dirtyFlags and 0x181L != 0L) {
                var showSeparator = false
                val data = viewModel?.data
                if (data != null) {
                    // The separator stays GONE unless data exists and its showSeparator flag is
                    // true.
                    showSeparator = data.showSeparator
                }
                dirtyFlags = dirtyFlags or if (showSeparator) 4096L else 2048L
                separatorVisibility = if (showSeparator) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x109L != 0L && viewModel != null && viewModel.data == null) {
                imageUrl = ""
            }
            if (dirtyFlags and 0x121L != 0L && viewModel != null) {
                val data = viewModel.data
                subtitleText = if (data != null) data.subtitle else ""
            }
        }
        // Second phase: each view is written only when its own mask matches, so a change to one
        // field leaves views driven by other fields untouched.
        if (dirtyFlags and 0x105L != 0L) {
            headerImage.visibility = imageVisibility
        }
        if (dirtyFlags and 0x109L != 0L) {
            headerImage.bindImage(imageUrl)
        }
        // Runs when the model, field 53 or invalidate-all bit is set; layoutParams is reassigned
        // only when it is a MarginLayoutParams, and reassigning it requests a new layout.
        if (dirtyFlags and 0x103L != 0L) {
            // Resets the container's bottom margin to zero
            val view: View = headerContainer
            val marginBottom = 0f
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(marginBottom))
            if (params != null) {
                view.layoutParams = params
            }
        }
        if (dirtyFlags and 0x141L != 0L) {
            headerSubtitle.visibility = subtitleVisibility
        }
        if (dirtyFlags and 0x121L != 0L) {
            headerSubtitle.bindTextAndColor(subtitleText, null)
        }
        if (dirtyFlags and 0x181L != 0L) {
            headerSeparator.visibility = separatorVisibility
        }
        if (dirtyFlags and 0x111L != 0L) {
            headerTitle.bindTextAndColor(titleText, null)
        }
    }

}
