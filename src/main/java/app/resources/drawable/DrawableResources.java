/*
 * Holds a flat table of named public static final int constants that other code reads by name to
 * get a fixed number; nothing here computes anything or changes state after class initialization.
 * Most constants are compile-time constants, which the Java compiler copies into every class that
 * reads them. A handful are blank finals that static initializer blocks fill in during class
 * initialization, so reading one of those loads this class first and gets the number from the
 * class at run time. Every value is distinct, and values rise strictly in declaration order with
 * gaps between some neighbours, so each number identifies exactly one name here.
 */
package app.resources.drawable;

/**
 * Being final, the class cannot be subclassed, and it declares no instance fields. Java still
 * gives it a public no-argument constructor because none is declared, but an instance would carry
 * nothing, so callers read the constants through the class name.
 */
public final class DrawableResources {
  /**
   * Starts the ascending run that the whole table keeps: each following constant is larger than
   * the one before, and this one and the next differ by exactly 1 (2131230737, then 2131230738).
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230737;

  public static final int abc_action_bar_item_background_material = 2131230738;

  public static final int abc_btn_borderless_material = 2131230739;

  public static final int abc_btn_check_material = 2131230740;

  public static final int abc_btn_check_material_anim = 2131230741;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230742;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230743;

  public static final int abc_btn_colored_material = 2131230744;

  public static final int abc_btn_default_mtrl_shape = 2131230745;

  public static final int abc_btn_radio_material = 2131230746;

  public static final int abc_btn_radio_material_anim = 2131230747;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230748;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230749;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230750;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230751;

  public static final int abc_cab_background_internal_bg = 2131230752;

  public static final int abc_cab_background_top_material = 2131230753;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230754;

  public static final int abc_control_background_material = 2131230755;

  public static final int abc_dialog_material_background = 2131230756;

  public static final int abc_edit_text_material = 2131230757;

  public static final int abc_ic_ab_back_material = 2131230758;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230759;

  public static final int abc_ic_clear_material = 2131230760;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230761;

  public static final int abc_ic_go_search_api_material = 2131230762;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230764;

  public static final int abc_ic_menu_overflow_material = 2131230765;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230767;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230768;

  public static final int abc_ic_search_api_material = 2131230769;

  public static final int abc_ic_star_black_16dp = 2131230770;

  public static final int abc_ic_star_black_36dp = 2131230771;

  public static final int abc_ic_star_black_48dp = 2131230772;

  public static final int abc_ic_star_half_black_16dp = 2131230773;

  public static final int abc_ic_star_half_black_36dp = 2131230774;

  public static final int abc_ic_star_half_black_48dp = 2131230775;

  public static final int abc_ic_voice_search_api_material = 2131230776;

  public static final int abc_item_background_holo_dark = 2131230777;

  public static final int abc_item_background_holo_light = 2131230778;

  public static final int abc_list_divider_material = 2131230779;

  public static final int abc_list_divider_mtrl_alpha = 2131230780;

  public static final int abc_list_focused_holo = 2131230781;

  public static final int abc_list_longpressed_holo = 2131230782;

  public static final int abc_list_pressed_holo_dark = 2131230783;

  public static final int abc_list_pressed_holo_light = 2131230784;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230785;

  public static final int abc_list_selector_background_transition_holo_light = 2131230786;

  public static final int abc_list_selector_disabled_holo_dark = 2131230787;

  public static final int abc_list_selector_disabled_holo_light = 2131230788;

  public static final int abc_list_selector_holo_dark = 2131230789;

  public static final int abc_list_selector_holo_light = 2131230790;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230791;

  public static final int abc_popup_background_mtrl_mult = 2131230792;

  public static final int abc_ratingbar_indicator_material = 2131230793;

  public static final int abc_ratingbar_material = 2131230794;

  public static final int abc_ratingbar_small_material = 2131230795;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230796;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230799;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230800;

  public static final int abc_seekbar_thumb_material = 2131230801;

  public static final int abc_seekbar_tick_mark_material = 2131230802;

  public static final int abc_seekbar_track_material = 2131230803;

  public static final int abc_spinner_mtrl_am_alpha = 2131230804;

  public static final int abc_spinner_textfield_background_material = 2131230805;

  public static final int abc_switch_thumb_material = 2131230806;

  public static final int abc_switch_track_mtrl_alpha = 2131230807;

  public static final int abc_tab_indicator_material = 2131230808;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230809;

  /**
   * Still contiguous from the first constant: 2131230737 through 2131230810 is 74 values for 74
   * constants, with no number skipped or used twice.
   */
  public static final int abc_text_cursor_material = 2131230810;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230811;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230812;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230813;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230814;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230815;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230816;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230817;

