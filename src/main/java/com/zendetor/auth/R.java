package com.zendetor.auth;

public final class R {
  private R() {}

  public static final class anim {
    public static int ac_dialog_enter_anim = 0x7f01000c;

    public static int ac_dialog_exit_anim = 0x7f01000d;

    public static int fade_dialog_in_anim = 0x7f010024;

    public static int fade_dialog_out_anim = 0x7f010025;

    private anim() {}
  }

  public static final class attr {
    /**
     * 每一项的背景颜色
     */
    public static int psw_background_color = 0x7f0403c2;

    /**
     * 每一项的边框颜色
     */
    public static int psw_border_color = 0x7f0403c3;

    /**
     * 每一项的边框圆角半径
     */
    public static int psw_border_radius = 0x7f0403c4;

    /**
     * 每一项被选择的时候，边框颜色
     */
    public static int psw_border_selected_color = 0x7f0403c5;

    /**
     * 每一项的边框厚度
     */
    public static int psw_border_width = 0x7f0403c6;

    /**
     * 当用bitmap的时候，设置图片的resId
     */
    public static int psw_cover_bitmap_id = 0x7f0403c7;

    /**
     * 当用bitmap的时候，设置图片的宽度
     */
    public static int psw_cover_bitmap_width = 0x7f0403c8;

    /**
     * 小圆点的颜色
     */
    public static int psw_cover_circle_color = 0x7f0403c9;

    /**
     * 小圆点的半径
     */
    public static int psw_cover_circle_radius = 0x7f0403ca;

    /**
     * 输入的密码各自对应的text
     */
    public static int psw_cover_text = 0x7f0403cb;

    /**
     * 光标颜色
     */
    public static int psw_cursor_color = 0x7f0403cc;

    /**
     * 光标圆角的弧度
     */
    public static int psw_cursor_corner_radius = 0x7f0403cd;

    /**
     * 光标的高度
     */
    public static int psw_cursor_height = 0x7f0403ce;

    /**
     * 光标的宽度
     */
    public static int psw_cursor_width = 0x7f0403cf;

    /**
     * 每一项之间的间距
     */
    public static int psw_item_margin = 0x7f0403d0;

    /**
     * 密码模式
     */
    public static int psw_mode = 0x7f0403d1;

    /**
     * 是否显示光标
     */
    public static int psw_show_cursor = 0x7f0403d2;

    /**
     * 密码格的样式
     */
    public static int psw_style = 0x7f0403d3;

    /**
     * 字体颜色
     */
    public static int psw_text_color = 0x7f0403d4;

    private attr() {}
  }

  public static final class color {
    public static int acBackgroundColor = 0x7f06001b;

    public static int acBgBottomDialog = 0x7f06001c;

    public static int acBgBtUnenable = 0x7f06001d;

    public static int acBlack = 0x7f06001e;

    public static int acCancelButtonBackgroundColors = 0x7f06001f;

    public static int acCancelButtonTextColor = 0x7f060020;

    public static int acClickableContainerSolidSelected = 0x7f060021;

    public static int acClickableContainerStrokeNormal = 0x7f060022;

    public static int acClickableContainerStrokeSelected = 0x7f060023;

    public static int acEditTextColorAccent = 0x7f060024;

    public static int acErrorTextColor = 0x7f060025;

    public static int acInputHint = 0x7f060026;

    public static int acInputStroke = 0x7f060027;

    public static int acLearnMoreTextColor = 0x7f060028;

    public static int acPrimaryButtonBackgroundColors = 0x7f060029;

    public static int acPrimaryButtonTextColor = 0x7f06002a;

    public static int acSecondButtonBackgroundColors = 0x7f06002b;

    public static int acStatusBarColor = 0x7f06002c;

    public static int acTextColorPrimary = 0x7f06002d;

    public static int acTextColorSecondary = 0x7f06002e;

    public static int acTextColorTertiary = 0x7f06002f;

    public static int acToastSuccess = 0x7f060030;

    public static int acWhite = 0x7f060031;

    private color() {}
  }

