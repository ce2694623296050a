package com.zendetor.base.data

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Every region that has a country calling code, by English name: ISO code and calling code
 * (without "+").
 */
val defaultCountriesData: List<CountryInfo> by lazy {
    val phoneNumbers = PhoneNumberUtil.getInstance()
    phoneNumbers.supportedRegions
        .map { CountryInfo(Locale("", it).getDisplayCountry(Locale.ENGLISH), it, phoneNumbers.getCountryCodeForRegion(it).toString()) }
        .sortedBy { it.name }
}

/**
 * The flag of the country: its two-letter code as regional indicator symbols, e.g. "US" gives 🇺🇸.
 */
fun CountryInfo.getFlagEmoji(): String =
    code.uppercase(Locale.ROOT).map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
