/*
 * Holds one onboarding question: its type code, text resources and choices.
 */
package com.drabelio.android.viewModel.onBoarding

data class OnBoardingQuestionModel(
    val questionType: Int,
    val questionResource: Int,
    val subtitleResource: Int,
    val listOfChoices: List<Any> = emptyList()
)