  public static final class drawable {
    public static int ac_back_to_login = 0x7f08010e;

    public static int ac_bg_bottom_sheet_dialog = 0x7f08010f;

    public static int ac_bg_bottom_sheet_webview = 0x7f080110;

    public static int ac_bg_bt_save_selector = 0x7f080111;

    public static int ac_bg_cancel = 0x7f080112;

    public static int ac_bg_circle = 0x7f080113;

    public static int ac_bg_send = 0x7f080114;

    public static int ac_bg_send_unenable = 0x7f080115;

    public static int ac_ic_apple = 0x7f080116;

    public static int ac_ic_arrow = 0x7f080117;

    public static int ac_ic_back = 0x7f080118;

    public static int ac_ic_chain_arrow = 0x7f080119;

    public static int ac_ic_close = 0x7f08011a;

    public static int ac_ic_copy = 0x7f08011b;

    public static int ac_ic_discord = 0x7f08011c;

    public static int ac_ic_email = 0x7f08011d;

    public static int ac_ic_eye_close = 0x7f08011e;

    public static int ac_ic_eye_open = 0x7f08011f;

    public static int ac_ic_face_id = 0x7f080120;

    public static int ac_ic_facebook = 0x7f080121;

    public static int ac_ic_github = 0x7f080122;

    public static int ac_ic_google = 0x7f080123;

    public static int ac_ic_linkedin = 0x7f080124;

    public static int ac_ic_microsoft = 0x7f080125;

    public static int ac_ic_open_face_id = 0x7f080126;

    public static int ac_ic_passkey = 0x7f080127;

    public static int ac_ic_password_bottom = 0x7f080128;

    public static int ac_ic_phone = 0x7f080129;

    public static int ac_ic_setmaterpwd = 0x7f08012a;

    public static int ac_ic_setting = 0x7f08012b;

    public static int ac_ic_setting_back = 0x7f08012c;

    public static int ac_ic_sign_failed = 0x7f08012d;

    public static int ac_ic_sign_success = 0x7f08012e;

    public static int ac_ic_success = 0x7f08012f;

    public static int ac_ic_toast_error = 0x7f080130;

    public static int ac_ic_toast_success = 0x7f080131;

    public static int ac_ic_twitch = 0x7f080132;

    public static int ac_ic_twitter = 0x7f080133;

    public static int ac_image_powerby = 0x7f080134;

    public static int ac_keyboard_back_img = 0x7f080135;

    public static int ac_keyboard_delete_img = 0x7f080136;

    public static int ac_launcher_round = 0x7f080137;

    public static int ac_logo_particle = 0x7f080138;

    public static int ac_selector_gird_item = 0x7f080139;

    public static int ac_shape_circle = 0x7f08013a;

    public static int ac_shape_vline = 0x7f08013b;

    private drawable() {}
  }

  public static final class id {
    public static int Bitmap = 0x7f090007;

    public static int Circle = 0x7f09000a;

    public static int OriginalText = 0x7f090014;

    public static int StyleDefault = 0x7f09001e;

    public static int StyleOneself = 0x7f09001f;

    public static int StyleUnderLine = 0x7f090020;

    public static int Text = 0x7f090023;

    public static int bottomLayout = 0x7f090086;

    public static int btBack = 0x7f09008e;

    public static int btConfirm = 0x7f09008f;

    public static int btEnableFacePay = 0x7f090091;

    public static int btForgotPwd = 0x7f090092;

    public static int btRestore = 0x7f090094;

    public static int btSend = 0x7f090095;

    public static int btSet = 0x7f090096;

    public static int btSetLater = 0x7f090097;

    public static int btSetNow = 0x7f090098;

    public static int btSetPaymentPwd = 0x7f090099;

    public static int btVerify = 0x7f09009a;

    public static int btn_keys = 0x7f09009b;

    public static int cancel = 0x7f09009d;

    public static int close = 0x7f0900b0;

    public static int etCode = 0x7f0900f4;

    public static int etPhoneOrEmail = 0x7f0900f7;

    public static int etPwd = 0x7f0900f8;

