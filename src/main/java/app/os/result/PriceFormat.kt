package app.os.result

import java.text.NumberFormat
import java.util.Currency

/**
 * A price in euros, written the way the device's locale writes amounts of money.
 */
fun formatPrice(price: Double): String =
    NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("EUR") }.format(price)
