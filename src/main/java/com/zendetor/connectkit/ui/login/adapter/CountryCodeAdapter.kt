/*
 * Binds country entries to rows that show a flag, the country name and the dialling code. It is
 * used to pick a phone number's country.
 */
package com.zendetor.connectkit.ui.login.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.base.data.CountryInfo
import com.zendetor.base.data.getFlagEmoji
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitItemCountryCodeBinding

class CountryCodeAdapter :
    BaseQuickAdapter<CountryInfo, BaseDataBindingHolder<ConnectKitItemCountryCodeBinding>>(R.layout.connect_kit_item_country_code) {
    override fun convert(
        holder: BaseDataBindingHolder<ConnectKitItemCountryCodeBinding>,
        item: CountryInfo
    ) {
        holder.dataBinding?.run {
            // The flag comes from the CountryInfo extension getFlagEmoji, and the row shows it as
            // text, not as an image.
            tvIcon.text = item.getFlagEmoji()
            tvName.text = item.name
            // The plus sign is added here, so a phoneCode of 44 is shown as "+44".
            tvCode.text = "+${item.phoneCode}"
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ConnectKitItemCountryCodeBinding> {
        return BaseDataBindingHolder(view)
    }
}
