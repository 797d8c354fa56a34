/*
 * A LinearLayout that inflates an empty-state layout and fills its image or icon font, title,
 * message and buttons from a NoContentViewState. The state's type picks the case: -1 takes custom
 * content from the state, while 0 to 9 use drawables from NoContentViewResources and fixed or
 * fallback strings. updateViewForType applies the state, and it runs after inflation, after
 * setNoContentViewType and after setItem. The refresh button's text and visibility come from two
 * computed properties over the same type, so they are only reapplied when updateRefreshButton
 * runs. The XML constructors read attributes into the state before initViews, so the first render
 * already uses them.
 */
package com.zomato.android.zcommons.nocontentview

import android.content.Context
import android.net.ConnectivityManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView

import com.application.zomato.R
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.ThemeStyles
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setViewWidth

open class NoContentView : LinearLayout, ItemBindable<NoContentViewState?> {
    lateinit var messageView: ZTextView
    lateinit var titleView: ZTextView
    lateinit var iconFontView: ZIconFontTextView
    lateinit var imageView: AppCompatImageView
    lateinit var refreshButton: ZButton
    @JvmField
    var state: NoContentViewState = NoContentViewState()
    @JvmField
    var actionButton: ZButton? = null

    /**
     * Types 0 and 1 always show the shared try-again string. Types -1, 4, 5, 8 and 9 use whatever
     * text is stored in the state. Every other type gets an empty label.
     */
    private val refreshButtonText: String
        get() = when (state.type) {
            1, 0 -> resources.getString(R.string.data_kit_try_again)
            -1, 4, 5, 8, 9 -> state.refreshButtonText
            else -> ""
        }

    /**
     * Types 0, 1, 4 and 5 show the button even when its text is empty. Types -1, 8 and 9 show it
     * only for non-empty state.refreshButtonText, so type 8 with "" gives GONE. Types 2, 3, 6, 7
     * and unknown types hide it.
     */
    private val refreshRefreshButtonVisibility: Int
        get() = when (state.type) {
            1, 0, 5, 4 -> View.VISIBLE
            -1, 8, 9 -> if (TextUtils.isEmpty(state.refreshButtonText)) View.GONE else View.VISIBLE
            else -> View.GONE
        }

    /**
     * No attributes are read here, so the state keeps its defaults (type -1) when initViews
     * renders.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Attributes must be read before initViews, because initViews ends with updateViewForType
        // and would otherwise render the default state.
        readAttributes(context, attributeSet)
        initViews(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        readAttributes(context, attributeSet)
        initViews(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyle, defStyleRes) {
        readAttributes(context, attributeSet)
        initViews(context)
    }

    private fun setIconFont(@StringRes iconFontResource: Int) {
        // The sentinel hides the icon font. Any other id shows its string as glyph text and hides
        // the image. In type -1 the image step runs after this, so a real drawableRes hides the
        // icon again and the image wins.
        if (iconFontResource == NO_RESOURCE) {
            iconFontView.visibility = GONE
        } else {
            val iconFont = ResourceHelper.getString(iconFontResource)
            iconFontView.visibility = VISIBLE
            iconFontView.text = iconFont
            imageView.visibility = GONE
        }
    }

    /** The action button (the field's value), for callers that read it through a getter. */
    fun getActionButton(): ZButton? = actionButton

    /** Replaces the held action button; null drops the reference. */
    fun setActionButton(button: ZButton?) {
        actionButton = button
    }

    /** Shows the views again as the current state sets them; read from the name. */
    fun resetViews() {
        updateViewForType()
    }

    /**
     * R.id.custom_button is looked up only while actionButton is null. If the layout has no such
     * view, the field stays null and the call does nothing.
     */
    fun setActionButton(text: String, onClick: ClickListener) {
        if (actionButton == null)
            actionButton = findViewById(R.id.custom_button)

        actionButton?.let {
            it.text = text
            it.visibility = View.VISIBLE

            // The click is forwarded unthrottled, unlike setOnRefreshClickListener.
            it.setOnClickListener(ActionClickListener(onClick))
        }
    }

    private class ActionClickListener(private val onClick: ClickListener) : OnClickListener {

