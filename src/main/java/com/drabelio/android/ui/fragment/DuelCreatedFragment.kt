/*
 * Final page of the duel-creation pager. It shows which user the duel was sent to and leads on to
 * DuelsActivity. It reads the selected user from the activity-scoped CreateDuelSharedViewModel, so
 * the text and avatar follow every change of that user.
 */
package com.drabelio.android.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.drabelio.android.R
import com.drabelio.android.ui.activity.DuelsActivity
import com.drabelio.android.utils.AvatarPlaceHolder
import com.drabelio.android.viewModel.duel.CreateDuelSharedViewModel

import kotlinx.android.synthetic.main.duel_created_fragment.view.*

class DuelCreatedFragment: Fragment() {

    private lateinit var sharedViewModel: CreateDuelSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.duel_created_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSharedViewModel(view)
        setupObservers(view)
        setupButton(view)
    }

    private fun setupSharedViewModel(view: View){
        activity?.let{
            // Scoped to the activity, so this is the same instance DuelBetSelectionFragment uses.
            sharedViewModel = ViewModelProvider(it).get(CreateDuelSharedViewModel::class.java)
        }?: throw Exception("Invalid Activity")
    }

    private fun setupObservers(view: View){
        setupUserSelectedObserver(view)
    }

    private fun setupUserSelectedObserver(view: View){
        sharedViewModel.userSelectedLiveData.observe(viewLifecycleOwner, { user ->
            view.description.text = getString(R.string.duel_sent, user.name)
            // The placeholder is built from the user's name and set before the image Uri is
            // requested.
            view.icon.hierarchy.setPlaceholderImage(AvatarPlaceHolder(user.name))
            view.icon.setImageURI(user.image)
        })
    }

    private fun setupButton(view: View){
        view.okButton.setOnClickListener {
            goToDuels()
        }
    }

    private fun goToDuels(){
        val intent = Intent(context, DuelsActivity::class.java)
        startActivity(intent)
        // Finishing the host activity takes the creation flow off the back stack, so Back from
        // DuelsActivity does not return here.
        activity?.finish()
    }
}
