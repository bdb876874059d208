/*
 * Shows the Play in-app review prompt at most once per target version, remembering in shared
 * preferences the last version for which it launched. A call stores the activity and version,
 * compares them with the saved value, then requests review info. The listener then launches the
 * flow and saves the version on success.
 */
package com.drabelio.android.utils.reviews

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.OnSuccessListener
import com.google.android.play.core.tasks.Task
import javax.inject.Inject

class InAppReviewProvider @Inject constructor(
        private val reviewManager: ReviewManager,
        private val reviewPreferences: SharedPreferences
) : ReviewProvider, OnCompleteListener<ReviewInfo> {

    /**
     * Both lateinit fields are set by showReviewView before any request starts, so the
     * asynchronous callbacks can read them.
     */
    private lateinit var activity: Activity
    private lateinit var targetVersion: String

    override fun showReviewView(activity: Activity, targetVersion: String) {
        this.activity = activity
        this.targetVersion = targetVersion
        if (shouldShowInAppReview()) {
            setupReviewRequest()
        }
    }

    private fun shouldShowInAppReview(): Boolean {
        // A missing key yields "", so any non-empty target version shows the prompt. For example,
        // saved "1.2" with target "1.3" shows it, while saved "1.3" skips it.
        val lastVersionReviewed = reviewPreferences.getString(LAST_VERSION_REVIEWED, "")
        return lastVersionReviewed != targetVersion
    }

    /**
     * The result arrives asynchronously in onComplete, with this object as the listener.
     */
    private fun setupReviewRequest() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(this)
    }

    override fun onComplete(task: Task<ReviewInfo>?) {
        task?.let { tryToShowInAppReview(task) }
    }

    /**
     * A failed request does nothing and saves nothing, so a later call for the same version tries
     * again.
     */
    private fun tryToShowInAppReview(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            launchInAppReview(reviewInfo)
        }
    }

    private fun launchInAppReview(reviewInfo: ReviewInfo) {
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        flow.addOnSuccessListener(OnSuccessListener<Void> {
            saveLastVersionReviewed()
        })
    }

    /**
     * commit() writes synchronously and the lint warning for preferring apply() is suppressed.
     */
    @SuppressLint("ApplySharedPref")
    private fun saveLastVersionReviewed() {
        val editor = reviewPreferences.edit()
        editor.putString(LAST_VERSION_REVIEWED, targetVersion).commit()
    }

    companion object {
        const val LAST_VERSION_REVIEWED = "LAST_VERSION_REVIEWED"
    }
}
