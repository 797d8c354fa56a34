/*
 * Shows FAQ sections in a RecyclerView, with a floating pill over the list and title and button
 * updates sent to the host. onAttach picks up the host's Callbacks. onViewCreated picks a
 * repository from the init model's page type, gets FaqViewModel through a factory, and observes
 * its LiveData to fill the adapter, push title and button to the host, and show or hide the pill.
 * Only after that does it start the fetch. Section clicks expand one section at a time, and retry
 * fetches again from the view model's repository.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.application.zomato.red.screens.search.recyclerview.viewmodel.FaqSectionViewModel
import com.application.zomato.leaderboard.GoldFaqRepoImpl
import com.application.zomato.goldfaq.GoldFaqRepository as NuGoldFaqRepository
import com.application.zomato.zomatoAwards.AwardsApi
import com.application.zomato.zomatoAwards.GoldFaqRepositoryImpl
import com.application.zomato.zomatoGiftCards.GiftCardFaqRepositoryImpl
import com.application.zomato.zomatoGiftCards.GiftCardsApi
import com.application.zomato.zpl.GoldFaqRepository as ZplGoldFaqRepository
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setGradientBackgroundFromResources
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

class GoldFaqFragment : Fragment(), FaqSectionViewModel.FaqSectionInteraction,
    UniversalOverlayRenderer.OnRetryClickListener, FloatingPillView.ActionClickListener {

    /**
     * Null when the host does not implement Callbacks; title and header button updates are then
     * dropped.
     */
    internal var listener: Callbacks? = null
    private var viewModel: FaqViewModel? = null
    var floatingPill: FloatingPillView? = null
    var floatingPillContainer: FrameLayout? = null
    /**
     * The adapter lives as long as the fragment, and the fragment serves as the click and retry
     * listener for both renderers.
     */
    private val adapter =
        UniversalAdapter(
            listOf(
                FaqSectionRenderer(this),
                UniversalOverlayRenderer(this)
            )
        )

    interface Callbacks {
        fun setTitle(title: String?)
        fun setHeaderButton(buttonData: ButtonData)
    }

    /**
     * Example: A is open and B is closed. Clicking B collapses and redraws A, records B's index,
     * then flips B to open and redraws it. Clicking an open A collapses nothing else and simply
     * flips A closed.
     */
    override fun onFaqSectionClick(data: ItemFaqSectionData) {
        // Stays -1 when the clicked data is not in the adapter's items; its flipped state is then
        // not redrawn.
        var openIndex = -1
        adapter.items.forEachIndexed { index, item ->
            (item as? ItemFaqSectionData)?.let {
                // Collapse any other open section when a closed one is being opened
                if (!data.isSelected && it.isSelected) {
                    it.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            if (item == data) {
                openIndex = index
            }
        }

        // The flip comes after the loop, because the loop's collapse test reads the state from
        // before the click.
        data.isSelected = !data.isSelected
        if (openIndex >= 0) {
            adapter.notifyItemChanged(openIndex)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without Callbacks leaves the listener null instead of throwing.
        listener = context as? Callbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gold_faq, container, false)
    }

    override fun onRetryClicked() {
        // Does nothing until onViewCreated has created the view model.
        viewModel?.repository?.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingPillContainer = view.findViewById(R.id.floatingPillContainer)
        floatingPill = this.view?.findViewById(R.id.floating_pill)
        // The pill takes a fixed share of the screen width; for example, 1080 px × 0.8 gives 864
        // px.
        floatingPill?.layoutParams?.width = (ViewUtils.getScreenWidth() * pillWidthRatio).toInt()
        floatingPill?.setInteraction(this)
        // The container gets a gradient built from these four resource colors, in this order.
        floatingPillContainer?.let { setGradientBackgroundFromResources(it,
            intArrayOf(
                R.color.color_black_trans_twenty, R.color.color_black_trans_ten,
                R.color.color_black_trans_ten, R.color.color_transparent
            )
        ) }
        val recyclerView = this.view?.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        // The saved state is read first. When it lacks the key, the arguments are used.
        val initModel = (savedInstanceState?.getSerializable("init_model")
            ?: arguments?.getSerializable("init_model")) as? GoldFaqInitModel
        val type = initModel?.type

        // A null type or one not listed here falls through to the default GoldFaqRepository.
        val faqRepository = when (type) {
            FaqPageType.TYPE_LEADERBOARD -> {
                GoldFaqRepoImpl(initModel)
            }
            FaqPageType.TYPE_GIFTCARD -> {
                GiftCardFaqRepositoryImpl(
                    initModel, RetrofitHelper.createRetrofitService(
                        GiftCardsApi::class.java, "Zomato"
                    )
                )
            }
            FaqPageType.TYPE_ZOMATO_AWARDS -> {
                GoldFaqRepositoryImpl(
                    initModel, RetrofitHelper.createRetrofitService(
                        AwardsApi::class.java, "Zomato"
                    )
                )
            }
            FaqPageType.TYPE_ZPL -> {
                ZplGoldFaqRepository(initModel)
            }
            FaqPageType.TYPE_NU -> {
                NuGoldFaqRepository(initModel)
            }
            else -> GoldFaqRepository(initModel)
        }

        // The provider keeps the view model scoped to this fragment and returns any existing
        // instance; the factory, and with it the repository built just above, is used only when no
        // view model exists yet.
        viewModel =
            ViewModelProvider(this, FaqViewModel.Factory(faqRepository)).get(FaqViewModel::class.java)
        viewModel?.run {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not stack duplicate observers.
            faqItems.observe(viewLifecycleOwner, {
                adapter.setItems(it)
            })
            title.observe(viewLifecycleOwner, {
                listener?.setTitle(it)
            })

            floatingPillData.observe(viewLifecycleOwner, {
                // A null value hides the pill; a non-null one converts the widget data for the
                // pill view.
                if (it != null) {
                    floatingPill?.setData(ZFloatingPillWidgetData.fromWidget(it))
                } else {
                    floatingPill?.visibility = View.GONE
                }
            })

            buttonData.observe(viewLifecycleOwner, {
                if (it != null) listener?.setHeaderButton(it)
            })

            // The fetch starts only after every observer is attached.
            repository.fetchData()
        }

    }

    override fun onActionClick(data: ActionItemData) {
        // Actions are resolved only against an activity that is neither finishing nor destroyed;
        // otherwise the click is ignored.
        activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            data.resolveActionItemWithDefaults(it)
        }
    }

    companion object {
        /**
         * The fraction of the screen width that onViewCreated gives the floating pill.
         */
        const val pillWidthRatio: Float = 0.8F
    }

}
