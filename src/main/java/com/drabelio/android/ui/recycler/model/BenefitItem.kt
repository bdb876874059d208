/*
 * Immutable row model holding three Int fields plus a type, where the companion constants give
 * seven distinct type values, one through seven, to compare against.
 */
package com.drabelio.android.ui.recycler.model

data class BenefitItem(
    val icon: Int,
    val title: Int,
    val subtitle: Int,
    val type: Int
) {
    companion object {
        const val UNLIMITED_PREDICTIONS_TYPE = 1
        const val EDIT_PREDICTIONS_TYPE = 2
        const val CHECK_OTHER_PREDICTIONS_TYPE = 3
        const val PRIVATE_MODE_TYPE = 4
        const val CLOUD_TYPE = 5
        const val REMOVE_ADS_TYPE = 6
        const val SUPPORTER_BADGE_TYPE = 7
    }
}
