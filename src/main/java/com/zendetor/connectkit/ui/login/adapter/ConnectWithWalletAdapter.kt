/*
 * Fills wallet list rows with a circular icon, a display name and at most one status badge.
 * convert picks the badge text, and then status1 or status2 colours the badge from the current
 * theme's attributes. Each badge branch sets the colours, visibility and text together. This
 * matters because rows are recycled, and a reused row must not keep another wallet's badge.
 */
package com.zendetor.connectkit.ui.login.adapter

import android.content.res.ColorStateList
import android.view.View

import androidx.core.graphics.ColorUtils

import coil.load
import coil.transform.CircleCropTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.connectkit.EnableWalletLabel
import com.zendetor.connectkit.R
import com.zendetor.connectkit.databinding.ConnectKitItemConnectWalletBinding

class ConnectWithWalletAdapter : BaseQuickAdapter<ConnectWithWalletItem, BaseDataBindingHolder<ConnectKitItemConnectWalletBinding>>(R.layout.connect_kit_item_connect_wallet) {
    override fun convert(holder: BaseDataBindingHolder<ConnectKitItemConnectWalletBinding>, item: ConnectWithWalletItem) {
        holder.dataBinding?.run {
            ivWalletIcon.load(item.adapter.icon) {
                transformations(CircleCropTransformation())
            }

            // Only the exact name "WalletConnect" gets a space added; every other name is shown
            // unchanged.
            tvWalletName.text = if (item.adapter.name == "WalletConnect") "Wallet Connect" else item.adapter.name

            // The branches are checked in priority order. A recently connected wallet that is also
            // recommended shows "last used", and "installed" appears only when the wallet is
            // neither recent nor labelled recommended or popular.
            if (item.isRecentConnected) {
                status1(this)
                this.rlStatus.visibility = View.VISIBLE
                this.tvStatus.text = context.getString(R.string.ck_last_used)
            } else if (item.label == EnableWalletLabel.RECOMMENDED) {
                status2(this)
                this.rlStatus.visibility = View.VISIBLE
                this.tvStatus.text = context.getString(R.string.ck_recommended)
            } else if (item.label == EnableWalletLabel.POPULAR) {
                status2(this)
                this.rlStatus.visibility = View.VISIBLE
                this.tvStatus.text = context.getString(R.string.ck_popular)
            } else if (item.isInstalled) {
                status1(this)
                this.rlStatus.visibility = View.VISIBLE
                this.tvStatus.text = context.getString(R.string.ck_installed)
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows without a badge keep
                // the same layout as rows with one.
                this.rlStatus.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Gives the badge a solid secondary-button background, with accent-coloured text and icon
     * tint.
     */
    private fun status1(binding: ConnectKitItemConnectWalletBinding) {
        val pnBtnSecondary = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnBtnSecondary)
        binding.mcvStatus.setCardBackgroundColor(pnBtnSecondary)
        val pnAccent = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnAccent)
        binding.tvStatus.setTextColor(pnAccent)
        binding.ivStatus.imageTintList = ColorStateList.valueOf(pnAccent)
    }

    /**
     * Uses a single surface colour three ways: as a faded background, as the text colour and as
     * the icon tint.
     */
    private fun status2(binding: ConnectKitItemConnectWalletBinding) {
        val pnSurface1 = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnSurface1)
        // The alpha is 0.2 × 255 = 51.0, truncated to 51, so the background shows the surface
        // colour at about 20% opacity.
        val statusBackground = ColorUtils.setAlphaComponent(pnSurface1, (0.2 * 255).toInt())
        binding.mcvStatus.setCardBackgroundColor(statusBackground)
        binding.tvStatus.setTextColor(pnSurface1)
        binding.ivStatus.imageTintList = ColorStateList.valueOf(pnSurface1)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ConnectKitItemConnectWalletBinding> {
        return BaseDataBindingHolder(view)
    }
}
