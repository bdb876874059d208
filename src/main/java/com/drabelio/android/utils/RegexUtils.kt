package com.drabelio.android.utils

object RegexUtils {

    /**
     * Letters of any alphabet, digits, spaces, dots, hyphens and underscores.
     */
    private val USERNAME_REGEX = Regex("^[\\p{L}0-9 ._-]+$")
    private val MAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun usernameMatches(username: String) = USERNAME_REGEX.matches(username)

    fun mailMatches(mail: String) = MAIL_REGEX.matches(mail)
}
