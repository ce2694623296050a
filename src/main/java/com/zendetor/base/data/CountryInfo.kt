package com.zendetor.base.data

data class CountryInfo(val name: String, val code: String, val phoneCode: String) {

    companion object {

        /**
         * Get country info with a country filter.
         *
         * @param countryFilter filter lambda to filter countries. `null` or default parameter means showing all countries.
         * @return country info list
         */
        fun getAllCountryInfos(countryFilter: ((CountryInfo)->Boolean)? = null): List<CountryInfo> {
            val infos = defaultCountriesData

            // A null filter returns defaultCountriesData itself, not a copy, so all countries are
            // included.
            return if (countryFilter != null) infos.filter { countryFilter(it) } else infos
        }
    }

}
