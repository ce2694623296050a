/*
 * Binds one login-option row per SupportLoginTypeItem in a vertical list, using the item's enum
 * name both to look up a drawable and to build the label. The icon is loaded with Coil as a circle
 * crop, and a "last used" badge shows only for the recently connected type.
 */
package com.zendetor.connectkit.ui.login.adapter

import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.base.ParticleNetwork
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitItemSupportLoginTypeVerticalBinding

class SupportLoginTypeVerticalAdapter :
    BaseQuickAdapter<SupportLoginTypeItem, BaseDataBindingHolder<ConnectKitItemSupportLoginTypeVerticalBinding>>(
        R.layout.connect_kit_item_support_login_type_vertical
    ) {
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ConnectKitItemSupportLoginTypeVerticalBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ConnectKitItemSupportLoginTypeVerticalBinding>,
        item: SupportLoginTypeItem
    ) {
        holder.dataBinding?.apply {


            // The drawable name comes from the lowercased enum name, so GOOGLE looks up
            // "ac_ic_google"; a type with no such drawable gets 0 from getIdentifier, and nothing
            // usable loads.
            val icon = "ac_ic_${item.supportLoginType.name.lowercase()}"
            val resId = ParticleNetwork.context.resources.getIdentifier(
                icon,
                "drawable", ParticleNetwork.context.packageName
            )


            ivIcon.load(resId) {
                transformations(CircleCropTransformation())
            }

            // Lowercases the enum name and then capitalises only its first letter, so GOOGLE shows
            // as "Google".
            tvName.text = item.supportLoginType.name.lowercase()
                .replaceFirstChar { it.uppercase() }

            if (item.isRecentConnected) {
                tvStatus.text = context.getString(R.string.ck_last_used)
                rlStatus.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without it
                // keep the same layout.
                rlStatus.visibility = View.INVISIBLE
            }

        }
    }
}
