/*
 * Builds and shows a half-screen bottom sheet that lists what a pending signature request
 * contains, reading everything from the activity-scoped SignViewModel. initView first fills the
 * data list with ProviderMultiEntity rows, choosing among four layouts: plain text or a decoded
 * transaction, each for EVM or non-EVM chains as reported by ParticleNetwork and
 * SignActivity.type. A second pass then turns each row into an inflated view inside
 * binding.llContent. onCreateDialog routes through createDialog to size the sheet and dismiss the
 * fragment when it is swiped hidden, while isHexDecodable with isGarbled decides whether an EVM
 * text message can be shown as decoded bytes.
 */
package com.zendetor.auth.ui.sign.fragment.trans_detials

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentSignDetailsBinding
import com.zendetor.auth.ui.base.fragment.BaseBottomSheetDialogFragment
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.auth.ui.sign.SignViewModel
import com.zendetor.auth.ui.sign.utils.SignDetailsUtils
import com.zendetor.auth.utils.formatDisplayAddress
import com.zendetor.auth.utils.scaleDecimals
import com.zendetor.auth.utils.ToastyUtil
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.Base58Utils
import com.zendetor.base.utils.HexUtils

import java.math.BigDecimal
import kotlin.math.pow

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils

class SignDetailsFragment : BaseBottomSheetDialogFragment<AcFragmentSignDetailsBinding>(R.layout.ac_fragment_sign_details) {

