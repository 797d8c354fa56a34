/*
 * Shows the trivia results list on top of TriviaGenericFragment: it supplies snippet interactions,
 * a lazily built results view model, and two item decorations that read spacing and gradient
 * divider data from each adapter item. The config taken from the fragment arguments feeds both the
 * repository and the factory. Both decorations share the adapter passed to getItemDecorations and
 * look items up by position, so those positions must match the adapter's list.
 */
package com.zomato.gamification.trivia.results

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.gamification.GamificationCuratorImpl
import com.zomato.gamification.GamificationSnippetInteractionInterface
import com.zomato.gamification.GamificationSnippetInteractionProvider
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.gamification.trivia.generic.TriviaGenericView
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

/*
 * fragment for the trivia results page
 */
class TriviaResultsFragment : TriviaGenericFragment() {
    companion object {}

    /**
     * Builds a new provider on each call and binds it to the host activity, so it must only be
     * called while attached; requireActivity throws otherwise.
     */
    override fun getSnippetInteraction(): GamificationSnippetInteractionInterface {
        val context = requireActivity()
        val commInterface = ResultsInteractionProvider()
        return TriviaResultsSnippetInteractionProvider(context, "key_interaction_source_gamification", commInterface)
    }

    /**
     * Resolved on first access. It reads the config from the arguments, using the typed
     * getSerializable on API 33 and above and a cast below that. It falls back to a default
     * RESULTS config when the argument is missing or of another type.
     */
    private val viewModelDelegate =
        lazy {
            val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("trivia_config_key", TriviaGenericPageConfig::class.java)
            } else {
                arguments?.getSerializable("trivia_config_key") as? TriviaGenericPageConfig
            } ?: TriviaGenericPageConfig(TriviaGenericPageType.RESULTS, TriviaRouter.triviaResultsUrl)

            val services = ZomatoNetworkHelper.createService(TriviaApiService::class.java)
            val repo = ResultsRepository(config, services)
            val curator = GamificationCuratorImpl()
            val factory = TriviaResultsViewModel.Companion.ResultsViewModelFactory(config, repo, curator)
            // ViewModelProvider keeps the existing TriviaResultsViewModel across configuration changes,
            // so this factory's config and repo are used only when it is first created.
            ViewModelProvider(this, factory).get(TriviaResultsViewModel::class.java)
        }

    /**
     * Exposes the same TriviaResultsViewModel typed as TriviaGenericView, so both lazies resolve to one
     * instance.
     */
    private val viewModelProviderDelegate = lazy { viewModelDelegate.value }
    override val viewModel: TriviaGenericView
        get() = viewModelProviderDelegate.value

    /**
     * Spacing is added first, then the gradient divider. Both get the same adapter, which may be
     * null, and in that case every item lookup below yields null.
     */
    override fun getItemDecorations(adapter: UniversalAdapter?): List<RecyclerView.ItemDecoration> {

        val decorations = ArrayList<RecyclerView.ItemDecoration>()

        val spacingDecoration = SpacingItemDecoration(ResultsSpacingProvider(adapter))
        decorations.add(spacingDecoration)

        val dividerDecoration = GradientDividerDecoration(ResultsRvDataProvider(adapter, this))
        decorations.add(dividerDecoration)

        return decorations
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gradientLayer: FrameLayout? = view.findViewById(R.id.fl_parent)
    }

    /**
     * Declares no members of its own, so it uses only what the GamificationCommunicator interface
     * already provides.
     */
    class ResultsInteractionProvider : GamificationSnippetInteractionProvider.GamificationCommunicator
}

/**
 * Gives SpacingItemDecoration each item's own spacing: items implementing
 * SpacingConfigurationHolder supply their configuration, while any other item or a null adapter
 * gives null.
 */
class ResultsSpacingProvider(private val rvAdapter: UniversalAdapter?) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (rvAdapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}

/**
 * Feeds GradientDividerDecoration from the adapter's items. Gradient data, gradient stop and
 * bottom radius come from the interfaces the item implements, and the background colour is
 * resolved against the host activity. Top radius, line position, line colour, decoration state and
 * corner radius data are always null.
 */
class ResultsRvDataProvider(private val rvAdapter: UniversalAdapter?, private val fragment: TriviaResultsFragment) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return rvAdapter?.getItem(position) as? GradientDataProvider
    }
    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getLinePosition(position: Int) = null

    override fun getLineColor(position: Int) = null

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return (rvAdapter?.getItem(position) as? HeightPercentageProvider)?.heightPercentage
    }

    /**
     * Null when the item has no gradient colour data or that data has no corner radius.
     */
    override fun getBottomCornerRadius(position: Int): Float? {
        return (rvAdapter?.getItem(position) as? GradientDataProvider)?.gradientColorData?.cornerRadius
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // Returns null before any colour work when the item has no bgColor, and also when the
        // fragment is detached and has no activity to resolve the colour against.
        val bgColor = (rvAdapter?.getItem(position) as? BgColorAware)?.bgColor ?: return null
        return fragment.activity?.let { resolveColorData(it, bgColor) }
    }
}
