/*
 * Holds a flat table of named int constants and no behaviour of its own; other code reads a value
 * by its field name. All but one field are compile-time constants, which javac copies into each
 * class that reads them, so changing a number here takes effect in those classes only after they
 * are recompiled too. The exception, iv_default, gets its value in the static block at the end and
 * is read from this class at run time. Values rise strictly from the first field to the last, and
 * no two are equal.
 */
package app.ui.listener;

/**
 * Declared final and holding only static fields, so it cannot be extended and no caller needs an
 * instance; every field is public and final, so any class can read them and none can reassign
 * them.
 */
public final class DrawableIds {
    /**
     * The abc_ block runs from 2131230737 to 2131230822, each value exactly one above the one
     * before, 86 names in all (2131230822 - 2131230737 + 1 = 86). The values are bare literals, so
     * nothing keeps them in step with any outside table, and a name inserted here with a reused
     * number would create a duplicate that no code in this class detects.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230737;

    public final static int abc_action_bar_item_background_material = 2131230738;

    public final static int abc_btn_borderless_material = 2131230739;

    public final static int abc_btn_check_material = 2131230740;

    public final static int abc_btn_check_material_anim = 2131230741;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131230742;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230743;

    public final static int abc_btn_colored_material = 2131230744;

    public final static int abc_btn_default_mtrl_shape = 2131230745;

    public final static int abc_btn_radio_material = 2131230746;

    public final static int abc_btn_radio_material_anim = 2131230747;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230748;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230749;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230750;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230751;

    public final static int abc_cab_background_internal_bg = 2131230752;

    public final static int abc_cab_background_top_material = 2131230753;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230754;

    public final static int abc_control_background_material = 2131230755;

    public final static int abc_dialog_material_background = 2131230756;

    public final static int abc_edit_text_material = 2131230757;

    public final static int abc_ic_ab_back_material = 2131230758;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230759;

    public final static int abc_ic_clear_material = 2131230760;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230761;

    public final static int abc_ic_go_search_api_material = 2131230762;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230763;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230764;

    public final static int abc_ic_menu_overflow_material = 2131230765;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230766;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230767;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230768;

    public final static int abc_ic_search_api_material = 2131230769;

    /**
     * The three star names and the three half-star names differ only by suffix and sit on the six
     * consecutive values 2131230770 to 2131230775; no code here relates them to each other beyond
     * that ordering.
     */
    public final static int abc_ic_star_black_16dp = 2131230770;

    public final static int abc_ic_star_black_36dp = 2131230771;

    public final static int abc_ic_star_black_48dp = 2131230772;

    public final static int abc_ic_star_half_black_16dp = 2131230773;

    public final static int abc_ic_star_half_black_36dp = 2131230774;

    public final static int abc_ic_star_half_black_48dp = 2131230775;

    public final static int abc_ic_voice_search_api_material = 2131230776;

    public final static int abc_item_background_holo_dark = 2131230777;

    public final static int abc_item_background_holo_light = 2131230778;

    public final static int abc_list_divider_material = 2131230779;

    public final static int abc_list_divider_mtrl_alpha = 2131230780;

    public final static int abc_list_focused_holo = 2131230781;

    public final static int abc_list_longpressed_holo = 2131230782;

    public final static int abc_list_pressed_holo_dark = 2131230783;

    public final static int abc_list_pressed_holo_light = 2131230784;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230785;

    public final static int abc_list_selector_background_transition_holo_light = 2131230786;

    public final static int abc_list_selector_disabled_holo_dark = 2131230787;

    public final static int abc_list_selector_disabled_holo_light = 2131230788;

    public final static int abc_list_selector_holo_dark = 2131230789;

    public final static int abc_list_selector_holo_light = 2131230790;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230791;

    public final static int abc_popup_background_mtrl_mult = 2131230792;

    public final static int abc_ratingbar_indicator_material = 2131230793;

    public final static int abc_ratingbar_material = 2131230794;

    public final static int abc_ratingbar_small_material = 2131230795;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230796;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230797;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230798;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230799;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230800;

    public final static int abc_seekbar_thumb_material = 2131230801;

    public final static int abc_seekbar_tick_mark_material = 2131230802;

    public final static int abc_seekbar_track_material = 2131230803;

