package network.particle.ua;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int appWidgetInnerRadius = 2130968634;

    public static int appWidgetPadding = 2130968635;

    public static int appWidgetRadius = 2130968636;
  }

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131099728;

    public static int colorPrimaryDark = 2131099729;

    public static int iconBackground = 2131099799;

    public static int light_blue_200 = 2131099801;

    public static int light_blue_50 = 2131099802;

    public static int light_blue_600 = 2131099803;

    public static int light_blue_900 = 2131099804;

    public static int pn_dark_theme_accent = 2131100474;

    public static int pn_light_theme_accent = 2131100494;

    public static int splashscreen_background = 2131100545;
  }

  public static final class dimen {
    private dimen() {}

    public static int widget_margin = 2131166035;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_widget_background = 2131231036;

    public static int app_widget_inner_view_background = 2131231037;

    public static int bg_refresh_button = 2131231042;

    public static int img_widget_preview = 2131231134;

    public static int logo = 2131231136;

    public static int node_modules_exporouter_assets_error = 2131231196;

    public static int node_modules_exporouter_assets_file = 2131231197;

    public static int node_modules_exporouter_assets_forward = 2131231198;

    public static int node_modules_exporouter_assets_pkg = 2131231199;

    public static int node_modules_reactnativeelementdropdown_src_assets_close = 2131231200;

    public static int node_modules_reactnativeelementdropdown_src_assets_down = 2131231201;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231202;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231203;

    public static int node_modules_rneui_base_node_modules_reactnativeratings_dist_images_airbnbstar = 2131231204;

    public static int node_modules_rneui_base_node_modules_reactnativeratings_dist_images_airbnbstarselected = 2131231205;

    public static int node_modules_rneui_base_node_modules_reactnativeratings_dist_images_bell = 2131231206;

    public static int node_modules_rneui_base_node_modules_reactnativeratings_dist_images_heart = 2131231207;

    public static int node_modules_rneui_base_node_modules_reactnativeratings_dist_images_rocket = 2131231208;

    public static int node_modules_rneui_base_node_modules_reactnativeratings_dist_images_star = 2131231209;

    public static int rn_edit_text_material = 2131231225;

    public static int splashscreen = 2131231226;

    public static int src_assets_images_account_assets_share_icon = 2131231228;

    public static int src_assets_images_arrow_down = 2131231229;

    public static int src_assets_images_arrow_right = 2131231230;

    public static int src_assets_images_banner_1 = 2131231231;

    public static int src_assets_images_banner_2 = 2131231232;

    public static int src_assets_images_banner_3 = 2131231233;

    public static int src_assets_images_banner_4 = 2131231234;

    public static int src_assets_images_banner_jackpot = 2131231235;

    public static int src_assets_images_base_chain_icon = 2131231236;

    public static int src_assets_images_base_token_icon = 2131231237;

    public static int src_assets_images_bg_login_left = 2131231238;

    public static int src_assets_images_bg_login_right = 2131231239;

    public static int src_assets_images_bg_page_all = 2131231240;

    public static int src_assets_images_bg_watch_list = 2131231241;

    public static int src_assets_images_btn_buy = 2131231242;

    public static int src_assets_images_btn_convert = 2131231243;

    public static int src_assets_images_btn_more = 2131231244;

    public static int src_assets_images_btn_receive = 2131231245;

    public static int src_assets_images_btn_red_packet = 2131231246;

    public static int src_assets_images_btn_sell = 2131231247;

    public static int src_assets_images_btn_send = 2131231248;

    public static int src_assets_images_btn_trade = 2131231249;

    public static int src_assets_images_button_bubble_map = 2131231250;

    public static int src_assets_images_button_icon_cash_in = 2131231251;

    public static int src_assets_images_button_icon_cash_out = 2131231252;

    public static int src_assets_images_button_icon_convert = 2131231253;

    public static int src_assets_images_button_icon_earn = 2131231254;

    public static int src_assets_images_button_icon_receive = 2131231255;

    public static int src_assets_images_button_icon_red_packet = 2131231256;

    public static int src_assets_images_button_icon_send = 2131231257;

    public static int src_assets_images_button_icon_trade = 2131231258;

    public static int src_assets_images_chain_icon_receive = 2131231259;

    public static int src_assets_images_chain_icon_send = 2131231260;

    public static int src_assets_images_chart_arrow = 2131231261;

    public static int src_assets_images_chart_switch_candle = 2131231262;

    public static int src_assets_images_chart_switch_line = 2131231263;

    public static int src_assets_images_check = 2131231264;

    public static int src_assets_images_check_circle = 2131231265;

    public static int src_assets_images_contract_interaction_icon = 2131231266;

    public static int src_assets_images_copy_btn = 2131231267;

    public static int src_assets_images_empty = 2131231268;

    public static int src_assets_images_full_screen = 2131231269;

    public static int src_assets_images_gasless = 2131231270;

    public static int src_assets_images_ic_account = 2131231271;

    public static int src_assets_images_ic_activity_buy = 2131231272;

    public static int src_assets_images_ic_activity_checkin = 2131231273;

    public static int src_assets_images_ic_activity_interaction = 2131231274;

    public static int src_assets_images_ic_activity_sell = 2131231275;

    public static int src_assets_images_ic_activity_withdraw = 2131231276;

    public static int src_assets_images_ic_add_more = 2131231277;

    public static int src_assets_images_ic_ai = 2131231278;

    public static int src_assets_images_ic_all_networks = 2131231279;

    public static int src_assets_images_ic_anti = 2131231280;

    public static int src_assets_images_ic_anti_mev = 2131231281;

    public static int src_assets_images_ic_app_lock_auto_lock = 2131231282;

    public static int src_assets_images_ic_app_lock_biometric_face_id = 2131231283;

    public static int src_assets_images_ic_app_lock_biometric_touch_id = 2131231284;

    public static int src_assets_images_ic_app_lock_face_id = 2131231285;

    public static int src_assets_images_ic_apple_pay = 2131231286;

    public static int src_assets_images_ic_back = 2131231287;

    public static int src_assets_images_ic_balance = 2131231288;

    public static int src_assets_images_ic_balance_down = 2131231289;

    public static int src_assets_images_ic_balance_up = 2131231290;

    public static int src_assets_images_ic_bank = 2131231291;

    public static int src_assets_images_ic_binance = 2131231292;

    public static int src_assets_images_ic_bind = 2131231293;

    public static int src_assets_images_ic_btn_refetch = 2131231294;

    public static int src_assets_images_ic_check = 2131231295;

    public static int src_assets_images_ic_checked = 2131231296;

    public static int src_assets_images_ic_circle1 = 2131231297;

    public static int src_assets_images_ic_circle2 = 2131231298;

    public static int src_assets_images_ic_circle3 = 2131231299;

    public static int src_assets_images_ic_circle4 = 2131231300;

    public static int src_assets_images_ic_clear = 2131231301;

    public static int src_assets_images_ic_clear_notification = 2131231302;

    public static int src_assets_images_ic_close = 2131231303;

    public static int src_assets_images_ic_convert = 2131231304;

    public static int src_assets_images_ic_copy = 2131231305;

    public static int src_assets_images_ic_copy_white = 2131231306;

    public static int src_assets_images_ic_dapp_back = 2131231307;

    public static int src_assets_images_ic_dapp_close = 2131231308;

    public static int src_assets_images_ic_dapps_bg = 2131231309;

    public static int src_assets_images_ic_delete = 2131231310;

    public static int src_assets_images_ic_deposit = 2131231311;

    public static int src_assets_images_ic_discover = 2131231312;

    public static int src_assets_images_ic_earn_primary = 2131231313;

    public static int src_assets_images_ic_exchange = 2131231314;

    public static int src_assets_images_ic_faq = 2131231315;

    public static int src_assets_images_ic_farming = 2131231316;

    public static int src_assets_images_ic_favorite_no = 2131231317;

    public static int src_assets_images_ic_favorite_yes = 2131231318;

    public static int src_assets_images_ic_fee_deselected = 2131231319;

    public static int src_assets_images_ic_fee_loss = 2131231320;

    public static int src_assets_images_ic_fee_selected = 2131231321;

    public static int src_assets_images_ic_filter = 2131231322;

    public static int src_assets_images_ic_gas_fee = 2131231323;

    public static int src_assets_images_ic_get_transaction = 2131231324;

    public static int src_assets_images_ic_glance_day = 2131231325;

    public static int src_assets_images_ic_glance_delete = 2131231326;

    public static int src_assets_images_ic_glance_viewed = 2131231327;

    public static int src_assets_images_ic_google_pay = 2131231328;

    public static int src_assets_images_ic_high_risk = 2131231329;

    public static int src_assets_images_ic_highlight = 2131231330;

    public static int src_assets_images_ic_history = 2131231331;

    public static int src_assets_images_ic_history_clear = 2131231332;

    public static int src_assets_images_ic_home3 = 2131231333;

    public static int src_assets_images_ic_invite = 2131231334;

    public static int src_assets_images_ic_language = 2131231335;

    public static int src_assets_images_ic_left = 2131231336;

    public static int src_assets_images_ic_link = 2131231337;

    public static int src_assets_images_ic_login = 2131231338;

    public static int src_assets_images_ic_login_top = 2131231339;

    public static int src_assets_images_ic_logout = 2131231340;

    public static int src_assets_images_ic_master = 2131231341;

    public static int src_assets_images_ic_mev_off = 2131231342;

    public static int src_assets_images_ic_mev_on = 2131231343;

    public static int src_assets_images_ic_more = 2131231344;

    public static int src_assets_images_ic_multi_icon = 2131231345;

    public static int src_assets_images_ic_network_selected = 2131231346;

    public static int src_assets_images_ic_new_tags = 2131231347;

    public static int src_assets_images_ic_no_data = 2131231348;

    public static int src_assets_images_ic_notification = 2131231349;

    public static int src_assets_images_ic_overview = 2131231350;

    public static int src_assets_images_ic_price_impact = 2131231351;

    public static int src_assets_images_ic_priority_fee = 2131231352;

    public static int src_assets_images_ic_qmark = 2131231353;

    public static int src_assets_images_ic_radar = 2131231354;

    public static int src_assets_images_ic_radar_bloom = 2131231355;

    public static int src_assets_images_ic_radar_new = 2131231356;

    public static int src_assets_images_ic_radar_thrive = 2131231357;

    public static int src_assets_images_ic_rate_switch = 2131231358;

    public static int src_assets_images_ic_receive = 2131231359;

    public static int src_assets_images_ic_red_packet = 2131231360;

    public static int src_assets_images_ic_red_packet_bg = 2131231361;

    public static int src_assets_images_ic_red_packet_empty = 2131231362;

    public static int src_assets_images_ic_red_packet_gift = 2131231363;

    public static int src_assets_images_ic_red_packet_greeting = 2131231364;

    public static int src_assets_images_ic_red_packet_group = 2131231365;

    public static int src_assets_images_ic_red_packet_light = 2131231366;

    public static int src_assets_images_ic_red_packet_line = 2131231367;

    public static int src_assets_images_ic_red_packet_share_gift = 2131231368;

    public static int src_assets_images_ic_refresh = 2131231369;

    public static int src_assets_images_ic_reset_filter = 2131231370;

    public static int src_assets_images_ic_right = 2131231371;

    public static int src_assets_images_ic_risk_high = 2131231372;

    public static int src_assets_images_ic_risk_low = 2131231373;

    public static int src_assets_images_ic_risk_medium = 2131231374;

    public static int src_assets_images_ic_risk_safe = 2131231375;

    public static int src_assets_images_ic_rule = 2131231376;

    public static int src_assets_images_ic_search = 2131231377;

    public static int src_assets_images_ic_select_networks = 2131231378;

    public static int src_assets_images_ic_send = 2131231379;

    public static int src_assets_images_ic_send_transaction = 2131231380;

    public static int src_assets_images_ic_setting = 2131231381;

    public static int src_assets_images_ic_setting_quote_color = 2131231382;

    public static int src_assets_images_ic_settings = 2131231383;

    public static int src_assets_images_ic_settings_address = 2131231384;

    public static int src_assets_images_ic_settings_app_lock = 2131231385;

    public static int src_assets_images_ic_settings_backup_wallet = 2131231386;

    public static int src_assets_images_ic_settings_delete_account = 2131231387;

    public static int src_assets_images_ic_settings_disconnect = 2131231388;

    public static int src_assets_images_ic_settings_discord = 2131231389;

    public static int src_assets_images_ic_settings_download = 2131231390;

    public static int src_assets_images_ic_settings_enable_testnet = 2131231391;

    public static int src_assets_images_ic_settings_faq = 2131231392;

    public static int src_assets_images_ic_settings_master_password = 2131231393;

    public static int src_assets_images_ic_settings_policy = 2131231394;

    public static int src_assets_images_ic_settings_security = 2131231395;

    public static int src_assets_images_ic_settings_support = 2131231396;

    public static int src_assets_images_ic_settings_telegram = 2131231397;

    public static int src_assets_images_ic_settings_tos = 2131231398;

    public static int src_assets_images_ic_settings_user_guide = 2131231399;

    public static int src_assets_images_ic_settings_wallet_password = 2131231400;

    public static int src_assets_images_ic_settings_x = 2131231401;

    public static int src_assets_images_ic_share = 2131231402;

    public static int src_assets_images_ic_share_bg = 2131231403;

    public static int src_assets_images_ic_share_bg_black = 2131231404;

    public static int src_assets_images_ic_share_bg_wave = 2131231405;

    public static int src_assets_images_ic_share_copy_link = 2131231406;

    public static int src_assets_images_ic_share_icon = 2131231407;

    public static int src_assets_images_ic_share_more = 2131231408;

    public static int src_assets_images_ic_share_save = 2131231409;

    public static int src_assets_images_ic_share_telegram = 2131231410;

    public static int src_assets_images_ic_share_universal = 2131231411;

    public static int src_assets_images_ic_share_white = 2131231412;

    public static int src_assets_images_ic_share_x = 2131231413;

    public static int src_assets_images_ic_slippage = 2131231414;

    public static int src_assets_images_ic_swap = 2131231415;

    public static int src_assets_images_ic_theme = 2131231416;

    public static int src_assets_images_ic_theme_dark = 2131231417;

    public static int src_assets_images_ic_theme_light = 2131231418;

    public static int src_assets_images_ic_to_watch_list = 2131231419;

    public static int src_assets_images_ic_token_ellipsis = 2131231420;

    public static int src_assets_images_ic_trade = 2131231421;

    public static int src_assets_images_ic_trade_buy = 2131231422;

    public static int src_assets_images_ic_trading_share = 2131231423;

    public static int src_assets_images_ic_transfer = 2131231424;

    public static int src_assets_images_ic_trending_placeholder = 2131231425;

    public static int src_assets_images_ic_twitter = 2131231426;

    public static int src_assets_images_ic_uncheck = 2131231427;

    public static int src_assets_images_ic_uplisting = 2131231428;

    public static int src_assets_images_ic_viewed = 2131231429;

    public static int src_assets_images_ic_visa = 2131231430;

    public static int src_assets_images_ic_warning = 2131231431;

    public static int src_assets_images_ic_why = 2131231432;

    public static int src_assets_images_img_page5 = 2131231433;

    public static int src_assets_images_info_icon_1 = 2131231434;

    public static int src_assets_images_info_icon_2 = 2131231435;

    public static int src_assets_images_info_icon_3 = 2131231436;

    public static int src_assets_images_info_icon_3_active = 2131231437;

    public static int src_assets_images_info_icon_4 = 2131231438;

    public static int src_assets_images_info_icon_5 = 2131231439;

    public static int src_assets_images_info_icon_6 = 2131231440;

    public static int src_assets_images_info_icon_7 = 2131231441;

    public static int src_assets_images_info_icon_8 = 2131231442;

    public static int src_assets_images_invite = 2131231443;

    public static int src_assets_images_invite_gift = 2131231444;

    public static int src_assets_images_invite_guide1 = 2131231445;

    public static int src_assets_images_invite_guide2 = 2131231446;

    public static int src_assets_images_kline_edit_icon = 2131231447;

    public static int src_assets_images_kline_setting_check_icon = 2131231448;

    public static int src_assets_images_kline_setting_icon = 2131231449;

    public static int src_assets_images_kline_settting_check_btn_bg_icon = 2131231450;

    public static int src_assets_images_logo = 2131231451;

    public static int src_assets_images_no_pie_data = 2131231452;

    public static int src_assets_images_number_delete = 2131231453;

    public static int src_assets_images_particle_twitter = 2131231454;

    public static int src_assets_images_powerby = 2131231455;

    public static int src_assets_images_quote_icon1 = 2131231456;

    public static int src_assets_images_quote_icon2 = 2131231457;

    public static int src_assets_images_quote_icon3 = 2131231458;

    public static int src_assets_images_quoteicon4 = 2131231459;

    public static int src_assets_images_sort_arrow = 2131231460;

    public static int src_assets_images_sort_arrow_down = 2131231461;

    public static int src_assets_images_splash = 2131231462;

    public static int src_assets_images_stars = 2131231463;

    public static int src_assets_images_tips = 2131231464;

    public static int src_assets_images_toast_error = 2131231465;

    public static int src_assets_images_toast_loading = 2131231466;

    public static int src_assets_images_toast_success = 2131231467;

    public static int src_assets_images_token_btc = 2131231468;

    public static int src_assets_images_token_eth = 2131231469;

    public static int src_assets_images_token_usdc = 2131231470;

    public static int src_assets_images_token_usdt = 2131231471;

    public static int src_assets_images_trading_account_icon = 2131231472;

    public static int src_assets_images_trading_add_sell_chain = 2131231473;

    public static int src_assets_images_trading_add_view = 2131231474;

    public static int src_assets_images_trading_icon_account = 2131231475;

    public static int src_assets_images_trading_icon_dashboard = 2131231476;

    public static int src_assets_images_trading_icon_history = 2131231477;

    public static int src_assets_images_trading_search_icon = 2131231478;

    public static int src_assets_images_transaction_fail = 2131231479;

    public static int src_assets_images_transaction_loading = 2131231480;

    public static int src_assets_images_transaction_success = 2131231481;

    public static int src_assets_images_transfer_info = 2131231482;

    public static int src_assets_images_universal_x = 2131231483;

    public static int src_assets_images_universal_x_twitter = 2131231484;

    public static int src_assets_images_wallet_create_1 = 2131231485;

    public static int src_assets_images_wallet_create_2 = 2131231486;

    public static int src_assets_images_wallet_create_3 = 2131231487;

    public static int src_assets_images_wallet_show_mnemonic = 2131231488;

    public static int src_assets_images_warning = 2131231489;

    public static int ux_ic_down = 2131231495;

    public static int ux_ic_refresh = 2131231496;

    public static int ux_ic_refresh_press = 2131231497;

    public static int ux_ic_search = 2131231498;

    public static int ux_ic_token_normal = 2131231499;

    public static int ux_ic_up = 2131231500;

    public static int ux_ic_ux = 2131231501;

    public static int widget_bg = 2131231502;

    public static int widget_top_bg = 2131231503;
  }

  public static final class id {
    private id() {}

    public static int icLogo = 2131296556;

    public static int icon = 2131296558;

    public static int ivTokenIcon = 2131296599;

    public static int ivUpDown = 2131296600;

    public static int lottieLoading = 2131296647;

    public static int lvRadar = 2131296651;

    public static int mcvSearch = 2131296691;

    public static int refresh_button = 2131296799;

    public static int rlMain = 2131296814;

    public static int rlRadar = 2131296817;

    public static int rlTokenName = 2131296825;

    public static int rlTokenPrice = 2131296826;

    public static int rlTop = 2131296827;

    public static int rlWidgetRadarMain = 2131296829;

    public static int tvMore = 2131296987;

    public static int tvPriceChange24 = 2131296993;

    public static int tvRadarTime = 2131296997;

    public static int tvTokenMcap = 2131297011;

    public static int tvTokenName = 2131297012;

    public static int tvTokenPrice = 2131297013;

    public static int widget_item_layout = 2131297038;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131361860;
  }

  public static final class layout {
    private layout() {}

    public static int ux_activity_web = 2131493052;

    public static int widget_item = 2131493053;

    public static int widget_layout = 2131493054;

    public static int widget_layout_preview = 2131493055;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131623936;

    public static int ic_launcher_background = 2131623937;

    public static int ic_launcher_foreground = 2131623938;

    public static int ic_launcher_round = 2131623939;

    public static int ux_ic_down = 2131623942;
  }

  public static final class raw {
    private raw() {}

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign = 2131755013;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_entypo = 2131755014;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_evilicons = 2131755015;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_feather = 2131755016;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome = 2131755017;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands = 2131755018;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_regular = 2131755019;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_solid = 2131755020;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_brands = 2131755021;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_regular = 2131755022;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome6_solid = 2131755023;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontisto = 2131755024;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_foundation = 2131755025;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons = 2131755026;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialcommunityicons = 2131755027;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons = 2131755028;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_octicons = 2131755029;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_simplelineicons = 2131755030;

    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial = 2131755031;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131820676;

    public static int app_widget_description = 2131820677;

    public static int ck_use_a_passkey_login = 2131820767;

    public static int default_web_client_id = 2131820801;

    public static int expo_splash_screen_resize_mode = 2131820813;

    public static int expo_splash_screen_status_bar_translucent = 2131820814;

    public static int expo_system_ui_user_interface_style = 2131820815;

    public static int gcm_defaultSenderId = 2131820835;

    public static int google_api_key = 2131820839;

    public static int google_app_id = 2131820840;

    public static int google_crash_reporting_api_key = 2131820841;

    public static int google_storage_bucket = 2131820842;

    public static int project_id = 2131820969;

    public static int ux_mcap = 2131821003;

    public static int ux_more = 2131821004;

    public static int ux_past24 = 2131821005;

    public static int ux_radar = 2131821006;

    public static int ux_search_hint = 2131821007;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131886097;

    public static int AppTheme_AppWidgetContainer = 2131886098;

    public static int AppTheme_AppWidgetContainerParent = 2131886099;

    public static int ResetEditText = 2131886435;

    public static int Theme_App_SplashScreen = 2131886722;

    public static int Theme_App_Starting = 2131886723;

    public static int Widget_Particleua_AppWidget_Container = 2131887354;

    public static int Widget_Particleua_AppWidget_InnerView = 2131887355;
  }

  public static final class styleable {
    private styleable() {}

    public static int AppWidgetAttrs_appWidgetInnerRadius = 0;

    public static int AppWidgetAttrs_appWidgetPadding = 1;

    public static int AppWidgetAttrs_appWidgetRadius = 2;

    public static int[] AppWidgetAttrs = new int[] {
      2130968634,
      2130968635,
      2130968636
    };
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 2132017160;

    public static int ux_app_widget_info = 2132017164;

    public static int ux_file_paths = 2132017165;
  }
}
