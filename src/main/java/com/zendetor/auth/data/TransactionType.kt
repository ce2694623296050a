/*
 * Labels EVM transaction kinds with string values, covering native and token transfers, approvals,
 * Seaport orders, DEX swaps and Other.
 */
package com.zendetor.auth.data

/**
 * Constant names do not map mechanically to value; SwapUniswap holds uniswap_swap, so read value
 * whenever the string form is needed.
 */
enum class TransactionType(val value: String) {
    NativeTransfer("native_transfer"),
    Erc20Transfer("erc20_transfer"),
    Erc20Approve("erc_20_approve"),
    Erc721Tranfer("erc721_transfer"),
    Erc1155Tranfer("erc1155_transfer"),
    SeaportFulfillOrder("seaport_fulfill_order"),
    SeaportCancelOrder("seaport_cancel_order"),
    SwapUniswap("uniswap_swap"),
    SwapPancake("pancake_swap"),
    Swap1inch("1inch_swap"),
    SwapIzi("izi_swap"),
    Other("other"),
}
