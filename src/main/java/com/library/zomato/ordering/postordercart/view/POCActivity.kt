/*
 * Hosts a single POCFragment that gets the POCInitModel passed in the launching intent. onCreate
 * reads the model before the lazy fragment is first touched, so the fragment's arguments carry it.
 * The fragment is added only on a fresh start, because after recreation the fragment manager
 * restores it.
 */
package com.library.zomato.ordering.postordercart.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.postordercart.data.POCInitModel
import com.zomato.ui.android.baseClasses.BaseActivity

class POCActivity : BaseActivity() {
    var initModel: POCInitModel? = null

    /**
     * Built on first access and captures initModel at that moment, so initModel must be assigned
     * before this is read; onCreate assigns it before the add transaction.
     */
    private val fragment by lazy {
        POCFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", this@POCActivity.initModel)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to every added fragment so that the hosted fragment's onActivityResult
        // receives them.
        supportFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content lay out behind the status bar while keeping its insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The value is null when there are no extras or the extra is missing or of another type.
        initModel = intent.extras?.getSerializable("init_model") as? POCInitModel
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, fragment, "PostOrderCartFragment")
            .commit()
    }

    companion object
}