    public static int etPwd1 = 0x7f0900f9;

    public static int etPwd2 = 0x7f0900fa;

    public static int etPwdLine = 0x7f0900fb;

    public static int flContent = 0x7f09010f;

    public static int forgotPwd = 0x7f090117;

    public static int gv_keybord = 0x7f090123;

    public static int imgBack = 0x7f090136;

    public static int imgDelete = 0x7f090137;

    public static int includePowerBy = 0x7f09013b;

    public static int ivBack = 0x7f090145;

    public static int ivChainArrow = 0x7f090146;

    public static int ivChainIcon = 0x7f090147;

    public static int ivFaceId = 0x7f09014a;

    public static int ivIcon = 0x7f09014b;

    public static int ivLogo = 0x7f09014c;

    public static int ivPwd1ShowHide = 0x7f090150;

    public static int ivPwd2ShowHide = 0x7f090151;

    public static int ivPwdCircle = 0x7f090152;

    public static int ivSetting = 0x7f090155;

    public static int ivStatus = 0x7f090156;

    public static int keyBoardView = 0x7f09015c;

    public static int layoutBack = 0x7f090160;

    public static int line = 0x7f090165;

    public static int llAllContentExpLoading = 0x7f09016c;

    public static int llBtConfirmContent = 0x7f09016d;

    public static int llContent = 0x7f09016e;

    public static int llCountryChoice = 0x7f090170;

    public static int llInputPassword = 0x7f090172;

    public static int llLoading = 0x7f090173;

    public static int llRestoreMasterPwd = 0x7f090177;

    public static int llSetMasterPwdStep1 = 0x7f090178;

    public static int llSetMasterPwdStep2 = 0x7f090179;

    public static int llSetMasterPwdStepSuccess = 0x7f09017a;

    public static int llSignMode = 0x7f09017b;

    public static int llStep1 = 0x7f09017c;

    public static int llStep2 = 0x7f09017d;

    public static int llVerifyCode = 0x7f09017e;

    public static int lottieAnimationView = 0x7f090186;

    public static int lottieLoading = 0x7f090187;

    public static int lottieLoadingVerify = 0x7f090189;

    public static int mcvPhoneEmail = 0x7f0901ad;

    public static int mcvPhoneEmailCode = 0x7f0901ae;

    public static int mcvPwd = 0x7f0901af;

    public static int mcvPwd1 = 0x7f0901b0;

    public static int mcvPwd2 = 0x7f0901b1;

    public static int mcvSend = 0x7f0901b4;

    public static int mcvVerify = 0x7f0901b6;

    public static int passwordInputLayout = 0x7f090205;

    public static int progressBar = 0x7f090211;

    public static int pwdItem1 = 0x7f090214;

    public static int pwdItem2 = 0x7f090215;

    public static int pwdItem3 = 0x7f090216;

    public static int pwdItem4 = 0x7f090217;

    public static int pwdItem5 = 0x7f090218;

    public static int pwdItem6 = 0x7f090219;

    public static int recyclerView = 0x7f09021e;

    public static int rlEnableFaceIdTitle = 0x7f09022b;

    public static int rlMain = 0x7f09022e;

    public static int rlOr = 0x7f09022f;

    public static int rlRoot = 0x7f090232;

    public static int rlSendingContent = 0x7f090233;

    public static int rlSetting = 0x7f090234;

    public static int rlSettingBack = 0x7f090235;

    public static int rlSettingNormal = 0x7f090236;

    public static int shimmerLayout = 0x7f090262;

    public static int signSendContentView = 0x7f090267;

    public static int signSendContentViewLoading = 0x7f090268;

    public static int signSuccessFailedView = 0x7f090269;

    public static int skLoading = 0x7f09026b;

    public static int tv1 = 0x7f0902c4;

    public static int tv2 = 0x7f0902c5;

    public static int tvAddress = 0x7f0902c6;

    public static int tvAllText = 0x7f0902c7;

    public static int tvChainName = 0x7f0902c8;

    public static int tvCode = 0x7f0902c9;

