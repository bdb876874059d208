/*
 * Single callback that receives an onboarding choice as a String answer.
 */
package com.drabelio.android.ui.recycler

interface OnBoardingItemClickListener {
    fun onItemClick(answer: String)
}
