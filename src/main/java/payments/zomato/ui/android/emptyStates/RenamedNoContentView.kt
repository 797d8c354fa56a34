/*
 * Shows an empty or error state made of an image or icon-font glyph, an optional title, a message
 * and a refresh button, all driven by a NoContentViewState. The constructors read XML attributes
 * into the state first. They then inflate the layout and look up the child views, ending in
 * updateContent, so the first render already reflects the attributes. updateContent picks a preset
 * image, message and button text by state.type, or applies the state's own fields for the custom
 * type -1, and then fixes the image width. The button's text and visibility come from two computed
 * properties that also switch on the type, and setItem shares the state object with the caller.
 */
package payments.zomato.ui.android.emptyStates

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.application.zomato.R
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.wallets.activity.WalletActivity
import payments.zomato.paymentkit.wallets.activity.WalletRetryListener
import payments.zomato.ui.android.iconFonts.RenamedIconFont
import com.library.zomato.ordering.utils.RefreshListener

open class RenamedNoContentView : LinearLayout {
    lateinit var imageView: AppCompatImageView
    lateinit var messageView: ZTextView
    lateinit var titleView: ZTextView
    lateinit var iconFontView: RenamedIconFont
    lateinit var refreshButton: ZButton
    /**
     * Starts as a default state with type -1 and every resource unset, which is what the
     * one-argument constructor renders. setItem replaces it with the caller's own object, so later
     * setters write into that object.
     */
    var state: NoContentViewState = NoContentViewState()

    /**
     * Colors both this container and the root of the inflated layout, looked up by id, so the
     * content area matches.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        val view = findViewById<View>(R.id.renamedno_content_layout)
        view.setBackgroundColor(color)
    }

    /**
     * On click, treats the listener as a WalletRetryListener and asks its activity to load the
     * wallet again; with a null listener a click does nothing.
     */
    class RefreshClickListener(private val listener: RefreshListener?) : View.OnClickListener {

        override fun onClick(view: View) {
            val refreshListener = listener
            if (refreshListener != null) {
                val retryListener = refreshListener as WalletRetryListener
                val activity = retryListener.activity
                val i = WalletActivity.INITIAL_PAGE_INDEX

                activity.loadWallet()
            }
        }
    }

    /**
     * Without attributes the default state is rendered: the button stays hidden and only the image
     * width is set until a type or item is given.
     */
    constructor(context: Context) : super(context) {
        this.initViews(context)
    }

    /**
     * Attributes must be read before initViews, because initViews ends with updateContent and
     * would otherwise render the default state.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.readAttributes(context, attrs)
        this.initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.readAttributes(context, attrs)
        this.initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.readAttributes(context, attrs)
        this.initViews(context)
    }

    /**
     * Fills the current state from the styled attributes: index 4 is the type, 1 the image
     * resource, 0 the resource whose string later goes into the icon font, and 3 and 2 the title
     * and message. Missing references keep NO_VALUE, and a missing title or message becomes an
     * empty string. The TypedArray is recycled only after all reads are done.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs,
            TooltipTrackerHelper.renamedNoContentAttrs
        )
        val state = this.state
        state!!.type = typedArray.getInt(4, -1)
        state.imageResId = typedArray.getResourceId(1, NO_VALUE)
        state.titleResId = typedArray.getResourceId(0, NO_VALUE)
        // The title and message are resolved to text here, through the application context's
        // resources, instead of being kept as resource ids.
        state.title =
            if (typedArray.getResourceId(3, NO_VALUE)
                != NO_VALUE
            ) context.applicationContext.resources.getString(typedArray.getResourceId(
                    3,
                    NO_VALUE
                )
            ) else ""
        state.message =
            if (typedArray.getResourceId(2,
                    NO_VALUE
                ) != NO_VALUE
            ) context.applicationContext.resources.getString(typedArray.getResourceId(
                    2,
                    NO_VALUE
                )
            ) else ""

        typedArray.recycle()

    }

    /**
     * Inflates the layout into this view, caches the five child views and renders the current
     * state; every other method relies on these lateinit fields, so it runs in each constructor.
     */
    fun initViews(context: Context?) {
        val mInflater = LayoutInflater.from(context)
        if (mInflater != null) {
            mInflater.inflate(R.layout.renamedemptystates_no_content_renamed, this, true)
        }
        this.imageView = findViewById<AppCompatImageView>(R.id.renamedemptycase_no_content_image)
        this.messageView = findViewById<ZTextView>(R.id.renamedemptycases_no_content_text)
        this.titleView = findViewById<ZTextView>(R.id.renamedemptycase_no_content_title)
        this.iconFontView = findViewById<RenamedIconFont>(R.id.renamedemptycase_no_iconfont)
        this.refreshButton = findViewById<ZButton>(R.id.renamedrefresh_button)
        this.updateContent()
    }