  public static final int abc_textfield_default_mtrl_alpha = 2131230818;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230819;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230820;

  public static final int abc_textfield_search_material = 2131230821;

  public static final int abc_vector_test = 2131230822;

  public static final int about_arrow = 2131230823;

  public static final int about_us_bg = 2131230824;

  public static final int about_us_fb = 2131230825;

  public static final int about_us_insta = 2131230826;

  public static final int about_us_logo = 2131230827;

  public static final int about_us_logo_m24 = 2131230828;

  public static final int about_us_twitter = 2131230829;

  public static final int aboutus_fb_m24 = 2131230830;

  public static final int aboutus_insta_m24 = 2131230831;

  public static final int aboutus_mail_m24 = 2131230832;

  public static final int aboutus_otherapp_m24 = 2131230833;

  public static final int aboutus_privacy_m24 = 2131230834;

  public static final int aboutus_tnc_m24 = 2131230835;

  public static final int aboutus_twiiter_m24 = 2131230836;

  public static final int aboutus_versio_m24 = 2131230837;

  /**
   * Closes the longest unbroken run in the table: from the first constant at 2131230737 to this
   * one at 2131230838, 102 constants take 102 consecutive values.
   */
  public static final int aboutus_website_m24 = 2131230838;

  /**
   * The value skips from 2131230838 to 2131230841, so 2131230839 and 2131230840 belong to no
   * constant here. A constant added in this gap must still avoid any value already taken, or code
   * comparing these ints could no longer tell the two names apart.
   */
  public static final int ad_mob_ad = 2131230841;

  /**
   * Declared without an initializer, so it is a blank final that the block below must assign
   * exactly once. Because it is not a compile-time constant, it cannot serve as a switch case
   * label or an annotation element value, unlike the inline-initialized constants.
   */
  public static final int app_icon;
  static {
    // Readers compiled against this field fetch 2131230847 from the class at run time instead of
    // carrying a copy. A change to this number therefore reaches them without recompiling them,
    // which is not true for the inline-initialized constants.
    app_icon = 2131230847;
  }

  /**
   * Initialized inline, so 2131230849 is copied into every class that reads it when that class is
   * compiled. Editing the number here without recompiling those readers leaves them holding the
   * old value.
   */
  public static final int applovin_card_learn_more = 2131230849;

  /**
   * Another blank final, assigned in the block that follows. Its value 2131230850 comes right
   * after the previous constant's 2131230849, which keeps the strict ascending order.
   */
  public static final int applovin_card_muted;
  static {
    applovin_card_muted = 2131230850;
  }

  public static final int applovin_card_replay = 2131230851;

  /**
   * The field and its block must stay together: deleting the assignment leaves a blank final that
   * is never initialized, and the compiler rejects the class.
   */
  public static final int applovin_card_unmuted;
  static {
    applovin_card_unmuted = 2131230852;
  }

  public static final int applovin_ic_check_mark = 2131230853;

  public static final int applovin_ic_disclosure_arrow = 2131230854;

  public static final int applovin_ic_x_mark = 2131230855;

  /**
   * Jumps from 2131230855 to 2131230859, leaving three values unnamed. Gaps like this one appear
   * throughout the table, and no constant in this class fills them.
   */
  public static final int avd_hide_password = 2131230859;

  public static final int avd_show_password = 2131230860;

  public static final int bg_blue = 2131230868;

  public static final int bg_purchage_ok = 2131230876;

  public static final int bg_rate_us_v2 = 2131230877;

