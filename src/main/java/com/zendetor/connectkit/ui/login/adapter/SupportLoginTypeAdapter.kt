/*
 * Binds login options to icon-only rows. An item with a non-null isExpanded becomes a "more"
 * button. Any other item loads a drawable whose name is built from its login type, looked up at
 * runtime in the app package.
 */
package com.zendetor.connectkit.ui.login.adapter

import android.view.View

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.base.ParticleNetwork
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitItemSupportLoginTypeBinding

class SupportLoginTypeAdapter : BaseQuickAdapter<SupportLoginTypeItem, BaseDataBindingHolder<ConnectKitItemSupportLoginTypeBinding>>(R.layout.connect_kit_item_support_login_type) {
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ConnectKitItemSupportLoginTypeBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ConnectKitItemSupportLoginTypeBinding>,
        item: SupportLoginTypeItem
    ) {
        holder.dataBinding?.run {
            // Any non-null value, true or false, selects the more icon; only null takes the
            // login-type branch.
            if (item.isExpanded != null) {
                ivIcon.load(R.drawable.ck_ic_more)
            } else {
                // Only this branch resets the rotation to zero. The more-icon branch leaves
                // whatever rotation the view already has.
                this.ivIcon.rotation = 0f
                // The name is lower-cased and prefixed, so a login type named EMAIL looks for a
                // drawable called ac_ic_email.
                val iconId = "ac_ic_${item.supportLoginType.name.lowercase()}"
                // getIdentifier returns 0 when no drawable with that name exists.
                val resId = ParticleNetwork.context.resources.getIdentifier(
                    iconId,
                    "drawable",
                    ParticleNetwork.context.packageName
                )
                ivIcon.load(resId)
            }
        }
    }
}