    /**
     * A null item leaves the current state and display untouched. Otherwise the object itself is
     * kept, not copied, and rendered at once.
     */
    open fun setItem(item: NoContentViewState?) {
        if (item == null) {
            return
        } else {
            this.state = item
            this.updateContent()
            return
        }
    }

    /**
     * Casts and forwards to the typed overload, where null is ignored.
     */
    fun setItem(item: Any?) {
        this.setItem(item as NoContentViewState?)
    }

    /**
     * Types 0 to 8 choose a preset image and message, hide the title and set the refresh button;
     * -1 applies only the fields of the state that are set; any other type leaves the content as
     * it was. In every case the image width is then set to the size150 dimension.
     */
    fun updateContent() {
        val imageSize: Int =
            context.resources.getDimensionPixelOffset(R.dimen.size150)
        when (this.state.type) {
            0 -> {
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedno_internet_error_state)
                this.setMessage(context.resources.getString(R.string.renamedemptycases_no_internet))
                this.updateRefreshButton()
            }

            1 -> {
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.payments_something_went_wrong_symbol)
                this.setMessage(context.resources.getString(R.string.renamederror_try_again))
            }

            2 -> {
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedempty_cart_vector)
                this.setMessage(context.resources.getString(R.string.renamednothing_here_yet))
            }

            3 -> {
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedno_location)
                this.setMessage(context.resources.getString(R.string.renameddetermine_location_wait))
            }

            // For types 4 and 5 the button text is stored in the state before updateRefreshButton
            // runs, because the button-text getter returns the state's text for these types.
            4 -> {
                val s1: String = context.resources.getString(R.string.renamedncv_add_review)
                this.state.refreshButtonText = s1
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedncv_no_review)
                this.setMessage(context.resources.getString(R.string.renamedncv_no_current_user_reviews))
            }

            5 -> {
                val s2: String = context.resources.getString(R.string.renamedadd_photo)
                this.state.refreshButtonText = s2
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedncv_no_photo)
                this.setMessage(context.resources.getString(R.string.renamedncv_no_current_user_photos))
            }

            // Types 6 and 7 clear the stored button text, and the getter gives them an empty
            // string anyway, so the button ends up empty and hidden.
            6 -> {
                this.state.refreshButtonText = ""
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedncv_no_review)
                // A caller-supplied message takes precedence over the default string here and for
                // type 8.
                this.setMessage(
                    if (TextUtils.isEmpty(state.message)) context.resources
                        .getString(R.string.renamedncv_no_user_reviews) else state.message
                )
            }

            7 -> {
                this.state.refreshButtonText = ""
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedncv_no_photo)
                this.setMessage(context.resources.getString(R.string.renamedncv_no_user_photos))
            }

            8 -> {
                this.updateRefreshButton()
                this.titleView.setVisibility(View.GONE)
                this.setImageDrawable(R.drawable.renamedncv_no_menu)
                this.setMessage(
                    if (TextUtils.isEmpty(state.message)) context.resources
                        .getString(R.string.renamedorder_menu_empty_state_message) else state.message
                )
            }

            -1 -> {
                // Each part is applied only when set. If both titleResId and imageResId are set,
                // the image is applied second, so the image is shown and the icon font is hidden
                // again. An empty title leaves the title view with whatever visibility it already
                // had.
                this.updateRefreshButton()
                if (this.state.titleResId != NO_VALUE) {
                    this.setIconFont(
                        context.resources.getString(
                            this.state.titleResId
                        )
                    )
                }

                if (this.state.imageResId != NO_VALUE) {
                    this.setImageDrawable(this.state.imageResId)
                }

                if (!TextUtils.isEmpty(this.state.title)) {
                    this.setTitle(this.state.title)
                }

                if (!TextUtils.isEmpty(this.state.message)) {
                    this.setMessage(this.state.message)
                }
            }

            else -> {
            }
        }
        // If the image view has no layout params yet, new ones take its current height, which is 0
        // before the view has been laid out; otherwise only the width changes.
        val imageSizeF = imageSize.toFloat()
        var layoutParams = this.imageView.getLayoutParams()
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(
                imageSizeF.toInt(),
                imageView.height
            )
        } else {
            layoutParams.width = imageSizeF.toInt()
        }
        imageView.setLayoutParams(layoutParams)

    }

    /**
     * Changes the type on the current state object, which may be the caller's item, and
     * re-renders.
     */
    fun setNoContentViewType(type: Int) {
        this.state.type = type
        this.updateContent()
    }

    fun setTitle(titleString: String?) {
        this.titleView.setText(titleString)
        this.titleView.setVisibility(View.VISIBLE)
    }

    fun setMessageColor(color: Int) {
    }

    fun setMessage(messageString: String?) {
        this.messageView.setText(messageString)
        this.messageView.setVisibility(View.VISIBLE)
    }

    /**
     * Installs LinkMovementMethod so that clickable spans in the message respond to taps.
     */
    fun setMessage(sb: SpannableString?) {
        this.messageView.setText(sb, TextView.BufferType.SPANNABLE)
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance())
        this.messageView.setVisibility(View.VISIBLE)
    }

    fun setMessage(sb: SpannableStringBuilder?) {
        this.messageView.setText(sb)
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance())
        this.messageView.setVisibility(View.VISIBLE)
    }

    /**
     * Both text and visibility are derived from state.type, so this must run after the state's
     * button text is final.
     */
    fun updateRefreshButton() {
        this.refreshButton.setText(this.refreshButtonText)
        this.refreshButton.setVisibility(this.refreshRefreshButtonVisibility)
    }

    /**
     * Types 0 and 1 use the fixed try-again text, types -1, 4, 5 and 8 use the state's text, and
     * every other type gets an empty string.
     */
    private val refreshButtonText: String
        get() {
            val type = this.state.type
            val s: String
            when (type) {
                0, 1 -> {
                    s = resources.getString(R.string.renameddata_kit_try_again)
                    return s
                }

                -1, 4, 5, 8 -> {
                    s = this.state.refreshButtonText
                    return s
                }
            }

            s = ""
            return s
        }

    // Custom and menu states only show the button when a button text is set
    private val refreshRefreshButtonVisibility: Int
        get() {
            // Returns the raw View constants, where 0 is VISIBLE and 8 is GONE. Types 0, 1, 4 and
            // 5 always show the button. For example, type -1 with text "Retry" shows it, while
            // type 8 with empty text, or type 2, hides it.
            val type = this.state.type
            return if (type != 1 && type != 0 && type != 5 && type !=
                4
            ) {
                if (type == -1 || type == 8) {
                    if (!TextUtils.isEmpty(this.state.refreshButtonText)) {
                        return 0
                    }
                }

                8
            } else {
                0
            }
        }

    /**
     * The image and the icon font are shown one at a time: showing the image hides the icon font
     * view, and setIconFont does the reverse.
     */
    fun setImageDrawable(resid: Int) {
        try {
            this.imageView.setImageResource(resid)
        } catch (e: OutOfMemoryError) {
        }
        this.imageView.setVisibility(View.VISIBLE)
        this.iconFontView.setVisibility(View.GONE)
    }

    fun setIconFont(iconFontVal: String?) {
        this.imageView.setVisibility(View.GONE)
        this.iconFontView.setVisibility(View.VISIBLE)
        this.iconFontView.setText(iconFontVal)
    }

    /**
     * A null listener leaves any click listener already on the button in place.
     */
    fun setOnRefreshClickListener(refresh: RefreshListener?) {
        if (refresh != null) {
            this.refreshButton
                .setOnClickListener(RefreshClickListener(refresh))
        }
    }

    fun setOnRefreshListener(listener: View.OnClickListener) {
        this.refreshButton.setOnClickListener(listener)
    }

    /**
     * Overrides the computed visibility only until the next updateRefreshButton, which every
     * updateContent call runs for types 0 to 8 and -1.
     */
    fun setRefreshButtonVisibility(visibility: Boolean) {
        if (visibility) {
            this.refreshButton.setVisibility(View.VISIBLE)
        } else {
            this.refreshButton.setVisibility(View.GONE)
        }
    }

    /**
     * Only stores the text; the button shows it after the next updateContent, for example through
     * setNoContentViewType or setItem, and only for types whose getter reads the state's text.
     */
    fun setRefreshButtonMessageText(refreshButtonText: String) {
        this.state.refreshButtonText = refreshButtonText
    }
}