    companion object {
        /**
         * Factory that puts the given string into the fragment arguments under the key "data", so
         * it is kept in the Bundle across fragment recreation.
         */
        fun create(
            data: String,
        ): SignDetailsFragment {
            val fragment = SignDetailsFragment()
            val args = Bundle()
            args.putString("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared with the hosting activity, so transDetail, data and dataPreHash here are whatever the
     * signing screen already holds; this fragment only reads them.
     */
    val viewModel: SignViewModel by activityViewModels()

    override fun getDialog(): Dialog? {
        return super.getDialog()
    }

    /**
     * Rows collected by initView in display order; adapter wraps this same list object, while the
     * rendering loop at the end of initView walks it directly.
     */
    val data = mutableListOf<ProviderMultiEntity>()
    val adapter = TransDeserializedAdapter(data)

    override fun initView() {
        super.initView()


        val colorGreen = PnThemeUtils.getThemeColor(
            requireActivity(),
            network.particle.theme.R.attr.pnBgSuccess
        )
        val colorRed = PnThemeUtils.getThemeColor(
            requireActivity(),
            network.particle.theme.R.attr.pnTextErrorOnPrimary
        )


        // The branches differ in content and source: EVM text may be hex, non-EVM text is treated
        // as Base58, and transactions are read from different fields of deserializeTypedData.
        if (ParticleNetwork.isEvmChain()) {
            if (SignActivity.type.isTextContext()) {
                this.data.add(ProviderMultiEntity(TransDeserializedItemType.allTextContent).apply {
                    // Prefers dataPreHash over data; a 0x-prefixed string whose bytes read as
                    // printable text is shown decoded, anything else is shown verbatim, and data!!
                    // throws if both are null.
                    data = if (isHexDecodable(viewModel.dataPreHash ?: viewModel.data!!)) {
                        val hexString = viewModel.dataPreHash ?: viewModel.data!!
                        val hex = HexUtils.decodeWithPrefix(hexString)
                        hex
                    } else {
                        viewModel.dataPreHash ?: viewModel.data!!
                    }
                })
            } else {
                val transDetail = viewModel.transDetail
                // With no decoded transaction the section is a single text row holding the
                // unknown-title string.
                if (transDetail == null) {
                    this.data.add(ProviderMultiEntity(TransDeserializedItemType.allTextContent).apply {
                        data = getString(R.string.ac_sign_title_unknown)
                    })
                } else {
                    try {
                        // Build every entry first so a parse failure adds nothing
                        val from = ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = getString(R.string.ac_from)
                            // From and to keep the full address in copiedStr for the clipboard,
                            // while value holds the shortened formatDisplayAddress form.
                            value = SignDetailsUtils.getFrom(transDetail.deserializeTypedData!!)
                                .formatDisplayAddress()
                            copiedStr = SignDetailsUtils.getFrom(transDetail.deserializeTypedData)
                        }
                        val to = ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = getString(R.string.ac_to)
                            value = SignDetailsUtils.getTo(transDetail.deserializeTypedData!!)
                                .formatDisplayAddress()
                            copiedStr = SignDetailsUtils.getTo(transDetail.deserializeTypedData)
                        }
                        val nonce = ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = getString(R.string.ac_nonce)
                            value = SignDetailsUtils.getNonce(transDetail.deserializeTypedData!!)
                        }
                        val fee = ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = getString(R.string.ac_network_fee)
                            value = SignDetailsUtils.getFee(transDetail.deserializeTypedData!!)
                        }
                        val function = ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            // The function name goes in key with an empty value so it fills the
                            // row's start column; the hex-data label and hex rows below use the
                            // same pattern.
                            key = SignDetailsUtils.getFunction(transDetail.deserializeTypedData!!)
                            value = ""
                        }
                        // Resulting order: from, to, nonce, fee, separator, function, separator,
                        // hex label, hex data.
                        this.data.add(from)
                        this.data.add(to)
                        this.data.add(nonce)
                        this.data.add(fee)
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.line))
                        this.data.add(function)
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.line))
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = getString(R.string.ac_hex_data)
                            value = ""
                        })
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = SignDetailsUtils.getHexData(transDetail.deserializeTypedData!!)
                            value = ""
                        })
                    } catch (e: Exception) {
                        // Any exception from SignDetailsUtils or a null deserializeTypedData lands
                        // here, and the section ends with the unknown-title text row.
                        e.printStackTrace()
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.allTextContent).apply {
                            data = getString(R.string.ac_sign_title_unknown)
                        })
                    }
                }
            }
        } else {
            if (SignActivity.type.isTextContext()) {
                this.data.add(ProviderMultiEntity(TransDeserializedItemType.allTextContent).apply {
                    val result = try {
                        // Non-EVM text is Base58-decoded and read as UTF-8; if decoding throws,
                        // the raw dataPreHash is shown instead.
                        Base58Utils.decode(viewModel.dataPreHash!!).toString(Charsets.UTF_8)
                    } catch (e: Exception) {
                        viewModel.dataPreHash
                    }
                    data = result
                })
            } else {
                val transDetail = viewModel.transDetail
                // These lookups are null-safe, so a missing transDetail or estimatedChanges just
                // skips the balance rows; the fields read inside each array element are not
                // null-safe.
                val estimatedChanges = transDetail?.deserializeTypedData?.getAsJsonObject(
                    "estimatedChanges"
                )
                val sols = estimatedChanges?.getAsJsonArray("sols")
                val nfts = estimatedChanges?.getAsJsonArray("nfts")
                val tokens = estimatedChanges?.getAsJsonArray("tokens")
                sols?.forEach {
                    val lamportsChange = it.asJsonObject["lamportsChange"].asBigDecimal
                    // Only non-positive changes are listed. Lamports are divided by 10^9 into SOL:
                    // -5000000 becomes -0.005 and is coloured red, while 0 stays colorGreen.
                    if (lamportsChange <= BigDecimal.valueOf(0.0)) {
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            val solBalance = lamportsChange.divide(BigDecimal.valueOf(10.0.pow(9)))
                                .scaleDecimals(9)
                            key = "SOL"
                            value = solBalance.toPlainString()
                            valueColor = if (solBalance < BigDecimal.ZERO) colorRed else colorGreen
                        })
                    }
                }
                tokens?.forEach {
                    // Token amounts are whole base units divided by 10^decimals: amountChange
                    // -1500000 with decimals 6 gives -1.5. The row is keyed by name, or by the
                    // shortened mint address when the name is empty.
                    val amountChange = BigDecimal.valueOf(it.asJsonObject["amountChange"].asLong)
                    if (amountChange <= BigDecimal.valueOf(0.0)) {
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            val tokenBalance = amountChange.divide(
                                BigDecimal.valueOf(10.0.pow(it.asJsonObject["decimals"].asInt)),
                            ).scaleDecimals(9)
                            key = if (TextUtils.isEmpty(it.asJsonObject["name"].asString)) {
                                val mint = it.asJsonObject["mint"].asString.formatDisplayAddress()
                                mint
                            } else {
                                val name = it.asJsonObject["name"].asString
                                name
                            }
                            value = tokenBalance.toPlainString()
                            valueColor = if (tokenBalance < BigDecimal.ZERO) colorRed else colorGreen
                        })
                    }
                }
                nfts?.forEach {
                    // NFT rows show the raw integer change with no decimal scaling, filtered and
                    // coloured like tokens.
                    val amountChange = BigDecimal.valueOf(it.asJsonObject["amountChange"].asLong)
                    if (amountChange <= BigDecimal.valueOf(0.0)) {
                        this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                            key = it.asJsonObject["name"].asString
                            value = it.asJsonObject["amountChange"].asLong.toString()
                            valueColor = if (amountChange < BigDecimal.ZERO) colorRed else colorGreen
                        })
                    }
                }
                this.data.add(ProviderMultiEntity(TransDeserializedItemType.line))
                this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                    // The lamport fee is converted to SOL the same way as balances; without
                    // estimatedLamportsFee the fixed string "0.000005" is shown.
                    val feeSols = transDetail?.deserializeTypedData?.get("estimatedLamportsFee")?.asLong?.let {
                        BigDecimal.valueOf(it)
                            .divide(BigDecimal.valueOf(10.0.pow(9)))
                            .scaleDecimals(9)
                            .toPlainString()
                    }?: "0.000005"
                    key = getString(R.string.ac_network_fee)
                    value = "${feeSols} SOL"
                })
                this.data.add(ProviderMultiEntity(TransDeserializedItemType.line))
                val instructions = transDetail?.deserializeTypedData?.getAsJsonArray("instructions")
                // Each instruction adds three rows: a bold header numbered from 1, such as "#1
                // <name>", then its shortened program id and shortened data. A type absent from
                // instructionsMap, or mapped to null, is labelled Unknown.
                instructions?.forEachIndexed { wIndex, it ->
                    this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                        val type = it.asJsonObject["type"].asString
                        val instructionsName =
                            if (SignDetailsUtils.instructionsMap.containsKey(type)
                                && SignDetailsUtils.instructionsMap[type] != null
                            ) {
                                SignDetailsUtils.instructionsMap[type]!!
                            } else {
                                "Unknown"
                            }
                        key = "#${wIndex + 1} $instructionsName"
                        value = ""
                        keyBold = true
                    })
                    this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                        key = getString(R.string.ac_program_id)
                        value = it.asJsonObject["programId"].asString.formatDisplayAddress()
                    })
                    this.data.add(ProviderMultiEntity(TransDeserializedItemType.fromTo).apply {
                        key = getString(R.string.ac_data)
                        value = it.asJsonObject["data"].asString.formatDisplayAddress()
                    })
                }
            }

        }

        // Second pass: rows become views in list order, so the order of the add calls above is the
        // on-screen order. Item types are checked independently, and an entry of any other type
        // produces no view.
        data.forEach {
            if (it.itemType == TransDeserializedItemType.fromTo) {
                // Inflated without a parent and attached later with addView, so layout params
                // declared on the item's XML root are not applied.
                val item = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.ac_item_trans_details_from_to, null)
                item.findViewById<TextView>(R.id.tvStart).text = it.key ?: ""

                item.findViewById<TextView>(R.id.tvEnd).text = it.value ?: ""

                if (it.keyColor != null) {
                    item.findViewById<TextView>(R.id.tvStart).setTextColor(it.keyColor!!)
                }
                if (it.valueColor != null) {
                    item.findViewById<TextView>(R.id.tvEnd).setTextColor(it.valueColor!!)
                }
                // Only nullness of keyBold and valueBold is checked, so any non-null value,
                // including false, makes the text bold.
                if (it.keyBold != null) {
                    item.findViewById<TextView>(R.id.tvStart).setTypeface(null, Typeface.BOLD)
                }
                if (it.valueBold != null) {
                    item.findViewById<TextView>(R.id.tvEnd).setTypeface(null, Typeface.BOLD)
                }
                // Only rows with copiedStr, the EVM from and to addresses, become clickable; a
                // click copies the full address and shows a success toast.
                if (it.copiedStr != null) {
                    item.setOnClickListener { _ ->
                        ClipboardUtils.copyText(it.copiedStr)
                        ToastyUtil.showSuccess(getString(R.string.ac_copied_to_clipboard))
                    }
                }
                binding.llContent.addView(item)
            }
            if (it.itemType == TransDeserializedItemType.line) {
                // Passing llContent as root attaches the inflated layout immediately and returns
                // llContent itself.
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.ac_item_trans_details_line, binding.llContent)
            }
            if (it.itemType == TransDeserializedItemType.allTextContent) {
                // Because inflate returns llContent, findViewById searches the whole container and
                // takes its first tvAllText; each branch adds at most one text row.
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.ac_item_trans_details_all_text, binding.llContent)
                    .findViewById<TextView>(R.id.tvAllText).text = it.data
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super is cast to BottomSheetDialog, and the cast throws if the base
        // class returns any other Dialog type.
        return createDialog(super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
    }

    override fun createDialog(dialog: BottomSheetDialog): Dialog {
        dialog.setOnShowListener {
            // The sheet container is looked up when the dialog is shown, and bottomSheet!! throws
            // if that view is absent.
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val coordinator = bottomSheet!!.parent as CoordinatorLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // Peek and max height are both half the screen height, so the sheet opens at half the
            // screen and cannot be dragged taller; on a 2400 px screen both are 1200.
            // requestLayout on the coordinator's parent applies the new sizes.
            behavior.peekHeight = ScreenUtils.getScreenHeight() / 2
            behavior.maxHeight = ScreenUtils.getScreenHeight() / 2
            coordinator.parent.requestLayout()
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Swiping the sheet hidden dismisses the fragment and then calls
                    // dialogSlideStateHidden; other states are ignored.
                    if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                        this@SignDetailsFragment.dismiss()
                        this@SignDetailsFragment.dialogSlideStateHidden()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        return dialog
    }

    fun isGarbled(text: String): Boolean {
        // The whole text must consist of printable ASCII characters (Java's default \p{Print}) or
        // CJK unified ideographs. Any other character counts as garbled, and so does an empty
        // string, because + needs at least one match.
        return !Regex("[\\p{Print}\\p{InCJK_Unified_Ideographs}]+").matches(text)
    }

    fun isHexDecodable(hexString: String): Boolean {
        // Requires a lowercase 0x prefix; "0x4142" decodes to "AB" and returns true. Non-hex
        // digits throw NumberFormatException and yield false. An odd final digit becomes its own
        // byte, so "0x414" gives 0x41 then the control byte 0x04 and returns false. "0x" alone
        // gives an empty string, which isGarbled rejects.
        if (!hexString.startsWith("0x")) return false
        return try {
            val hex = hexString.substring(2)
            val bytes =
                hex.chunked(2).map { it.toInt(16).toByte() }
                    .toByteArray()
            !isGarbled(bytes.toString(Charsets.UTF_8))
        } catch (e: Exception) {
            false
        }
    }
}
