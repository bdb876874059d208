/*
 * Runs a question-and-answer flow held in OnBoardingViewModel. The activity renders whichever
 * question the view model publishes and shows or hides the choice list, name field, end button and
 * back button as the view model says. A tapped choice is sent back with the type of the question
 * last shown, while the end button sends the typed name as a name answer. initOnBoarding starts
 * the flow with the device's Android id, after every observer is attached.
 */
package com.drabelio.android.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.ui.recycler.OnBoardingAdapter
import com.drabelio.android.ui.recycler.OnBoardingItemClickListener
import com.drabelio.android.utils.Utils
import com.drabelio.android.viewModel.onBoarding.QUESTION_TYPE_NAME
import com.drabelio.android.viewModel.onBoarding.OnBoardingViewModel

import javax.inject.Inject

/**
 * Creates the user for this device from three answers: since when they follow football, their
 * team and their name. Closes once the user is created.
 */
class OnBoardingActivity : AppCompatActivity(), OnBoardingItemClickListener {

    @Inject
    lateinit var viewModel: OnBoardingViewModel

    /**
     * Type of the question last received; it is 0 until the first question arrives, and
     * onItemClick sends it along with each choice.
     */
    private var questionType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of the lateinit viewModel, which the listeners and
        // observers below all read.
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_on_boarding)
        val adapter = OnBoardingAdapter(this)
        val list = findViewById<RecyclerView>(R.id.recycler)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val name = findViewById<EditText>(R.id.name)
        val end = findViewById<View>(R.id.end)
        val back = findViewById<View>(R.id.back)
        end.setOnClickListener { viewModel.answerQuestion(QUESTION_TYPE_NAME, name.text.toString()) }
        back.setOnClickListener { viewModel.backPressed() }

        viewModel.questionLiveData.observe(this) {
            questionType = it.questionType
            findViewById<TextView>(R.id.question).setText(it.questionResource)
            findViewById<TextView>(R.id.subtitle).setText(it.subtitleResource)
            adapter.setChoices(it.listOfChoices)
        }
        viewModel.listVisibilityLiveData.observe(this) { list.isVisible = it }
        viewModel.nameEditorVisibilityLiveData.observe(this) { name.isVisible = it }
        viewModel.endButtonVisibilityLiveData.observe(this) { end.isVisible = it }
        viewModel.backButtonVisibilityLiveData.observe(this) { back.isVisible = it }
        // Any value from onBoardingCompletedLiveData closes the screen; the value itself is
        // ignored.
        viewModel.onBoardingCompletedLiveData.observe(this) { finish() }
        viewModel.errorLiveData.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.initOnBoarding(Utils.getAndroidId(this))
    }

    override fun onItemClick(answer: String) = viewModel.answerQuestion(questionType, answer)
}