  public static final int bg_remove_ads_v2 = 2131230878;

  public static final int bg_restart_later = 2131230879;

  public static final int bg_restart_now = 2131230880;

  /**
   * Assigned 2131230888 in its block, after a jump from 2131230880. Like every block-assigned
   * field, it is not inlined into readers.
   */
  public static final int billing_check;
  static {
    billing_check = 2131230888;
  }

  public static final int billing_close = 2131230889;

  public static final int billing_detail_bg = 2131230890;

  /**
   * Blank final set to 2131230892 in the block below; 2131230891, between the previous constant's
   * 2131230890 and this one, is left unused.
   */
  public static final int blank;
  static {
    blank = 2131230892;
  }

  /**
   * Starts eight constants that take every value from 2131230896 through 2131230903 in order, one
   * value each.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230896;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230897;

  public static final int btn_checkbox_unchecked_mtrl = 2131230898;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230899;

  public static final int btn_radio_off_mtrl = 2131230900;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230901;

  public static final int btn_radio_on_mtrl = 2131230902;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230903;

  public static final int button_background = 2131230906;

  public static final int button_v2_password = 2131230909;

  public static final int chekit = 2131230922;

  public static final int circular_drawable = 2131230924;

  public static final int circuler_bottom_bg = 2131230925;

  /**
   * Starts the largest block of back-to-back values after the first run: every value from
   * 2131230927 up to 2131230973 is used by exactly one constant, 47 in a row.
   */
  public static final int com_facebook_auth_dialog_background = 2131230927;

  public static final int com_facebook_auth_dialog_cancel_background = 2131230928;

  public static final int com_facebook_auth_dialog_header_background = 2131230929;

  public static final int com_facebook_button_background = 2131230930;

  public static final int com_facebook_button_icon = 2131230931;

  public static final int com_facebook_button_icon_blue = 2131230932;

  public static final int com_facebook_button_icon_white = 2131230933;

  public static final int com_facebook_button_like_background = 2131230934;

  public static final int com_facebook_button_like_icon_selected = 2131230935;

  public static final int com_facebook_button_login_background = 2131230936;

  public static final int com_facebook_button_login_logo = 2131230937;

  public static final int com_facebook_button_login_silver_background = 2131230938;

  public static final int com_facebook_button_send_background = 2131230939;

  public static final int com_facebook_button_send_icon_blue = 2131230940;

  public static final int com_facebook_button_send_icon_white = 2131230941;

  public static final int com_facebook_close = 2131230942;

  public static final int com_facebook_favicon_blue = 2131230943;

  public static final int com_facebook_profile_picture_blank_portrait = 2131230944;

  public static final int com_facebook_profile_picture_blank_square = 2131230945;

  public static final int com_facebook_send_button_icon = 2131230946;

  public static final int com_facebook_tooltip_black_background = 2131230947;

  public static final int com_facebook_tooltip_black_bottomnub = 2131230948;

  public static final int com_facebook_tooltip_black_topnub = 2131230949;

  public static final int com_facebook_tooltip_black_xout = 2131230950;

  public static final int com_facebook_tooltip_blue_background = 2131230951;

  public static final int com_facebook_tooltip_blue_bottomnub = 2131230952;

  public static final int com_facebook_tooltip_blue_topnub = 2131230953;

  public static final int com_facebook_tooltip_blue_xout = 2131230954;

  public static final int common_full_open_on_phone = 2131230955;

  public static final int common_google_signin_btn_icon_dark = 2131230956;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230957;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230958;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230959;

  public static final int common_google_signin_btn_icon_disabled = 2131230960;

  public static final int common_google_signin_btn_icon_light = 2131230961;

  public static final int common_google_signin_btn_icon_light_focused = 2131230962;

  public static final int common_google_signin_btn_icon_light_normal = 2131230963;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230964;

  public static final int common_google_signin_btn_text_dark = 2131230965;

  public static final int common_google_signin_btn_text_dark_focused = 2131230966;

  public static final int common_google_signin_btn_text_dark_normal = 2131230967;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230968;

  public static final int common_google_signin_btn_text_disabled = 2131230969;

