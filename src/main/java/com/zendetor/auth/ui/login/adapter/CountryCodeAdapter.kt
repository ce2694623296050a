/*
 * Binds each CountryInfo to a list row that shows its flag emoji, its name and its phone code with
 * a "+" prefix. createBaseViewHolder creates a data-binding holder for each row, and convert fills
 * that holder.
 */
package com.zendetor.auth.ui.login.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcItemCountryCodeBinding
import com.zendetor.base.data.CountryInfo
import com.zendetor.base.data.getFlagEmoji

internal class CountryCodeAdapter :
    BaseQuickAdapter<CountryInfo, BaseDataBindingHolder<AcItemCountryCodeBinding>>(R.layout.ac_item_country_code) {
    override fun convert(holder: BaseDataBindingHolder<AcItemCountryCodeBinding>, item: CountryInfo) {
        val db = holder.dataBinding
        // When the row has no binding, convert leaves it untouched.
        if (db != null) {
            db.tvIcon.text = item.getFlagEmoji()
            db.tvName.text = item.name
            // For example, a phoneCode of 44 is displayed as "+44".
            db.tvCode.text = "+" + item.phoneCode
        }
    }

    override fun createBaseViewHolder(view: View) = BaseDataBindingHolder<AcItemCountryCodeBinding>(view)
}
