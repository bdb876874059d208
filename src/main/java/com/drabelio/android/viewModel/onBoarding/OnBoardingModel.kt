/*
 * Numeric codes that tell the onboarding flow which kind of question is shown.
 */
package com.drabelio.android.viewModel.onBoarding

const val QUESTION_TYPE_DATE = 1
const val QUESTION_TYPE_TEAM = 2
const val QUESTION_TYPE_NAME = 3
