/*
 * Shows a bottom sheet built from the BottomSheetData found in its arguments under "init_data".
 * onCreateView inflates the themed layout, sets the dialog's soft-input mode and posts a layout
 * runnable when the activity is still alive; onViewCreated then binds the header and fills the
 * list adapter. The sheet's life is tied to its host activity: dismissing it, or starting without
 * usable data, finishes that activity unless it is already finishing or destroyed.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.PostLayoutRunnable
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import payments.zomato.bindTextAndColor
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData

class CardTokenisationBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * Set from the arguments in onViewCreated; while it is null, the host activity is finished
     * instead of any content being shown.
     */
    var bottomSheetData: BottomSheetData? = null

    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var imageView: ZRoundedImageView
    private var adapter: TokenisationAdapter? = null
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView

    companion object {
        const val HEIGHT_RATIO = 0.6f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.PaymentsAppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val themeWrapper = ContextThemeWrapper(activity, R.style.PaymentsAppTheme)
        // With a non-null container as root, the layout is attached to that container and the
        // container is returned.
        val view = View.inflate(themeWrapper, R.layout.payments_fragment_card_tokenisation_bottomsheet, container)

        val roadBlockContext = activity

        // The activity is null once the fragment is detached; window setup is skipped then, or
        // while the activity is finishing or destroyed.
        val isAlive = roadBlockContext != null && !roadBlockContext.isFinishing and !roadBlockContext.isDestroyed

        if (isAlive && view != null) {

            dialog?.window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                attributes = attributes
            }
            // Posting defers the runnable until after the view has been laid out; it gets the
            // view, HEIGHT_RATIO and 1.
            view.post(
                PostLayoutRunnable(
                    view,
                    HEIGHT_RATIO,
                    1
                )
            )
        }


        // Rounds the bottom corners of the data container, using the page-side spacing dimension
        // as the radius; a null view passes null here.
        setBottomRoundOutline(view?.findViewById<ConstraintLayout>(R.id.data_container),
            resources.getDimension(((R.dimen.sushi_spacing_page_side)))
        )

        return view
    }


    /**
     * Every dismissal, whether from the cross button or otherwise, also finishes the host
     * activity, so no empty activity is left behind.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val roadBlockContext = activity

        if (roadBlockContext != null) {

            val isAlive =
                !roadBlockContext.isFinishing and !roadBlockContext.isDestroyed

            roadBlockContext.takeIf { isAlive }?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        recyclerView = view.findViewById(R.id.rv)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        imageView = view.findViewById(R.id.image)
        // A missing value or one of another type gives null here, which leads to the finish branch
        // below.
        bottomSheetData = arguments?.getSerializable("init_data") as? BottomSheetData

        crossButtonContainer.setOnClickListener {
            dismiss()
        }

        adapter = TokenisationAdapter(DefaultClickEvent())
        recyclerView.adapter = adapter
        val activityWeakReference = WeakReference(context)
        val activityHolder = WeakContextHolder(activityWeakReference)

        // The elvis branch runs only when bottomSheetData is null: adapter was just set, so
        // submitList's Unit result keeps the run block from returning null.
        bottomSheetData?.run {

            val tokenisationItems: MutableList<TokenisationItem?> = ArrayList()
            // The incoming snippet's border flag is overwritten to false before its fields are
            // copied into a new InfoSnippetData, so the list holds at most this one item.
            infoSnippetData?.let {
                it.shouldShowBorder = false
                val infoSnippetItem = TokenisationItem.InfoSnippetItem(
                    InfoSnippetData(it.title, it.subtitles,
                        it.shouldShowBorder, 0L))
                tokenisationItems.add(infoSnippetItem)
            }

            // Title and subtitle are bound with a null colour argument; with no background URL the
            // image is hidden, and with no headerData the header views stay as inflated.
            headerData?.let {
                titleView.bindTextAndColor(it.title, null)
                subtitleView.bindTextAndColor(it.subtitle, null)
                val bgImageUrl = it.bgImageUrl
                if (bgImageUrl != null) {
                    ZImageLoader.loadUrlInto(bgImageUrl, imageView)
                } else {
                    imageView.visibility = View.GONE
                }
            }

            // The list is submitted even when empty, i.e. when infoSnippetData is null.
            adapter?.submitList(tokenisationItems)

        } ?: run {
            val currentActivity = activity

            if (currentActivity != null) {

                val _isAlive =
                    !currentActivity.isFinishing and !currentActivity.isDestroyed

                currentActivity.takeIf { _isAlive }?.finish()
            }
        }

    }
}
