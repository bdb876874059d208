/*
 * Injects the view model, then waits for it to emit the user's code before showing the link and
 * enabling sharing. Any error emission shows a short toast. Sharing builds a plain-text send
 * intent from the last emitted code and opens it through a chooser. init() is called last, after
 * both observers are attached.
 */
package com.drabelio.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.UserCodeModel
import com.drabelio.android.viewModel.prediction.ShareUserCodeViewModel

import javax.inject.Inject

/**
 * Shows the user's friend link and shares it with its message through the system share sheet.
 */
class ShareCodeActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: ShareUserCodeViewModel

    private var userCode: UserCodeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit viewModel; reading it before this line would throw.
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_share_code)
        val share = findViewById<View>(R.id.share)
        // Disabled until the first code arrives; even a click before then finds userCode null, so
        // the let block does nothing.
        share.isEnabled = false
        share.setOnClickListener {
            userCode?.let {
                // The message and the link are joined by one space, so a message "Play with me"
                // and a link "L" give "Play with me L".
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${it.shareMessage} ${it.link}")
                startActivity(Intent.createChooser(send, getString(R.string.share)))
            }
        }
        viewModel.userCodeLiveData.observe(this) {
            userCode = it
            findViewById<TextView>(R.id.link).text = it.link
            share.isEnabled = true
        }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show() }
        viewModel.init()
    }
}
