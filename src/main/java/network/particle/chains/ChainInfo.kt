/*
 * Builds a fixed catalog of chain descriptors and the lookups that read it. The companion creates
 * each descriptor once and registers all of them in ParticleChains. Each key is the lowercased
 * name, a hyphen and the id. getChain reads one key directly, while getEvmChain and getSolanaChain
 * scan the map values by type and id. getAllChains returns a sorted copy of the values, using
 * defaultComparator unless the caller passes a comparator. Instance members derive flags from
 * chainType, network and features, and getParticleNode builds a node URL from the id and caller
 * credentials. Nothing changes after the companion is initialised, so the only required ordering
 * is that the constants come before the map that lists them.
 */
package network.particle.chains

/**
 * The constructor is private, so only this class can create instances, and the companion constants
 * are the whole set. This is not a data class, so equals and hashCode compare references. That
 * works here because each chain exists as one shared object: two getChain calls with the same key
 * return the identical instance.
 */
class ChainInfo private constructor(
    /**
     * Unique chain ID assigned to the chain.
     * For EVM chain, it is the `chainId`.
     */
    val id: Long,

    /**
     * Name of the chain.
     */
    val name: String,

    /**
     * Chain type, the possible values are "evm" or "solana"
     */
    val chainType: String,

    /**
     * Chain icon link
     */
    val icon: String,

    /**
     * Native icon link
     */
    val nativeIcon: String,

    val fullname: String,

    /**
     * Network name, for example "Mainnet" or "Testnet"
     */
    val network: String,

    /**
     * Chain's website url
     */
    val website: String,

    val nativeCurrency: NativeCurrency,
    val rpcUrl: String,
    val blockExplorerUrl: String,
    val features: List<Feature>? = null,
    val faucetUrl: String? = null,
) {

    /**
     * True only when chainType is exactly "evm", compared case-sensitively. Every companion entry
     * except the three Solana ones uses that value, including the three entries named "Tron", so
     * getEvmChain can return any of them.
     */
    val isEvmChain: Boolean
        get() = this.chainType == "evm"

    /**
     * True only when chainType is exactly "solana". In the companion that holds for Solana,
     * SolanaTestnet and SolanaDevnet (ids 101, 102 and 103), which are the only entries
     * getSolanaChain can ever return.
     */
    val isSolanaChain: Boolean
        get() = this.chainType == "solana"

    /**
     * An exact, case-sensitive match against NETWORK_MAINNET, so any other network string (such as
     * "Testnet", "Devnet", "Sepolia" or "Hekla") gives false. defaultComparator uses this flag to
     * place the mainnet of a name ahead of that name's other networks.
     */
    val isMainnet: Boolean
        get() = this.network == NETWORK_MAINNET


    /**
     * Only the EIP1559 flag counts. A list holding just "ERC4337", "SWAP", "ON-RAMP" or
     * "undefined" gives false. For example, Ethereum lists EIP1559 and returns true, while
     * BNBChain lists only ERC4337 and returns false.
     */
    fun isEIP1559Supported(): Boolean {
        // When features is null, the safe call yields null and the elvis operator returns false.
        // That covers entries built with features = null and entries that omit it, such as
        // ThunderCore and KlaytnTestnet. An empty list also gives false, because any() over no
        // elements is false. The match on Feature.name is exact and case-sensitive.
        return features?.any { it.name == FEATURE_FLAG_EIP1559 } ?: false
    }

    /**
     * Get particle node url
     */
    fun getParticleNode(projectId: String, projectKey: String): String {
        // Built from plain string templates with no escaping, so projectId and projectKey must
        // already be valid query-string text. Worked example: Ethereum (id 1) with projectId "p"
        // and projectKey "k" gives PARTICLE_NODE_PREFIX followed by
        // "?chainId=1&projectUuid=p&projectKey=k". The id is the chain's own Long, printed in
        // decimal.
        return "$PARTICLE_NODE_PREFIX?chainId=${this.id}&projectUuid=$projectId&projectKey=$projectKey"
    }

    /**
     * Whether this chain support wallet connect
     */
    fun isSupportWalletConnect(): Boolean {
        // Requires the evm type and then excludes by name. Any chain named exactly "Tron" is
        // rejected, which covers Tron, TronShasta and TronNile even though their chainType is
        // "evm". Solana entries fail the type test. For example, Polygon gives true, SolanaDevnet
        // gives false and TronNile gives false.
        return isEvmChain && name != "Tron"
    }

    /**
     * Holds every descriptor, the registry map, the default ordering and the static lookups.
     * Companion properties initialise top to bottom, so ParticleChains is declared after all the
     * constants it references. The const vals are compile-time values and can be used by every
     * constant initialiser.
     */
    companion object {
        /**
         * Network names
         */
        private const val NETWORK_MAINNET = "Mainnet"
        /**
         * Used only by the companion constants as a label. isMainnet compares against
         * NETWORK_MAINNET alone, so this value behaves exactly like any other non-mainnet string,
         * such as "Sepolia" or "Devnet", in both the flag and the sort.
         */
        private const val NETWORK_TESTNET = "Testnet"
        /**
         * The base of every string getParticleNode returns. The query part is appended after a
         * literal "?", so this value must not already contain a query string, or the result would
         * carry two.
         */
        private const val PARTICLE_NODE_PREFIX = "https://rpc.particle.network/evm-chain"

        /**
         * Features
         */
        // EVM chain flag whether it supports eip1559
        private const val FEATURE_FLAG_EIP1559 = "EIP1559"


        /**
         * Registered under key "ethereum-1"; isMainnet and isEIP1559Supported are both true. Its
         * name sits at index 1 of the default sort list, so it follows the Solana entries and, by
         * the mainnet rule, leads EthereumHolesky and EthereumSepolia. Constants are declared in
         * strictly ascending id order, and no id repeats anywhere in the companion.
         */
        val Ethereum: ChainInfo = ChainInfo(
            id = 1,
            name = "Ethereum",
            icon = "https://static.particle.network/token-list/ethereum/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Ethereum Mainnet",
            network = NETWORK_MAINNET,
            website = "https://ethereum.org",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://ethereum.publicnode.com",
            blockExplorerUrl = "https://etherscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "optimism-10"; EIP1559 support is true. The name "Optimism" is at index 13 of the
         * default sort list. As the only mainnet under that name, it sorts ahead of
         * OptimismSepolia, whose network "Sepolia" makes isMainnet false.
         */
        val Optimism: ChainInfo = ChainInfo(
            id = 10,
            name = "Optimism",
            icon = "https://static.particle.network/token-list/optimism/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Optimism Mainnet",
            network = NETWORK_MAINNET,
            website = "https://optimism.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://mainnet.optimism.io",
            blockExplorerUrl = "https://optimistic.etherscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * features = null, so isEIP1559Supported returns false without scanning anything. This
         * entry shares name "ThunderCore" with the mainnet entry, so getChain(18, "ThunderCore")
         * returns this one and getChain(108, "ThunderCore") returns the mainnet. The name is not
         * in the sort list, so among unlisted names the mainnet rule places this entry after
         * ThunderCore.
         */
        val ThunderCoreTestnet: ChainInfo = ChainInfo(
            id = 18,
            name = "ThunderCore",
            icon = "https://static.particle.network/token-list/thundercore/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "ThunderCore Testnet",
            network = NETWORK_TESTNET,
            website = "https://thundercore.com",
            nativeCurrency = NativeCurrency("ThunderCore Token", "TT", 18),
            rpcUrl = "https://testnet-rpc.thundercore.com",
            blockExplorerUrl = "https://explorer-testnet.thundercore.com",
            features = null,
            faucetUrl = "https://faucet-testnet.thundercore.com"
        )

        /**
         * Key "elastos-20". Its only feature is "ERC4337", so isEIP1559Supported is false even
         * though the list is non-null. The name is not in the default sort list, so it is ordered
         * by case-sensitive name comparison among the other unlisted chains.
         */
        val Elastos: ChainInfo = ChainInfo(
            id = 20,
            name = "Elastos",
            icon = "https://static.particle.network/token-list/elastos/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Elastos Mainnet",
            network = NETWORK_MAINNET,
            website = "http://elastos.org",
            nativeCurrency = NativeCurrency("ELA", "ELA", 18),
            rpcUrl = "https://api.elastos.io/esc",
            blockExplorerUrl = "https://esc.elastos.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "cronos-25"; EIP1559 support is true. "Cronos" is not in the sort list, so it is
         * placed by name among unlisted chains. Against CronosTestnet, which has the same name,
         * the mainnet rule puts this entry first.
         */
        val Cronos: ChainInfo = ChainInfo(
            id = 25,
            name = "Cronos",
            icon = "https://static.particle.network/token-list/cronos/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Cronos Mainnet",
            network = NETWORK_MAINNET,
            website = "https://cronos.org",
            nativeCurrency = NativeCurrency("Cronos", "CRO", 18),
            rpcUrl = "https://evm.cronos.org",
            blockExplorerUrl = "https://cronoscan.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * The stored name is "BSC", not the constant's name, so the lookup is getChain(56, "BSC"),
         * which lowercases to key "bsc-56"; getChain(56, "BNBChain") returns null. "BSC" is index
         * 2 of the default sort list, after the Solana and Ethereum groups.
         */
        val BNBChain: ChainInfo = ChainInfo(
            id = 56,
            name = "BSC",
            icon = "https://static.particle.network/token-list/bsc/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "BNB Chain",
            network = NETWORK_MAINNET,
            website = "https://www.bnbchain.org/en",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://bsc-dataseed1.binance.org",
            blockExplorerUrl = "https://bscscan.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Shares name "OKC" with OKTC, so the two keys differ only by id: "okc-65" and "okc-66".
         * With features = null, isEIP1559Supported is false. Its network "Testnet" places it after
         * OKTC in the default order.
         */
        val OKTCTestnet: ChainInfo = ChainInfo(
            id = 65,
            name = "OKC",
            icon = "https://static.particle.network/token-list/okc/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "OKTC Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.okex.com/okexchain",
            nativeCurrency = NativeCurrency("OKT", "OKT", 18),
            rpcUrl = "https://exchaintestrpc.okex.org",
            blockExplorerUrl = "https://www.oklink.com/okc-test",
            features = null,
            faucetUrl = "https://docs.oxdex.com/v/en/help/gitter"
        )

        /**
         * Key "okc-66". isEIP1559Supported ignores the "SWAP" feature and returns false. When
         * sorted against OKTCTestnet, which has the same unlisted name, this mainnet comes first.
         */
        val OKTC: ChainInfo = ChainInfo(
            id = 66,
            name = "OKC",
            icon = "https://static.particle.network/token-list/okc/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "OKTC Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.okex.com/okc",
            nativeCurrency = NativeCurrency("OKT", "OKT", 18),
            rpcUrl = "https://exchainrpc.okex.org",
            blockExplorerUrl = "https://www.oklink.com/okc",
            features = listOf(
                Feature(name = "SWAP")
            )
        )

        /**
         * The name "ConfluxESpace" lowercases to the key prefix "confluxespace". Because getChain
         * lowercases its input before building the key, getChain(71, "CONFLUXESPACE") also finds
         * this entry.
         */
        val ConfluxeSpaceTestnet: ChainInfo = ChainInfo(
            id = 71,
            name = "ConfluxESpace",
            icon = "https://static.particle.network/token-list/confluxespace/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Conflux eSpace Testnet",
            network = NETWORK_TESTNET,
            website = "https://confluxnetwork.org",
            nativeCurrency = NativeCurrency("CFX", "CFX", 18),
            rpcUrl = "https://evmtestnet.confluxrpc.com",
            blockExplorerUrl = "https://evmtestnet.confluxscan.net",
            features = null,
            faucetUrl = "https://efaucet.confluxnetwork.org"
        )

        /**
         * Key "viction-88". This mainnet's only feature is "ERC4337", so isEIP1559Supported is
         * false; it sorts among unlisted names as "Viction".
         */
        val Viction: ChainInfo = ChainInfo(
            id = 88,
            name = "Viction",
            icon = "https://static.particle.network/token-list/viction/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Viction Mainnet",
            network = NETWORK_MAINNET,
            website = "https://tomochain.com",
            nativeCurrency = NativeCurrency("Viction", "VIC", 18),
            rpcUrl = "https://rpc.viction.xyz",
            blockExplorerUrl = "https://vicscan.xyz",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "viction-89". It has the same unlisted name as Viction. The comparator's mainnet
         * check runs before any fullname comparison, so Viction sorts first regardless of how the
         * fullnames compare.
         */
        val VictionTestnet: ChainInfo = ChainInfo(
            id = 89,
            name = "Viction",
            icon = "https://static.particle.network/token-list/viction/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Viction Testnet",
            network = NETWORK_TESTNET,
            website = "https://tomochain.com",
            nativeCurrency = NativeCurrency("Viction", "VIC", 18),
            rpcUrl = "https://rpc-testnet.viction.xyz",
            blockExplorerUrl = "https://testnet.vicscan.xyz",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "bsc-97". Both BSC entries are listed and share a name, so comparing this entry (as
         * a) with BNBChain returns 1, and BNBChain precedes it. faucetUrl is set here, unlike in
         * the mainnet entry.
         */
        val BNBChainTestnet: ChainInfo = ChainInfo(
            id = 97,
            name = "BSC",
            icon = "https://static.particle.network/token-list/bsc/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "BNB Chain Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.bnbchain.org/en",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://data-seed-prebsc-1-s1.binance.org:8545",
            blockExplorerUrl = "https://testnet.bscscan.com",
            features = listOf(
                Feature("ERC4337")
            ),
            faucetUrl = "https://testnet.bnbchain.org/faucet-smart"
        )

        /**
         * Key "gnosis-100"; both isMainnet and EIP1559 support are true. It sorts by name among
         * unlisted chains, ahead of GnosisTestnet.
         */
        val Gnosis: ChainInfo = ChainInfo(
            id = 100,
            name = "Gnosis",
            icon = "https://static.particle.network/token-list/gnosis/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Gnosis Mainnet",
            network = NETWORK_MAINNET,
            website = "https://docs.gnosischain.com",
            nativeCurrency = NativeCurrency("Gnosis", "XDAI", 18),
            rpcUrl = "https://rpc.ankr.com/gnosis",
            blockExplorerUrl = "https://gnosisscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * chainType "solana" makes isEvmChain false, so getEvmChain(101) returns null while
         * getSolanaChain(101) returns this entry; isSupportWalletConnect is false. Its name is
         * index 0 of the sort list and it is a mainnet, so it compares below every other entry and
         * heads the default order.
         */
        val Solana: ChainInfo = ChainInfo(
            id = 101,
            name = "Solana",
            icon = "https://static.particle.network/token-list/solana/native.png",
            nativeIcon = "",
            chainType = "solana",
            fullname = "Solana Mainnet",
            network = NETWORK_MAINNET,
            website = "https://solana.com",
            nativeCurrency = NativeCurrency("SOL", "SOL", 9),
            rpcUrl = "https://api.mainnet-beta.solana.com",
            blockExplorerUrl = "https://solscan.io",
            features = listOf(
                Feature(name = "SWAP")
            )
        )

        /**
         * Key "solana-102". Its network "Testnet" and SolanaDevnet's "Devnet" both make isMainnet
         * false, so comparing the two returns 0. The stable sort then keeps map order, which
         * places this entry before SolanaDevnet.
         */
        val SolanaTestnet: ChainInfo = ChainInfo(
            id = 102,
            name = "Solana",
            icon = "https://static.particle.network/token-list/solana/native.png",
            nativeIcon = "",
            chainType = "solana",
            fullname = "Solana Testnet",
            network = NETWORK_TESTNET,
            website = "https://solana.com",
            nativeCurrency = NativeCurrency("SOL", "SOL", 9),
            rpcUrl = "https://api.testnet.solana.com",
            blockExplorerUrl = "https://solscan.io",
            features = null,
            faucetUrl = "https://solfaucet.com"
        )

        /**
         * Only "Mainnet" changes behaviour, so the "Devnet" label affects nothing beyond making
         * isMainnet false. Reached by getSolanaChain(103) or getChain(103, "Solana").
         */
        val SolanaDevnet: ChainInfo = ChainInfo(
            id = 103,
            name = "Solana",
            icon = "https://static.particle.network/token-list/solana/native.png",
            nativeIcon = "",
            chainType = "solana",
            fullname = "Solana Devnet",
            network = "Devnet",
            website = "https://solana.com",
            nativeCurrency = NativeCurrency("SOL", "SOL", 9),
            rpcUrl = "https://api.devnet.solana.com",
            blockExplorerUrl = "https://solscan.io",
            features = null,
            faucetUrl = "https://solfaucet.com"
        )

        /**
         * features is omitted and so takes its null default, and faucetUrl is passed as null, the
         * same as its default; isEIP1559Supported is false. Key "thundercore-108"; this entry
         * sorts before ThunderCoreTestnet by the mainnet rule.
         */
        val ThunderCore: ChainInfo = ChainInfo(
            id = 108,
            name = "ThunderCore",
            icon = "https://static.particle.network/token-list/thundercore/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "ThunderCore Mainnet",
            network = NETWORK_MAINNET,
            website = "https://thundercore.com",
            nativeCurrency = NativeCurrency("ThunderCore Token", "TT", 18),
            rpcUrl = "https://mainnet-rpc.thundercore.com",
            blockExplorerUrl = "https://viewblock.io/thundercore",
            faucetUrl = null
        )

        /**
         * Key "bob-111". isEIP1559Supported is true here even though this is a testnet, because
         * the feature check never looks at network.
         */
        val BOBTestnet: ChainInfo = ChainInfo(
            id = 111,
            name = "BOB",
            icon = "https://static.particle.network/token-list/bob/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "BOB Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.gobob.xyz",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://testnet.rpc.gobob.xyz",
            blockExplorerUrl = "https://testnet-explorer.gobob.xyz",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * The stored name is lowercase "fuse" and the key is "fuse-122". Unlisted names are
         * ordered with case-sensitive compareTo, so names beginning with a lowercase letter come
         * after all names beginning with an uppercase letter. For example, "Zora" < "fuse" because
         * 'Z' is 90 and 'f' is 102.
         */
        val Fuse: ChainInfo = ChainInfo(
            id = 122,
            name = "fuse",
            icon = "https://static.particle.network/token-list/fuse/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Fuse Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.fuse.io",
            nativeCurrency = NativeCurrency("FUSE", "FUSE", 18),
            rpcUrl = "https://rpc.fuse.io",
            blockExplorerUrl = "https://explorer.fuse.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "fuse-123". It has the same name as Fuse and a network of "Testnet", so Fuse is
         * placed ahead of it. Only ERC4337 is listed, so EIP1559 support is false.
         */
        val FuseTestnet: ChainInfo = ChainInfo(
            id = 123,
            name = "fuse",
            icon = "https://static.particle.network/token-list/fuse/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Fuse Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.fuse.io",
            nativeCurrency = NativeCurrency("FUSE", "FUSE", 18),
            rpcUrl = "https://rpc.fusespark.io",
            blockExplorerUrl = "https://explorer.fusespark.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * "Heco" is index 8 of the default sort list. No other entry uses that name, so the
         * mainnet tie-break never applies. EIP1559 support is true.
         */
        val Heco: ChainInfo = ChainInfo(
            id = 128,
            name = "Heco",
            icon = "https://static.particle.network/token-list/heco/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Heco Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.hecochain.com",
            nativeCurrency = NativeCurrency("HT", "HT", 18),
            rpcUrl = "https://http-mainnet.hecochain.com",
            blockExplorerUrl = "https://hecoinfo.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "polygon-137". "Polygon" is index 4 of the sort list. It precedes PolygonAmoy, whose
         * network "Amoy" makes isMainnet false.
         */
        val Polygon: ChainInfo = ChainInfo(
            id = 137,
            name = "Polygon",
            icon = "https://static.particle.network/token-list/polygon/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Polygon Mainnet",
            network = NETWORK_MAINNET,
            website = "https://polygon.technology",
            nativeCurrency = NativeCurrency("MATIC", "MATIC", 18),
            rpcUrl = "https://polygon-rpc.com",
            blockExplorerUrl = "https://polygonscan.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "manta-169"; EIP1559 support is true. The name is unlisted, and by the same-name
         * mainnet rule this entry precedes MantaSepolia.
         */
        val Manta: ChainInfo = ChainInfo(
            id = 169,
            name = "Manta",
            icon = "https://static.particle.network/token-list/manta/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Manta Mainnet",
            network = NETWORK_MAINNET,
            website = "https://manta.network",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://pacific-rpc.manta.network/http",
            blockExplorerUrl = "https://pacific-explorer.manta.network",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * The stored name is "OKBC", so the key is "okbc-195" and the lookup is getChain(195,
         * "OKBC"). Only ERC4337 is listed.
         */
        val XLayerTestnet: ChainInfo = ChainInfo(
            id = 195,
            name = "OKBC",
            icon = "https://static.particle.network/token-list/okc/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "X Layer Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.okx.com",
            nativeCurrency = NativeCurrency("OKB", "OKB", 18),
            rpcUrl = "https://testrpc.xlayer.tech",
            blockExplorerUrl = "https://www.okx.com/explorer/xlayer-test",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "okbc-196". Feature(name = "ERC4337") builds the same value as the positional form
         * used elsewhere. It sorts ahead of XLayerTestnet because it is the mainnet.
         */
        val XLayer: ChainInfo = ChainInfo(
            id = 196,
            name = "OKBC",
            icon = "https://static.particle.network/token-list/okc/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "X Layer Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.okx.com",
            nativeCurrency = NativeCurrency("OKB", "OKB", 18),
            rpcUrl = "https://rpc.xlayer.tech",
            blockExplorerUrl = "https://www.okx.com/zh-hans/explorer/xlayer",
            features = listOf(Feature(name = "ERC4337"))
        )

        /**
         * lowercase() turns the mixed-case name "opBNB" into the key prefix "opbnb", giving
         * "opbnb-204". The name is index 3 of the sort list, so only an exact "opBNB" match counts
         * as listed.
         */
        val opBNB: ChainInfo = ChainInfo(
            id = 204,
            name = "opBNB",
            icon = "https://static.particle.network/token-list/opbnb/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "opBNB Mainnet",
            network = NETWORK_MAINNET,
            website = "https://opbnb.bnbchain.org",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://opbnb-mainnet-rpc.bnbchain.org",
            blockExplorerUrl = "https://mainnet.opbnbscan.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "mapprotocol-212". This testnet lists EIP1559 and sets a faucetUrl;
         * isEIP1559Supported is true.
         */
        val MAPProtocolTestnet: ChainInfo = ChainInfo(
            id = 212,
            name = "MAPProtocol",
            icon = "https://static.particle.network/token-list/mapprotocol/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "MAP Protocol Testnet",
            network = NETWORK_TESTNET,
            website = "https://maplabs.io",
            nativeCurrency = NativeCurrency("MAPO", "MAPO", 18),
            rpcUrl = "https://testnet-rpc.maplabs.io",
            blockExplorerUrl = "https://testnet.maposcan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://faucet.mapprotocol.io"

        )

        /**
         * Key "bsquared-223". Only "ERC4337" is listed, so EIP1559 support is false. It precedes
         * BSquaredTestnet in the default order.
         */
        val BSquared: ChainInfo = ChainInfo(
            id = 223,
            name = "BSquared",
            icon = "https://static.particle.network/token-list/bsquared/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "B² Network Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.bsquared.network",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://rpc.bsquared.network",
            blockExplorerUrl = "https://explorer.bsquared.network",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * "Fantom" is index 9 of the sort list. This mainnet precedes FantomTestnet, whose
         * comparison as a against this entry returns 1.
         */
        val Fantom: ChainInfo = ChainInfo(
            id = 250,
            name = "Fantom",
            icon = "https://static.particle.network/token-list/fantom/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Fantom Mainnet",
            network = NETWORK_MAINNET,
            website = "https://fantom.foundation",
            nativeCurrency = NativeCurrency("FTM", "FTM", 18),
            rpcUrl = "https://rpc.ftm.tools",
            blockExplorerUrl = "https://ftmscan.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * The stored name is "zkSync", so the key is "zksync-300". Its network "Sepolia" makes
         * isMainnet false, so zkSyncEra sorts ahead of it; the lowercase initial also puts both
         * after every name beginning with an uppercase letter.
         */
        val zkSyncEraSepolia: ChainInfo = ChainInfo(
            id = 300,
            name = "zkSync",
            icon = "https://static.particle.network/token-list/zksync/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "zkSync Era Sepolia",
            network = "Sepolia",
            website = "https://era.zksync.io",
            nativeCurrency = NativeCurrency("zkSync", "ETH", 18),
            rpcUrl = "https://sepolia.era.zksync.dev",
            blockExplorerUrl = "https://sepolia.explorer.zksync.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://portal.zksync.io/faucet"
        )

        /**
         * "KCC" is index 14 of the sort list. Passing null for features and faucetUrl matches
         * their defaults; isEIP1559Supported is false.
         */
        val KCC: ChainInfo = ChainInfo(
            id = 321,
            name = "KCC",
            icon = "https://static.particle.network/token-list/kcc/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "KCC Mainnet",
            network = NETWORK_MAINNET,
            website = "https://kcc.io",
            nativeCurrency = NativeCurrency("KCS", "KCS", 18),
            rpcUrl = "https://rpc-mainnet.kcc.network",
            blockExplorerUrl = "https://explorer.kcc.io/en",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "kcc-322". It has the same listed name as KCC, so this testnet sorts after KCC, and
         * the comparison returns 1 when this entry is a.
         */
        val KCCTestnet: ChainInfo = ChainInfo(
            id = 322,
            name = "KCC",
            icon = "https://static.particle.network/token-list/kcc/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "KCC Testnet",
            network = NETWORK_TESTNET,
            website = "https://scan-testnet.kcc.network",
            nativeCurrency = NativeCurrency("KCS", "KCS", 18),
            rpcUrl = "https://rpc-testnet.kcc.network",
            blockExplorerUrl = "https://scan-testnet.kcc.network",
            features = null,
            faucetUrl = "https://faucet-testnet.kcc.network"
        )

        /**
         * Key "zksync-324". As the mainnet under "zkSync", it precedes zkSyncEraSepolia even
         * though its id is higher.
         */
        val zkSyncEra: ChainInfo = ChainInfo(
            id = 324,
            name = "zkSync",
            icon = "https://static.particle.network/token-list/zksync/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "zkSync Era",
            network = NETWORK_MAINNET,
            website = "https://zksync.io",
            nativeCurrency = NativeCurrency("zkSync", "ETH", 18),
            rpcUrl = "https://zksync2-mainnet.zksync.io",
            blockExplorerUrl = "https://explorer.zksync.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "cronos-338". EIP1559 support is true and a faucetUrl is set. It follows Cronos in
         * the default order.
         */
        val CronosTestnet: ChainInfo = ChainInfo(
            id = 338,
            name = "Cronos",
            icon = "https://static.particle.network/token-list/cronos/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Cronos Testnet",
            network = NETWORK_TESTNET,
            website = "https://cronos.org",
            nativeCurrency = NativeCurrency("Cronos", "CRO", 18),
            rpcUrl = "https://evm-t3.cronos.org",
            blockExplorerUrl = "https://testnet.cronoscan.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://cronos.org/faucet"
        )

        /**
         * Key "mode-919". The name is unlisted, so Mode, as the mainnet, sorts ahead of this
         * entry.
         */
        val ModeTestnet: ChainInfo = ChainInfo(
            id = 919,
            name = "Mode",
            icon = "https://static.particle.network/token-list/mode/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Mode Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.mode.network",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://sepolia.mode.network",
            blockExplorerUrl = "https://sepolia.explorer.mode.network",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "fiveire-995". The lowercase name "fiveire" sorts after every name that begins with
         * an uppercase letter.
         */
        val fiveire: ChainInfo = ChainInfo(
            id = 995,
            name = "fiveire",
            icon = "https://static.particle.network/token-list/fiveire/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "5ire Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.5ire.org",
            nativeCurrency = NativeCurrency("5IRE", "5IRE", 18),
            rpcUrl = "https://rpc.5ire.network",
            blockExplorerUrl = "https://5irescan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "fiveire-997". It has the same name as fiveire, so the mainnet rule places it
         * second.
         */
        val fiveireTestnet: ChainInfo = ChainInfo(
            id = 997,
            name = "fiveire",
            icon = "https://static.particle.network/token-list/fiveire/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "5ire Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.5ire.org",
            nativeCurrency = NativeCurrency("5IRE", "5IRE", 18),
            rpcUrl = "https://rpc.qa.5ire.network",
            blockExplorerUrl = "https://scan.qa.5ire.network",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * features is omitted and therefore null, so isEIP1559Supported is false. Key
         * "klaytn-1001"; it sorts after Klaytn.
         */
        val KlaytnTestnet: ChainInfo = ChainInfo(
            id = 1001,
            name = "Klaytn",
            icon = "https://static.particle.network/token-list/klaytn/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Klaytn Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.klaytn.com",
            nativeCurrency = NativeCurrency("Klaytn", "KLAY", 18),
            rpcUrl = "https://api.baobab.klaytn.net:8651",
            blockExplorerUrl = "https://baobab.scope.klaytn.com",
            faucetUrl = "https://baobab.wallet.klaytn.foundation/faucet"
        )

        /**
         * Key "confluxespace-1030". Both features and faucetUrl are null. As the mainnet, it
         * precedes ConfluxeSpaceTestnet.
         */
        val ConfluxeSpace: ChainInfo = ChainInfo(
            id = 1030,
            name = "ConfluxESpace",
            icon = "https://static.particle.network/token-list/confluxespace/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Conflux eSpace",
            network = NETWORK_MAINNET,
            website = "https://confluxnetwork.org",
            nativeCurrency = NativeCurrency("CFX", "CFX", 18),
            rpcUrl = "https://evm.confluxrpc.com",
            blockExplorerUrl = "https://evm.confluxscan.net",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "metis-1088". rpcUrl includes its own query parameter; none of the code here reads
         * rpcUrl, so the string is only stored.
         */
        val Metis: ChainInfo = ChainInfo(
            id = 1088,
            name = "Metis",
            icon = "https://static.particle.network/token-list/metis/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Metis Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.metis.io",
            nativeCurrency = NativeCurrency("Metis", "METIS", 18),
            rpcUrl = "https://andromeda.metis.io/?owner=1088",
            blockExplorerUrl = "https://andromeda-explorer.metis.io",
            features = null,
            faucetUrl = null
        )

        /**
         * The stored name "PolygonZkEVM" is not an exact match for any entry in the sort list, so
         * contains is false. The entry therefore sorts among unlisted names and is not grouped
         * with Polygon.
         */
        val PolygonzkEVM: ChainInfo = ChainInfo(
            id = 1101,
            name = "PolygonZkEVM",
            icon = "https://static.particle.network/token-list/polygonzkevm/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Polygon zkEVM",
            network = NETWORK_MAINNET,
            website = "https://polygon.technology/polygon-zkevm",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://zkevm-rpc.com",
            blockExplorerUrl = "https://zkevm.polygonscan.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "core-1115". Core, the mainnet with the same name, sorts ahead of this entry.
         */
        val CoreTestnet: ChainInfo = ChainInfo(
            id = 1115,
            name = "Core",
            icon = "https://static.particle.network/token-list/core/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Core Testnet",
            network = NETWORK_TESTNET,
            website = "https://coredao.org",
            nativeCurrency = NativeCurrency("CORE", "CORE", 18),
            rpcUrl = "https://rpc.test.btcs.network",
            blockExplorerUrl = "https://scan.test.btcs.network",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "core-1116". Only "ERC4337" is listed, so isEIP1559Supported is false.
         */
        val Core: ChainInfo = ChainInfo(
            id = 1116,
            name = "Core",
            icon = "https://static.particle.network/token-list/core/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Core Mainnet",
            network = NETWORK_MAINNET,
            website = "https://coredao.org",
            nativeCurrency = NativeCurrency("CORE", "CORE", 18),
            rpcUrl = "https://rpc.coredao.org",
            blockExplorerUrl = "https://scan.coredao.org",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "bsquared-1123". It follows BSquared under the same-name mainnet rule.
         */
        val BSquaredTestnet: ChainInfo = ChainInfo(
            id = 1123,
            name = "BSquared",
            icon = "https://static.particle.network/token-list/bsquared/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "B² Network Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.bsquared.network",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://b2-testnet.alt.technology",
            blockExplorerUrl = "https://testnet-explorer.bsquared.network",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "hybrid-1225". It is the only entry with this name, so it sorts purely by name among
         * unlisted chains.
         */
        val HybridTestnet: ChainInfo = ChainInfo(
            id = 1225,
            name = "Hybrid",
            icon = "https://static.particle.network/token-list/hybrid/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Hybrid Testnet",
            network = NETWORK_TESTNET,
            website = "https://buildonhybrid.com",
            nativeCurrency = NativeCurrency("HYB", "HYB", 18),
            rpcUrl = "https://hybrid-testnet.rpc.caldera.xyz/http",
            blockExplorerUrl = "https://explorer.buildonhybrid.com",
            features = listOf(
                Feature("ERC4337")
            )
        )


        /**
         * "Moonbeam" is index 6 of the sort list. This mainnet precedes MoonbeamTestnet.
         */
        val Moonbeam: ChainInfo = ChainInfo(
            id = 1284,
            name = "Moonbeam",
            icon = "https://static.particle.network/token-list/moonbeam/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Moonbeam Mainnet",
            network = NETWORK_MAINNET,
            website = "https://moonbeam.network/networks/moonbeam",
            nativeCurrency = NativeCurrency("GLMR", "GLMR", 18),
            rpcUrl = "https://rpc.api.moonbeam.network",
            blockExplorerUrl = "https://moonbeam.moonscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * "Moonriver" is index 7 of the sort list, directly after the Moonbeam group, because the
         * comparator orders different listed names by their index.
         */
        val Moonriver: ChainInfo = ChainInfo(
            id = 1285,
            name = "Moonriver",
            icon = "https://static.particle.network/token-list/moonriver/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Moonriver Mainnet",
            network = NETWORK_MAINNET,
            website = "https://moonbeam.network/networks/moonriver",
            nativeCurrency = NativeCurrency("MOVR", "MOVR", 18),
            rpcUrl = "https://rpc.api.moonriver.moonbeam.network",
            blockExplorerUrl = "https://moonriver.moonscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "moonbeam-1287". It has the same listed name as Moonbeam and a network of "Testnet",
         * so it follows Moonbeam.
         */
        val MoonbeamTestnet: ChainInfo = ChainInfo(
            id = 1287,
            name = "Moonbeam",
            icon = "https://static.particle.network/token-list/moonbeam/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Moonbeam Testnet",
            network = NETWORK_TESTNET,
            website = "https://docs.moonbeam.network/networks/testnet",
            nativeCurrency = NativeCurrency("Dev", "DEV", 18),
            rpcUrl = "https://rpc.api.moonbase.moonbeam.network",
            blockExplorerUrl = "https://moonbase.moonscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://apps.moonbeam.network/moonbase-alpha/faucet"
        )

        /**
         * Key "sei-1328". It and SeiDevnet both share the unlisted name "Sei" and are
         * non-mainnets, so their fullnames decide the order. "Sei Devnet" < "Sei Testnet" because
         * 'D' (68) < 'T' (84), so SeiDevnet comes first.
         */
        val SeiTestnet: ChainInfo = ChainInfo(
            id = 1328,
            name = "Sei",
            icon = "https://static.particle.network/token-list/sei/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Sei Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.sei.io",
            nativeCurrency = NativeCurrency("SEI", "SEI", 18),
            rpcUrl = "https://evm-rpc-testnet.sei-apis.com",
            blockExplorerUrl = "https://testnet.seistream.app",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "sei-1329". As the mainnet, it precedes both SeiTestnet and SeiDevnet.
         */
        val Sei: ChainInfo = ChainInfo(
            id = 1329,
            name = "Sei",
            icon = "https://static.particle.network/token-list/sei/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Sei Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.sei.io",
            nativeCurrency = NativeCurrency("SEI", "SEI", 18),
            rpcUrl = "https://evm-rpc.sei-apis.com",
            blockExplorerUrl = "https://seistream.app",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "bevm-1501". This mainnet shares the name "BEVM" with BEVM, which is also a mainnet.
         * The comparator returns 0 for the pair, so map order keeps BEVMCanary first.
         */
        val BEVMCanary: ChainInfo = ChainInfo(
            id = 1501,
            name = "BEVM",
            icon = "https://static.particle.network/token-list/bevm/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "BEVM Canary Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.bevm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://rpc-canary-1.bevm.io",
            blockExplorerUrl = "https://scan-canary.bevm.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "bevm-1502". It is a non-mainnet under "BEVM", so it sorts after both BEVM mainnets
         * and is ordered against BEVMTestnet by fullname.
         */
        val BEVMCanaryTestnet: ChainInfo = ChainInfo(
            id = 1502,
            name = "BEVM",
            icon = "https://static.particle.network/token-list/bevm/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "BEVM Canary Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.bevm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://canary-testnet.bevm.io",
            blockExplorerUrl = "https://scan-canary-testnet.bevm.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "combo-1715". The name is unlisted, and Combo, the mainnet, sorts first.
         */
        val ComboTestnet: ChainInfo = ChainInfo(
            id = 1715,
            name = "Combo",
            icon = "https://static.particle.network/token-list/combo/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "Combo Testnet",
            network = NETWORK_TESTNET,
            website = "https://docs.combonetwork.io",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://test-rpc.combonetwork.io",
            blockExplorerUrl = "https://combotrace-testnet.nodereal.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "kava-2221". Its one feature, "undefined", is non-null but is not EIP1559, so
         * isEIP1559Supported is false.
         */
        val KavaTestnet: ChainInfo = ChainInfo(
            id = 2221,
            name = "Kava",
            icon = "https://static.particle.network/token-list/kava/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Kava Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.kava.io",
            nativeCurrency = NativeCurrency("KAVA", "KAVA", 18),
            rpcUrl = "https://evm.testnet.kava.io",
            blockExplorerUrl = "http://testnet.kavascan.com",
            features = listOf(
                Feature("undefined")
            )
        )

        /**
         * Key "kava-2222". Both features and faucetUrl are null. As the mainnet, it precedes
         * KavaTestnet.
         */
        val Kava: ChainInfo = ChainInfo(
            id = 2222,
            name = "Kava",
            icon = "https://static.particle.network/token-list/kava/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Kava Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.kava.io",
            nativeCurrency = NativeCurrency("KAVA", "KAVA", 18),
            rpcUrl = "https://evm.kava.io",
            blockExplorerUrl = "https://kavascan.com",
            features = null,
            faucetUrl = null
        )

        /**
         * The stored name is lowercase "peaq", so the key is "peaq-2241". EIP1559 support is true.
         * It precedes PeaqAgungTestnet by the mainnet rule.
         */
        val PeaqKrest: ChainInfo = ChainInfo(
            id = 2241,
            name = "peaq",
            icon = "https://static.particle.network/token-list/peaq/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Peaq Krest Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.peaq.network",
            nativeCurrency = NativeCurrency("KRST", "KRST", 18),
            rpcUrl = "https://erpc-krest.peaq.network",
            blockExplorerUrl = "https://krest.subscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "polygonzkevm-2442". Its network "Cardona" makes isMainnet false, so PolygonzkEVM
         * sorts ahead of it.
         */
        val PolygonzkEVMCardona: ChainInfo = ChainInfo(
            id = 2442,
            name = "PolygonZkEVM",
            icon = "https://static.particle.network/token-list/polygonzkevm/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Polygon zkEVM Cardona",
            network = "Cardona",
            website = "https://polygon.technology",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.cardona.zkevm-rpc.com",
            blockExplorerUrl = "https://cardona-zkevm.polygonscan.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * The stored name is "ainn", so the lookup is getChain(2648, "ainn"), not the constant's
         * name.
         */
        val AILayerTestnet: ChainInfo = ChainInfo(
            id = 2648,
            name = "ainn",
            icon = "https://static.particle.network/token-list/ainn/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "AILayer Testnet",
            network = NETWORK_TESTNET,
            website = "https://anvm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://rpc.anvm.io",
            blockExplorerUrl = "https://explorer.anvm.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "ainn-2649". As the mainnet, it precedes AILayerTestnet.
         */
        val AILayer: ChainInfo = ChainInfo(
            id = 2649,
            name = "ainn",
            icon = "https://static.particle.network/token-list/ainn/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "AILayer Mainnet",
            network = NETWORK_MAINNET,
            website = "https://anvm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://mainnet-rpc.ailayer.xyz",
            blockExplorerUrl = "https://mainnet-explorer.ailayer.xyz",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "gmnetwork-2777". It shares its name with GMNetworkTestnet and precedes it as the
         * mainnet.
         */
        val GMNetwork: ChainInfo = ChainInfo(
            id = 2777,
            name = "GMNetwork",
            icon = "https://static.particle.network/token-list/gmnetwork/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "GM Network Mainnet",
            network = NETWORK_MAINNET,
            website = "https://gmnetwork.ai",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://rpc.gmnetwork.ai",
            blockExplorerUrl = "https://scan.gmnetwork.ai",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * The stored name is lowercase "satoshivm", while SatoshiVMTestnet uses "SatoshiVM". Both
         * keys lowercase to the "satoshivm-" prefix. In sorting, however, the names differ:
         * "SatoshiVM" < "satoshivm", so the testnet comes before this entry and the mainnet rule
         * never applies.
         */
        val SatoshiVMAlpha: ChainInfo = ChainInfo(
            id = 3109,
            name = "satoshivm",
            icon = "https://static.particle.network/token-list/satoshivm/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "SatoshiVM Alpha",
            network = NETWORK_MAINNET,
            website = "https://www.satoshivm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://alpha-rpc-node-http.svmscan.io",
            blockExplorerUrl = "https://svmscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "satoshivm-3110". The name "SatoshiVM" is compared by name, not by network, against
         * SatoshiVMAlpha's "satoshivm".
         */
        val SatoshiVMTestnet: ChainInfo = ChainInfo(
            id = 3110,
            name = "SatoshiVM",
            icon = "https://static.particle.network/token-list/satoshivm/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "SatoshiVM Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.satoshivm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://test-rpc-node-http.svmscan.io",
            blockExplorerUrl = "https://testnet.svmscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "botanix-3636". It is the only entry with this name and sorts by name among unlisted
         * chains.
         */
        val BotanixTestnet: ChainInfo = ChainInfo(
            id = 3636,
            name = "Botanix",
            icon = "https://static.particle.network/token-list/botanix/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Botanix Testnet",
            network = NETWORK_TESTNET,
            website = "https://botanixlabs.xyz",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://node.botanixlabs.dev",
            blockExplorerUrl = "https://blockscout.botanixlabs.dev",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "astarzkevm-3776". Only "ERC4337" is listed, so EIP1559 support is false.
         */
        val AstarzkEVMMainet: ChainInfo = ChainInfo(
            id = 3776,
            name = "AstarZkEVM",
            icon = "https://static.particle.network/token-list/astarzkevm/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Astar zkEVM Mainet",
            network = "Mainet",
            website = "https://astar.network",
            nativeCurrency = NativeCurrency("Sepolia Ether", "ETH", 18),
            rpcUrl = "https://rpc.startale.com/astar-zkevm",
            blockExplorerUrl = "https://astar-zkevm.explorer.startale.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "fantom-4002". It follows Fantom within the listed "Fantom" group.
         */
        val FantomTestnet: ChainInfo = ChainInfo(
            id = 4002,
            name = "Fantom",
            icon = "https://static.particle.network/token-list/fantom/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Fantom Testnet",
            network = NETWORK_TESTNET,
            website = "https://docs.fantom.foundation/quick-start/short-guide#fantom-testnet",
            nativeCurrency = NativeCurrency("FTM", "FTM", 18),
            rpcUrl = "https://rpc.testnet.fantom.network",
            blockExplorerUrl = "https://testnet.ftmscan.com",
            features = listOf(
                Feature("ERC4337")
            ),
            faucetUrl = "https://faucet.fantom.network"
        )

        /**
         * Key "merlin-4200". As the mainnet, it precedes MerlinTestnet.
         */
        val Merlin: ChainInfo = ChainInfo(
            id = 4200,
            name = "Merlin",
            icon = "https://static.particle.network/token-list/merlin/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Merlin Mainnet",
            network = NETWORK_MAINNET,
            website = "https://merlinprotocol.org",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://rpc.merlinchain.io",
            blockExplorerUrl = "https://scan.merlinchain.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * The stored name is lowercase "iotex", giving key "iotex-4689". It sorts after every name
         * that begins with an uppercase letter.
         */
        val IoTeX: ChainInfo = ChainInfo(
            id = 4689,
            name = "iotex",
            icon = "https://static.particle.network/token-list/iotex/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "IoTeX Mainnet",
            network = NETWORK_MAINNET,
            website = "https://iotex.io",
            nativeCurrency = NativeCurrency("IOTX", "IOTX", 18),
            rpcUrl = "https://babel-api.mainnet.iotex.io",
            blockExplorerUrl = "https://iotexscan.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "iotex-4690". It follows IoTeX under the mainnet rule.
         */
        val IoTeXTestnet: ChainInfo = ChainInfo(
            id = 4690,
            name = "iotex",
            icon = "https://static.particle.network/token-list/iotex/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "IoTeX Testnet",
            network = NETWORK_TESTNET,
            website = "https://iotex.io",
            nativeCurrency = NativeCurrency("IOTX", "IOTX", 18),
            rpcUrl = "https://babel-api.testnet.iotex.io",
            blockExplorerUrl = "https://testnet.iotexscan.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "mantle-5000". Only "ERC4337" is listed, so isEIP1559Supported is false.
         */
        val Mantle: ChainInfo = ChainInfo(
            id = 5000,
            name = "Mantle",
            icon = "https://static.particle.network/token-list/mantle/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Mantle Mainnet",
            network = NETWORK_MAINNET,
            website = "https://mantle.xyz",
            nativeCurrency = NativeCurrency("MNT", "MNT", 18),
            rpcUrl = "https://rpc.mantle.xyz",
            blockExplorerUrl = "https://explorer.mantle.xyz",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "mantle-5003". This testnet sets a faucetUrl, and isEIP1559Supported is false.
         */
        val MantleSepoliaTestnet: ChainInfo = ChainInfo(
            id = 5003,
            name = "Mantle",
            icon = "https://static.particle.network/token-list/mantle/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Mantle Sepolia Testnet",
            network = NETWORK_TESTNET,
            website = "https://mantle.xyz",
            nativeCurrency = NativeCurrency("MNT", "MNT", 18),
            rpcUrl = "https://rpc.sepolia.mantle.xyz",
            blockExplorerUrl = "https://explorer.sepolia.mantle.xyz",
            features = listOf(
                Feature("ERC4337")
            ),
            faucetUrl = "https://faucet.sepolia.mantle.xyz"
        )

        /**
         * Key "opbnb-5611". Within the listed "opBNB" group, it follows opBNB.
         */
        val opBNBTestnet: ChainInfo = ChainInfo(
            id = 5611,
            name = "opBNB",
            icon = "https://static.particle.network/token-list/opbnb/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "opBNB Testnet",
            network = NETWORK_TESTNET,
            website = "https://opbnb.bnbchain.org",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://opbnb-testnet-rpc.bnbchain.org",
            blockExplorerUrl = "https://opbnb-testnet.bscscan.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * The stored name is lowercase "aura", giving key "aura-6321". Aura, the mainnet, sorts
         * ahead of it.
         */
        val AuraTestnet: ChainInfo = ChainInfo(
            id = 6321,
            name = "aura",
            icon = "https://static.particle.network/token-list/aura/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Aura Testnet",
            network = NETWORK_TESTNET,
            website = "https://aura.network",
            nativeCurrency = NativeCurrency("AURA", "AURA", 18),
            rpcUrl = "https://jsonrpc.euphoria.aura.network",
            blockExplorerUrl = "https://euphoria.aurascan.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "aura-6322". Only "ERC4337" is listed, so EIP1559 support is false.
         */
        val Aura: ChainInfo = ChainInfo(
            id = 6322,
            name = "aura",
            icon = "https://static.particle.network/token-list/aura/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Aura Mainnet",
            network = NETWORK_MAINNET,
            website = "https://aura.network",
            nativeCurrency = NativeCurrency("AURA", "AURA", 18),
            rpcUrl = "https://jsonrpc.aura.network",
            blockExplorerUrl = "https://aurascan.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "zetachain-7000". As the mainnet, it precedes ZetaChainTestnet.
         */
        val ZetaChain: ChainInfo = ChainInfo(
            id = 7000,
            name = "ZetaChain",
            icon = "https://static.particle.network/token-list/zetachain/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "ZetaChain Mainnet",
            network = NETWORK_MAINNET,
            website = "https://zetachain.com",
            nativeCurrency = NativeCurrency("ZETA", "ZETA", 18),
            rpcUrl = "https://zetachain-evm.blockpi.network/v1/rpc/public",
            blockExplorerUrl = "https://zetachain.blockscout.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "zetachain-7001". EIP1559 support is true and a faucetUrl is set.
         */
        val ZetaChainTestnet: ChainInfo = ChainInfo(
            id = 7001,
            name = "ZetaChain",
            icon = "https://static.particle.network/token-list/zetachain/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "ZetaChain Testnet",
            network = NETWORK_TESTNET,
            website = "https://zetachain.com",
            nativeCurrency = NativeCurrency("ZETA", "ZETA", 18),
            rpcUrl = "https://zetachain-athens-evm.blockpi.network/v1/rpc/public",
            blockExplorerUrl = "https://zetachain-athens-3.blockscout.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://labs.zetachain.com/get-zeta"
        )

        /**
         * Key "cyber-7560". It precedes CyberTestnet by the mainnet rule.
         */
        val Cyber: ChainInfo = ChainInfo(
            id = 7560,
            name = "Cyber",
            icon = "https://static.particle.network/token-list/cyber/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Cyber Mainnet",
            network = NETWORK_MAINNET,
            website = "https://cyber-explorer.alt.technology",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://cyber.alt.technology",
            blockExplorerUrl = "https://cyberscan.co",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "klaytn-8217". Its only feature is "SWAP", so isEIP1559Supported is false; faucetUrl
         * is passed as null, the same as its default.
         */
        val Klaytn: ChainInfo = ChainInfo(
            id = 8217,
            name = "Klaytn",
            icon = "https://static.particle.network/token-list/klaytn/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Klaytn Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.klaytn.com",
            nativeCurrency = NativeCurrency("Klaytn", "KLAY", 18),
            rpcUrl = "https://cypress.fandom.finance/archive",
            blockExplorerUrl = "https://scope.klaytn.com",
            features = listOf(Feature(name = "SWAP")),
            faucetUrl = null
        )

        /**
         * The stored name is lowercase "lorenzo", giving key "lorenzo-8329". It precedes
         * LorenzoTestnet.
         */
        val Lorenzo: ChainInfo = ChainInfo(
            id = 8329,
            name = "lorenzo",
            icon = "https://static.particle.network/token-list/lorenzo/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Lorenzo Mainnet",
            network = NETWORK_MAINNET,
            website = "https://lorenzo-protocol.xyz",
            nativeCurrency = NativeCurrency("stBTC", "stBTC", 18),
            rpcUrl = "https://rpc.lorenzo-protocol.xyz",
            blockExplorerUrl = "https://scan.lorenzo-protocol.xyz",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "base-8453". As the mainnet, it precedes BaseSepolia.
         */
        val Base: ChainInfo = ChainInfo(
            id = 8453,
            name = "Base",
            icon = "https://static.particle.network/token-list/base/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Base Mainnet",
            network = NETWORK_MAINNET,
            website = "https://base.org",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://developer-access-mainnet.base.org",
            blockExplorerUrl = "https://basescan.org",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "combo-9980". features holds EIP1559, so isEIP1559Supported is true.
         */
        val Combo: ChainInfo = ChainInfo(
            id = 9980,
            name = "Combo",
            icon = "https://static.particle.network/token-list/combo/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "Combo Mainnet",
            network = NETWORK_MAINNET,
            website = "https://docs.combonetwork.io",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://rpc.combonetwork.io",
            blockExplorerUrl = "https://combotrace.nodereal.io",
            features = listOf(Feature(FEATURE_FLAG_EIP1559))
        )

        /**
         * Key "peaq-9990". It follows PeaqKrest under the same-name mainnet rule.
         */
        val PeaqAgungTestnet: ChainInfo = ChainInfo(
            id = 9990,
            name = "peaq",
            icon = "https://static.particle.network/token-list/peaq/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Peaq Agung Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.peaq.network",
            nativeCurrency = NativeCurrency("AGUNG", "AGUNG", 18),
            rpcUrl = "https://rpcpc1-qa.agung.peaq.network",
            blockExplorerUrl = "https://agung-testnet.subscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "gnosis-10200". This testnet lists EIP1559 and sets a faucetUrl.
         */
        val GnosisTestnet: ChainInfo = ChainInfo(
            id = 10200,
            name = "Gnosis",
            icon = "https://static.particle.network/token-list/gnosis/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Gnosis Testnet",
            network = NETWORK_TESTNET,
            website = "https://docs.gnosischain.com",
            nativeCurrency = NativeCurrency("Gnosis", "XDAI", 18),
            rpcUrl = "https://optimism.gnosischain.com",
            blockExplorerUrl = "https://blockscout.com/gnosis/chiado",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://gnosisfaucet.com"
        )

        /**
         * Key "bevm-11501". It ties with BEVMCanary, since both are mainnets named "BEVM", and map
         * order then places it after that entry.
         */
        val BEVM: ChainInfo = ChainInfo(
            id = 11501,
            name = "BEVM",
            icon = "https://static.particle.network/token-list/bevm/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "BEVM Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.bevm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://rpc-mainnet-1.bevm.io",
            blockExplorerUrl = "https://scan-mainnet.bevm.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "bevm-11503". Its fullname "BEVM Testnet" is compared with "BEVM Canary Testnet".
         * Since 'C' (67) < 'T' (84), BEVMCanaryTestnet sorts first.
         */
        val BEVMTestnet: ChainInfo = ChainInfo(
            id = 11503,
            name = "BEVM",
            icon = "https://static.particle.network/token-list/bevm/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "BEVM Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.bevm.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://testnet.bevm.io",
            blockExplorerUrl = "https://scan-testnet.bevm.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "readon-12015". It is the only entry with this name and sorts by name among unlisted
         * chains.
         */
        val ReadONTestnet: ChainInfo = ChainInfo(
            id = 12015,
            name = "ReadON",
            icon = "https://static.particle.network/token-list/readon/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "ReadON Testnet",
            network = NETWORK_TESTNET,
            website = "https://opside.network",
            nativeCurrency = NativeCurrency("READ", "READ", 18),
            rpcUrl = "https://pre-alpha-zkrollup-rpc.opside.network/readon-content-test-chain",
            blockExplorerUrl = "https://readon-content-test-chain.zkevm.opside.info",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "immutable-13473". This testnet lists EIP1559.
         */
        val ImmutablezkEVMTestnet: ChainInfo = ChainInfo(
            id = 13473,
            name = "Immutable",
            icon = "https://static.particle.network/token-list/immutable/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Immutable zkEVM Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.immutable.com",
            nativeCurrency = NativeCurrency("IMX", "IMX", 18),
            rpcUrl = "https://rpc.testnet.immutable.com",
            blockExplorerUrl = "https://explorer.testnet.immutable.com",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "eosevm-15557". Its only feature is "undefined", so isEIP1559Supported is false.
         */
        val EOSEVMTestnet: ChainInfo = ChainInfo(
            id = 15557,
            name = "Eosevm",
            icon = "https://static.particle.network/token-list/eosevm/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "EOS EVM Testnet",
            network = NETWORK_TESTNET,
            website = "https://eosnetwork.com",
            nativeCurrency = NativeCurrency("EOS", "EOS", 18),
            rpcUrl = "https://api.testnet.evm.eosnetwork.com",
            blockExplorerUrl = "https://explorer.testnet.evm.eosnetwork.com",
            features = listOf(
                Feature("undefined")
            )
        )

        /**
         * Key "ethereum-17000". Its network "Holesky" is not a mainnet, so it follows Ethereum.
         * Against EthereumSepolia the comparator returns 0, and map order keeps this entry first.
         */
        val EthereumHolesky: ChainInfo = ChainInfo(
            id = 17000,
            name = "Ethereum",
            icon = "https://static.particle.network/token-list/ethereum/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Ethereum Holesky",
            network = "Holesky",
            website = "https://holesky.ethpandaops.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://ethereum-holesky.blockpi.network/v1/rpc/public",
            blockExplorerUrl = "https://holesky.etherscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://faucet.quicknode.com/drip"
        )

        /**
         * Key "eosevm-17777". Both features and faucetUrl are null. As the mainnet, it precedes
         * EOSEVMTestnet.
         */
        val EOSEVM: ChainInfo = ChainInfo(
            id = 17777,
            name = "Eosevm",
            icon = "https://static.particle.network/token-list/eosevm/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "EOS EVM",
            network = NETWORK_MAINNET,
            website = "https://eosnetwork.com",
            nativeCurrency = NativeCurrency("EOS", "EOS", 18),
            rpcUrl = "https://api.evm.eosnetwork.com",
            blockExplorerUrl = "https://explorer.evm.eosnetwork.com",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "mapprotocol-22776". As the mainnet, it precedes MAPProtocolTestnet.
         */
        val MAPProtocol: ChainInfo = ChainInfo(
            id = 22776,
            name = "MAPProtocol",
            icon = "https://static.particle.network/token-list/mapprotocol/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "MAP Protocol",
            network = NETWORK_MAINNET,
            website = "https://maplabs.io",
            nativeCurrency = NativeCurrency("MAPO", "MAPO", 18),
            rpcUrl = "https://rpc.maplabs.io",
            blockExplorerUrl = "https://mapscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "zeroone-27827". It precedes ZerooneTestnet under the mainnet rule.
         */
        val Zeroone: ChainInfo = ChainInfo(
            id = 27827,
            name = "Zeroone",
            icon = "https://static.particle.network/token-list/zeroone/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Zeroone Mainnet",
            network = NETWORK_MAINNET,
            website = "https://zeroone.art",
            nativeCurrency = NativeCurrency("ZERO", "ZERO", 18),
            rpcUrl = "https://subnets.avax.network/zeroonemai/mainnet/rpc",
            blockExplorerUrl = "https://subnets.avax.network/zeroonemai",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "mode-34443". It sorts ahead of ModeTestnet.
         */
        val Mode: ChainInfo = ChainInfo(
            id = 34443,
            name = "Mode",
            icon = "https://static.particle.network/token-list/mode/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Mode Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.mode.network",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://mainnet.mode.network",
            blockExplorerUrl = "https://explorer.mode.network",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "arbitrum-42161". "Arbitrum" is index 10 of the sort list. This entry and
         * ArbitrumNova are both mainnets with the same name, so the comparator returns 0 and map
         * order keeps this entry first.
         */
        val ArbitrumOne: ChainInfo = ChainInfo(
            id = 42161,
            name = "Arbitrum",
            icon = "https://static.particle.network/token-list/arbitrum/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Arbitrum One",
            network = NETWORK_MAINNET,
            website = "https://arbitrum.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://arb1.arbitrum.io/rpc",
            blockExplorerUrl = "https://arbiscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "arbitrum-42170". It ties with ArbitrumOne and stays after it because the sort is
         * stable.
         */
        val ArbitrumNova: ChainInfo = ChainInfo(
            id = 42170,
            name = "Arbitrum",
            icon = "https://static.particle.network/token-list/arbitrum/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Arbitrum Nova",
            network = NETWORK_MAINNET,
            website = "https://arbitrum.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://nova.arbitrum.io/rpc",
            blockExplorerUrl = "https://nova.arbiscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "celo-42220". Its only feature is "SWAP", so EIP1559 support is false.
         */
        val Celo: ChainInfo = ChainInfo(
            id = 42220,
            name = "Celo",
            icon = "https://static.particle.network/token-list/celo/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Celo Mainnet",
            network = NETWORK_MAINNET,
            website = "https://docs.celo.org",
            nativeCurrency = NativeCurrency("Celo", "CELO", 18),
            rpcUrl = "https://rpc.ankr.com/celo",
            blockExplorerUrl = "https://explorer.celo.org/mainnet",
            features = listOf(
                Feature(name = "SWAP")
            ),
            faucetUrl = null
        )

        /**
         * Key "oasisemerald-42261". With features = null, isEIP1559Supported is false.
         */
        val OasisEmeraldTestnet: ChainInfo = ChainInfo(
            id = 42261,
            name = "OasisEmerald",
            icon = "https://static.particle.network/token-list/oasisemerald/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "OasisEmerald Testnet",
            network = NETWORK_TESTNET,
            website = "https://docs.oasis.io/dapp/emerald",
            nativeCurrency = NativeCurrency("OasisEmerald", "ROSE", 18),
            rpcUrl = "https://testnet.emerald.oasis.dev",
            blockExplorerUrl = "https://testnet.explorer.emerald.oasis.dev",
            features = null,
            faucetUrl = "https://faucet.testnet.oasis.dev"
        )

        /**
         * Key "oasisemerald-42262". As the mainnet, it precedes OasisEmeraldTestnet.
         */
        val OasisEmerald: ChainInfo = ChainInfo(
            id = 42262,
            name = "OasisEmerald",
            icon = "https://static.particle.network/token-list/oasisemerald/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "OasisEmerald Mainnet",
            network = NETWORK_MAINNET,
            website = "https://docs.oasis.io/dapp/emerald",
            nativeCurrency = NativeCurrency("OasisEmerald", "ROSE", 18),
            rpcUrl = "https://emerald.oasis.dev",
            blockExplorerUrl = "https://explorer.emerald.oasis.dev",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "zkfair-42766". Only "ERC4337" is listed, so EIP1559 support is false.
         */
        val ZKFair: ChainInfo = ChainInfo(
            id = 42766,
            name = "ZKFair",
            icon = "https://static.particle.network/token-list/zkfair/native.png",
            nativeIcon = "https://static.particle.network/token-list/zkfair/usdc.png",
            chainType = "evm",
            fullname = "ZKFair Mainnet",
            network = NETWORK_MAINNET,
            website = "https://zkfair.io",
            nativeCurrency = NativeCurrency("ZKF", "USDC", 18),
            rpcUrl = "https://rpc.zkfair.io",
            blockExplorerUrl = "https://scan.zkfair.io",
            features =listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "avalanche-43113". "Avalanche" is index 5 of the sort list. This testnet follows
         * Avalanche.
         */
        val AvalancheTestnet: ChainInfo = ChainInfo(
            id = 43113,
            name = "Avalanche",
            icon = "https://static.particle.network/token-list/avalanche/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Avalanche Testnet",
            network = NETWORK_TESTNET,
            website = "https://cchain.explorer.avax-test.network",
            nativeCurrency = NativeCurrency("AVAX", "AVAX", 18),
            rpcUrl = "https://api.avax-test.network/ext/bc/C/rpc",
            blockExplorerUrl = "https://testnet.snowtrace.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://faucet.avax.network"
        )

        /**
         * Key "avalanche-43114". faucetUrl is passed as null, the same as its default.
         */
        val Avalanche: ChainInfo = ChainInfo(
            id = 43114,
            name = "Avalanche",
            icon = "https://static.particle.network/token-list/avalanche/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Avalanche Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.avax.network",
            nativeCurrency = NativeCurrency("AVAX", "AVAX", 18),
            rpcUrl = "https://api.avax.network/ext/bc/C/rpc",
            blockExplorerUrl = "https://snowtrace.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = null
        )

        /**
         * Key "zkfair-43851". It follows ZKFair under the mainnet rule.
         */
        val ZKFairTestnet: ChainInfo = ChainInfo(
            id = 43851,
            name = "ZKFair",
            icon = "https://static.particle.network/token-list/zkfair/native.png",
            nativeIcon = "https://static.particle.network/token-list/zkfair/usdc.png",
            chainType = "evm",
            fullname = "ZKFair Testnet",
            network = NETWORK_TESTNET,
            website = "https://zkfair.io",
            nativeCurrency = NativeCurrency("ZKF", "USDC", 18),
            rpcUrl = "https://testnet-rpc.zkfair.io",
            blockExplorerUrl = "https://testnet-scan.zkfair.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "celo-44787". With features = null, isEIP1559Supported is false.
         */
        val CeloTestnet: ChainInfo = ChainInfo(
            id = 44787,
            name = "Celo",
            icon = "https://static.particle.network/token-list/celo/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Celo Testnet",
            network = NETWORK_TESTNET,
            website = "https://docs.celo.org",
            nativeCurrency = NativeCurrency("Celo", "CELO", 18),
            rpcUrl = "https://alfajores-forno.celo-testnet.org",
            blockExplorerUrl = "https://explorer.celo.org/alfajores",
            features = null,
            faucetUrl = "https://celo.org/developers/faucet"
        )

        /**
         * Key "zircuit-48899". It is the only entry with this name.
         */
        val ZircuitTestnet: ChainInfo = ChainInfo(
            id = 48899,
            name = "Zircuit",
            icon = "https://static.particle.network/token-list/zircuit/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Zircuit Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.zircuit.com",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://zircuit1.p2pify.com",
            blockExplorerUrl = "https://explorer.zircuit.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "zeroone-56400". It follows Zeroone.
         */
        val ZerooneTestnet: ChainInfo = ChainInfo(
            id = 56400,
            name = "Zeroone",
            icon = "https://static.particle.network/token-list/zeroone/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Zeroone Testnet",
            network = NETWORK_TESTNET,
            website = "https://zeroone.art",
            nativeCurrency = NativeCurrency("ZERO", "ZERO", 18),
            rpcUrl = "https://subnets.avax.network/testnetzer/testnet/rpc",
            blockExplorerUrl = "https://subnets-test.avax.network/testnetzer",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "linea-59141". Its network "Sepolia" makes isMainnet false.
         */
        val LineaSepolia: ChainInfo = ChainInfo(
            id = 59141,
            name = "Linea",
            icon = "https://static.particle.network/token-list/linea/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Linea Sepolia",
            network = "Sepolia",
            website = "https://linea.build",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.sepolia.linea.build",
            blockExplorerUrl = "https://sepolia.lineascan.build",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://faucet.goerli.linea.build"
        )

        /**
         * Key "linea-59144". As the mainnet, it precedes LineaSepolia despite its higher id.
         */
        val Linea: ChainInfo = ChainInfo(
            id = 59144,
            name = "Linea",
            icon = "https://static.particle.network/token-list/linea/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Linea Mainnet",
            network = NETWORK_MAINNET,
            website = "https://linea.build",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.linea.build",
            blockExplorerUrl = "https://lineascan.build",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "bob-60808". It precedes BOBTestnet.
         */
        val BOB: ChainInfo = ChainInfo(
            id = 60808,
            name = "BOB",
            icon = "https://static.particle.network/token-list/bob/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "BOB Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.gobob.xyz",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.gobob.xyz",
            blockExplorerUrl = "https://explorer.gobob.xyz",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "polygon-80002". Its network "Amoy" is not a mainnet, so it follows Polygon.
         */
        val PolygonAmoy: ChainInfo = ChainInfo(
            id = 80002,
            name = "Polygon",
            icon = "https://static.particle.network/token-list/polygon/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Polygon Amoy",
            network = "Amoy",
            website = "https://polygon.technology",
            nativeCurrency = NativeCurrency("MATIC", "MATIC", 18),
            rpcUrl = "https://rpc-amoy.polygon.technology",
            blockExplorerUrl = "https://www.oklink.com/amoy",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "berachain-80084". Only "ERC4337" is listed, so EIP1559 support is false.
         */
        val BerachainbArtio: ChainInfo = ChainInfo(
            id = 80084,
            name = "Berachain",
            icon = "https://static.particle.network/token-list/berachain/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Berachain bArtio",
            network = "bArtio",
            website = "https://www.berachain.com",
            nativeCurrency = NativeCurrency("BERA", "BERA", 18),
            rpcUrl = "https://bartio.rpc.berachain.com",
            blockExplorerUrl = "https://bartio.beratrail.io",
            features = listOf(
                Feature(name = "ERC4337")
            ),
            faucetUrl = "https://bartio.faucet.berachain.com"
        )

        /**
         * Key "blast-81457". It precedes BlastSepolia.
         */
        val Blast: ChainInfo = ChainInfo(
            id = 81457,
            name = "Blast",
            icon = "https://static.particle.network/token-list/blast/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Blast Mainnet",
            network = NETWORK_MAINNET,
            website = "https://blastblockchain.com",
            nativeCurrency = NativeCurrency("Blast Ether", "ETH", 18),
            rpcUrl = "https://rpc.blast.io",
            blockExplorerUrl = "https://blastscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "lorenzo-83291". It follows Lorenzo under the mainnet rule.
         */
        val LorenzoTestnet: ChainInfo = ChainInfo(
            id = 83291,
            name = "lorenzo",
            icon = "https://static.particle.network/token-list/lorenzo/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Lorenzo Testnet",
            network = NETWORK_TESTNET,
            website = "https://lorenzo-protocol.xyz",
            nativeCurrency = NativeCurrency("stBTC", "stBTC", 18),
            rpcUrl = "https://rpc-testnet.lorenzo-protocol.xyz",
            blockExplorerUrl = "https://scan-testnet.lorenzo-protocol.xyz",
            features = listOf(Feature(FEATURE_FLAG_EIP1559))

        )

        /**
         * Key "base-84532". Its network "Sepolia" is not a mainnet, so it follows Base.
         */
        val BaseSepolia: ChainInfo = ChainInfo(
            id = 84532,
            name = "Base",
            icon = "https://static.particle.network/token-list/base/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Base Sepolia",
            network = "Sepolia",
            website = "https://base.org",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://sepolia.base.org",
            blockExplorerUrl = "https://sepolia.basescan.org",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://bridge.base.org/deposit"
        )

        /**
         * Key "tuna-89682". It is the only entry with this name.
         */
        val TUNATestnet: ChainInfo = ChainInfo(
            id = 89682,
            name = "TUNA",
            icon = "https://static.particle.network/token-list/tuna/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "TUNA Testnet",
            network = NETWORK_TESTNET,
            website = "https://tunachain.io",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://babytuna.rpc.tunachain.io",
            blockExplorerUrl = "https://babytuna.explorer.tunachain.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * The stored name is "xterio", giving key "xterio-112358". It is distinct from XterioETH's
         * "xterioeth".
         */
        val XterioBNB: ChainInfo = ChainInfo(
            id = 112358,
            name = "xterio",
            icon = "https://static.particle.network/token-list/xterio/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "Xterio(BNB) Mainnet",
            network = NETWORK_MAINNET,
            website = "https://xter.io",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://xterio.alt.technology",
            blockExplorerUrl = "https://xterscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "taiko-167000". As the mainnet, it precedes TaikoHekla.
         */
        val Taiko: ChainInfo = ChainInfo(
            id = 167000,
            name = "Taiko",
            icon = "https://static.particle.network/token-list/taiko/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Taiko Mainnet",
            network = NETWORK_MAINNET,
            website = "https://taiko.xyz",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://rpc.mainnet.taiko.xyz",
            blockExplorerUrl = "https://taikoscan.network",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "taiko-167009". Its network "Hekla" makes isMainnet false.
         */
        val TaikoHekla: ChainInfo = ChainInfo(
            id = 167009,
            name = "Taiko",
            icon = "https://static.particle.network/token-list/taiko/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Taiko Hekla",
            network = "Hekla",
            website = "https://taiko.xyz",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://rpc.hekla.taiko.xyz",
            blockExplorerUrl = "https://explorer.hekla.taiko.xyz",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "bitlayer-200810". It follows Bitlayer.
         */
        val BitlayerTestnet: ChainInfo = ChainInfo(
            id = 200810,
            name = "Bitlayer",
            icon = "https://static.particle.network/token-list/bitlayer/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Bitlayer Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.bitlayer.org",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://testnet-rpc.bitlayer.org",
            blockExplorerUrl = "https://testnet-scan.bitlayer.org",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "bitlayer-200901". Only "ERC4337" is listed, so EIP1559 support is false.
         */
        val Bitlayer: ChainInfo = ChainInfo(
            id = 200901,
            name = "Bitlayer",
            icon = "https://static.particle.network/token-list/bitlayer/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Bitlayer Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.bitlayer.org",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://rpc.bitlayer.org",
            blockExplorerUrl = "https://www.btrscan.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "platon-210425". "PlatON" is index 15 of the sort list. Both features and faucetUrl
         * are null.
         */
        val PlatON: ChainInfo = ChainInfo(
            id = 210425,
            name = "PlatON",
            icon = "https://static.particle.network/token-list/platon/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "PlatON Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.platon.network",
            nativeCurrency = NativeCurrency("LAT", "LAT", 18),
            rpcUrl = "https://openapi2.platon.network/rpc",
            blockExplorerUrl = "https://scan.platon.network",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "arbitrum-421614". It is a non-mainnet under the listed "Arbitrum" name, so it
         * follows both Arbitrum mainnets.
         */
        val ArbitrumSepolia: ChainInfo = ChainInfo(
            id = 421614,
            name = "Arbitrum",
            icon = "https://static.particle.network/token-list/arbitrum/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Arbitrum Sepolia",
            network = "Sepolia",
            website = "https://arbitrum.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://sepolia-rollup.arbitrum.io/rpc",
            blockExplorerUrl = "https://sepolia.arbiscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "scroll-534351". It follows Scroll.
         */
        val ScrollSepolia: ChainInfo = ChainInfo(
            id = 534351,
            name = "Scroll",
            icon = "https://static.particle.network/token-list/scroll/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Scroll Sepolia",
            network = "Sepolia",
            website = "https://scroll.io",
            nativeCurrency = NativeCurrency("Scroll", "ETH", 18),
            rpcUrl = "https://sepolia-rpc.scroll.io",
            blockExplorerUrl = "https://sepolia.scrollscan.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "scroll-534352". Only "ERC4337" is listed.
         */
        val Scroll: ChainInfo = ChainInfo(
            id = 534352,
            name = "Scroll",
            icon = "https://static.particle.network/token-list/scroll/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Scroll Mainnet",
            network = NETWORK_MAINNET,
            website = "https://scroll.io",
            nativeCurrency = NativeCurrency("Scroll", "ETH", 18),
            rpcUrl = "https://rpc.scroll.io",
            blockExplorerUrl = "https://scrollscan.com",
            features = listOf(Feature("ERC4337"))
        )

        /**
         * Key "merlin-686868". It follows Merlin.
         */
        val MerlinTestnet: ChainInfo = ChainInfo(
            id = 686868,
            name = "Merlin",
            icon = "https://static.particle.network/token-list/merlin/native.png",
            nativeIcon = "https://static.particle.network/token-list/btc/native.png",
            chainType = "evm",
            fullname = "Merlin Testnet",
            network = NETWORK_TESTNET,
            website = "https://merlinprotocol.org",
            nativeCurrency = NativeCurrency("BTC", "BTC", 18),
            rpcUrl = "https://testnet-rpc.merlinchain.io",
            blockExplorerUrl = "https://testnet-scan.merlinchain.io",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "sei-713715". Its fullname "Sei Devnet" sorts before "Sei Testnet" among the
         * non-mainnets.
         */
        val SeiDevnet: ChainInfo = ChainInfo(
            id = 713715,
            name = "Sei",
            icon = "https://static.particle.network/token-list/sei/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Sei Devnet",
            network = "Devnet",
            website = "https://www.sei.io",
            nativeCurrency = NativeCurrency("SEI", "SEI", 18),
            rpcUrl = "https://evm-rpc-arctic-1.sei-apis.com",
            blockExplorerUrl = "https://devnet.seistream.app",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * The stored name is "zkLink", giving key "zklink-810180". Both features and faucetUrl are
         * null.
         */
        val zkLinkNova: ChainInfo = ChainInfo(
            id = 810180,
            name = "zkLink",
            icon = "https://static.particle.network/token-list/zklink/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "zkLink Nova Mainnet",
            network = NETWORK_MAINNET,
            website = "https://zklink.io",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.zklink.io",
            blockExplorerUrl = "https://explorer.zklink.io",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "xterio-1637450". It follows XterioBNB.
         */
        val XterioBNBTestnet: ChainInfo = ChainInfo(
            id = 1637450,
            name = "xterio",
            icon = "https://static.particle.network/token-list/xterio/native.png",
            nativeIcon = "https://static.particle.network/token-list/bsc/native.png",
            chainType = "evm",
            fullname = "Xterio(BNB) Testnet",
            network = NETWORK_TESTNET,
            website = "https://xter.io",
            nativeCurrency = NativeCurrency("BNB", "BNB", 18),
            rpcUrl = "https://xterio-testnet.alt.technology",
            blockExplorerUrl = "https://testnet.xterscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "platon-2206132". It follows PlatON within the listed group.
         */
        val PlatONTestnet: ChainInfo = ChainInfo(
            id = 2206132,
            name = "PlatON",
            icon = "https://static.particle.network/token-list/platon/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "PlatON Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.platon.network",
            nativeCurrency = NativeCurrency("LAT", "LAT", 18),
            rpcUrl = "https://devnetopenapi2.platon.network/rpc",
            blockExplorerUrl = "https://devnet2scan.platon.network",
            features = null,
            faucetUrl = "https://devnet2faucet.platon.network/faucet"
        )

        /**
         * Key "xterioeth-2702128". Its name differs from "xterio", so it sorts separately by name.
         */
        val XterioETH: ChainInfo = ChainInfo(
            id = 2702128,
            name = "xterioeth",
            icon = "https://static.particle.network/token-list/xterioeth/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Xterio(ETH) Mainnet",
            network = NETWORK_MAINNET,
            website = "https://xterscan.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://xterio-eth.alt.technology",
            blockExplorerUrl = "https://eth.xterscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "manta-3441006". It follows Manta.
         */
        val MantaSepolia: ChainInfo = ChainInfo(
            id = 3441006,
            name = "Manta",
            icon = "https://static.particle.network/token-list/manta/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Manta Sepolia",
            network = "Sepolia",
            website = "https://manta.network",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://pacific-rpc.sepolia-testnet.manta.network/http",
            blockExplorerUrl = "https://pacific-explorer.sepolia-testnet.manta.network",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://pacific-info.manta.network"
        )

        /**
         * Key "astarzkevm-6038361". Only "ERC4337" is listed.
         */
        val AstarzkEVMTestnet: ChainInfo = ChainInfo(
            id = 6038361,
            name = "AstarZkEVM",
            icon = "https://static.particle.network/token-list/astarzkevm/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Astar zkEVM Testnet",
            network = NETWORK_TESTNET,
            website = "https://astar.network",
            nativeCurrency = NativeCurrency("Sepolia Ether", "ETH", 18),
            rpcUrl = "https://rpc.startale.com/zkyoto",
            blockExplorerUrl = "https://zkyoto.explorer.startale.com",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * Key "zora-7777777". It is the only entry with this name.
         */
        val Zora: ChainInfo = ChainInfo(
            id = 7777777,
            name = "Zora",
            icon = "https://static.particle.network/token-list/zora/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Zora Mainnet",
            network = NETWORK_MAINNET,
            website = "https://zora.energy",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.zora.energy",
            blockExplorerUrl = "https://explorer.zora.energy",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "ethereum-11155111". It sorts after EthereumHolesky because the two tie and Holesky
         * comes earlier in the map.
         */
        val EthereumSepolia: ChainInfo = ChainInfo(
            id = 11155111,
            name = "Ethereum",
            icon = "https://static.particle.network/token-list/ethereum/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Ethereum Sepolia",
            network = "Sepolia",
            website = "https://sepolia.otterscan.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://rpc.sepolia.org",
            blockExplorerUrl = "https://sepolia.etherscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = "https://faucet.quicknode.com/drip"
        )

        /**
         * Key "optimism-11155420". It follows Optimism; faucetUrl is passed as null, the same as
         * its default.
         */
        val OptimismSepolia: ChainInfo = ChainInfo(
            id = 11155420,
            name = "Optimism",
            icon = "https://static.particle.network/token-list/optimism/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Optimism Sepolia",
            network = "Sepolia",
            website = "https://optimism.io",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://sepolia.optimism.io",
            blockExplorerUrl = "https://sepolia-optimism.etherscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            ),
            faucetUrl = null
        )

        /**
         * Key "ancient8-28122024". It follows Ancient8.
         */
        val Ancient8Testnet: ChainInfo = ChainInfo(
            id = 28122024,
            name = "ancient8",
            icon = "https://static.particle.network/token-list/ancient8/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Ancient8 Testnet",
            network = NETWORK_TESTNET,
            website = "https://ancient8.gg",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpcv2-testnet.ancient8.gg",
            blockExplorerUrl = "https://scanv2-testnet.ancient8.gg",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "cyber-111557560". It follows Cyber.
         */
        val CyberTestnet: ChainInfo = ChainInfo(
            id = 111557560,
            name = "Cyber",
            icon = "https://static.particle.network/token-list/cyber/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Cyber Testnet",
            network = NETWORK_TESTNET,
            website = "https://testnet.cyberscan.co",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://cyber-testnet.alt.technology",
            blockExplorerUrl = "https://testnet.cyberscan.co",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "blast-168587773". It follows Blast.
         */
        val BlastSepolia: ChainInfo = ChainInfo(
            id = 168587773,
            name = "Blast",
            icon = "https://static.particle.network/token-list/blast/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Blast Sepolia",
            network = "Sepolia",
            website = "https://blastblockchain.com",
            nativeCurrency = NativeCurrency("Blast Ether", "ETH", 18),
            rpcUrl = "https://sepolia.blast.io",
            blockExplorerUrl = "https://testnet.blastscan.io",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "tron-728126428". chainType "evm" makes isEvmChain true, so getEvmChain(728126428)
         * returns this entry, yet isSupportWalletConnect is false because of its name. "Tron" is
         * index 16, the last entry of the sort list. Its only feature is "ON-RAMP".
         */
        val Tron: ChainInfo = ChainInfo(
            id = 728126428,
            name = "Tron",
            icon = "https://static.particle.network/token-list/tron/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Tron Mainnet",
            network = NETWORK_MAINNET,
            website = "https://tron.network",
            nativeCurrency = NativeCurrency("TRX", "TRX", 6),
            rpcUrl = "https://api.trongrid.io",
            blockExplorerUrl = "https://tronscan.io",
            features = listOf(
                Feature(name = "ON-RAMP")
            )
        )

        /**
         * Key "ancient8-888888888". As the mainnet, it precedes Ancient8Testnet.
         */
        val Ancient8: ChainInfo = ChainInfo(
            id = 888888888,
            name = "ancient8",
            icon = "https://static.particle.network/token-list/ancient8/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Ancient8 Mainnet",
            network = NETWORK_MAINNET,
            website = "https://ancient8.gg",
            nativeCurrency = NativeCurrency("ETH", "ETH", 18),
            rpcUrl = "https://rpc.ancient8.gg",
            blockExplorerUrl = "https://scan.ancient8.gg",
            features = listOf(
                Feature(FEATURE_FLAG_EIP1559)
            )
        )

        /**
         * Key "aurora-1313161554". "Aurora" is index 12 of the sort list. Its only feature is
         * "SWAP", so EIP1559 support is false.
         */
        val Aurora: ChainInfo = ChainInfo(
            id = 1313161554,
            name = "Aurora",
            icon = "https://static.particle.network/token-list/aurora/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Aurora Mainnet",
            network = NETWORK_MAINNET,
            website = "https://aurora.dev",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://mainnet.aurora.dev",
            blockExplorerUrl = "https://explorer.aurora.dev",
            features = listOf(
                Feature(name = "SWAP")
            )
        )

        /**
         * Key "aurora-1313161555". It follows Aurora within the listed group.
         */
        val AuroraTestnet: ChainInfo = ChainInfo(
            id = 1313161555,
            name = "Aurora",
            icon = "https://static.particle.network/token-list/aurora/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Aurora Testnet",
            network = NETWORK_TESTNET,
            website = "https://aurora.dev",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://testnet.aurora.dev",
            blockExplorerUrl = "https://explorer.testnet.aurora.dev",
            features = null,
            faucetUrl = "https://aurora.dev/faucet"
        )

        /**
         * The stored name is "Nebula", so the lookup is getChain(1482601649, "Nebula"); the key
         * prefix is "nebula".
         */
        val SKALENebula: ChainInfo = ChainInfo(
            id = 1482601649,
            name = "Nebula",
            icon = "https://static.particle.network/token-list/nebula/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "SKALE Nebula",
            network = NETWORK_MAINNET,
            website = "https://mainnet.skalenodes.com",
            nativeCurrency = NativeCurrency("sFUEL", "sFUEL", 18),
            rpcUrl = "https://mainnet.skalenodes.com/v1/green-giddy-denebola",
            blockExplorerUrl = "https://green-giddy-denebola.explorer.mainnet.skalenodes.com",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "harmony-1666600000". "Harmony" is index 11 of the sort list. The id still fits in
         * an Int, whose maximum is 2147483647.
         */
        val Harmony: ChainInfo = ChainInfo(
            id = 1666600000,
            name = "Harmony",
            icon = "https://static.particle.network/token-list/harmony/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Harmony Mainnet",
            network = NETWORK_MAINNET,
            website = "https://www.harmony.one",
            nativeCurrency = NativeCurrency("ONE", "ONE", 18),
            rpcUrl = "https://api.harmony.one",
            blockExplorerUrl = "https://explorer.harmony.one",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "harmony-1666700000". It follows Harmony.
         */
        val HarmonyTestnet: ChainInfo = ChainInfo(
            id = 1666700000,
            name = "Harmony",
            icon = "https://static.particle.network/token-list/harmony/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Harmony Testnet",
            network = NETWORK_TESTNET,
            website = "https://www.harmony.one",
            nativeCurrency = NativeCurrency("ONE", "ONE", 18),
            rpcUrl = "https://api.s0.b.hmny.io",
            blockExplorerUrl = "https://explorer.pops.one",
            features = null,
            faucetUrl = "https://faucet.pops.one"
        )

        /**
         * Key "kakarot-1802203764". Its network "Sepolia" makes isMainnet false.
         */
        val KakarotSepolia: ChainInfo = ChainInfo(
            id = 1802203764,
            name = "Kakarot",
            icon = "https://static.particle.network/token-list/kakarot/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Kakarot Sepolia",
            network = "Sepolia",
            website = "https://www.kakarot.org",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://sepolia-rpc.kakarot.org",
            blockExplorerUrl = "https://sepolia.kakarotscan.org",
            features = listOf(
                Feature("ERC4337")
            )
        )

        /**
         * The id 2494104990 exceeds Int.MAX_VALUE (2147483647), which is why id is a Long. Key
         * "tron-2494104990". It is a non-mainnet under the listed "Tron" name, so it follows Tron;
         * isSupportWalletConnect is false.
         */
        val TronShasta: ChainInfo = ChainInfo(
            id = 2494104990,
            name = "Tron",
            icon = "https://static.particle.network/token-list/tron/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Tron Shasta",
            network = "Shasta",
            website = "https://www.trongrid.io/shasta",
            nativeCurrency = NativeCurrency("TRX", "TRX", 6),
            rpcUrl = "https://api.shasta.trongrid.io",
            blockExplorerUrl = "https://shasta.tronscan.org",
            features = null,
            faucetUrl = null
        )

        /**
         * Key "tron-3448148188", another id above the Int range. It ties with TronShasta, as both
         * are non-mainnets, so map order keeps TronShasta first.
         */
        val TronNile: ChainInfo = ChainInfo(
            id = 3448148188,
            name = "Tron",
            icon = "https://static.particle.network/token-list/tron/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "Tron Nile",
            network = "Nile",
            website = "https://nileex.io",
            nativeCurrency = NativeCurrency("TRX", "TRX", 6),
            rpcUrl = "https://nile.trongrid.io",
            blockExplorerUrl = "https://nile.tronscan.org",
            features = null,
            faucetUrl = "https://nileex.io/join/getJoinPage"
        )

        /**
         * At 202402181627 this is the largest id, far above the Int range. Key
         * "gmnetwork-202402181627". It follows GMNetwork.
         */
        val GMNetworkTestnet: ChainInfo = ChainInfo(
            id = 202402181627,
            name = "GMNetwork",
            icon = "https://static.particle.network/token-list/gmnetwork/native.png",
            nativeIcon = "",
            chainType = "evm",
            fullname = "GM Network Testnet",
            network = NETWORK_TESTNET,
            website = "https://gmnetwork.ai",
            nativeCurrency = NativeCurrency("Ether", "ETH", 18),
            rpcUrl = "https://gmnetwork-testnet.alt.technology",
            blockExplorerUrl = "https://gmnetwork-testnet-explorer.alt.technology",
            features = listOf(Feature(FEATURE_FLAG_EIP1559))
        )

        /**
         * Each key is the entry's name.lowercase(), a hyphen and its id, which is exactly the
         * string getChain builds, so a new entry must follow that pattern or getChain will miss
         * it. mapOf keeps insertion order, and here that order is declaration order, so the
         * lookups scan and getAllChains reads values in ascending id. A repeated key would keep
         * only the last value.
         */
        val ParticleChains: Map<String, ChainInfo> = mapOf(
            "ethereum-${Ethereum.id}" to Ethereum,
            "optimism-${Optimism.id}" to Optimism,
            "thundercore-${ThunderCoreTestnet.id}" to ThunderCoreTestnet,
            "elastos-${Elastos.id}" to Elastos,
            "cronos-${Cronos.id}" to Cronos,
            "bsc-${BNBChain.id}" to BNBChain,
            "okc-${OKTCTestnet.id}" to OKTCTestnet,
            "okc-${OKTC.id}" to OKTC,
            "confluxespace-${ConfluxeSpaceTestnet.id}" to ConfluxeSpaceTestnet,
            "viction-${Viction.id}" to Viction,
            "viction-${VictionTestnet.id}" to VictionTestnet,
            "bsc-${BNBChainTestnet.id}" to BNBChainTestnet,
            "gnosis-${Gnosis.id}" to Gnosis,
            "solana-${Solana.id}" to Solana,
            "solana-${SolanaTestnet.id}" to SolanaTestnet,
            "solana-${SolanaDevnet.id}" to SolanaDevnet,
            "thundercore-${ThunderCore.id}" to ThunderCore,
            "bob-${BOBTestnet.id}" to BOBTestnet,
            "fuse-${Fuse.id}" to Fuse,
            "fuse-${FuseTestnet.id}" to FuseTestnet,
            "heco-${Heco.id}" to Heco,
            "polygon-${Polygon.id}" to Polygon,
            "manta-${Manta.id}" to Manta,
            "okbc-${XLayerTestnet.id}" to XLayerTestnet,
            "okbc-${XLayer.id}" to XLayer,
            "opbnb-${opBNB.id}" to opBNB,
            "mapprotocol-${MAPProtocolTestnet.id}" to MAPProtocolTestnet,
            "bsquared-${BSquared.id}" to BSquared,
            "fantom-${Fantom.id}" to Fantom,
            "zksync-${zkSyncEraSepolia.id}" to zkSyncEraSepolia,
            "kcc-${KCC.id}" to KCC,
            "kcc-${KCCTestnet.id}" to KCCTestnet,
            "zksync-${zkSyncEra.id}" to zkSyncEra,
            "cronos-${CronosTestnet.id}" to CronosTestnet,
            "mode-${ModeTestnet.id}" to ModeTestnet,
            "fiveire-${fiveire.id}" to fiveire,
            "fiveire-${fiveireTestnet.id}" to fiveireTestnet,
            "klaytn-${KlaytnTestnet.id}" to KlaytnTestnet,
            "confluxespace-${ConfluxeSpace.id}" to ConfluxeSpace,
            "metis-${Metis.id}" to Metis,
            "polygonzkevm-${PolygonzkEVM.id}" to PolygonzkEVM,
            "core-${CoreTestnet.id}" to CoreTestnet,
            "core-${Core.id}" to Core,
            "bsquared-${BSquaredTestnet.id}" to BSquaredTestnet,
            "hybrid-${HybridTestnet.id}" to HybridTestnet,
            "moonbeam-${Moonbeam.id}" to Moonbeam,
            "moonriver-${Moonriver.id}" to Moonriver,
            "moonbeam-${MoonbeamTestnet.id}" to MoonbeamTestnet,
            "sei-${SeiTestnet.id}" to SeiTestnet,
            "sei-${Sei.id}" to Sei,
            "bevm-${BEVMCanary.id}" to BEVMCanary,
            "bevm-${BEVMCanaryTestnet.id}" to BEVMCanaryTestnet,
            "combo-${ComboTestnet.id}" to ComboTestnet,
            "kava-${KavaTestnet.id}" to KavaTestnet,
            "kava-${Kava.id}" to Kava,
            "peaq-${PeaqKrest.id}" to PeaqKrest,
            "polygonzkevm-${PolygonzkEVMCardona.id}" to PolygonzkEVMCardona,
            "ainn-${AILayerTestnet.id}" to AILayerTestnet,
            "ainn-${AILayer.id}" to AILayer,
            "gmnetwork-${GMNetwork.id}" to GMNetwork,
            "satoshivm-${SatoshiVMAlpha.id}" to SatoshiVMAlpha,
            "satoshivm-${SatoshiVMTestnet.id}" to SatoshiVMTestnet,
            "botanix-${BotanixTestnet.id}" to BotanixTestnet,
            "astarzkevm-${AstarzkEVMMainet.id}" to AstarzkEVMMainet,
            "fantom-${FantomTestnet.id}" to FantomTestnet,
            "merlin-${Merlin.id}" to Merlin,
            "iotex-${IoTeX.id}" to IoTeX,
            "iotex-${IoTeXTestnet.id}" to IoTeXTestnet,
            "mantle-${Mantle.id}" to Mantle,
            "mantle-${MantleSepoliaTestnet.id}" to MantleSepoliaTestnet,
            "opbnb-${opBNBTestnet.id}" to opBNBTestnet,
            "aura-${AuraTestnet.id}" to AuraTestnet,
            "aura-${Aura.id}" to Aura,
            "zetachain-${ZetaChain.id}" to ZetaChain,
            "zetachain-${ZetaChainTestnet.id}" to ZetaChainTestnet,
            "cyber-${Cyber.id}" to Cyber,
            "klaytn-${Klaytn.id}" to Klaytn,
            "lorenzo-${Lorenzo.id}" to Lorenzo,
            "base-${Base.id}" to Base,
            "combo-${Combo.id}" to Combo,
            "peaq-${PeaqAgungTestnet.id}" to PeaqAgungTestnet,
            "gnosis-${GnosisTestnet.id}" to GnosisTestnet,
            "bevm-${BEVM.id}" to BEVM,
            "bevm-${BEVMTestnet.id}" to BEVMTestnet,
            "readon-${ReadONTestnet.id}" to ReadONTestnet,
            "immutable-${ImmutablezkEVMTestnet.id}" to ImmutablezkEVMTestnet,
            "eosevm-${EOSEVMTestnet.id}" to EOSEVMTestnet,
            "ethereum-${EthereumHolesky.id}" to EthereumHolesky,
            "eosevm-${EOSEVM.id}" to EOSEVM,
            "mapprotocol-${MAPProtocol.id}" to MAPProtocol,
            "zeroone-${Zeroone.id}" to Zeroone,
            "mode-${Mode.id}" to Mode,
            "arbitrum-${ArbitrumOne.id}" to ArbitrumOne,
            "arbitrum-${ArbitrumNova.id}" to ArbitrumNova,
            "celo-${Celo.id}" to Celo,
            "oasisemerald-${OasisEmeraldTestnet.id}" to OasisEmeraldTestnet,
            "oasisemerald-${OasisEmerald.id}" to OasisEmerald,
            "zkfair-${ZKFair.id}" to ZKFair,
            "avalanche-${AvalancheTestnet.id}" to AvalancheTestnet,
            "avalanche-${Avalanche.id}" to Avalanche,
            "zkfair-${ZKFairTestnet.id}" to ZKFairTestnet,
            "celo-${CeloTestnet.id}" to CeloTestnet,
            "zircuit-${ZircuitTestnet.id}" to ZircuitTestnet,
            "zeroone-${ZerooneTestnet.id}" to ZerooneTestnet,
            "linea-${LineaSepolia.id}" to LineaSepolia,
            "linea-${Linea.id}" to Linea,
            "bob-${BOB.id}" to BOB,
            "polygon-${PolygonAmoy.id}" to PolygonAmoy,
            "berachain-${BerachainbArtio.id}" to BerachainbArtio,
            "blast-${Blast.id}" to Blast,
            "lorenzo-${LorenzoTestnet.id}" to LorenzoTestnet,
            "base-${BaseSepolia.id}" to BaseSepolia,
            "tuna-${TUNATestnet.id}" to TUNATestnet,
            "xterio-${XterioBNB.id}" to XterioBNB,
            "taiko-${Taiko.id}" to Taiko,
            "taiko-${TaikoHekla.id}" to TaikoHekla,
            "bitlayer-${BitlayerTestnet.id}" to BitlayerTestnet,
            "bitlayer-${Bitlayer.id}" to Bitlayer,
            "platon-${PlatON.id}" to PlatON,
            "arbitrum-${ArbitrumSepolia.id}" to ArbitrumSepolia,
            "scroll-${ScrollSepolia.id}" to ScrollSepolia,
            "scroll-${Scroll.id}" to Scroll,
            "merlin-${MerlinTestnet.id}" to MerlinTestnet,
            "sei-${SeiDevnet.id}" to SeiDevnet,
            "zklink-${zkLinkNova.id}" to zkLinkNova,
            "xterio-${XterioBNBTestnet.id}" to XterioBNBTestnet,
            "platon-${PlatONTestnet.id}" to PlatONTestnet,
            "xterioeth-${XterioETH.id}" to XterioETH,
            "manta-${MantaSepolia.id}" to MantaSepolia,
            "astarzkevm-${AstarzkEVMTestnet.id}" to AstarzkEVMTestnet,
            "zora-${Zora.id}" to Zora,
            "ethereum-${EthereumSepolia.id}" to EthereumSepolia,
            "optimism-${OptimismSepolia.id}" to OptimismSepolia,
            "ancient8-${Ancient8Testnet.id}" to Ancient8Testnet,
            "cyber-${CyberTestnet.id}" to CyberTestnet,
            "blast-${BlastSepolia.id}" to BlastSepolia,
            "tron-${Tron.id}" to Tron,
            "ancient8-${Ancient8.id}" to Ancient8,
            "aurora-${Aurora.id}" to Aurora,
            "aurora-${AuroraTestnet.id}" to AuroraTestnet,
            "nebula-${SKALENebula.id}" to SKALENebula,
            "harmony-${Harmony.id}" to Harmony,
            "harmony-${HarmonyTestnet.id}" to HarmonyTestnet,
            "kakarot-${KakarotSepolia.id}" to KakarotSepolia,
            "tron-${TronShasta.id}" to TronShasta,
            "tron-${TronNile.id}" to TronNile,
            "gmnetwork-${GMNetworkTestnet.id}" to GMNetworkTestnet
        )

        // Listed chains come first in list order, the rest follow by name; mainnets sort before other networks
        @JvmStatic
        val defaultComparator: Comparator<ChainInfo> = Comparator<ChainInfo> { a, b ->
            val comparableChainList = listOf(
                "Solana",
                "Ethereum",
                "BSC",
                "opBNB",
                "Polygon",
                "Avalanche",
                "Moonbeam",
                "Moonriver",
                "Heco",
                "Fantom",
                "Arbitrum",
                "Harmony",
                "Aurora",
                "Optimism",
                "KCC",
                "PlatON",
                "Tron"
            )
            // There are three cases. Both names may be listed; a may be unlisted; or a is listed
            // and b is not, which falls through to the final -1 so listed names go first. The
            // 17-name list is rebuilt on every call, and each contains or indexOf scans it.
            if (comparableChainList.contains(a.name) && comparableChainList.contains(b.name)) {
                // Same listed name, so only network status separates the two entries.
                if (a.name == b.name) {
                    // When a is a mainnet, the final -1 is returned, or 0 when b is also a
                    // mainnet.
                    if (!a.isMainnet) {
                        // Example: a = PolygonAmoy and b = Polygon gives 1, so the mainnet goes
                        // first.
                        if (b.isMainnet) {
                            return@Comparator 1
                        }
                        // Two non-mainnets of the same listed name tie. For example,
                        // EthereumHolesky and EthereumSepolia return 0, and the stable sort keeps
                        // map order.
                        return@Comparator 0
                    } else if (b.isMainnet) {
                        // Two mainnets of the same listed name, such as ArbitrumOne and
                        // ArbitrumNova, also return 0.
                        return@Comparator 0
                    }
                } else if ((comparableChainList.indexOf(a.name) > comparableChainList.indexOf(b.name))) {
                    // Different listed names are ordered by list index. Example: a = Ethereum
                    // (index 1) and b = Solana (index 0) gives 1. The reverse pair falls through
                    // to -1.
                    return@Comparator 1
                }
            } else if (!comparableChainList.contains(a.name)) {
                // Reached only when a is unlisted, because the first branch needs both names
                // listed.
                if (comparableChainList.contains(b.name)) {
                    // An unlisted a goes after a listed b. Example: a = Base and b = Tron gives 1.
                    return@Comparator 1
                } else if (a.name !== b.name) {
                    // Here !== compares references, and the names here are string literals, so
                    // equal names resolve to the same interned object and continue to the branches
                    // below. compareTo is case-sensitive by character code: "Base" vs "aura" is
                    // negative because 'B' (66) < 'a' (97).
                    return@Comparator a.name.compareTo(b.name)
                } else if (!a.isMainnet) {
                    // The unlisted name is the same on both sides and a is not a mainnet. If b is
                    // the mainnet, b goes first, so Mantle sorts ahead of MantleSepoliaTestnet.
                    // When a is the mainnet, -1 is returned, or 0 when b is a mainnet too.
                    if (b.isMainnet) {
                        return@Comparator 1
                    }
                    // Example: SeiDevnet vs SeiTestnet compares "Sei Devnet" with "Sei Testnet",
                    // which is negative, so the devnet sorts first.
                    return@Comparator a.fullname.compareTo(b.fullname)
                } else if (b.isMainnet) {
                    // Two mainnets with the same unlisted name tie, for example BEVMCanary and
                    // BEVM; the stable sort keeps map order.
                    return@Comparator 0
                }
            }
            -1
        }

        @JvmStatic
        fun getAllChains(comparator: Comparator<ChainInfo>? = null): List<ChainInfo> {
            // Each call copies the map values, in map order, into a new list and sorts that copy,
            // so ParticleChains is never reordered.
            return if (comparator == null) {
                ParticleChains.values.toList().sortedWith(defaultComparator)
            } else {
                // sortedWith is stable, so entries the caller's comparator reports as equal keep
                // their map order.
                ParticleChains.values.toList().sortedWith(comparator)
            }
        }

        /**
         * Get chain info according to `chainId` & `chainName`
         */
        @JvmStatic
        fun getChain(chainId: Long, chainName: String): ChainInfo? {
            // lowercase() is locale-independent, so the key is always the lowercased name, a
            // hyphen and the decimal id. Example: getChain(56, "BSC") builds "bsc-56" and returns
            // BNBChain. getChain(56, "Ethereum") returns null, because both parts must match the
            // same entry.
            return ParticleChains["${chainName.lowercase()}-$chainId"]
        }

        /**
         * Get chain info according to `chainId` of evm chain
         */
        @JvmStatic
        fun getEvmChain(chainId: Long): ChainInfo? {
            // Scans values in map order and returns the first match, or null when none matches.
            // Ids are unique, so at most one entry can match. getEvmChain(101) is null because
            // Solana is not evm, while getEvmChain(2494104990) returns TronShasta.
            return ParticleChains.values.firstOrNull { it.isEvmChain && it.id == chainId }
        }

        /**
         * Get chain info according to `chainId` of solana chain
         */
        @JvmStatic
        fun getSolanaChain(chainId: Long): ChainInfo? {
            // Only ids 101, 102 and 103 can match, because those are the only entries with the
            // "solana" type. For example, getSolanaChain(1) returns null even though Ethereum has
            // that id.
            return ParticleChains.values.firstOrNull { it.isSolanaChain && it.id == chainId }
        }

    }
}
