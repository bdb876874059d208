/*
 * Turns store prices given in micros (millionths of a currency unit) into display strings and an
 * annual discount percentage. Each public method first converts micros to a Double through
 * getPriceFromMicros. The string methods then append the symbol that java.util.Currency gives for
 * the code.
 */
package com.drabelio.android.utils

import java.util.Currency
import kotlin.math.roundToInt

object PriceUtils {
    private const val MICROS = 1000000
    private const val TOTAL = 100
    private const val ANNUAL_PERIOD = 12

    fun getMonthlyPriceForAnnualPeriodWithCurrencySymbol(annualPriceInMicros: Long, currencyCode: String): String {
        val monthlyPrice = getPriceFromMicros(annualPriceInMicros) / ANNUAL_PERIOD
        val currencySymbol = getCurrencySymbol(currencyCode)

        // Rounds to two decimals in the default locale. For example, 11,990,000 micros a year
        // gives 0.99916… a month and prints 1.00.
        return "%.2f".format(monthlyPrice) + " " + currencySymbol
    }

    private fun getPriceFromMicros(priceInMicros: Long): Double {
        return priceInMicros.toDouble() / MICROS.toDouble()
    }

    private fun getCurrencySymbol(currencyCode: String): String {
        val currency = Currency.getInstance(currencyCode)
        return currency.symbol
    }

    fun getAnnualDiscountRate(monthlyPriceInMicros: Long, annualPriceInMicros: Long): Int {
        val monthlyPrice = getPriceFromMicros(monthlyPriceInMicros)
        val annualPrice = getPriceFromMicros(annualPriceInMicros)
        val totalPrice =  monthlyPrice *ANNUAL_PERIOD
        // Example: 2,000,000 monthly micros and 18,000,000 annual micros give prices of 24 and 18.
        // That is 75 percent of the full price, so the method returns 25.
        val percentage = TOTAL * annualPrice/totalPrice
        return TOTAL - percentage.roundToInt()
    }

    fun getFormattedPriceWithCurrencySymbol(priceInMicros: Long, currencyCode: String): String {
        val price = getPriceFromMicros(priceInMicros)
        val currencySymbol = getCurrencySymbol(currencyCode)
        return "$price $currencySymbol"
    }
}
