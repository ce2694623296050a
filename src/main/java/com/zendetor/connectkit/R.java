package com.zendetor.connectkit;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int CkQRTabItem = 2131099648;
        public static int CkQRTabItemUnSelected = 2131099649;
    }

    public static final class dimen {
        private dimen() {}

        public static int recycler_view_item_spacing = 2131166015;
    }

    public static final class drawable {
        private drawable() {}

        public static int ck_bg_bottom_sheet_dialog = 2131231051;
        public static int ck_bg_bottom_sheet_dialog_ux = 2131231052;
        public static int ck_bg_circle = 2131231053;
        public static int ck_bg_connect_mobile_normal = 2131231054;
        public static int ck_bg_connect_mobile_selected = 2131231055;
        public static int ck_bg_vertical_social = 2131231056;
        public static int ck_fav_empty = 2131231057;
        public static int ck_ic_bt_continue_selector = 2131231058;
        public static int ck_ic_confirm_arc = 2131231059;
        public static int ck_ic_continue_button = 2131231060;
        public static int ck_ic_continue_button_disable = 2131231061;
        public static int ck_ic_continue_circle_enable = 2131231062;
        public static int ck_ic_continue_circle_unenable = 2131231063;
        public static int ck_ic_error = 2131231064;
        public static int ck_ic_more = 2131231065;
        public static int ck_ic_passkey = 2131231066;
        public static int ck_ic_passkey_tip1 = 2131231067;
        public static int ck_ic_passkey_tip2 = 2131231068;
        public static int ck_ic_passkey_warn = 2131231069;
        public static int ck_ic_refresh = 2131231070;
        public static int ck_ic_verify_code_email = 2131231071;
        public static int ck_ic_verify_code_phone = 2131231072;
        public static int ck_line_arrow = 2131231073;
        public static int ck_logo_particle = 2131231074;
        public static int ck_sociall_login_expland = 2131231075;
    }

    public static final class id {
        private id() {}

        public static int ac_view_power_by = 2131296295;
        public static int back = 2131296382;
        public static int bottomLayout = 2131296390;
        public static int btEmailSend = 2131296400;
        public static int btQR = 2131296403;
        public static int btSend = 2131296405;
        public static int close = 2131296432;
        public static int cvError = 2131296450;
        public static int desk = 2131296464;
        public static int etCode = 2131296500;
        public static int etEmail = 2131296501;
        public static int etPhone = 2131296502;
        public static int flContinue = 2131296528;
        public static int flIcon = 2131296529;
        public static int flWalletInfo = 2131296530;
        public static int ic_error = 2131296557;
        public static int imageView = 2131296565;
        public static int includePowerBy = 2131296571;
        public static int ivBack = 2131296581;
        public static int ivChainArrow = 2131296582;
        public static int ivContinue = 2131296584;
        public static int ivErrorIcon = 2131296585;
        public static int ivIcon = 2131296587;
        public static int ivLogo = 2131296588;
        public static int ivLogoArc = 2131296589;
        public static int ivPoint1 = 2131296590;
        public static int ivPoint2 = 2131296591;
        public static int ivQr = 2131296595;
        public static int ivRefresh = 2131296596;
        public static int ivStatus = 2131296598;
        public static int ivWalletIcon = 2131296601;
        public static int llContent = 2131296622;
        public static int llContentTop = 2131296623;
        public static int llCountryChoice = 2131296624;
        public static int llHistory = 2131296625;
        public static int llMethodPhoneEmail = 2131296628;
        public static int llPhoneEmailContainer = 2131296629;
        public static int llQR = 2131296630;
        public static int ll_list_container = 2131296639;
        public static int lottieLoading = 2131296647;
        public static int lottieLoadingIv = 2131296648;
        public static int mcvContinueOrCreate = 2131296678;
        public static int mcvEmail = 2131296679;
        public static int mcvEmailContinue = 2131296680;
        public static int mcvIcon = 2131296681;
        public static int mcvIveGotAccount = 2131296682;
        public static int mcvOpt = 2131296683;
        public static int mcvPhoneContinue = 2131296684;
        public static int mcvPhoneEmail = 2131296685;
        public static int mcvPwd = 2131296687;
        public static int mcvQr = 2131296690;
        public static int mcvStatus = 2131296693;
        public static int nsv = 2131296746;
        public static int recyclerView = 2131296798;
        public static int rlContinue = 2131296810;
        public static int rlError = 2131296812;
        public static int rlLoginTypeSwitch = 2131296813;
        public static int rlPointContainer = 2131296816;
        public static int rlRoot = 2131296818;
        public static int rlStatus = 2131296823;
        public static int rlTitle = 2131296824;
        public static int rlTop = 2131296827;
        public static int rlWcTitle = 2131296828;
        public static int tvCode = 2131296969;
        public static int tvContinueOrCreate = 2131296970;
        public static int tvCountryCode = 2131296972;
        public static int tvCountryFlag = 2131296973;
        public static int tvError = 2131296977;
        public static int tvErrorMsgEmail = 2131296983;
        public static int tvIcon = 2131296985;
        public static int tvMessage = 2131296986;
        public static int tvMsg = 2131296988;
        public static int tvName = 2131296989;
        public static int tvOpt = 2131296990;
        public static int tvProjectName = 2131296995;
        public static int tvReSendCode = 2131296998;
        public static int tvSecondory = 2131296999;
        public static int tvStatus = 2131297006;
        public static int tvTips = 2131297007;
        public static int tvTitle = 2131297010;
        public static int tvUseLoginType = 2131297014;
        public static int tvWalletName = 2131297015;
        public static int viewPager = 2131297026;
    }

    public static final class layout {
        private layout() {}

        public static int ck_fm_email_login = 2131492925;
        public static int ck_fm_email_phone_login = 2131492926;
        public static int ck_fm_or = 2131492927;
        public static int ck_fm_passkey_list = 2131492928;
        public static int ck_fm_passkey_login = 2131492929;
        public static int ck_fm_phone_login = 2131492930;
        public static int ck_fm_social_login = 2131492931;
        public static int ck_fm_wallet_connect = 2131492932;
        public static int ck_fm_wallet_connect_list = 2131492933;
        public static int ck_fragment_connect_second_adapter = 2131492934;
        public static int ck_fragment_wallet_connect_tab = 2131492935;
        public static int ck_item_secondory_wallet_adapter = 2131492936;
        public static int ck_view_power_by = 2131492937;
        public static int connect_kit_confirm_verification_code_fragment = 2131492938;
        public static int connect_kit_connect_adapters = 2131492939;
        public static int connect_kit_dialog_loading = 2131492940;
        public static int connect_kit_fragment_login = 2131492941;
        public static int connect_kit_fragment_login_satus = 2131492942;
        public static int connect_kit_fragment_setup_passkey_tips = 2131492943;
        public static int connect_kit_item_connect_wallet = 2131492944;
        public static int connect_kit_item_country_code = 2131492945;
        public static int connect_kit_item_support_login_type = 2131492946;
        public static int connect_kit_item_support_login_type_vertical = 2131492947;
        public static int connect_kit_pop_country_code_list = 2131492948;
        public static int connect_kit_view_power_by = 2131492949;
    }

    public static final class string {
        private string() {}

        public static int ck_choose_secondory_wallet = 2131820727;
        public static int ck_config_verify_code = 2131820728;
        public static int ck_continue = 2131820729;
        public static int ck_continue_with = 2131820730;
        public static int ck_continue_with_a_smart_wallet = 2131820731;
        public static int ck_continue_with_wallet = 2131820732;
        public static int ck_create_a_smart_wallet = 2131820733;
        public static int ck_didnot_recevie_code = 2131820734;
        public static int ck_email_format_error = 2131820735;
        public static int ck_enter_email = 2131820736;
        public static int ck_enter_phone = 2131820737;
        public static int ck_installed = 2131820738;
        public static int ck_ive_got_a_smart_wallet = 2131820739;
        public static int ck_last_used = 2131820740;
        public static int ck_login_or_signup = 2131820741;
        public static int ck_login_status_cancel = 2131820742;
        public static int ck_login_status_cancel_msg = 2131820743;
        public static int ck_login_status_failed = 2131820744;
        public static int ck_login_status_failed_msg = 2131820745;
        public static int ck_mobile = 2131820746;
        public static int ck_network_error = 2131820747;
        public static int ck_or = 2131820748;
        public static int ck_passkey_desc1 = 2131820749;
        public static int ck_passkey_desc1_title = 2131820750;
        public static int ck_passkey_desc2 = 2131820751;
        public static int ck_passkey_desc2_title = 2131820752;
        public static int ck_passkey_overview = 2131820753;
        public static int ck_passkey_status_create_msg = 2131820754;
        public static int ck_passkey_status_login = 2131820755;
        public static int ck_passkey_status_login_msg = 2131820756;
        public static int ck_passkey_warning = 2131820757;
        public static int ck_phone_format_error = 2131820758;
        public static int ck_popular = 2131820759;
        public static int ck_prefer_email = 2131820760;
        public static int ck_prefer_phone = 2131820761;
        public static int ck_recommended = 2131820762;
        public static int ck_resend_code = 2131820763;
        public static int ck_sent_to_somebody = 2131820764;
        public static int ck_setup_a_passkey = 2131820765;
        public static int ck_social_status_login = 2131820766;
        public static int ck_use_a_passkey_login = 2131820767;
        public static int ck_use_a_passkey_login_with_smart_wallet = 2131820768;
        public static int ck_use_email = 2131820769;
        public static int ck_use_phone = 2131820770;
        public static int ck_verify_invalid_code = 2131820771;
        public static int ck_verify_sth_wrong = 2131820772;
        public static int ck_view_all_wallets = 2131820773;
        public static int ck_wallet_connect = 2131820774;
        public static int ck_wallet_connect_tips = 2131820775;
        public static int ck_wallet_status_login = 2131820776;
        public static int ck_wallet_status_login_msg = 2131820777;
    }

    public static final class style {
        private style() {}

        public static int CKBottomSheetDialogStyle = 2131886383;
        public static int CKCircleStyle = 2131886384;
        public static int CKDialogTheme = 2131886385;
        public static int CKFadeDialogAnim = 2131886386;
        public static int CKLoadingDialog = 2131886387;
        public static int CKThemeTranslucent = 2131886388;
        public static int CKThemeTransparent = 2131886389;
        public static int PnThemeWallet_FullScreen_Dark = 2131886434;
    }
}