    public final static int abc_spinner_mtrl_am_alpha = 2131230804;

    public final static int abc_spinner_textfield_background_material = 2131230805;

    public final static int abc_switch_thumb_material = 2131230806;

    public final static int abc_switch_track_mtrl_alpha = 2131230807;

    public final static int abc_tab_indicator_material = 2131230808;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230809;

    public final static int abc_text_cursor_material = 2131230810;

    public final static int abc_text_select_handle_left_mtrl_dark = 2131230811;

    public final static int abc_text_select_handle_left_mtrl_light = 2131230812;

    public final static int abc_text_select_handle_middle_mtrl_dark = 2131230813;

    public final static int abc_text_select_handle_middle_mtrl_light = 2131230814;

    public final static int abc_text_select_handle_right_mtrl_dark = 2131230815;

    public final static int abc_text_select_handle_right_mtrl_light = 2131230816;

    public final static int abc_textfield_activated_mtrl_alpha = 2131230817;

    public final static int abc_textfield_default_mtrl_alpha = 2131230818;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230819;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230820;

    public final static int abc_textfield_search_material = 2131230821;

    public final static int abc_vector_test = 2131230822;

    /**
     * From here on the numbering is no longer contiguous everywhere: about_arrow through
     * aboutus_website_m24 run unbroken from 2131230823 to 2131230838, but the next field jumps to
     * 2131230841, so 2131230839 and 2131230840 have no name in this class and a caller cannot
     * reach them from here.
     */
    public final static int about_arrow = 2131230823;

    public final static int about_us_bg = 2131230824;

    public final static int about_us_fb = 2131230825;

    public final static int about_us_insta = 2131230826;

    public final static int about_us_logo = 2131230827;

    public final static int about_us_logo_m24 = 2131230828;

    public final static int about_us_twitter = 2131230829;

    public final static int aboutus_fb_m24 = 2131230830;

    public final static int aboutus_insta_m24 = 2131230831;

    public final static int aboutus_mail_m24 = 2131230832;

    public final static int aboutus_otherapp_m24 = 2131230833;

    public final static int aboutus_privacy_m24 = 2131230834;

    public final static int aboutus_tnc_m24 = 2131230835;

    public final static int aboutus_twiiter_m24 = 2131230836;

    public final static int aboutus_versio_m24 = 2131230837;

    public final static int aboutus_website_m24 = 2131230838;

    public final static int ad_mob_ad = 2131230841;

    /**
     * app_icon at 2131230847 is six above ad_mob_ad at 2131230841, so a value cannot be worked out
     * by adding an offset to its neighbour; each one has to be read from its own field.
     */
    public final static int app_icon = 2131230847;

    /**
     * The seven applovin_ names take the consecutive values 2131230849 through 2131230855.
     */
    public final static int applovin_card_learn_more = 2131230849;

    public final static int applovin_card_muted = 2131230850;

    public final static int applovin_card_replay = 2131230851;

    public final static int applovin_card_unmuted = 2131230852;

    public final static int applovin_ic_check_mark = 2131230853;

    public final static int applovin_ic_disclosure_arrow = 2131230854;

    public final static int applovin_ic_x_mark = 2131230855;

    /**
     * avd_hide_password and avd_show_password form a consecutive pair, 2131230859 and 2131230860,
     * four above applovin_ic_x_mark at 2131230855.
     */
    public final static int avd_hide_password = 2131230859;

    public final static int avd_show_password = 2131230860;

    public final static int bg_blue = 2131230868;

    public final static int bg_purchage_ok = 2131230876;

    public final static int bg_rate_us_v2 = 2131230877;

    public final static int bg_remove_ads_v2 = 2131230878;

    public final static int bg_restart_later = 2131230879;

    public final static int bg_restart_now = 2131230880;

    public final static int billing_check = 2131230888;

    public final static int billing_close = 2131230889;

    public final static int billing_detail_bg = 2131230890;

    /**
     * blank is only a name: like every other field it holds a nonzero int, and no field in the
     * class is zero, so a zero read from elsewhere cannot match any of these names.
     */
    public final static int blank = 2131230892;

