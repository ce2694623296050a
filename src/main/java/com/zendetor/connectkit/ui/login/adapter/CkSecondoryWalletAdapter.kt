/*
 * Binds wallet connect adapters to list rows, loading each adapter's icon with rounded corners and
 * setting its name.
 */
package com.zendetor.connectkit.ui.login.adapter

import android.view.View

import coil.load
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.CkItemSecondoryWalletAdapterBinding
import com.wallet.connect.adapter.BaseWalletConnectAdapter

import com.blankj.utilcode.util.ConvertUtils

class CkSecondoryWalletAdapter :
    BaseQuickAdapter<BaseWalletConnectAdapter, BaseDataBindingHolder<CkItemSecondoryWalletAdapterBinding>>(R.layout.ck_item_secondory_wallet_adapter) {

    override fun convert(
        holder: BaseDataBindingHolder<CkItemSecondoryWalletAdapterBinding>,
        item: BaseWalletConnectAdapter
    ) {
        // When the holder has no data binding, nothing is bound and the row keeps whatever it
        // showed before.
        holder.dataBinding?.run {
            this.ivIcon.load(item.icon) {
                // The same empty favourite drawable is shown while the icon loads and again if
                // loading fails.
                placeholder(R.drawable.ck_fav_empty)
                error(R.drawable.ck_fav_empty)
                // The 12dp radius is turned into pixels for the device's density, so the corners
                // keep their visual size on any screen.
                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(12f).toFloat()))
            }
            this.tvName.text = item.name
        }
    }

    /**
     * Builds the holder directly from the inflated view so the holder's binding type matches the
     * adapter's generic parameter.
     */
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<CkItemSecondoryWalletAdapterBinding> {
        return BaseDataBindingHolder(view)
    }
}
