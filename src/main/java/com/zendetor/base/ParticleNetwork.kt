/*
 * Keeps process-wide SDK state in one singleton: the selected chain, the environment, the
 * application context and the registered account-abstraction (AA) services. init must run first.
 * It stores the application context, sets up preferences and logging, and sets the flag that
 * assertSdkInitialize checks before setLanguage and the fiatCoin setter proceed. AA services are
 * kept in a map keyed "apiName_version", and the selected service's name and version are persisted
 * so getAAService can find it again by that key. Theme, language and currency are read from
 * preferences on every access, and openBuy combines them with chain data into a buy URL.
 */
package com.zendetor.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.appcompat.app.AppCompatDelegate

import com.zendetor.base.analytics.AnalyticsAction
import com.zendetor.base.analytics.AnalyticsService
import com.zendetor.base.browser.utils.auth.BrowserUtils
import com.zendetor.base.data.CountryInfo
import com.zendetor.base.iaa.IAAService
import com.zendetor.base.model.SecurityAccountConfig
import com.zendetor.base.utils.Constants
import com.zendetor.base.utils.MetaTool
import com.zendetor.base.utils.PNDeviceUtil
import com.zendetor.base.utils.WebUrlBuilder
import com.alvalix.common.utils.PrefUtils

import java.util.Locale

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import network.particle.chains.ChainInfo

object ParticleNetwork {
    @JvmStatic
    var countryFilter: ((CountryInfo) -> Boolean)? = null

    lateinit var context: Context
        private set

    private var sdkInitialized: Boolean = false

    /**
     * Both collections are replaced as a whole by registerAAServices. associateBy keeps the last
     * service when two share a key.
     */
    private var registeredAAServices: List<IAAService> = mutableListOf()
    private var mapAAServices: Map<String, IAAService> = mutableMapOf()
    var env: Env = Env.PRODUCTION
        private set

    private var chainInfo: ChainInfo = ChainInfo.Solana

    @JvmStatic
    fun getChainInfo() = chainInfo

    @JvmStatic
    fun setChainInfo(chainInfo: ChainInfo) {
        this.chainInfo = chainInfo
    }

    @JvmStatic
    fun isEvmChain() = chainInfo.isEvmChain

    fun getChainId(): Long = ParticleNetwork.chainInfo.id

    val chainName: String
        get() = ParticleNetwork.chainInfo.name.lowercase()

    @JvmStatic
    var securityAccountConfig: SecurityAccountConfig =
        SecurityAccountConfig()

    fun getProjectUUID(): String? = MetaTool.getMetaData("particle.network.project_id")

    fun getProjectAppUUID(): String? = MetaTool.getMetaData("particle.network.app_id")

    fun getProjectClientID(): String? = MetaTool.getMetaData("particle.network.project_client_key")

    val isSdkInitialized: Boolean
        get() = sdkInitialized

    @JvmStatic
    var walletConnectProjectId: String = "YOUR_WALLET_CONNECT_PROJECT_ID"

    @JvmStatic
    fun init(context: Context, env: Env = Env.PRODUCTION, chainInfo: ChainInfo) {
        // Repeated calls return early, so the env, chain and context from the first call stay in
        // place. Use setChainInfo to change the chain afterwards.
        if (sdkInitialized) return
        ParticleNetwork.env = env
        ParticleNetwork.chainInfo = chainInfo
        ParticleNetwork.context = context.applicationContext
        PrefUtils.init(ParticleNetwork.context, "particle")
        // This cast throws ClassCastException if the application context is not an Application.
        val application = context.applicationContext as Application
        Utils.init(application)
        // Logging is on for any env other than PRODUCTION.
        LogUtils.getConfig().setLogSwitch(isDebug())
        AnalyticsService.logWithParticle(AnalyticsAction.OPEN)
        sdkInitialized = true
        LogUtils.d(
            "Particle Network Init", "SDK Version: env: $env, chainName: " +
                    "$chainName, chainId: ${getChainId()}, Android: ${Build.VERSION.RELEASE}_${Build.VERSION.SDK_INT}, Model: ${Build.MODEL}, Brand: ${Build.BRAND}"
        )
        var locale = Locale.getDefault()
        // Records the device's default country once, at init time.
        SPUtils.getInstance().put("Locale.getDefault.country",locale.country)
    }