    /**
     * The btn_ checkbox and radio names fill the eight consecutive values 2131230896 to
     * 2131230903, with each checked, unchecked and _animation variant getting its own number.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230896;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230897;

    public final static int btn_checkbox_unchecked_mtrl = 2131230898;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230899;

    public final static int btn_radio_off_mtrl = 2131230900;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131230901;

    public final static int btn_radio_on_mtrl = 2131230902;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131230903;

    public final static int button_background = 2131230906;

    public final static int button_v2_password = 2131230909;

    public final static int chekit = 2131230922;

    public final static int circular_drawable = 2131230924;

    public final static int circuler_bottom_bg = 2131230925;

    /**
     * The 28 com_facebook_ names run from 2131230927 to 2131230954, and the common_ names continue
     * straight on from 2131230955 to 2131230973 with no gap, so the two prefixes share one
     * unbroken range of 47 values (2131230973 - 2131230927 + 1).
     */
    public final static int com_facebook_auth_dialog_background = 2131230927;

    public final static int com_facebook_auth_dialog_cancel_background = 2131230928;

    public final static int com_facebook_auth_dialog_header_background = 2131230929;

    public final static int com_facebook_button_background = 2131230930;

    public final static int com_facebook_button_icon = 2131230931;

    public final static int com_facebook_button_icon_blue = 2131230932;

    public final static int com_facebook_button_icon_white = 2131230933;

    public final static int com_facebook_button_like_background = 2131230934;

    public final static int com_facebook_button_like_icon_selected = 2131230935;

    public final static int com_facebook_button_login_background = 2131230936;

    public final static int com_facebook_button_login_logo = 2131230937;

    public final static int com_facebook_button_login_silver_background = 2131230938;

    public final static int com_facebook_button_send_background = 2131230939;

    public final static int com_facebook_button_send_icon_blue = 2131230940;

    public final static int com_facebook_button_send_icon_white = 2131230941;

    public final static int com_facebook_close = 2131230942;

    public final static int com_facebook_favicon_blue = 2131230943;

    public final static int com_facebook_profile_picture_blank_portrait = 2131230944;

    public final static int com_facebook_profile_picture_blank_square = 2131230945;

    public final static int com_facebook_send_button_icon = 2131230946;

    public final static int com_facebook_tooltip_black_background = 2131230947;

    public final static int com_facebook_tooltip_black_bottomnub = 2131230948;

    public final static int com_facebook_tooltip_black_topnub = 2131230949;

    public final static int com_facebook_tooltip_black_xout = 2131230950;

    public final static int com_facebook_tooltip_blue_background = 2131230951;

    public final static int com_facebook_tooltip_blue_bottomnub = 2131230952;

    public final static int com_facebook_tooltip_blue_topnub = 2131230953;

    public final static int com_facebook_tooltip_blue_xout = 2131230954;

    public final static int common_full_open_on_phone = 2131230955;

    public final static int common_google_signin_btn_icon_dark = 2131230956;

    public final static int common_google_signin_btn_icon_dark_focused = 2131230957;

    public final static int common_google_signin_btn_icon_dark_normal = 2131230958;

    public final static int common_google_signin_btn_icon_dark_normal_background = 2131230959;

    public final static int common_google_signin_btn_icon_disabled = 2131230960;

    public final static int common_google_signin_btn_icon_light = 2131230961;

    public final static int common_google_signin_btn_icon_light_focused = 2131230962;

    public final static int common_google_signin_btn_icon_light_normal = 2131230963;

    public final static int common_google_signin_btn_icon_light_normal_background = 2131230964;

    public final static int common_google_signin_btn_text_dark = 2131230965;

    public final static int common_google_signin_btn_text_dark_focused = 2131230966;

    public final static int common_google_signin_btn_text_dark_normal = 2131230967;

    public final static int common_google_signin_btn_text_dark_normal_background = 2131230968;

    public final static int common_google_signin_btn_text_disabled = 2131230969;

    public final static int common_google_signin_btn_text_light = 2131230970;

    public final static int common_google_signin_btn_text_light_focused = 2131230971;

    public final static int common_google_signin_btn_text_light_normal = 2131230972;

    public final static int common_google_signin_btn_text_light_normal_background = 2131230973;

    public final static int corner_color = 2131230975;

    public final static int counter_bg = 2131230976;

    public final static int cross = 2131230977;

    public final static int dash_line = 2131230982;

