/*
 * Shows the cover photo screen and reacts to its view model. onCreateView inflates the binding and
 * creates a new CoverPhotosViewModel, giving it a new CoverPhotoStore and this fragment as its
 * callback. onViewCreated then subscribes to the view model's LiveData, so both lateinit fields
 * must already be set when it runs. The observed values control the overlay, enable or disable the
 * done button, and close the screen.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.databinding.CoverPhotosBinding
import com.application.zomato.user.cover.model.CoverPhotoStore
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.zomato.android.zcommons.baseClasses.BaseFragment

class CoverPhotoFragment : BaseFragment(), CoverPhotosViewModel.Callback {

    lateinit var binding: CoverPhotosBinding
    lateinit var viewModel: CoverPhotosViewModel

    override fun onFinished() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // The cast fails at runtime unless fragment_cover_photo produces a CoverPhotosBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_cover_photo, container, false) as CoverPhotosBinding
        viewModel = CoverPhotosViewModel(CoverPhotoStore(), this)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.imageStatus.observe(viewLifecycleOwner, Observer {
        })
        // Every emission finishes the hosting activity through onFinished, whatever its value.
        viewModel.isSubmitting.observe(viewLifecycleOwner, Observer {
            onFinished()
        })
        viewModel.overlayData.observe(viewLifecycleOwner, Observer {
            // The overlay shows only while overlayData holds data (null hides it).
            binding.overlay.visibility = when(it == null){
                true -> View.GONE
                else -> View.VISIBLE
            }
        })
        viewModel.isDoneEnabled.observe(viewLifecycleOwner, Observer {
            // Only an explicit false disables the button, while null or true enables it.
            binding.button.isEnabled = when(it){
                false -> false
                else -> true
            }
        })
    }


    companion object {
        /** Read by Java observers that only touch the class. */
        const val DEFAULT_VALUE = 0
    }
}