    public static int tvCountCown = 0x7f0902cb;

    public static int tvCountryCode = 0x7f0902cc;

    public static int tvCountryFlag = 0x7f0902cd;

    public static int tvDepositSub2 = 0x7f0902ce;

    public static int tvEditTextTitle = 0x7f0902cf;

    public static int tvEnd = 0x7f0902d0;

    public static int tvErrorMessage = 0x7f0902d2;

    public static int tvErrorMessage1 = 0x7f0902d3;

    public static int tvErrorMessage2 = 0x7f0902d4;

    public static int tvErrorMsg1 = 0x7f0902d5;

    public static int tvErrorMsg2 = 0x7f0902d6;

    public static int tvForgetPassword = 0x7f0902d8;

    public static int tvIcon = 0x7f0902d9;

    public static int tvName = 0x7f0902dd;

    public static int tvPasswordInputError = 0x7f0902df;

    public static int tvPayMode = 0x7f0902e0;

    public static int tvProjectDesc = 0x7f0902e2;

    public static int tvProjectName = 0x7f0902e3;

    public static int tvPwdSetFailed = 0x7f0902e4;

    public static int tvSendAgain = 0x7f0902e8;

    public static int tvSignContent = 0x7f0902e9;

    public static int tvSignContentDetail = 0x7f0902ea;

    public static int tvSignSuccessTip1 = 0x7f0902eb;

    public static int tvSignTitle = 0x7f0902ec;

    public static int tvStart = 0x7f0902ed;

    public static int tvTips1LearnMore = 0x7f0902f0;

    public static int tvTips2LearnMore = 0x7f0902f1;

    public static int tvTitle = 0x7f0902f2;

    public static int webView = 0x7f09030c;

    private id() {}
  }

  public static final class layout {
    public static int ac_activity_account = 0x7f0c001c;

    public static int ac_activity_cloudflare = 0x7f0c001d;

    public static int ac_activity_common_dialog = 0x7f0c001e;

    public static int ac_activity_masterpwd = 0x7f0c001f;

    public static int ac_activity_web = 0x7f0c0020;

    public static int ac_dialog_loading = 0x7f0c0021;

    public static int ac_fragment_forgot_paymentpwd = 0x7f0c0022;

    public static int ac_fragment_login = 0x7f0c0023;

    public static int ac_fragment_restore_masterpwd = 0x7f0c0024;

    public static int ac_fragment_set_masterpwd = 0x7f0c0025;

    public static int ac_fragment_sign = 0x7f0c0026;

    public static int ac_fragment_sign_details = 0x7f0c0027;

    public static int ac_fragment_sign_send_content = 0x7f0c0028;

    public static int ac_fragment_sign_send_content_loading = 0x7f0c0029;

    public static int ac_fragment_sign_setting = 0x7f0c002a;

    public static int ac_fragment_sign_success_failed = 0x7f0c002b;

    public static int ac_fragment_verify_code = 0x7f0c002c;

    public static int ac_grid_item_virtual_keyboard = 0x7f0c002d;

    public static int ac_item_country_code = 0x7f0c002e;

    public static int ac_item_support_login_type = 0x7f0c002f;

    public static int ac_item_trans_details_all_text = 0x7f0c0030;

    public static int ac_item_trans_details_from_to = 0x7f0c0031;

    public static int ac_item_trans_details_line = 0x7f0c0032;

    public static int ac_layout_virtual_keyboard = 0x7f0c0033;

    public static int ac_password_input = 0x7f0c0034;

    public static int ac_password_input_item = 0x7f0c0035;

    public static int ac_pop_country_code_list = 0x7f0c0036;

    public static int ac_view_power_by = 0x7f0c0037;

    private layout() {}
  }

  public static final class string {
    public static int ac_auth_cancel = 0x7f11001d;

    public static int ac_auth_open_biometric_subtitle = 0x7f11001e;

    public static int ac_auth_open_biometric_title = 0x7f11001f;

    public static int ac_auth_pay_subtitle = 0x7f110020;