    public final static int design_bottom_navigation_item_background = 2131230993;

    public final static int design_fab_background = 2131230994;

    public final static int design_ic_visibility = 2131230995;

    public final static int design_ic_visibility_off = 2131230996;

    public final static int design_password_eye = 2131230997;

    public final static int design_snackbar_background = 2131230998;

    /**
     * frame_play jumps to 2131231069 from design_snackbar_background at 2131230998, a step of 71,
     * the widest between neighbouring fields anywhere in the table.
     */
    public final static int frame_play = 2131231069;

    public final static int googleg_disabled_color_18 = 2131231092;

    public final static int googleg_standard_color_18 = 2131231093;

    public final static int header_star = 2131231096;

    public final static int ic_5_stars = 2131231099;

    public final static int ic_action_new = 2131231102;

    public final static int ic_calendar_black_24dp = 2131231105;

    public final static int ic_check = 2131231109;

    public final static int ic_clear_black_24dp = 2131231110;

    public final static int ic_close_24dp = 2131231111;

    public final static int ic_edit_black_24dp = 2131231145;

    public final static int ic_feedback_engine = 2131231150;

    public final static int ic_gift = 2131231152;

    public final static int ic_keyboard_arrow_left_black_24dp = 2131231160;

    public final static int ic_keyboard_arrow_right_black_24dp = 2131231161;

    public final static int ic_launcher = 2131231162;

    public final static int ic_menu_arrow_down_black_24dp = 2131231164;

    public final static int ic_menu_arrow_up_black_24dp = 2131231165;

    public final static int ic_mtrl_checked_circle = 2131231168;

    public final static int ic_mtrl_chip_checked_black = 2131231169;

    public final static int ic_mtrl_chip_checked_circle = 2131231170;

    public final static int ic_mtrl_chip_close_circle = 2131231171;

    public final static int ic_next = 2131231172;

    public final static int ic_playstore = 2131231177;

    public final static int ic_powered_by = 2131231180;

    public final static int ic_powered_by_m24 = 2131231181;

    public final static int ic_remove_ads = 2131231184;

    public final static int ic_share_engine = 2131231190;

    public final static int ic_star = 2131231193;

    /**
     * The seven ic_tech_ names occupy 2131231195 through 2131231201 without gaps; the table then
     * skips the 23 values 2131231202 to 2131231224 before iconmain at 2131231225.
     */
    public final static int ic_tech_android_version = 2131231195;

    public final static int ic_tech_mail_us = 2131231196;

    public final static int ic_tech_more_apps = 2131231197;

    public final static int ic_tech_privacy = 2131231198;

    public final static int ic_tech_prompt_bg = 2131231199;

    public final static int ic_tech_terms = 2131231200;

    public final static int ic_tech_website = 2131231201;

    public final static int iconmain = 2131231225;

    public final static int iv_android = 2131231230;

    /**
     * Declared without an initializer and assigned once in the static block at the end, which Java
     * allows for a static final field as long as exactly one assignment runs during class
     * initialization. Because it is not a constant variable, it cannot serve as a switch case
     * label, and other classes read it through this class at run time, so the first such read
     * triggers this class's initialization.
     */
    public final static int iv_default;

    public final static int iv_delete = 2131231232;

    public final static int iv_details = 2131231233;

    public final static int iv_noti_image = 2131231234;

    public final static int iv_noti_media = 2131231235;

    public final static int iv_open = 2131231236;

    public final static int iv_share = 2131231237;

    public final static int launch_button_white = 2131231241;

    public final static int line = 2131231243;

    public final static int list_item_bg_normal = 2131231244;

    public final static int list_item_bg_pressed = 2131231245;

    public final static int list_selector = 2131231248;

    public final static int m24aaps_star = 2131231250;

    /**
     * The nine messenger_ names take 2131231256 to 2131231264, and more_app_rectangular continues
     * the run at 2131231265.
     */
    public final static int messenger_bubble_large_blue = 2131231256;

    public final static int messenger_bubble_large_white = 2131231257;

    public final static int messenger_bubble_small_blue = 2131231258;

    public final static int messenger_bubble_small_white = 2131231259;

    public final static int messenger_button_blue_bg_round = 2131231260;

    public final static int messenger_button_blue_bg_selector = 2131231261;

