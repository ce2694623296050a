/*
 * Shows each login type's icon in a list row, using a drawable whose name is built from the enum
 * constant's name. createBaseViewHolder supplies a data-binding holder, and convert finds the
 * resource and has Coil load it into the row's ImageView asynchronously.
 */
package com.zendetor.auth.ui.login.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcItemSupportLoginTypeBinding
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SupportLoginType
import java.util.Locale

internal class SupportLoginTypeAdapter :
    BaseQuickAdapter<SupportLoginType, BaseDataBindingHolder<AcItemSupportLoginTypeBinding>>(R.layout.ac_item_support_login_type) {
    override fun convert(holder: BaseDataBindingHolder<AcItemSupportLoginTypeBinding>, item: SupportLoginType) {
        val db = holder.dataBinding
        if (db != null) {
            // For example, a constant named GOOGLE maps to the drawable ac_ic_google. Locale.ROOT
            // keeps the lowercasing the same whatever the device language.
            val name = "ac_ic_" + item.name.lowercase(Locale.ROOT)
            // The lookup is by name in the app's package, and getIdentifier returns 0 when no
            // drawable has that name.
            var res = ParticleNetwork.context.resources.getIdentifier(name, "drawable", ParticleNetwork.context.packageName)
            val ivIcon: ImageView = db.ivIcon
            Coil.imageLoader(ivIcon.context)
                .enqueue(ImageRequest.Builder(ivIcon.context).data(res).target(ivIcon).build())
        }
    }

    override fun createBaseViewHolder(view: View) = BaseDataBindingHolder<AcItemSupportLoginTypeBinding>(view)
}