    public static int ac_auth_pay_title = 0x7f110021;

    public static int ac_auth_use_payment_password = 0x7f110022;

    public static int ac_change_master_password = 0x7f110023;

    public static int ac_confirm_master_password = 0x7f110024;

    public static int ac_confirm_sending = 0x7f110025;

    public static int ac_copied_to_clipboard = 0x7f110026;

    public static int ac_current_master_password = 0x7f110027;

    public static int ac_data = 0x7f110028;

    public static int ac_details = 0x7f110029;

    public static int ac_email_address = 0x7f11002a;

    public static int ac_email_format_error = 0x7f11002b;

    public static int ac_enable_facepay = 0x7f11002c;

    public static int ac_enterpwd_enable_faceid = 0x7f11002d;

    public static int ac_forget_password = 0x7f11002e;

    public static int ac_forgot_payment_pwd = 0x7f11002f;

    public static int ac_forgot_payment_pwd_tips = 0x7f110030;

    public static int ac_from = 0x7f110031;

    public static int ac_hex_data = 0x7f110032;

    public static int ac_incorrect_payment_password = 0x7f110033;

    public static int ac_input_valid_code = 0x7f110034;

    public static int ac_input_valid_email = 0x7f110035;

    public static int ac_input_valid_phone = 0x7f110036;

    public static int ac_learn_more = 0x7f110037;

    public static int ac_loginpage_desc = 0x7f110038;

    public static int ac_loginpage_title = 0x7f110039;

    public static int ac_master_password = 0x7f11003a;

    public static int ac_master_password_back = 0x7f11003b;

    public static int ac_master_password_input_current = 0x7f11003c;

    public static int ac_master_password_tips1 = 0x7f11003d;

    public static int ac_master_password_tips2 = 0x7f11003e;

    public static int ac_master_password_tips3 = 0x7f11003f;

    public static int ac_network_fee = 0x7f110040;

    public static int ac_new_master_password = 0x7f110041;

    public static int ac_next = 0x7f110042;

    public static int ac_nonce = 0x7f110043;

    public static int ac_nopayment_sign_success_tips1 = 0x7f110044;

    public static int ac_nopayment_sign_success_tips2 = 0x7f110045;

    public static int ac_or = 0x7f110046;

    public static int ac_password_error = 0x7f110047;

    public static int ac_payment_enable_facepay_tips1 = 0x7f110048;

    public static int ac_payment_sign_failed_tip = 0x7f110049;

    public static int ac_phone_number = 0x7f11004a;

    public static int ac_phone_number_format_error = 0x7f11004b;

    public static int ac_program_id = 0x7f11004c;

    public static int ac_pwd_len_less = 0x7f11004d;

    public static int ac_pwd_not_match = 0x7f11004e;

    public static int ac_pwd_set_failed = 0x7f11004f;

    public static int ac_pwd_wrong = 0x7f110050;

    public static int ac_restore = 0x7f110051;

    public static int ac_restore_password_tips1 = 0x7f110052;

    public static int ac_restore_password_tips2 = 0x7f110053;

    public static int ac_restore_wallet = 0x7f110054;

    public static int ac_secure_confirm = 0x7f110055;

    public static int ac_secure_set = 0x7f110056;

    public static int ac_secure_set_later = 0x7f110057;

    public static int ac_secure_set_now = 0x7f110058;

    public static int ac_secure_your_account = 0x7f110059;

    public static int ac_secure_your_account_content = 0x7f11005a;

    public static int ac_send_again = 0x7f11005b;

    public static int ac_send_code = 0x7f11005c;

    public static int ac_set_master_password = 0x7f11005d;

    public static int ac_set_payment_password = 0x7f11005e;

    public static int ac_seting_master_password_dont_close = 0x7f11005f;

    public static int ac_seting_master_password_encrypting = 0x7f110060;

    public static int ac_seting_master_password_now = 0x7f110061;

    public static int ac_setting_success = 0x7f110062;

    public static int ac_setting_success_tips1 = 0x7f110063;

    public static int ac_setting_success_tips2 = 0x7f110064;

