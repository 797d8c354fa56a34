/*
 * Hosts the contact permissions screen: onCreate reads a serializable init model from the intent
 * extras and adds a fragment that receives it under the same "init_model" key. If the extra is
 * missing or of another type, the fragment gets null.
 */
package com.application.zomato.user.contactPermissions.view

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.user.contactPermissions.data.ContactPermissionsInitModel
import com.zomato.ui.android.baseClasses.BaseActivity

class ContactPermissionsActivity : BaseActivity() {
    private var initModel: ContactPermissionsInitModel? = null

    /**
     * Built lazily, so its first use must come after onCreate sets initModel, or the arguments
     * would carry null.
     */
    private val fragment: ContactPermissionsFragment by lazy {
        val frag = ContactPermissionsFragment()
        frag.arguments = Bundle().apply {
            putSerializable("init_model", initModel)
        }
        frag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.extras?.getSerializable("init_model") as? ContactPermissionsInitModel
        setContentView(R.layout.activity_fragment_container)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment, ContactPermissionsFragment::class.java.simpleName)
                commit()
            }
        }
    }

    companion object
}