        override fun onClick(v: View) {
            onClick.onClick(v)
        }
    }

    /**
     * Overwrites the state's defaults. A missing attribute falls back to type -1 or the sentinel
     * id, which render as a hidden image or icon and an empty title or message.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, ThemeStyles.NO_CONTENT_VIEW_ATTRS)
        // Indices into ThemeStyles.NO_CONTENT_VIEW_ATTRS
        state.type = a.getInt(4, -1)
        state.drawableRes =
            a.getResourceId(1, NO_RESOURCE)
        state.iconFontRes =
            a.getResourceId(0, NO_RESOURCE)
        // The title is resolved to text here, while the message goes through setMessageResource.
        // Both end as empty strings when the attribute is absent.
        val titleResource = a.getResourceId(3, NO_RESOURCE)
        state.title =
            if (titleResource != NO_RESOURCE) ResourceHelper.getString(titleResource) else ""
        state.setMessageResource(
            a.getResourceId(
                2,
                NO_RESOURCE
            )
        )
        // Returns the TypedArray for reuse, so it must come after the last read above.
        a.recycle()
    }

    /**
     * This only hides the button. The next updateRefreshButton derives visibility from the type
     * again and may show it.
     */
    fun hideRefreshButton() {
        if (refreshButton.visibility == GONE) {
            return
        }
        refreshButton.visibility = GONE
    }