    public static int ac_sign_failed = 0x7f110065;

    public static int ac_sign_send = 0x7f110066;

    public static int ac_sign_title_approve_erc20 = 0x7f110067;

    public static int ac_sign_title_approve_erc20_content = 0x7f110068;

    public static int ac_sign_title_buy_nft = 0x7f110069;

    public static int ac_sign_title_buy_nft_content = 0x7f11006a;

    public static int ac_sign_title_cancel_nft_list = 0x7f11006b;

    public static int ac_sign_title_cancel_nft_list_content = 0x7f11006c;

    public static int ac_sign_title_confirm_sending = 0x7f11006d;

    public static int ac_sign_title_confirm_sending_content = 0x7f11006e;

    public static int ac_sign_title_list = 0x7f11006f;

    public static int ac_sign_title_list_content = 0x7f110070;

    public static int ac_sign_title_revoke_spending_cap = 0x7f110071;

    public static int ac_sign_title_send_nft = 0x7f110072;

    public static int ac_sign_title_signature = 0x7f110073;

    public static int ac_sign_title_signature_content = 0x7f110074;

    public static int ac_sign_title_signature_message = 0x7f110075;

    public static int ac_sign_title_spending_cap = 0x7f110076;

    public static int ac_sign_title_swap = 0x7f110077;

    public static int ac_sign_title_unknown = 0x7f110078;

    public static int ac_sign_title_unknown_content = 0x7f110079;

    public static int ac_sign_title_unlist = 0x7f11007a;

    public static int ac_sign_typed_data = 0x7f11007b;

    public static int ac_to = 0x7f11007c;

    public static int ac_use_face_pay = 0x7f11007d;

    public static int ac_use_facepay = 0x7f11007e;

    public static int ac_use_password = 0x7f11007f;

    private string() {}
  }

  public static final class style {
    public static int ACDialogTheme = 0x7f120000;

    public static int AcThemeTranslucent = 0x7f120001;

    public static int AcThemeTransparent = 0x7f120002;

    public static int PnThemeWallet_FullScreen_Dark = 0x7f120162;

    public static int acBottomSheetDialogStyle = 0x7f1204fd;

    public static int acFadeDialogAnim = 0x7f1204fe;

    public static int ac_loading_dialog = 0x7f1204ff;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a PNPasswordEditText.
     */
    public static int[] PNPasswordEditText = new int[] {
      0x7f0403c2, 0x7f0403c3, 0x7f0403c4, 0x7f0403c5,
      0x7f0403c6, 0x7f0403c7, 0x7f0403c8, 0x7f0403c9,
      0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd,
      0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f0403d1,
      0x7f0403d2, 0x7f0403d3, 0x7f0403d4
    };

    public static int PNPasswordEditText_psw_background_color = 0;

    public static int PNPasswordEditText_psw_border_color = 1;

    public static int PNPasswordEditText_psw_border_radius = 2;

    public static int PNPasswordEditText_psw_border_selected_color = 3;

    public static int PNPasswordEditText_psw_border_width = 4;

    public static int PNPasswordEditText_psw_cover_bitmap_id = 5;

    public static int PNPasswordEditText_psw_cover_bitmap_width = 6;

    public static int PNPasswordEditText_psw_cover_circle_color = 7;

    public static int PNPasswordEditText_psw_cover_circle_radius = 8;

    public static int PNPasswordEditText_psw_cover_text = 9;

    public static int PNPasswordEditText_psw_cursor_color = 10;

    public static int PNPasswordEditText_psw_cursor_corner_radius = 11;

    public static int PNPasswordEditText_psw_cursor_height = 12;

    public static int PNPasswordEditText_psw_cursor_width = 13;

    public static int PNPasswordEditText_psw_item_margin = 14;

    public static int PNPasswordEditText_psw_mode = 15;

    public static int PNPasswordEditText_psw_show_cursor = 16;

    public static int PNPasswordEditText_psw_style = 17;

    public static int PNPasswordEditText_psw_text_color = 18;

    private styleable() {}
  }
}
