/*
 * Builds three offline search engines over a restaurant menu and its alias keywords on a
 * background coroutine, then answers text queries against them. query runs the main item search
 * and, for queries of two or more characters, a keyword prefix search. Each keyword it finds is
 * then expanded into complete-match searches over its aliases and similarities. buildSearchResults
 * turns raw engine results into plain results plus fuzzy matches grouped by matched text. query
 * returns empty results until menuItemsSearchManager is set, which createDocumentsFromMenuInfo
 * does last. The boldWordsName lists on menu items are shared state: query clears them before each
 * search and buildSearchResults appends to them.
 */
package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.OfflineSearchEngine
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.Keyword
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData
import com.library.zomato.ordering.offlineSearchManager.models.FuzzyMatcherScoreData
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchConfig
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchResult
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherNetworkConfigData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import com.library.zomato.ordering.utils.SearchTextUtils
import com.zomato.commons.logging.CrashReporter
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MenuOfflineSearchManager(
  private val scope: CoroutineScope?,
  private val aliasesData: GlobalMenuSearchAliasesData?,
) {

  /**
   * Volatile makes the assignment done on the Default dispatcher visible to the isInitialized
   * check in query, which runs on the caller's thread.
   */
  @Volatile
  lateinit var menuItemsSearchManager: OfflineSearchEngine<ZMenuItem>
  /**
   * Indexes alias keywords with prefix matchers; query searches it only when the trimmed query has
   * at least two characters.
   */
  lateinit var keywordSearchManager: OfflineSearchEngine<Keyword>
  /**
   * Holds the same item documents as menuItemsSearchManager but scores them with the complete
   * matcher alone; searchTerms is its only reader.
   */
  lateinit var aliaSimilarSearchManager: OfflineSearchEngine<ZMenuItem>

  /**
   * Registered under the CoroutineExceptionHandler key so the coroutine context lookup finds it;
   * logs exceptions it receives to CrashReporter.
   */
  private val exceptionHandler: ExceptionHandler =
    ExceptionHandler(CoroutineExceptionHandler)

  class ExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      CrashReporter.logException(exception)
    }
  }

  companion object {
    /**
     * A result is treated as fuzzy-only when every matcher other than FUZZY_MATCHER scored 0.0.
     * Such results go only into the returned map, keyed by the fuzzy text; all other results go
     * into the list. Null results and results whose document data is null are skipped.
     */
    fun buildSearchResults(
      results: List<OfflineSearchResult<*>?>,
      searchText: String,
      matchType: MatchType,
      menuSearchTrackingData: MenuSearchTrackingData?
    ): Pair<MutableList<Any>, HashMap<String, MenuSearchResults.FuzzyMatch>> {
      val searchResults: MutableList<Any> = ArrayList()
      val matches = HashMap<String, MenuSearchResults.FuzzyMatch>()
      for (result in results) {
        if (result == null) continue
        val uiData: Any = result.document.data ?: continue

        // Example: scores {PREFIX: 0.0, FUZZY: 0.7} take this branch, while {PREFIX: 0.4, FUZZY:
        // 0.7} go to the else branch. An empty score map also lands here, since all() is true on
        // an empty map.
        if (result.scoreDataPerQueryMatcher.all { it.key == QueryMatcherIdentifier.FUZZY_MATCHER || it.value.score == 0.0 }) {
          val fuzzyScoreData =
            result.scoreDataPerQueryMatcher[QueryMatcherIdentifier.FUZZY_MATCHER] as? FuzzyMatcherScoreData

          // If the fuzzy score data is missing or of another type, the result appears in neither
          // output.
          fuzzyScoreData?.let {
            val fuzzyText = it.fuzzyTextMatched
            // Reusing an existing group lets several items with the same fuzzy text collect under
            // one key. Only ZMenuItem is added to items; ZMenu and ZMenuCategory only get the bold
            // word.
            val fuzzyMatch = matches.get(fuzzyText)
              ?: MenuSearchResults.FuzzyMatch(fuzzyText, ArrayList<ZMenuItem>())

            when (uiData) {
              is ZMenuItem -> {
                uiData.addBoldWordName(matchType.value, fuzzyText)
                fuzzyMatch.items.add(uiData)
              }

              is ZMenu -> uiData.addBoldWordName(matchType.value, fuzzyText)
              is ZMenuCategory -> uiData.addBoldWordName(matchType.value, fuzzyText)
            }

            matches.put(fuzzyText, fuzzyMatch)
          }
        } else {
          // With empty searchText the data is added with no bold word and no tracking data.
          // query's keyword pass passes "" because it only counts the results.
          if (searchText.isEmpty()) {
            searchResults.add(uiData)
          } else {
            when (uiData) {
              is ZMenuItem -> {
                uiData.addBoldWordName(matchType.value, searchText)
                // Store tracking data for tracing
                if (menuSearchTrackingData != null) {
                  // Tracking data is attached only to menu items, and only when the caller
                  // supplied it.
                  uiData.menuSearchTrackingData = menuSearchTrackingData
                }
              }

              is ZMenuCategory -> uiData.addBoldWordName(matchType.value, searchText)
              is ZMenu -> uiData.addBoldWordName(matchType.value, searchText)
            }
            searchResults.add(uiData)
          }
        }
      }

      return Pair(searchResults, matches)
    }
  }

  /**
   * Returns at once and does the work on scope. If scope is null nothing is built, and query keeps
   * returning empty results.
   */
  fun createDocumentsFromMenuInfo(
    menuInfo: ZMenuInfo,
    menuMap: HashMap<String, ZMenuItem>
  ) {
    scope?.launch(Dispatchers.Default + exceptionHandler) {
      val v2Config = menuInfo.menuOfflineSearchConfig.v2Config
      val menuItemDataSetConfig = v2Config.menuItemDataSetConfig

      // Create keyword documents from aliases map
      val keywordDocuments = ArrayList<OfflineSearchDocument<Keyword>>()
      // The document id is the position among keywordsMap values. Keywords with null text are
      // skipped, so the ids can have gaps.
      aliasesData?.keywordsMap?.values?.forEachIndexed { index, keyword ->
        keyword.keyword?.let { keywordText ->
          val keywordField = OfflineSearchDocument.SearchField(keywordText)
          keywordDocuments.add(
            OfflineSearchDocument(
              keyword,
              keywordField,
              index.toString()
            )
          )
        }
      }

      // This one list backs both item engines, so clearing boldWordsName in query covers the
      // results of searchTerms as well.
      val menuItemsDocuments = ArrayList<OfflineSearchDocument<ZMenuItem>>()
      menuMap.values.forEach { menuItem: ZMenuItem ->
        menuItemsDocuments.add(
          OfflineSearchDocument(
            menuItem,
            fields = listOf(
              OfflineSearchDocument.SearchField(
                menuItem.name,
                menuItemDataSetConfig.itemNameWeight
              ),
              OfflineSearchDocument.SearchField(
                menuItem.desc,
                menuItemDataSetConfig.itemDescWeight
              ),
              // Index the item's search alias
              OfflineSearchDocument.SearchField(
                menuItem.searchAlias ?: "",
                menuItemDataSetConfig.itemAliasWeight,
                isPairGenerationEnabled = false
              ),
              OfflineSearchDocument.SearchField(
                menuItem.subRes ?: "",
                menuItemDataSetConfig.subResNameWeight
              )
            ),
            boostingScore = menuItem.searchPopularity,
            id = menuItem.id
          )
        )
      }

      // The item engine is built from the fuzzy matcher configs, whose FUZZY_MATCHER scores
      // buildSearchResults uses to split out fuzzy-only results.
      val menuItemsOfflineSearchConfig = OfflineSearchConfig.fromNetworkData<ZMenuItem>(
        boostingWeight = menuItemDataSetConfig.boostingWeight,
        queryMatcherNetworkConfigDataList = SearchTextUtils.getFuzzyMatcherConfigs()
      )

      // Keyword documents carry no boostingScore, and with a weight of 0 boosting cannot affect
      // keyword ranking.
      val keywordsOfflineSearchConfig = OfflineSearchConfig.fromNetworkData<Keyword>(
        boostingWeight = 0f,
        queryMatcherNetworkConfigDataList = SearchTextUtils.getPrefixMatcherConfigs()
      )

      // Configure complete matcher for alias search
      val aliaSimilarSearchConfig = OfflineSearchConfig.fromNetworkData<ZMenuItem>(
        boostingWeight = v2Config.aliasDataSetConfig.boostingWeight,
        queryMatcherNetworkConfigDataList = listOf(
          QueryMatcherNetworkConfigData(
            type = QueryMatcherIdentifier.COMPLETE_MATCHER.name.lowercase(Locale.getDefault()),
            weight = 1.0f,
            threshold = 0.0
          )
        )
      )

      keywordSearchManager = OfflineSearchEngine(keywordDocuments, keywordsOfflineSearchConfig)
      aliaSimilarSearchManager =
        OfflineSearchEngine(menuItemsDocuments, aliaSimilarSearchConfig)
      // Assigned last, since query treats this engine being set as all engines being ready.
      menuItemsSearchManager = OfflineSearchEngine(menuItemsDocuments, menuItemsOfflineSearchConfig)
    }
  }

  /**
   * Orders groups by descending item count; a group with 5 items sorts before one with 2.
   */
  class MatchCountComparator : Comparator<MenuSearchResults.FuzzyMatch> {
    override fun compare(o1: MenuSearchResults.FuzzyMatch, o2: MenuSearchResults.FuzzyMatch): Int {
      return compareValues(o2.items.size, o1.items.size)
    }
  }

  /**
   * Runs each term through the complete-match engine and tags item hits with matchingType and the
   * term. The list keeps duplicates when an item matches several terms. putAll lets a later term's
   * fuzzy group replace an earlier group with the same text.
   */
  fun searchTerms(
    terms: List<String>,
    matchingType: MatchType
  ): Pair<MutableList<Any>, HashMap<String, MenuSearchResults.FuzzyMatch>> {
    val searchResults: MutableList<Any> = ArrayList()
    val matches = HashMap<String, MenuSearchResults.FuzzyMatch>()

    for (term in terms) {
      // Needs createDocumentsFromMenuInfo to have finished. query only calls this after
      // menuItemsSearchManager is set, which happens after this engine is assigned.
      val searchResult = aliaSimilarSearchManager.search(term)
      val menuSearchTrackingData =
        MenuSearchTrackingData(matchType = matchingType, matchWord = term)
      val tempSearchResultsPair =
        buildSearchResults(searchResult, term, matchingType, menuSearchTrackingData)

      searchResults.addAll(tempSearchResultsPair.first)
      matches.putAll(tempSearchResultsPair.second)
    }

    return Pair(searchResults, matches)
  }

  fun query(searchQuery: String): MenuSearchResults {
    val trimmedQuery = searchQuery.trim()

    if (!::menuItemsSearchManager.isInitialized)
      return MenuSearchResults(
        quickFilters = emptyList(),
        itemTagFilters = emptyList(),
        searchResults = emptyList(),
        fuzzyMatches = emptyList()
      ) // manager not initialised
    // runBlocking blocks the calling thread. The async blocks inside share runBlocking's
    // single-thread event loop, so they interleave rather than run in parallel.
    return runBlocking {
      // cleanup menu results
      menuItemsSearchManager.documents?.forEach { document ->
        (document.data as? ZMenuItem)?.boldWordsName?.clear()
      }
      // Clearing must come before any search because buildSearchResults only appends bold words.
      // Without it, highlights from earlier queries would build up.
      val deferredMenuItemResults = async { menuItemsSearchManager.search(trimmedQuery) }
      // A one-character query such as "p" skips keyword expansion and takes the plain branch
      // below.
      val deferredKeywordResults = if (trimmedQuery.length < 2) null else async { keywordSearchManager.search(trimmedQuery) }

      // first process the main output
      // build the search items while negating the fuzzy matches data
      val deferredMenuDocsResults = async {
        buildSearchResults(
          deferredMenuItemResults.await(), trimmedQuery, MatchType.QUERY, 
          MenuSearchTrackingData(matchType = MatchType.QUERY, matchWord = trimmedQuery)
        )
      }

      var similarTermsMatches: HashMap<String, Pair<MutableList<Any>, HashMap<String, MenuSearchResults.FuzzyMatch>>>? =
        null
      var aliasTermsMatches: HashMap<String, Pair<MutableList<Any>, HashMap<String, MenuSearchResults.FuzzyMatch>>>? =
        null
      var bestMatchedTerms: List<String>? = null
      val deferredKeywordResultsList = deferredKeywordResults?.await()
      if (deferredKeywordResultsList != null && deferredKeywordResultsList.size > 0) {
        val keywords = deferredKeywordResultsList.mapNotNull {
          val keyword = it.document.data as Keyword
          keyword.keyword
        }
        similarTermsMatches = HashMap()
        aliasTermsMatches = HashMap()
        val allTerms = ArrayList<String>()
        val similarWordsWitPrefix = ArrayList<String>()

        for (term in keywords) {
          // Looks up the keyword entry by its text; a matched keyword missing from the map is
          // skipped.
          val keyword = aliasesData?.keywordsMap?.get(term) ?: continue
          // Awaited at once, so the keyword searches run one after another.
          val keywordSearch = async { menuItemsSearchManager.search(term) }.await()
          // A keyword is offered as a suggestion only if it finds at least one menu item by
          // itself.
          val keywordResults = buildSearchResults(keywordSearch, "", MatchType.KEYWORD, null)
          if (keywordResults.first.size > 0) {
            similarWordsWitPrefix.add(term)
          }

          // search the aliases and similarities of the keyword and store their results
          val deferredAliasTerms = async { searchTerms(keyword.aliases ?: emptyList(), MatchType.ALIAS) }
          val deferredSimilarTerms = async { searchTerms(keyword.similarities ?: emptyList(), MatchType.SIMILAR) }

          val aliasTermsResult = deferredAliasTerms.await()
          if (aliasTermsResult.first.size > 0) {
            aliasTermsMatches[term] = aliasTermsResult
          }

          val similarTermsResult = deferredSimilarTerms.await()
          if (similarTermsResult.first.size > 0) {
            similarTermsMatches[term] = similarTermsResult
          }
        }

        // The order of allTerms is prefix-matched keywords first, then alias keys, then similar
        // keys. HashMap key order is unspecified, and the same term can appear more than once.
        allTerms.addAll(similarWordsWitPrefix)

        val alias = aliasTermsMatches.keys
        val aliasList = alias.toMutableList()
        aliasList.removeAll {
          it.equals(trimmedQuery, ignoreCase = true)
        }
        allTerms.addAll(aliasList)

        val similarTerms = similarTermsMatches.keys
        val similarTermsList = similarTerms.toMutableList()
        similarTermsList.removeAll {
          it.equals(trimmedQuery, ignoreCase = true)
        }
        allTerms.addAll(similarTermsList)

        // Filter out terms that match exactly at the beginning of the search query
        val filteredAllTerms = mutableListOf<String>()
        // Example with the query "pan": "paneer" leaves "eer" after removePrefix and is kept.
        // "pan" leaves "" and is dropped. "Pan" is not removed by the case-sensitive removePrefix
        // but fails the lowercase comparison, so it is dropped too.
        for (term in allTerms) {
          val stringSubstring = term.removePrefix(trimmedQuery)
          if (stringSubstring.isNotEmpty() && term.lowercase(Locale.getDefault()) != trimmedQuery.lowercase(Locale.getDefault())) {
            filteredAllTerms.add(term)
          }
        }
        allTerms.clear()
        allTerms.addAll(filteredAllTerms)

        // Keeps at most the first four terms; six candidates yield four, and none yields null.
        bestMatchedTerms = if (allTerms.size > 0) allTerms.subList(
          0,
          minOf(allTerms.size, 4)
        ).toList() else null
      } else {
        val result = deferredMenuDocsResults.await()
        val fuzzyMatches = ArrayList(result.second.values).sortedWith(MatchCountComparator())
        // Exits the runBlocking block early, so this branch returns no alias, similar or
        // best-matched data.
        return@runBlocking MenuSearchResults(
          searchResults = result.first,
          fuzzyMatches = fuzzyMatches,
          titlesConfig = aliasesData?.titlesConfig
        )
      }

      val result = deferredMenuDocsResults.await()
      val menuSearchItems = result.first
      val fuzzyMatches = ArrayList(result.second.values).sortedWith(MatchCountComparator())

      // drop the alias and similar term maps when there is at most one best matched term
      if ((bestMatchedTerms?.size ?: 0) <= 1) aliasTermsMatches = null
      if ((bestMatchedTerms?.size ?: 0) <= 1) similarTermsMatches = null

      val titlesConfig = aliasesData?.titlesConfig
      MenuSearchResults(
        searchResults = menuSearchItems,
        fuzzyMatches = fuzzyMatches,
        similarTerms = similarTermsMatches,
        aliasTerms = aliasTermsMatches,
        bestMatchedTerms = bestMatchedTerms,
        titlesConfig = titlesConfig
      )
    }
  }
}
