/*
 * Pairs each Solana transaction kind with a lowercase string label kept in value. Constants are
 * grouped by prefix into transfer, system, token, metadata, vault, auction and metaplex
 * operations, with UNKNOWN as a separate entry whose label is unknown. The label usually mirrors
 * the constant name, so TRANSFER_SOL becomes transfer-sol.
 */
package com.zendetor.auth.data

/**
 * value holds the string form, so any match against a label string has to compare with value and
 * not with the constant name.
 */
enum class SolanaTransactionType(val value: String) {
    UNKNOWN("unknown"),
    TRANSFER_SOL("transfer-sol"),
    TRANSFER_NFT("transfer-nft"),
    TRANSFER_TOKEN("transfer-token"),
    CREATE_TOKEN_ACCOUNT("create-token-account"),
    SYSTEM_CREATE_ACCOUNT("system-create-account"),
    TOKEN_INITIALIZE_MINT("token-initialize-mint"),
    TOKEN_INITIALIZE_ACCOUNT("token-initialize-account"),
    TOKEN_MINT_TO("token-mint-to"),
    TOKEN_APPROVE("token-approve"),
    TOKEN_CLOSE("token-close"),
    /**
     * For metadata constants the name and the label can differ, so METADATA_CREATE maps to
     * metadata-create-metadata.
     */
    METADATA_CREATE("metadata-create-metadata"),
    METADATA_UPDATE_PRIMARY_SALE("metadata-update-primary-sale"),
    METADATA_UPDATE_METADATA("metadata-update-matadata"),
    METADATA_CREATE_MASTER_VERSION("metadata-create-master-version"),
    VAULT_UPDATE_EXTERNAL_PRICE_ACCOUNT("vault-update-external-price-account"),
    VAULT_INITIALIZE_VAULT("vault-initialize-vault"),
    VAULT_ADD_TOKEN_INACTIVE_VAULT("vault-add-token-inactive-vault"),
    VAULT_ACTIVE_VAULT("vault-active-vault"),
    VAULT_COMBINE_VAULT("vault-combine-vault"),
    VAULT_SET_AUTHORITY("vault-set-authority"),
    /**
     * Auction labels begin with their area, so AUCTION_PLACE_BID maps to auction-place-bid.
     */
    AUCTION_CREATE_AUCTION("auction-create-auction"),
    AUCTION_SET_AUTHORITY("auction-set-authority"),
    AUCTION_PLACE_BID("auction-place-bid"),
    METAPLEX_INITIALIZE_AUCTION_MANAGER("metaplex-initialize-auction-manager"),
    METAPLEX_VALIDATE_SAFETY_DEPOSIT_BOX("metaplex-validate-safety-deposit-box"),
    METAPLEX_START_AUCTION("metaplex-start-auction"),
    METAPLEX_REDEEM_BID("metaplex-redeem-bid"),
    METAPLEX_REDEEM_UNUSED_WINNING_CONFIG_ITEMS("metaplex-redeem_unused_winning_config_items"),
    METAPLEX_END_AUCTION("metaplex-end-auction"),
    METAPLEX_CLAIM_BID("metaplex-claim-bid"),
    METAPLEX_EMPTY_PAYMENT_ACCOUNT("metaplex-empty-payment-account"),
    METAPLEX_SET_STORE("metaplex-set-store"),
    METAPLEX_SET_WHITE_LISTED_CREATOR("metaplex-set-white-listed-creator");
}