    /**
     * Inflates into this view and binds every lateinit view before rendering. updateViewForType
     * touches these views, so calling it before this point would fail on an uninitialised
     * property.
     */
    fun initViews(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.emptystates_no_content, this, true)
        imageView = findViewById(R.id.emptycase_no_content_image)
        messageView = findViewById(R.id.emptycases_no_content_text)
        titleView = findViewById(R.id.emptycase_no_content_title)
        iconFontView = findViewById(R.id.emptycase_no_iconfont)
        refreshButton = findViewById(R.id.refresh_button)
        updateViewForType()
    }

    fun updateViewForType() {
        // The width is read once and applied after the branch, so every type ends with the same
        // image width.
        val imageWidth = ResourceHelper.getDimensionOffset(R.dimen.no_content_view_drawable_width)
        // There is no else branch, so a type outside -1..9 changes nothing here apart from the
        // image width.
        when (state.type) {
            // custom content taken from the state
            -1 -> {
                updateRefreshButton()
                setIconFont(state.iconFontRes)
                // ZImageData takes precedence over drawableRes, and ZTextData over the plain
                // title. The fallback setTitle("") still leaves the title visible with empty text.
                state.imageData?.let {
                    setImageFromZImageData(it)
                } ?: setImageDrawable(state.drawableRes)
                state.titleTextData?.let {
                    setTitleFromTextData(it)
                } ?: setTitle(state.title)
                setMessage(state.message)
            }
            // no internet
            0 -> {
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.noInternetIcon)
                setMessage(ResourceHelper.getString(R.string.emptycases_no_internet))
                updateRefreshButton()
                // An action button that is showing is hidden and the reference is set to null, so
                // setActionButton(text, …) looks it up by id again.
                actionButton?.apply {
                    if (visibility != GONE) {
                        visibility = GONE
                        actionButton = null
                    }
                }
            }
            // error
            1 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.errorIcon)
                setMessage(ResourceHelper.getString(R.string.error_try_again))
                // The toast fires on every type-1 render, including re-renders through setItem or
                // setNoContentViewType. The tracking message defaults to an empty string.
                AppCommunicator.communicator.showToast(state.trackingErrorMessage)
            }
            2 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.emptyIcon)
                // The fixed string is used only when state.message is empty. Types 6, 8 and 9 use
                // the same fallback.
                setMessage(
                    if (TextUtils.isEmpty(state.message)) ResourceHelper.getString(
                        R.string.nothing_here_yet
                    ) else state.message
                )
            }
            3 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.locationIcon)
                setMessage(ResourceHelper.getString(R.string.determine_location_wait))
            }
            4 -> {
                // Types 4 and 5 overwrite any stored button text with their fixed label before
                // updating, so an earlier setRefreshButtonMessageText does not last for them.
                state.refreshButtonText = ResourceHelper.getString(R.string.ncv_add_review)
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.photoIcon)
                setMessage(ResourceHelper.getString(R.string.ncv_no_current_user_reviews))
            }
            5 -> {
                state.refreshButtonText = ResourceHelper.getString(R.string.add_photo)
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.noUserPhotoIcon)
                setMessage(ResourceHelper.getString(R.string.ncv_no_current_user_photos))
            }
            6 -> {
                // Types 6 and 7 clear the stored text. Their button is hidden anyway, but the
                // empty text carries over if the type later becomes -1, 8 or 9, which then hide
                // the button too.
                state.refreshButtonText = ""
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.photoIcon)
                setMessage(
                    if (TextUtils.isEmpty(state.message)) ResourceHelper.getString(
                        R.string.ncv_no_user_reviews
                    ) else state.message
                )
            }
            7 -> {
                state.refreshButtonText = ""
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.noUserPhotoIcon)
                setMessage(ResourceHelper.getString(R.string.ncv_no_user_photos))
            }
            8 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                setImageDrawable(NoContentViewResources.orderMenuIcon)
                setMessage(
                    if (TextUtils.isEmpty(state.message)) ResourceHelper.getString(
                        R.string.order_menu_empty_state_message
                    ) else state.message
                )
            }
            9 -> {
                updateRefreshButton()
                titleView.visibility = GONE
                // The sentinel hides the image entirely, leaving only the message and possibly the
                // button.
                setImageDrawable(NO_RESOURCE)
                setMessage(if (TextUtils.isEmpty(state.message)) ResourceHelper.getString(
                    R.string.error_try_again) else state.message)
            }
        }
        imageView.setViewWidth(imageWidth)
    }

    /**
     * This shows the button whatever the type. A later update recomputes both: types 0 and 1
     * revert to the try-again text, and types 2, 3, 6 and 7 hide the button.
     */
    fun setRefreshButton(text: String, onClick: ClickListener) {
        state.refreshButtonText = text
        refreshButton.text = text
        refreshButton.visibility = View.VISIBLE
        refreshButton.setOnClickListener(RetryClickListener(onClick))
    }

    /**
     * Both properties read the state at call time, so set type and refreshButtonText before
     * calling this.
     */
    fun updateRefreshButton() {
        refreshButton.text = refreshButtonText
        refreshButton.visibility = refreshRefreshButtonVisibility
    }

    /**
     * Redraws the view with what has been set: the refresh button from the state, then the view
     * itself; the title and message set before stay (read from the name).
     */
    fun refreshView() {
        updateRefreshButton()
        invalidate()
    }

    /**
     * Switches to a message-only look. The icon font and title are hidden, the image view is left
     * as it is, refresh visibility is recomputed from the type, and the root is padded with macro
     * spacing. No render path resets that padding.
     */
    fun showMessageLayout() {
        iconFontView.visibility = GONE
        messageView.visibility = VISIBLE
        titleView.visibility = GONE
        refreshButton.visibility = refreshRefreshButtonVisibility
        val padding = ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_macro)
        findViewById<View>(R.id.ll_rootview).setPadding(padding, padding, padding, padding)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // The colour goes to this view and also to the inflated no_content_layout child.
        findViewById<View>(R.id.no_content_layout).setBackgroundColor(color)
    }

    fun setImageDrawable(@DrawableRes id: Int) {
        // The sentinel hides the image but leaves the icon font untouched. A real id shows the
        // image and hides the icon font.
        if (id == NO_RESOURCE) {
            imageView.visibility = GONE
        } else {
            // If decoding throws OutOfMemoryError it is caught, and the steps below still run. The
            // image view is then made visible with its previous content.
            try {
                imageView.setImageResource(id)
            } catch (ex: OutOfMemoryError) {
            }
            imageView.visibility = VISIBLE
            iconFontView.visibility = GONE
        }
    }

    fun setImageFromZImageData(imageData: ZImageData) {
        // Like a real drawable id, this shows the image and hides the icon font.
        imageView.loadImage(imageData, false, 1.0f)
        imageView.visibility = VISIBLE
        iconFontView.visibility = GONE
    }

    fun setMessage(message: String?) {
        // This overload leaves movementMethod as it is, so a LinkMovementMethod set by an earlier
        // spannable call stays in place.
        messageView.text = message
        messageView.visibility = VISIBLE
    }

    fun setMessage(message: SpannableStringBuilder?) {
        messageView.text = message
        // LinkMovementMethod lets ClickableSpans in the text react to taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    fun setMessage(message: SpannableString?) {
        // The SPANNABLE buffer type makes the TextView keep the text as a Spannable.
        messageView.setText(message, TextView.BufferType.SPANNABLE)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    fun setMessageColor(@ColorRes id: Int) {
        // Takes a colour resource id and resolves it. setMessageTextColor below takes an already
        // resolved colour int.
        messageView.setTextColor(ResourceHelper.getColor(id))
    }

    fun setMessageTextColor(color: Int) {
        messageView.setTextColor(color)
    }

    fun setNoContentViewType(
        type: Int
    ) {
        // Only the type changes. Message, title and button text in the state carry over into the
        // new render.
        state.type = type
        updateViewForType()
    }

    fun setOnRefreshClickListener(onClick: ClickListener?) {
        // A null listener leaves the current one in place. Otherwise taps are debounced with the
        // interval the app communicator gives.
        if (onClick != null)
            refreshButton.setOnClickListener(ThrottledClickListener(onClick,
                AppCommunicator.communicator.getThrottlingClickIntervalMillis()))
    }

    private class ThrottledClickListener(private val onClick: ClickListener?, timeInterval: Long) :
        DebouncedClickListener2(timeInterval) {
        override fun onDebouncedClick(v: View) {
            onClick?.onClick(v)
        }
    }

    fun setOnRefreshListener(onClickListener: OnClickListener?) {
        // Unlike setOnRefreshClickListener, null here clears the listener, and clicks are not
        // throttled.
        refreshButton.setOnClickListener(onClickListener)
    }

    private class RetryClickListener(private val onClick: ClickListener) : OnClickListener {
        override fun onClick(v: View) {
            onClick.onClick(v)
        }
    }

    /**
     * Only stores the refresh button text; it is shown on the next view update.
     */
    fun setRefreshButtonMessageText(message: String) {
        state.refreshButtonText = message
    }

    fun setRefreshButtonTextColor(color: Int) {
        refreshButton.setTextColor(color)
    }

    fun setRefreshButtonVisibility(visibility: Boolean) {
        // This holds only until the next updateRefreshButton, which derives visibility from the
        // type again.
        if (visibility) {
            refreshButton.visibility = VISIBLE
        } else {
            refreshButton.visibility = GONE
        }
    }

    fun setTitle(title: String?) {
        // The title is made visible even for null or empty text.
        titleView.text = title
        titleView.visibility = VISIBLE
    }

    fun setTitleFromTextData(textData: ZTextData) {
        titleView.setMarkdownTextData(textData, 8, true, 2, null)
        titleView.visibility = VISIBLE
    }

    fun setTrackingErrorMessage(message: String) {
        // The message is read only by the type-1 branch, so set it before that render.
        state.trackingErrorMessage = message
    }

    override fun setItem(item: NoContentViewState?) {
        // A null item is ignored and the current state kept.
        if (item == null)
            return
        // The caller's object becomes the view's state itself, so later changes to it show on the
        // next render.
        state = item
        updateViewForType()
    }

    companion object {
        /**
         * Sentinel meaning "no resource". NoContentViewState uses the same literal for its
         * defaults, so the two must stay equal.
         */
        private const val NO_RESOURCE = -2147483647

        @JvmStatic
        fun setConnectivityVisibility(view: NoContentView, visible: Boolean) {
            // When shown, this picks type 1 if the active network reports connected and type 0
            // otherwise. Hiding only sets GONE and keeps the current type.
            if (visible) {
                view.visibility = View.VISIBLE
                val connectivityManager =
                    AppCommunicator.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    view.setNoContentViewType(1)
                } else {
                    view.setNoContentViewType(0)
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }
}