    @JvmStatic
    fun isDebug() = env != Env.PRODUCTION

    fun assertSdkInitialize() {
        if (!sdkInitialized) {
            throw RuntimeException("Particle Network Sdk Not Init!")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun setLanguage(languageEnum:LanguageEnum,isRelaunch:Boolean = false,isInit:Boolean=false) {
        assertSdkInitialize()
        // The enum name is stored so the language getter can read it back with valueOf.
        SPUtils.getInstance().put("language",languageEnum.name)
        LanguageUtils.applyLanguage(languageEnum.locale,isRelaunch)
    }

    @JvmStatic
    val language: LanguageEnum
        get()= LanguageEnum.valueOf(SPUtils.getInstance().getString("language","EN"))

    @JvmStatic
    var ParticleNetwork.fiatCoin: CurrencyEnum
        get() = CurrencyEnum.valueOf(
            PrefUtils.getSettingString(
                Constants.KEY_CURRENCY,
                CurrencyEnum.USD.value
            )!!.uppercase()
        )
        set(currency) {
            assertSdkInitialize()
            PrefUtils.setSettingString(Constants.KEY_CURRENCY, currency.value)
        }

    @JvmStatic
    fun isAAServiceEnable():Boolean {
        // Checks only that the persisted name/version pair is among the registered services, not
        // that a service is selected in memory. A missing version defaults to "1.0.0".
        val aaService = SPUtils.getInstance().getString("pn_setting_aa_service")
        val version = SPUtils.getInstance().getString("pn_setting_aa_service_verison", "1.0.0")
        return mapAAServices.containsKey("${aaService}_${version}")
    }

    @JvmStatic
    fun isAAModeEnable():Boolean {
        // Consults only the in-memory selection, so it returns false until setAAService or a
        // successful lookup has set iAAService.
        if (iAAService==null) {
            return false
        }
        return iAAService!!.isAAModeEnable()
    }

    @JvmStatic
    fun getRegisterAAServices():Map<String,IAAService> {
        return mapAAServices
    }


    @JvmStatic
    fun registerAAServices(registerAAServices: () -> List<IAAService>) {
        // The supplier runs once, right away. Calling this again discards the earlier
        // registrations.
        this.registeredAAServices = registerAAServices()
        this.mapAAServices = this.registeredAAServices.associateBy {
            "${it.iAAProvider.apiName}_${it.iAAProvider.version}"
        }
    }

    var iAAService: IAAService? = null
        private set

    @JvmStatic
    fun setAAService(aaService: IAAService) {
        // Persisting the name and version lets getPersistAAService recover this choice after a
        // restart, once the services are registered again.
        this.iAAService = aaService
        saveAAService(aaService)
    }

    private fun saveAAService(aaService: IAAService) {
        SPUtils.getInstance().put("pn_setting_aa_service", aaService.iAAProvider.apiName)
        SPUtils.getInstance().put("pn_setting_aa_service_verison", aaService.iAAProvider.version)
    }

    private fun getPersistAAService():IAAService {
        val aaService = SPUtils.getInstance().getString("pn_setting_aa_service")
        //为了兼容之前旧版本，我们给一个默认的AA服务提供版本
        val version = SPUtils.getInstance().getString("pn_setting_aa_service_verison", "1.0.0")
        // A persisted key that matches a registered service replaces the current selection. For
        // example, a stored name "X" with no stored version builds the key "X_1.0.0". On a miss,
        // any existing selection is kept, and the method throws only if nothing is selected at
        // all.
        if (mapAAServices.containsKey("${aaService}_${version}")) {
            this.iAAService = mapAAServices["${aaService}_${version}"]
        }
        if (this.iAAService==null) {
            throw NullPointerException("aa service is null,call ParticleNetwork.setAAService() first!")
        }
        return iAAService!!
    }

    fun getAAServiceByNameVersion(name:String,version:String):IAAService {
        // Only the name is uppercased, not the version: ("abc", "2.0.0") looks up "ABC_2.0.0". A
        // hit changes the global selection without persisting it, and a miss returns the previous
        // selection.
        val aaService = name.uppercase()
        if (mapAAServices.containsKey("${aaService}_${version}")) {
            this.iAAService = mapAAServices["${aaService}_${version}"]
        }
        if (this.iAAService==null) {
            throw NullPointerException("aa service is null,call ParticleNetwork.initAAMode && ParticleNetwork.setAAService() first! ")
        }
        return iAAService!!
    }

    @JvmStatic
    fun getAAService():IAAService = getPersistAAService()

    @JvmStatic
    fun assertAASend() {
        // Does nothing when no service is selected. Otherwise getAAService may first switch to the
        // persisted service, and it throws when AA mode is on but the chain lacks ERC-4337
        // support.
        if (iAAService!=null) {
            if (getAAService().isAAModeEnable()&&!chainInfo.isSupportedERC4337) {
                throw RuntimeException("AAService is enable, but current chain is not supported")
            }
        }
    }

    @JvmStatic
    fun isDarkMode():Boolean {
        // SYSTEM defers to the device's night setting, and any other value compares against DARK.
        return if (ParticleNetwork.appearence==ThemeEnum.SYSTEM) PNDeviceUtil.isNightMode() else ParticleNetwork.appearence==ThemeEnum.DARK
    }

    @JvmStatic
    @JvmOverloads
    fun openBuy(
        activity: Activity,
        walletAddress: String? = null,
        amount: Int? = null,
        fiatCoin: String? = null,
        cryptoCoin: String? = null,
        fixFiatCoin: Boolean = false,
        fixFiatAmt: Boolean = false,
        fixCryptoCoin: Boolean = false,
        theme: String? = null,
        language: String? = null,
        chainName:String? = null
    ) {
        // Without an explicit language, the stored locale supplies it. For example, language "zh"
        // with country "CN" becomes "zh-cn", and a locale with no country gives just "zh".
        val apiLanguage = if (language.isNullOrEmpty()) {
            val countryCode = ParticleNetwork.language.locale.country.lowercase()
            if (TextUtils.isEmpty(countryCode)) {
                "${ParticleNetwork.language.locale.language}"
            } else "${ParticleNetwork.language.locale.language}-$countryCode"
        } else language
        // An empty fiatCoin falls back to the stored currency value, an empty cryptoCoin to the
        // chain's native symbol in lowercase, and an empty theme to appearence.value.
        BrowserUtils.loadURI(
            activity,
            WebUrlBuilder.buildBuyUrl(
                walletAddress = walletAddress,
                amount = amount,
                fiatCoin = if (fiatCoin.isNullOrEmpty()) ParticleNetwork.fiatCoin.value else fiatCoin,
                cryptoCoin = if (cryptoCoin.isNullOrEmpty()) ParticleNetwork.chainInfo.nativeCurrency.symbol.lowercase() else cryptoCoin,
                fixFiatCoin = fixFiatCoin,
                fixFiatAmt = fixFiatAmt,
                fixCryptoCoin = fixCryptoCoin,
                theme = theme.takeIf { !it.isNullOrEmpty() } ?: appearence.value,
                language = apiLanguage,
                chainName = chainName
            )
        )
    }


    @JvmStatic
    var appearence: ThemeEnum
        get() {
            // An unknown stored name falls back to SYSTEM instead of throwing, unlike the language
            // getter.
            try {
                return ThemeEnum.valueOf(SPUtils.getInstance().getString("pn_setting_appearence","SYSTEM"))
            } catch (exception:Exception) {
                exception.printStackTrace()
                return ThemeEnum.SYSTEM
            }
        }
        set(theme) {
            SPUtils.getInstance().put("pn_setting_appearence",theme.name)
            // Applies the night mode app-wide right away, besides storing the name for the getter.
            AppCompatDelegate.setDefaultNightMode(theme.mode)
        }

}
