/*
 * Offers a bottom sheet with add-image and delete-image items. A tap calls the matching
 * ItemClickListener method and then closes the sheet. The listener comes from the constructor or,
 * failing that, from the host activity. The delete item is hidden whenever the stored flag is set.
 */
package com.drabelio.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.drabelio.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The delete choice is kept in the arguments, and a sheet that the system recreates after a
 * configuration change reports to its host activity.
 */
class ProfileImageBottomSheet(private val givenClickListener: ItemClickListener? = null,
                              hideDeleteItem: Boolean = false)
    : BottomSheetDialogFragment() {

    companion object {
        private const val HIDE_DELETE_ITEM_EXTRA = "HIDE_DELETE_ITEM"
    }

    init {
        arguments = Bundle().apply { putBoolean(HIDE_DELETE_ITEM_EXTRA, hideDeleteItem) }
    }

    /**
     * Resolved on each tap. When no listener was passed in, the host activity must implement
     * ItemClickListener, or the cast throws ClassCastException.
     */
    private val clickListener: ItemClickListener get() = givenClickListener ?: requireActivity() as ItemClickListener

    /**
     * Read from the arguments at use time, so the value set in init, or the one restored with the
     * fragment, is the one that applies.
     */
    private val hideDeleteItem: Boolean get() = requireArguments().getBoolean(HIDE_DELETE_ITEM_EXTRA)

    interface ItemClickListener {
        fun onAddImageSelected()
        fun onDeleteImageSelected()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.image_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupItems()
        hideDeleteItemIfIsNecessary()
    }

    private fun setupItems() {
        requireView().findViewById<TextView>(R.id.addImage).setOnClickListener {
            clickListener.onAddImageSelected()
            // The listener is resolved and called before dismiss, while requireActivity can still
            // reach the host.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.deleteImage).setOnClickListener {
            clickListener.onDeleteImageSelected()
            dismiss()
        }
    }

    private fun hideDeleteItemIfIsNecessary() {
        if (hideDeleteItem) {
            requireView().findViewById<TextView>(R.id.deleteImage).visibility = View.GONE
        }
    }
}
