/*
 * Builds the benefits pager from the benefit type in the intent. The two radio buttons pass their
 * product type to the view model, and the buy button calls onBuyPressed. When the products arrive,
 * the prices are written into the buttons, annual is checked and the products block is shown. A
 * loading view follows the purchase state, errors show a toast, and the success feedback shows a
 * toast and closes the screen. initViewModel runs only after all observers are attached.
 */
package com.drabelio.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.drabelio.android.GolesApplication
import com.drabelio.android.R
import com.drabelio.android.repository.model.InAppProductModel
import com.drabelio.android.ui.recycler.subscription.AutoScrollPagerAdapter
import com.drabelio.android.utils.PriceUtils
import com.drabelio.android.utils.SubscriptionBenefitsUtils
import com.drabelio.android.viewModel.billing.SubscriptionOfferViewModel

import javax.inject.Inject

/**
 * The subscription offer: the benefits, the given one first, and the monthly and annual products
 * to buy.
 */
class SubscriptionOfferActivity : AppCompatActivity() {

    companion object {
        private const val MAIN_BENEFIT = "com.drabelio.android.SubscriptionOfferActivity.MAIN_BENEFIT"

        fun getIntent(context: Context, mainBenefitType: Int): Intent =
            Intent(context, SubscriptionOfferActivity::class.java).putExtra(MAIN_BENEFIT, mainBenefitType)
    }

    @Inject
    lateinit var viewModel: SubscriptionOfferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit viewModel before any listener or observer uses it.
        GolesApplication.get(this).objectGraph.inject(this)
        setContentView(R.layout.activity_subscription_offer)
        setTitle(R.string.subscribe)
        val adapter = AutoScrollPagerAdapter(supportFragmentManager)
        // A missing extra gives type 0, which is passed to getBenefitListDependingOnMainBenefit.
        adapter.setItemsAndNotifyChanges(SubscriptionBenefitsUtils.getBenefitListDependingOnMainBenefit(intent.getIntExtra(MAIN_BENEFIT, 0)))
        findViewById<ViewPager>(R.id.benefits).adapter = adapter

        val monthly = findViewById<RadioButton>(R.id.monthly)
        val annual = findViewById<RadioButton>(R.id.annual)
        val buy = findViewById<View>(R.id.buy)
        // Only the view model keeps the choice; the buy click passes no product type, so
        // onBuyPressed has to use what selectSubscription stored.
        monthly.setOnClickListener { viewModel.selectSubscription(InAppProductModel.MONTHLY_SUBSCRIPTION_TYPE) }
        annual.setOnClickListener { viewModel.selectSubscription(InAppProductModel.ANNUAL_SUBSCRIPTION_TYPE) }
        buy.setOnClickListener { viewModel.onBuyPressed(this) }

        viewModel.inAppProductsLiveData.observe(this) { products ->
            val month = products.getValue(InAppProductModel.MONTHLY_SUBSCRIPTION_TYPE)
            val year = products.getValue(InAppProductModel.ANNUAL_SUBSCRIPTION_TYPE)
            monthly.text = getString(R.string.monthly_subscription,
                PriceUtils.getFormattedPriceWithCurrencySymbol(month.priceInMicros, month.currencyCode))
            // Takes three arguments: the full annual price, its per-month equivalent, and the
            // discount rate from comparing the monthly and annual prices in micros.
            annual.text = getString(R.string.annual_subscription,
                PriceUtils.getFormattedPriceWithCurrencySymbol(year.priceInMicros, year.currencyCode),
                PriceUtils.getMonthlyPriceForAnnualPeriodWithCurrencySymbol(year.priceInMicros, year.currencyCode),
                PriceUtils.getAnnualDiscountRate(month.priceInMicros, year.priceInMicros))
            // Checking the button in code does not fire its click listener, so selectSubscription
            // is not called here.
            annual.isChecked = true
            // The products block stays hidden until the prices are known.
            findViewById<View>(R.id.products).isVisible = true
        }
        viewModel.purchaseFlowLiveData.observe(this) {
            // The loading view is shown only for PURCHASE_STARTED; every other state hides it.
            findViewById<View>(R.id.loading).isVisible = it == SubscriptionOfferViewModel.PURCHASE_STARTED
        }
        viewModel.apiErrorLiveData.observe(this) { Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show() }
        viewModel.feedbackLiveData.observe(this) {
            Toast.makeText(this, R.string.purchase_done, Toast.LENGTH_LONG).show()
            // Closes the offer once the view model reports a finished purchase.
            finish()
        }
        viewModel.initViewModel()
    }
}
