/*
 * Holds the checkbox, title and subtitle views found by id in a list item view, together with a
 * listener for check changes. Binding through ViewHolderCallback only detaches the checkbox's
 * checked listener.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback

open class CheckBoxViewHolder(private val view: View, val interaction: CheckBoxListener) : RecyclerView.ViewHolder(view), ViewHolderCallback {

    val checkBox: ZCheckBox = view.findViewById(R.id.check_box)
    val titleView: ZTextView = view.findViewById(R.id.tv_check_box_title)
    val subTitleView: ZTextView = view.findViewById(R.id.tv_check_box_sub_title)

    /**
     * Final, so subclasses keep this step; changes to the checkbox after this call are not
     * reported through any earlier listener.
     */
    final override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        checkBox.setOnCheckedChangeListener(null)
    }


    interface CheckBoxListener {
        fun onCheckChanged(position: Int, key: String, isChecked: Boolean )
    }
}
