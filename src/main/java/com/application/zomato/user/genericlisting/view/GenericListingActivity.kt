/*
 * Screen that hosts a GenericListingFragment under a toolbar whose title comes from the header
 * data. createIntent packs the request and display values into extras. onCreate reads the header
 * title and hands every extra to the fragment as its arguments, and notifyChanged closes the
 * screen.
 */
package com.application.zomato.user.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.action.HeaderData

class GenericListingActivity : ToolbarActivity(), GenericListingCallback {

    /**
     * Set in onCreate from the fragment_holder layout; reading it before then throws.
     */
    lateinit var root : FrameLayout

    companion object IntentFactory {
        fun createIntent(context: Context, url: String?, queryParams: String?,
                         headerData : HeaderData?, postBody: String?, bgColorData: ColorData?): Intent {
            val intent = Intent(context, GenericListingActivity::class.java)
            intent.putExtra("GENERIC_URL", url)
            intent.putExtra("GENERIC_QUERY_PARAMS", queryParams)
            intent.putExtra("GENERIC_POST_BACK_PARAMS", queryParams)
            intent.putExtra("GENERIC_POST_BODY", postBody)
            intent.putExtra("HEADER_DATA", headerData)
            intent.putExtra("BG_COLOR_DATA", bgColorData)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)
        root = findViewById<FrameLayout>(R.id.root)
        // A missing header or title leaves the toolbar title empty; the close icon finishes the
        // activity through CloseClickListener.
        val data = (intent.getSerializableExtra("HEADER_DATA") as HeaderData?)?.title?.text
        showTitleToolbarWithIcon(data ?: "", true, 0, CloseClickListener(
                this))
        val fragment = GenericListingFragment()
        // The fragment receives the same extras that createIntent wrote, or an empty Bundle when
        // there are none.
        val bundle = intent?.extras ?: Bundle()
        fragment.arguments = bundle
        supportFragmentManager.commit {
            add(root.id, fragment, "IdProofFragment")
        }
    }

    override fun notifyChanged() {
        finish()
    }
}
