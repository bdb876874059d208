/*
 * Sends the typed friend code to the view model and shows the outcome in one result text view: the
 * added friend's name or one of two error streams. While the view model reports loading, the
 * spinner is shown and the add button is disabled.
 */
package com.drabelio.android.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.viewModel.AddFriendViewModel

import javax.inject.Inject

/**
 * Adds a friend from the code they shared.
 */
class AddFriendActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: AddFriendViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_add_friend)
        setTitle(R.string.add_friend)
        val code = findViewById<EditText>(R.id.code)
        val add = findViewById<View>(R.id.add)
        val result = findViewById<TextView>(R.id.result)
        // Whitespace around the code is trimmed before the request starts.
        add.setOnClickListener { viewModel.init(code.text.toString().trim()) }
        viewModel.loadingLiveData.observe(this) {
            findViewById<View>(R.id.loading).isVisible = it
            // Disabling the button while loading blocks a second request until the first one ends.
            add.isEnabled = !it
        }
        viewModel.friendLiveData.observe(this) { result.text = getString(R.string.friend_added, it.name) }
        // This error stream assigns text directly, while the next one goes through setText.
        viewModel.errorWithUserAvatarLiveData.observe(this) { result.text = it }
        viewModel.errorLiveData.observe(this) { result.setText(it) }
    }
}