    public final static int messenger_button_send_round_shadow = 2131231262;

    public final static int messenger_button_white_bg_round = 2131231263;

    public final static int messenger_button_white_bg_selector = 2131231264;

    public final static int more_app_rectangular = 2131231265;

    public final static int moreapp_card_gradient = 2131231269;

    /**
     * The nine mtrl_ names run unbroken from 2131231272 to 2131231280; mute_to_unmute then follows
     * at 2131231282, skipping one value.
     */
    public final static int mtrl_dialog_background = 2131231272;

    public final static int mtrl_dropdown_arrow = 2131231273;

    public final static int mtrl_ic_arrow_drop_down = 2131231274;

    public final static int mtrl_ic_arrow_drop_up = 2131231275;

    public final static int mtrl_ic_cancel = 2131231276;

    public final static int mtrl_ic_error = 2131231277;

    public final static int mtrl_popupmenu_background = 2131231278;

    public final static int mtrl_popupmenu_background_dark = 2131231279;

    public final static int mtrl_tabs_default_indicator = 2131231280;

    public final static int mute_to_unmute = 2131231282;

    public final static int native_large_button_color = 2131231283;

    public final static int native_med_button_color = 2131231284;

    public final static int native_med_button_color_grid = 2131231285;

    public final static int native_rect_button_color = 2131231286;

    public final static int navigation_empty_icon = 2131231287;

    /**
     * The notification_ names are not all consecutive: 2131231290 to 2131231296 run unbroken,
     * 2131231297 is skipped before notification_icon_background, and 2131231299 and 2131231300 are
     * skipped before notification_template_icon_bg.
     */
    public final static int notification_action_background = 2131231290;

    public final static int notification_bg = 2131231291;

    public final static int notification_bg_low = 2131231292;

    public final static int notification_bg_low_normal = 2131231293;

    public final static int notification_bg_low_pressed = 2131231294;

    public final static int notification_bg_normal = 2131231295;

    public final static int notification_bg_normal_pressed = 2131231296;

    public final static int notification_icon_background = 2131231298;

    public final static int notification_template_icon_bg = 2131231301;

    public final static int notification_template_icon_low_bg = 2131231302;

    public final static int notification_tile_bg = 2131231303;

    public final static int notification_type1_btn = 2131231304;

    public final static int notify_panel_notification_icon_bg = 2131231305;

    public final static int primimum_bg_color = 2131231317;

    public final static int pro_header = 2131231319;

    public final static int pro_icon = 2131231320;

    public final static int prompt_bg = 2131231322;

    public final static int rate_card_gradient = 2131231324;

    public final static int rate_like = 2131231325;

    public final static int rateus_circular = 2131231326;

    public final static int rating_custom_bar = 2131231327;

    /**
     * splash_btn at 2131231379 sits 52 above rating_custom_bar at 2131231327, the second widest
     * step in the table.
     */
    public final static int splash_btn = 2131231379;

    /**
     * The star_ and start_ names, together with status_app_icon, fill the seven consecutive values
     * 2131231389 to 2131231395.
     */
    public final static int star_filled_big = 2131231389;

    public final static int star_filled_small = 2131231390;

    public final static int star_unfilled_big = 2131231391;

    public final static int star_unfilled_small = 2131231392;

    public final static int start_blank = 2131231393;

    public final static int start_filled = 2131231394;

    public final static int status_app_icon = 2131231395;

    public final static int test_custom_background = 2131231398;

    public final static int tooltip_frame_dark = 2131231401;

    public final static int tooltip_frame_light = 2131231402;

    public final static int transparent = 2131231404;

    /**
     * The last and largest value. The table spans 2131231409 - 2131230737 = 672 between its ends,
     * and this largest value is still 16252238 below Integer.MAX_VALUE (2147483647), so every
     * literal fits in a Java int without overflow.
     */
    public final static int unmute_to_mute = 2131231409;

    static {
        // Runs once, when the class is first initialized, and is the only assignment to
        // iv_default. The value 2131231231 falls exactly between iv_android (2131231230) and
        // iv_delete (2131231232), so the strict ordering of the table holds for it too. Removing
        // the line would stop the class compiling, since a blank static final must be definitely
        // assigned by the end of static initialization.
        iv_default = 2131231231;
    }

}
