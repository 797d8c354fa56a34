/*
 * Hosts either the claim fragment or the balance dashboard fragment, chosen by the "fragment_tag"
 * extra that createIntent writes. It also applies header and button changes that those fragments
 * request through listener callbacks. createIntent stores an InitModel under "init_model", and
 * onCreate passes all extras on as the fragment's arguments. An EventBus observer is subscribed in
 * onCreate and removed in onDestroy.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.utils.OrderUtils2
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.events.EventBus
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setButtonPriceText
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class GiftCardBalanceActivity : ToolbarActivity(), GiftCardBalanceFragment.GiftCardBalanceListener,
    GiftCardClaimFragment.GiftCardClaimCallbacks {

    private var toolbarBackArrow : ZIconFontTextView? = null
    private var headerTitle : ZTextView? = null
    private var headerLayout : LinearLayout? = null
    private var button : ZButton? = null

    companion object Navigator{
        /**
         * screenName is matched without regard to case. "Claim_Page" opens the claim fragment,
         * while null or any other value opens the dashboard with the deeplink entry point.
         */
        fun createIntent(context: Context , params: HashMap<String , String>? , screenName: String?) : Intent{
            return when{
                "claim_page".equals(screenName , true) -> {

                    val model = GiftCardClaimFragment.InitModel(deeplinkQueryParams = params)
                    Intent(context, GiftCardBalanceActivity::class.java).apply {
                        // The fragment reads this key from the arguments that onCreate copies from
                        // the extras.
                        putExtra("init_model" , model)
                        putExtra("fragment_tag" , "GiftCardClaimBottomSheet")
                    }
                }
                else ->{

                    val model = GiftCardBalanceFragment.InitModel(entryPoint = GiftCardBalanceFragment.Companion.EntryPoint.TYPE_DEEPLINK,deeplinkQueryParams = params)
                    Intent(context, GiftCardBalanceActivity::class.java).apply {
                        putExtra("init_model" , model)
                        putExtra("fragment_tag" , "GiftCardDashboardFragment")
                    }
                }
            }
        }
    }

    /**
     * The same instance is passed to subscribe and unsubscribe, so the subscription made in
     * onCreate is the one removed in onDestroy.
     */
    private val eventListener = TaggedObserver(this, 12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_giftcard_placeholder)
        headerLayout = findViewById(R.id.header_layout)
        headerTitle = findViewById(R.id.header_title)
        toolbarBackArrow = findViewById(R.id.toolbar_arrow_back)
        button = findViewById(R.id.button)

        // The title starts hidden and is filled later through onTextActionClick or onTextClicked.
        headerTitle?.visibility = View.GONE
        headerLayout?.setBackgroundColor(ContextCompat.getColor(this, R.color.sushi_white))
        // A missing extra gives null, which falls to the dashboard branch.
        val fragmentTag = intent?.extras?.getString("fragment_tag")

        // Null while the activity is finishing or destroyed. In that case no fragment is added and
        // the back arrow gets no listener.
        val activity = takeIf{!isFinishing && !isDestroyed}?.let{this}
        when(fragmentTag) {
            "GiftCardClaimBottomSheet" -> {
                if (activity != null) {
                    val fragment = GiftCardClaimFragment()
                    // Passing the whole extras bundle gives the fragment both "init_model" and
                    // "fragment_tag".
                    fragment.arguments = activity.intent?.extras
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.fragment_container, fragment, "GiftCardClaimBottomSheet")
                        commit()
                    }
                    // The claim screen uses BackClickListener, while the dashboard uses
                    // CloseClickListener.
                    toolbarBackArrow?.setOnClickListener(BackClickListener(activity))
                }
            }
            else -> {
                if (activity != null) {
                    val fragment = GiftCardBalanceFragment()
                    fragment.arguments = activity.intent?.extras
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.fragment_container, fragment, "GiftCardDashboardFragment")
                        commit()
                    }
                    toolbarBackArrow?.setOnClickListener(CloseClickListener(activity))
                }
            }
        }
        EventBus.subscribe(OrderUtils2, eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(OrderUtils2, eventListener)
    }

    /**
     * Switches the header to the indigo background and shows the given text; onTextClicked sets it
     * back to white.
     */
    override fun onTextActionClick(data: TextData?) {
        headerLayout?.setBackgroundColor(ContextCompat.getColor(this , R.color.sushi_indigo_050))
        headerTitle.setTextDataWithDefaults(data)
    }

    /**
     * Shows and styles the button only while the activity is alive. The text color comes from the
     * data's color, falling back to black. The prefix icon color falls back to the theme's
     * themeColor500.
     */
    override fun onButtonActionClick(data: ButtonData) {
        val activity = takeIf{!isFinishing && !isDestroyed}?.let{this}
        activity?.apply {
            button?.visibility = View.VISIBLE
            button?.setButtonData(data)
            button?.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, this)
            button?.setButtonPriceText(data.text,
                resolveColorData(data.color) ?: ContextCompat.getColor(this, R.color.sushi_black),
                data.suffixIcon?.code,
                data.prefixIcon?.code,
                getDimenPixels(R.dimen.sushi_textsize_300, this).toFloat(),
                true,
                intArrayOf(resolveColorData(data.prefixIcon?.color) ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, this)), floatArrayOf(getDimenPixels(R.dimen.sushi_textsize_300, this).toFloat())
            )
        }
        // Attached even if the activity was finishing, so the listener still receives this data.
        button?.setOnClickListener(RestaurantViewHolderClickListener(data ,7,this))
    }

    /**
     * Restores the white header background that onTextActionClick replaced, and shows the given
     * text.
     */
    override fun onTextClicked(data: TextData) {
        headerLayout?.setBackgroundColor(ContextCompat.getColor(this , R.color.sushi_white))
        headerTitle.setTextDataWithDefaults(data)
    }
}
