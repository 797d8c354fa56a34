/*
 * Shows a header title above a single horizontal row of images inside a video-capable Container,
 * fed through a UniversalAdapter holding one InfoRailViewRenderer. Construction order matters: the
 * first init inflates the layout and configures the container, the adapter property is built next,
 * and the second init attaches it. setData styles the title and its coloured top strip, then
 * replaces the rail items. onPause is the only lifecycle callback with a body, and it passes the
 * pause down to the item views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector
import com.zomato.ui.lib.utils.ZInfoRailType1LifecycleObserver
import java.lang.ref.WeakReference

class InfoRailSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: WeakReference<InfoRailInteraction>
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<InfoRailSnippetDataType1>,
    ParentChildInteractor,
    LifecycleCallbacks {

    private val spacingMicro = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
    private val recyclerView: Container
    private val titleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_info_rail_snippet_type_1, this)
        recyclerView = findViewById(R.id.recyclerView)
        titleView = findViewById(R.id.title)
        // The assignment overwrites the observer's single target, so the most recently created
        // view wins; the weak reference lets this view be collected while it is still registered.
        ZInfoRailType1LifecycleObserver.target = WeakReference(this)
        // A span count of 1 with horizontal orientation gives one scrolling row.
        recyclerView.layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.setCacheManager(DefaultCacheManager)
        recyclerView.setPlayerSelector(PlayerSelector.playingSelector)
    }

    /**
     * Built between the two init blocks because initializers run in declaration order; the
     * renderer gets this view weakly as its parent interactor.
     */
    private var adapter: UniversalAdapter? = UniversalAdapter(arrayListOf(
        InfoRailViewRenderer(interaction, viewWidth = 2, parentChildInteractor = WeakReference(this))
    ))

    init {
        recyclerView.addItemDecoration(InfoRailItemDecoration())
        adapter?.recycledViewPool = RecyclerView.RecycledViewPool()
        recyclerView.adapter = adapter
    }

    override fun getRvContainer(): Container {
        return recyclerView
    }

    /**
     * Null data still styles the title: when bgColor can't be resolved, sushi_orange_300 is passed
     * in both colour slots.
     */
    override fun setData(data: InfoRailSnippetDataType1?) {
        bindTextDataWithDefaults(
            titleView,
            ZTextData.Companion.create(
                32,
                data?.headerData?.title
            )
        )

        // Only the top corners are rounded
        setStrokedRoundedBackground(
            titleView,
            context?.let { resolveColorData(it, data?.headerData?.bgColor) } ?: ContextCompat.getColor(context, R.color.sushi_orange_300),
            floatArrayOf(spacingMicro, spacingMicro, spacingMicro, spacingMicro, 0f, 0f, 0f, 0f),
            context?.let { resolveColorData(it, data?.headerData?.bgColor) } ?: ContextCompat.getColor(context, R.color.sushi_orange_300),
            getDimenPixels(R.dimen.dimen_0, context)
        )

        // When railImages is null, the rail keeps the items it showed before instead of being
        // cleared.
        data?.railImages?.let { images ->
            adapter?.replaceItems(images)
        }
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    /**
     * Only children currently attached to the container are reached, and only those implementing
     * LifecycleCallbacks are paused.
     */
    override fun onPause() {
        recyclerView.let { container ->
            for (i in 0..container.childCount) {
                (container.getChildAt(i) as? LifecycleCallbacks)?.onPause()
            }
        }
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }
}
