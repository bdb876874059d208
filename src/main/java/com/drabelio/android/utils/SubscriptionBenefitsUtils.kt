/*
 * Orders the subscription benefit list so that a chosen benefit type comes first. The rest keep
 * their default order. An unknown type falls back to the default list.
 */
package com.drabelio.android.utils

import com.drabelio.android.R
import com.drabelio.android.ui.recycler.model.BenefitItem
import java.util.NoSuchElementException

object SubscriptionBenefitsUtils {
    /**
     * The types run 1, 2, 3, 4, 6 and 7; type 5 has no entry, so it takes the fallback path.
     */
    private val DEFAULT_BENEFIT_LIST = listOf(
        BenefitItem(R.drawable.ic_wand_svg_svg, R.string.unlimited_predictions_benefit_title, R.string.unlimited_predictions_benefit_desc, 1),
        BenefitItem(R.drawable.ic_replay, R.string.edit_predictions_benefit_title, R.string.edit_predictions_benefit_desc, 2),
        BenefitItem(R.drawable.ic_visibility, R.string.check_predictions_benefit_title, R.string.check_predictions_benefit_desc, 3),
        BenefitItem(R.drawable.ic_lock, R.string.private_mode_benefit_title, R.string.private_mode_benefit_desc, 4),
        BenefitItem(R.drawable.ic_block, R.string.remove_ads_benefit_title, R.string.remove_ads_benefit_desc, 6),
        BenefitItem(R.drawable.ic_stars, R.string.supporter_badge_benefit_title, R.string.supporter_badge_benefit_desc, 7)
    )

    /**
     * For example, type 4 gives the order 4, 1, 2, 3, 6, 7, while type 5 returns
     * DEFAULT_BENEFIT_LIST unchanged.
     */
    fun getBenefitListDependingOnMainBenefit(mainBenefitType: Int): List<BenefitItem> {
        return try {
            returnListWithMainBenefitAsFirstItem(mainBenefitType)
        } catch (e: NoSuchElementException) {
            DEFAULT_BENEFIT_LIST
        }
    }

    private fun returnListWithMainBenefitAsFirstItem(mainBenefitType: Int): List<BenefitItem> {
        return DEFAULT_BENEFIT_LIST.toMutableList().apply {
            // last throws NoSuchElementException when no item has the type; the public method
            // relies on this to pick the default list.
            val mainBenefit = DEFAULT_BENEFIT_LIST.last { it.type == mainBenefitType }
            // The item is moved on a copy, so the shared default list is never reordered.
            remove(mainBenefit)
            add(0, mainBenefit)
        }
    }
}