  public static final int common_google_signin_btn_text_light = 2131230970;

  public static final int common_google_signin_btn_text_light_focused = 2131230971;

  public static final int common_google_signin_btn_text_light_normal = 2131230972;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230973;

  /**
   * Blank final assigned 2131230975 in its block. The value 2131230974, just above the previous
   * constant, stays unused.
   */
  public static final int corner_color;
  static {
    corner_color = 2131230975;
  }

  public static final int counter_bg = 2131230976;

  public static final int cross = 2131230977;

  /**
   * Jumps from 2131230977 to 2131230982, skipping four values.
   */
  public static final int dash_line = 2131230982;

  public static final int design_bottom_navigation_item_background = 2131230993;

  public static final int design_fab_background = 2131230994;

  public static final int design_ic_visibility = 2131230995;

  public static final int design_ic_visibility_off = 2131230996;

  public static final int design_password_eye = 2131230997;

  public static final int design_snackbar_background = 2131230998;

  /**
   * The biggest gap in the table: from 2131230998 to 2131231092, so 93 values in between carry no
   * name in this class.
   */
  public static final int googleg_disabled_color_18 = 2131231092;

  public static final int googleg_standard_color_18 = 2131231093;

  public static final int header_star = 2131231096;

  public static final int ic_5_stars = 2131231099;

  public static final int ic_action_new = 2131231102;

  public static final int ic_calendar_black_24dp = 2131231105;

  public static final int ic_check = 2131231109;

  public static final int ic_clear_black_24dp = 2131231110;

  public static final int ic_close_24dp = 2131231111;

  /**
   * Jumps from 2131231111 to 2131231145, leaving 33 values between the neighbours unused here.
   */
  public static final int ic_edit_black_24dp = 2131231145;

  public static final int ic_feedback_engine = 2131231150;

  public static final int ic_gift = 2131231152;

  public static final int ic_keyboard_arrow_left_black_24dp = 2131231160;

  public static final int ic_keyboard_arrow_right_black_24dp = 2131231161;

  public static final int ic_menu_arrow_down_black_24dp = 2131231164;

  public static final int ic_menu_arrow_up_black_24dp = 2131231165;

  public static final int ic_mtrl_checked_circle = 2131231168;

  public static final int ic_mtrl_chip_checked_black = 2131231169;

  public static final int ic_mtrl_chip_checked_circle = 2131231170;

  public static final int ic_mtrl_chip_close_circle = 2131231171;

  public static final int ic_next = 2131231172;

  public static final int ic_playstore = 2131231177;

  public static final int ic_powered_by = 2131231180;

  public static final int ic_powered_by_m24 = 2131231181;

  public static final int ic_remove_ads = 2131231184;

  public static final int ic_share_engine = 2131231190;

  public static final int ic_star = 2131231193;

  public static final int ic_tech_android_version = 2131231195;

  public static final int ic_tech_mail_us = 2131231196;

  public static final int ic_tech_more_apps = 2131231197;

  public static final int ic_tech_privacy = 2131231198;

  public static final int ic_tech_prompt_bg = 2131231199;

  public static final int ic_tech_terms = 2131231200;

  public static final int ic_tech_website = 2131231201;

  /**
   * Skips 23 values, from 2131231201 to 2131231225. Ordering still holds, since this is larger
   * than every earlier value.
   */
  public static final int iconmain = 2131231225;

  public static final int launch_button_white = 2131231241;

  public static final int line = 2131231243;

  public static final int list_item_bg_normal = 2131231244;

  public static final int list_item_bg_pressed = 2131231245;

  public static final int list_selector = 2131231248;

  public static final int m24aaps_star = 2131231250;

  /**
   * Starts a run of ten consecutive values, 2131231256 through 2131231265, ending with the
   * constant before the next gap.
   */
  public static final int messenger_bubble_large_blue = 2131231256;

  public static final int messenger_bubble_large_white = 2131231257;

  public static final int messenger_bubble_small_blue = 2131231258;

  public static final int messenger_bubble_small_white = 2131231259;

  public static final int messenger_button_blue_bg_round = 2131231260;

