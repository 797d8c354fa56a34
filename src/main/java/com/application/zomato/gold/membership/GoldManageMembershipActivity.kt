/*
 * Shows a membership or notes page as one RecyclerView list, built from a GoldNotesData passed in
 * the launching intent. The page type chooses between a fixed membership summary with separators
 * and a header followed by one bullet per note string. Every row type in the list must have its
 * renderer registered in the adapter. A spacing decoration indents all rows except the first.
 */
package com.application.zomato.gold.membership

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.AerobarActivity
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.SimpleTextData
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData
import com.zomato.ui.lib.utils.rv.viewrenderer.HeaderRVData
import com.zomato.ui.lib.utils.rv.viewrenderer.HeaderViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleTextIconViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SimpleTextViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BackButtonInteraction

class GoldManageMembershipActivity : AerobarActivity(), BackButtonInteraction {

    /**
     * Assigned in onCreate before any use; reading it earlier throws.
     */
    lateinit var membershipRV : RecyclerView

    /**
     * Called from the header row's back button, so that button goes through the normal back-press
     * handling.
     */
    override fun onBackClicked() {
        onBackPressed()
    }

    companion object{
        /**
         * Intent extra key under which callers put the GoldNotesData.
         */
        const val INIT_MODEL = "init_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_manage_membership)

        membershipRV = findViewById<RecyclerView>(R.id.membershipRV)

        membershipRV.layoutManager = LinearLayoutManager(this)

        // Null when the intent has no extras or no value under INIT_MODEL. That case fails the
        // pageType check and falls to the notes branch with no bullet rows.
        val initModel : GoldNotesData? =  intent?.extras?.getParcelable(INIT_MODEL)

        // Each renderer matches one data class, and a row whose type has no renderer registered
        // here cannot be shown.
        val adapter = UniversalAdapter(
            listOf(
                SimpleTextViewRenderer(),
                SimpleTextIconViewRenderer(),
                SeparatorRenderer2(),
                HeaderViewRenderer(this),
                BulletPointViewRenderer()
            )
        )
        if (initModel?.pageType == 1) {
            // One separator instance is reused between all rows, with side padding set to zero.
            val separatorData = SeparatorItemData().apply {
                setSidePadding(0)
            }
            adapter.replaceItems(
                listOf<UniversalRvData>(
                    HeaderRVData(TextData("Manage membership")),
                    SimpleTextData(TextData("Current Plan"), TextData("Unlimited annual membership")),
                    separatorData,
                    SimpleTextData(TextData("Membership ID"),TextData("928374")),
                    separatorData,
                    SimpleTextData(TextData("Started on"),TextData("13 Aug 2018")),
                    separatorData,
                    SimpleTextData(TextData("Valid up to"),TextData("09 Feb 2019")),
                    separatorData,
                    SimpleTextIconData(TextData("Transaction History"),
                        iconData = IconData(getString(R.string.icon_font_left_triangle))),
                    separatorData,
                    SimpleTextIconData(TextData("Cancel auto-renewal"),
                        iconData = IconData(getString(R.string.icon_font_left_triangle))),
                    separatorData
                )
            )
        } else {
            // The header comes first, then one bullet row per string in list order. For example,
            // three notes give four rows.
            val itemList = ArrayList<UniversalRvData>()
            itemList.add(HeaderRVData(TextData(CommonExtensions.orEmpty(initModel?.pageTitle))))
            initModel?.stringList?.forEach {
                itemList.add(BulletPointData(TextData(it)))
            }
            adapter.replaceItems(itemList)
        }

        // Added once per onCreate. With a page-side spacing s, every row after the first gets an
        // inset of s on its left and right.
        membershipRV.addItemDecoration(SpacingItemDecoration(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)))
        membershipRV.adapter = adapter
    }

}
