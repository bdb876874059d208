/*
 * Contract for showing a review prompt tied to an app version.
 */
package com.drabelio.android.utils.reviews

import android.app.Activity

interface ReviewProvider {
    fun showReviewView(activity: Activity, targetVersion: String)
}