  public static final int messenger_button_blue_bg_selector = 2131231261;

  public static final int messenger_button_send_round_shadow = 2131231262;

  public static final int messenger_button_white_bg_round = 2131231263;

  public static final int messenger_button_white_bg_selector = 2131231264;

  public static final int more_app_rectangular = 2131231265;

  public static final int moreapp_card_gradient = 2131231269;

  /**
   * Starts nine constants with consecutive values, 2131231272 through 2131231280.
   */
  public static final int mtrl_dialog_background = 2131231272;

  public static final int mtrl_dropdown_arrow = 2131231273;

  public static final int mtrl_ic_arrow_drop_down = 2131231274;

  public static final int mtrl_ic_arrow_drop_up = 2131231275;

  public static final int mtrl_ic_cancel = 2131231276;

  public static final int mtrl_ic_error = 2131231277;

  public static final int mtrl_popupmenu_background = 2131231278;

  public static final int mtrl_popupmenu_background_dark = 2131231279;

  public static final int mtrl_tabs_default_indicator = 2131231280;

  public static final int mute_to_unmute = 2131231282;

  public static final int native_large_button_color = 2131231283;

  public static final int native_med_button_color = 2131231284;

  public static final int native_med_button_color_grid = 2131231285;

  public static final int native_rect_button_color = 2131231286;

  public static final int navigation_empty_icon = 2131231287;

  public static final int notification_action_background = 2131231290;

  public static final int notification_bg = 2131231291;

  public static final int notification_bg_low = 2131231292;

  public static final int notification_bg_low_normal = 2131231293;

  public static final int notification_bg_low_pressed = 2131231294;

  public static final int notification_bg_normal = 2131231295;

  public static final int notification_bg_normal_pressed = 2131231296;

  public static final int notification_icon_background = 2131231298;

  public static final int notification_template_icon_bg = 2131231301;

  public static final int notification_template_icon_low_bg = 2131231302;

  public static final int notification_tile_bg = 2131231303;

  public static final int notification_type1_btn = 2131231304;

  public static final int notify_panel_notification_icon_bg = 2131231305;

  /**
   * Resumes after a gap from 2131231305 to 2131231317, eleven values with no constant.
   */
  public static final int primimum_bg_color = 2131231317;

  public static final int pro_header = 2131231319;

  public static final int pro_icon = 2131231320;

  public static final int prompt_bg = 2131231322;

  public static final int rate_card_gradient = 2131231324;

  public static final int rate_like = 2131231325;

  public static final int rateus_circular = 2131231326;

  public static final int rating_custom_bar = 2131231327;

  /**
   * Jumps from 2131231327 to 2131231379, so 51 values in between have no name here.
   */
  public static final int splash_btn = 2131231379;

  public static final int star_filled_big = 2131231389;

  public static final int star_filled_small = 2131231390;

  public static final int star_unfilled_big = 2131231391;

  public static final int star_unfilled_small = 2131231392;

  public static final int start_blank = 2131231393;

  public static final int start_filled = 2131231394;

  /**
   * The last blank final in the table. It is assigned 2131231395, directly after the previous
   * constant's 2131231394, so this block-assigned field breaks neither the ordering nor the
   * distinctness of the values.
   */
  public static final int status_app_icon;
  static {
    // Like the other static blocks, this assignment runs during class initialization, after all
    // the initializers written above it. Code that reads the field after the class is initialized
    // always sees 2131231395.
    status_app_icon = 2131231395;
  }

  /**
   * Follows a small gap, from 2131231395 to 2131231398.
   */
  public static final int test_custom_background = 2131231398;

  public static final int tooltip_frame_dark = 2131231401;

  public static final int tooltip_frame_light = 2131231402;

  /**
   * Takes 2131231404; the two constants above it use 2131231401 and 2131231402, so 2131231403 has
   * no name.
   */
  public static final int transparent = 2131231404;

  /**
   * Holds the largest value, 2131231409. A constant appended after it must be larger to keep the
   * ascending order, and int still leaves plenty of room below Integer.MAX_VALUE, 2147483647.
   */
  public static final int unmute_to_mute = 2131231409;
}
