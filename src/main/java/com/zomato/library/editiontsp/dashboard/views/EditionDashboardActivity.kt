/*
 * Hosts the edition dashboard. onCreate inflates a layout with a back icon, a title and a
 * container, then puts an EditionDashboardFragment built from two intent extras into that
 * container. Of the EditionToolbarView callbacks, only setSubmitFooterData does anything: it
 * writes its text into the page title. The title view is looked up in onCreate, so an earlier
 * setSubmitFooterData call finds it null and leaves the page unchanged.
 */
package com.zomato.library.editiontsp.dashboard.views

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class EditionDashboardActivity : BaseActivity(), EditionToolbarView {
    /**
     * Intent extra keys a caller uses when starting this activity. The key stored in the intent is
     * the string value, not the constant's name.
     */
    companion object {
        const val LAUNCH_FROM_DASHBOARD = "activate_card"
        const val SHEET_DATA = "sheet_data"
    }

    private var backIcon: ZIconFontTextView? = null
    private var titleView: ZTextView? = null

    override fun setToolbarModel(toolbar: ZEditionToolbarModel) {}

    override fun setToolbarButton(buttonData: ButtonData) {}

    override fun setStatus(status: String?) {}

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {}

    override fun setSubmitFooterData(title: TextData) {
        titleView?.bindTextDataWithDefaults(ZTextData.create(13, title))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_dashboard)

        backIcon = findViewById(R.id.iftv_edition_dashboard_back)
        titleView = findViewById(R.id.tv_dashboard_page_title)

        backIcon?.setOnClickListener {
            onBackPressed()
        }
        // A missing LAUNCH_FROM_DASHBOARD extra reads as false.
        val showCardDetail = intent.getBooleanExtra(LAUNCH_FROM_DASHBOARD, false)

        // The safe cast gives null when the extra is absent or is not an
        // EditionGenericListResponse, and the fragment receives that null.
        val sheetData = intent.getSerializableExtra(SHEET_DATA) as? EditionGenericListResponse

        // A recreated activity keeps the fragment the system restored.
        if (savedInstanceState != null) return
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in the container, and the tag lets the new one be
        // found by name.
        transaction.replace(
            R.id.fl_edition_dashboard_container,
            EditionDashboardFragment.newInstance(showCardDetail, sheetData),
            "EditionDashboardFragment"
        )
        transaction.commit()
    }
}
