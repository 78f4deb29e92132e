package com.xy51.medical.doctor.mine.utils

/**
 * Bank card numbers: 12 to 19 digits whose last digit is the Luhn check digit of the others.
 */
object BankCardUtil {
    fun checkBankCard(card: String): Boolean {
        if (!card.matches(Regex("\\d{12,19}"))) return false
        // From the right, every second digit is doubled (minus 9 when above 9); the sum must end in 0.
        val sum = card.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }
}
