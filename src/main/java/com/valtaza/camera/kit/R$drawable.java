/*
 * Maps each drawable resource name to the int identifier that Android resource calls such as
 * Resources.getDrawable, ContextCompat.getDrawable or ImageView.setImageResource take to load an
 * image. The class has no methods or state. A caller reads a constant and hands it to a framework
 * call, which resolves it to the drawable for the current configuration. Values rise with the
 * field order, and that order follows the names sorted character by character, from 2131230726 for
 * _xpopup_shadow to 2131231686 for wood. Every field is a static final int with a constant
 * initializer, so Java copies the value into each class that uses it, and a changed value reaches
 * callers only when they are recompiled.
 */
package com.valtaza.camera.kit;

/**
 * The class is final and holds only static constants, so nothing extends it and nothing needs an
 * instance of it. Each field is a compile-time constant, so these names can also serve as case
 * labels in a switch over a drawable identifier.
 */
public final class R$drawable {

  /**
   * This is the lowest value in the class. The leading underscore sorts before every lowercase
   * letter in character order, which is why this name comes ahead of the abc_ entries. The next
   * value, 2131230866, is 140 higher, so identifiers here do not form a dense run from the first
   * one.
   */
  public static final int _xpopup_shadow = 2131230726;

  /**
   * From here through abc_vector_test the values rise by exactly one per field, from 2131230866 to
   * 2131230951: 86 fields and 86 values. That run is only a property of these numbers, and nothing
   * in the class enforces it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230866;

  public static final int abc_action_bar_item_background_material = 2131230867;

  public static final int abc_btn_borderless_material = 2131230868;

  public static final int abc_btn_check_material = 2131230869;

  public static final int abc_btn_check_material_anim = 2131230870;

  /**
   * The 000 and 015 suffixes name two separate drawables with adjacent values, 2131230871 and
   * 2131230872. Neither is computed from the other, so each must be referenced by its own field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230871;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230872;

  public static final int abc_btn_colored_material = 2131230873;

  public static final int abc_btn_default_mtrl_shape = 2131230874;

  public static final int abc_btn_radio_material = 2131230875;

  public static final int abc_btn_radio_material_anim = 2131230876;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230877;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230878;

  /**
   * The suffixes 00001 and 00012 are ordered as text rather than as numbers, and the values
   * 2131230879 and 2131230880 follow that text order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230879;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230880;

  public static final int abc_cab_background_internal_bg = 2131230881;

  public static final int abc_cab_background_top_material = 2131230882;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230883;

  public static final int abc_control_background_material = 2131230884;

  public static final int abc_dialog_material_background = 2131230885;

  public static final int abc_edit_text_material = 2131230886;

  public static final int abc_ic_ab_back_material = 2131230887;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230888;

  public static final int abc_ic_clear_material = 2131230889;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230890;

  public static final int abc_ic_go_search_api_material = 2131230891;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230892;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230893;

  public static final int abc_ic_menu_overflow_material = 2131230894;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230895;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230896;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230897;

  public static final int abc_ic_search_api_material = 2131230898;

  public static final int abc_ic_star_black_16dp = 2131230899;

  public static final int abc_ic_star_black_36dp = 2131230900;

  public static final int abc_ic_star_black_48dp = 2131230901;

  public static final int abc_ic_star_half_black_16dp = 2131230902;

  public static final int abc_ic_star_half_black_36dp = 2131230903;

  public static final int abc_ic_star_half_black_48dp = 2131230904;

  public static final int abc_ic_voice_search_api_material = 2131230905;

  public static final int abc_item_background_holo_dark = 2131230906;

  public static final int abc_item_background_holo_light = 2131230907;

  public static final int abc_list_divider_material = 2131230908;

  public static final int abc_list_divider_mtrl_alpha = 2131230909;

  public static final int abc_list_focused_holo = 2131230910;

  public static final int abc_list_longpressed_holo = 2131230911;

  public static final int abc_list_pressed_holo_dark = 2131230912;

  public static final int abc_list_pressed_holo_light = 2131230913;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230914;

  public static final int abc_list_selector_background_transition_holo_light = 2131230915;

  public static final int abc_list_selector_disabled_holo_dark = 2131230916;

  public static final int abc_list_selector_disabled_holo_light = 2131230917;

  public static final int abc_list_selector_holo_dark = 2131230918;

  public static final int abc_list_selector_holo_light = 2131230919;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230920;

  public static final int abc_popup_background_mtrl_mult = 2131230921;

  public static final int abc_ratingbar_indicator_material = 2131230922;

  public static final int abc_ratingbar_material = 2131230923;

  public static final int abc_ratingbar_small_material = 2131230924;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230925;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230926;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230927;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230928;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230929;

  public static final int abc_seekbar_thumb_material = 2131230930;

  public static final int abc_seekbar_tick_mark_material = 2131230931;

  public static final int abc_seekbar_track_material = 2131230932;

  public static final int abc_spinner_mtrl_am_alpha = 2131230933;

  public static final int abc_spinner_textfield_background_material = 2131230934;

  public static final int abc_switch_thumb_material = 2131230935;

  public static final int abc_switch_track_mtrl_alpha = 2131230936;

  public static final int abc_tab_indicator_material = 2131230937;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230938;

  public static final int abc_text_cursor_material = 2131230939;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230940;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230941;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230942;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230943;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230944;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230945;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230946;

  public static final int abc_textfield_default_mtrl_alpha = 2131230947;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230948;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230949;

  public static final int abc_textfield_search_material = 2131230950;

  public static final int abc_vector_test = 2131230951;

  /**
   * The value after 2131230951 is 2131230953, not 2131230952, so adding one to abc_vector_test
   * does not give this field or any other field here.
   */
  public static final int ajiantouheh = 2131230953;

  public static final int avd_hide_password = 2131230954;

  public static final int avd_show_password = 2131230955;

  public static final int bar_arrows_left_black = 2131230958;

  public static final int bar_arrows_left_white = 2131230959;

  /**
   * The jumps from 2131230959 to 2131230965, and later from 2131230968 to 2131230973, show again
   * that neighbouring names do not imply neighbouring values.
   */
  public static final int bg_ck_rl_filter = 2131230965;

  public static final int bg_common_dark_stroke_corner_3 = 2131230966;

  public static final int bg_common_white_corner_10 = 2131230967;

  public static final int bg_common_white_stroke_corner_3 = 2131230968;

  public static final int bg_text_switch_item = 2131230973;

  public static final int brvah_sample_footer_loading = 2131230974;

  public static final int brvah_sample_footer_loading_progress = 2131230975;

  public static final int btn_checkbox_checked_mtrl = 2131230976;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230977;

  public static final int btn_checkbox_unchecked_mtrl = 2131230978;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230979;

  public static final int btn_radio_off_mtrl = 2131230980;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230981;

  public static final int btn_radio_on_mtrl = 2131230982;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230983;

  public static final int cameraview_focus_marker_fill = 2131230985;

  public static final int cameraview_focus_marker_outline = 2131230986;

  public static final int cb_agreement_read = 2131230987;

  /**
   * The value 2131231006 follows 2131230987 with a gap of 19. A loop or lookup table over these
   * constants therefore has to list the fields themselves rather than step through a numeric
   * range.
   */
  public static final int design_bottom_navigation_item_background = 2131231006;

  public static final int design_fab_background = 2131231007;

  public static final int design_ic_visibility = 2131231008;

  public static final int design_ic_visibility_off = 2131231009;

  public static final int design_password_eye = 2131231010;

  public static final int design_snackbar_background = 2131231011;

  public static final int dialog_loading_bg = 2131231012;

  /**
   * The ic_ck_ entries run without gaps from 2131231062 to 2131231094, giving 33 values for 33
   * fields.
   */
  public static final int ic_ck_baseline_filter_24 = 2131231062;

  public static final int ic_ck_black_camera_kit = 2131231063;

  public static final int ic_ck_blue_camera_kit = 2131231064;

  public static final int ic_ck_brightness = 2131231065;

  public static final int ic_ck_brightness_thumb = 2131231066;

  public static final int ic_ck_circle_record_flag = 2131231067;

  public static final int ic_ck_cirle_err = 2131231068;

  public static final int ic_ck_cirle_right = 2131231069;

  public static final int ic_ck_filter = 2131231070;

  public static final int ic_ck_flash_auto = 2131231071;

  /**
   * Six flash fields each have their own value: flash_auto 2131231071, flash_close 2131231072,
   * flash_off 2131231073, flash_on 2131231074, flash_open 2131231075 and flash_torch 2131231076.
   * None is an alias of another, so a flash-mode switch must map every mode it shows to one
   * specific field.
   */
  public static final int ic_ck_flash_close = 2131231072;

  public static final int ic_ck_flash_off = 2131231073;

  public static final int ic_ck_flash_on = 2131231074;

  public static final int ic_ck_flash_open = 2131231075;

  public static final int ic_ck_flash_torch = 2131231076;

  public static final int ic_ck_id_drive = 2131231077;

  public static final int ic_ck_id_yyzz = 2131231078;

  public static final int ic_ck_idcard_n = 2131231079;

  public static final int ic_ck_idcard_p = 2131231080;

  public static final int ic_ck_jiao_shang = 2131231081;

  public static final int ic_ck_jiao_xia = 2131231082;

  public static final int ic_ck_pic_mode = 2131231083;

  public static final int ic_ck_red_camera_kit = 2131231084;

  public static final int ic_ck_start_record = 2131231085;

  public static final int ic_ck_stop_record = 2131231086;

  public static final int ic_ck_switch_camera = 2131231087;

  public static final int ic_ck_take_button = 2131231088;

  public static final int ic_ck_take_pic = 2131231089;

  /**
   * tap_off sorts before tap_on, so the off state holds the lower value, 2131231090 against
   * 2131231091. An on/off toggle has to pick between the two fields directly.
   */
  public static final int ic_ck_tap_off = 2131231090;

  public static final int ic_ck_tap_on = 2131231091;

  public static final int ic_ck_video_mode = 2131231092;

  public static final int ic_ck_white_camera_kit = 2131231093;

  public static final int ic_ck_yellow_camera_kit = 2131231094;

  public static final int ic_com_agree_check_n = 2131231095;

  public static final int ic_com_agree_check_s = 2131231096;

  public static final int ic_common_baseline_arrow_black_back_24 = 2131231097;

  public static final int ic_common_baseline_arrow_black_back_ios_24 = 2131231098;

  public static final int ic_common_baseline_arrow_gray_back_24 = 2131231099;

  public static final int ic_common_baseline_arrow_gray_forward_ios_24 = 2131231100;

  public static final int ic_common_baseline_arrow_white_back_24 = 2131231101;

  public static final int ic_common_baseline_arrow_white_back_ios_24 = 2131231102;

  public static final int ic_common_baseline_arrow_white_forward_ios_24 = 2131231103;

  public static final int ic_common_baseline_close_24 = 2131231104;

  public static final int ic_common_baseline_keyboard_gray_arrow_down_24 = 2131231105;

  public static final int ic_common_baseline_keyboard_gray_arrow_up_24 = 2131231106;

  public static final int ic_common_corner_spike = 2131231107;

  public static final int ic_common_gray_copy = 2131231108;

  public static final int ic_common_no_data = 2131231109;

  public static final int ic_mtrl_checked_circle = 2131231131;

  public static final int ic_mtrl_chip_checked_black = 2131231132;

  public static final int ic_mtrl_chip_checked_circle = 2131231133;

  public static final int ic_mtrl_chip_close_circle = 2131231134;

  public static final int jz_add_volume = 2131231149;

  public static final int jz_back_normal = 2131231150;

  public static final int jz_back_pressed = 2131231151;

  public static final int jz_back_tiny_normal = 2131231152;

  public static final int jz_back_tiny_pressed = 2131231153;

  public static final int jz_backward_icon = 2131231154;

  /**
   * Names sort as text, so jz_battery_level_100 (2131231156) sits between jz_battery_level_10
   * (2131231155) and jz_battery_level_30 (2131231157). The value order is therefore 10, 100, 30,
   * 50, 70, 90 rather than numeric order. Code that turns a battery percentage into one of these
   * six fields must map each band explicitly.
   */
  public static final int jz_battery_level_10 = 2131231155;

  public static final int jz_battery_level_100 = 2131231156;

  public static final int jz_battery_level_30 = 2131231157;

  public static final int jz_battery_level_50 = 2131231158;

  public static final int jz_battery_level_70 = 2131231159;

  public static final int jz_battery_level_90 = 2131231160;

  public static final int jz_bottom_bg = 2131231161;

  public static final int jz_bottom_progress = 2131231162;

  public static final int jz_bottom_seek_poster = 2131231163;

  public static final int jz_bottom_seek_progress = 2131231164;

  public static final int jz_brightness_video = 2131231165;

  public static final int jz_clarity_popwindow_bg = 2131231166;

  public static final int jz_click_back_selector = 2131231167;

  public static final int jz_click_back_tiny_selector = 2131231168;

  public static final int jz_click_pause_selector = 2131231169;

  public static final int jz_click_play_selector = 2131231170;

  public static final int jz_click_replay_selector = 2131231171;

  public static final int jz_click_share_selector = 2131231172;

  public static final int jz_close_volume = 2131231173;

  public static final int jz_dialog_progress = 2131231174;

  public static final int jz_dialog_progress_bg = 2131231175;

  public static final int jz_enlarge = 2131231176;

  public static final int jz_forward_icon = 2131231177;

  public static final int jz_loading = 2131231178;

  public static final int jz_loading_bg = 2131231179;

  /**
   * Each normal and pressed pair takes consecutive values with normal first, for example
   * jz_pause_normal 2131231180 and jz_pause_pressed 2131231181. That order holds only because 'n'
   * sorts before 'p'.
   */
  public static final int jz_pause_normal = 2131231180;

  public static final int jz_pause_pressed = 2131231181;

  public static final int jz_play_normal = 2131231182;

  public static final int jz_play_pressed = 2131231183;

  public static final int jz_restart_normal = 2131231184;

  public static final int jz_restart_pressed = 2131231185;

  public static final int jz_retry = 2131231186;

  public static final int jz_seek_poster_normal = 2131231187;

  public static final int jz_seek_poster_pressed = 2131231188;

  public static final int jz_share_normal = 2131231189;

  public static final int jz_share_pressed = 2131231190;

  public static final int jz_shrink = 2131231191;

  public static final int jz_title_bg = 2131231192;

  public static final int jz_volume_icon = 2131231193;

  public static final int jz_volume_progress_bg = 2131231194;

  /**
   * After jz_volume_progress_bg at 2131231194 the next value is 2131231418, which is 224 higher.
   */
  public static final int material_ic_calendar_black_24dp = 2131231418;

  public static final int material_ic_clear_black_24dp = 2131231419;

  public static final int material_ic_edit_black_24dp = 2131231420;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231421;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231422;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231423;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231424;

  /**
   * The value 2131231586 follows 2131231424 with a gap of 162.
   */
  public static final int mtrl_dialog_background = 2131231586;

  public static final int mtrl_dropdown_arrow = 2131231587;

  public static final int mtrl_ic_arrow_drop_down = 2131231588;

  public static final int mtrl_ic_arrow_drop_up = 2131231589;

  public static final int mtrl_ic_cancel = 2131231590;

  public static final int mtrl_ic_error = 2131231591;

  public static final int mtrl_popupmenu_background = 2131231592;

  public static final int mtrl_popupmenu_background_dark = 2131231593;

  public static final int mtrl_tabs_default_indicator = 2131231594;

  public static final int navigation_empty_icon = 2131231595;

  public static final int notification_action_background = 2131231596;

  public static final int notification_bg = 2131231597;

  public static final int notification_bg_low = 2131231598;

  public static final int notification_bg_low_normal = 2131231599;

  public static final int notification_bg_low_pressed = 2131231600;

  public static final int notification_bg_normal = 2131231601;

  public static final int notification_bg_normal_pressed = 2131231602;

  public static final int notification_icon_background = 2131231603;

  public static final int notification_template_icon_bg = 2131231604;

  public static final int notification_template_icon_low_bg = 2131231605;

  public static final int notification_tile_bg = 2131231606;

  public static final int notify_panel_notification_icon_bg = 2131231607;

  /**
   * The value 2131231619 follows 2131231607 with a gap of 12.
   */
  public static final int rsb_default_thumb = 2131231619;

  public static final int stk_agreement_no_agree_6 = 2131231651;

  public static final int stk_dlg_close = 2131231652;

  /**
   * The three confirm fields hold consecutive values from 2131231653 to 2131231655, and the three
   * header fields from 2131231656 to 2131231658. Choosing style n by adding n to a base value
   * would depend on that run, while an array of the six fields keeps working if any value changes.
   */
  public static final int stk_xpopup_confirm_1 = 2131231653;

  public static final int stk_xpopup_confirm_2 = 2131231654;

  public static final int stk_xpopup_confirm_3 = 2131231655;

  public static final int stk_xpopup_header_1 = 2131231656;

  public static final int stk_xpopup_header_2 = 2131231657;

  public static final int stk_xpopup_header_3 = 2131231658;

  public static final int test_custom_background = 2131231659;

  /**
   * Dark comes before light here as well, 2131231661 then 2131231662, following text order.
   */
  public static final int tooltip_frame_dark = 2131231661;

  public static final int tooltip_frame_light = 2131231662;

  /**
   * The value 2131231683 follows 2131231662 with a gap of 21.
   */
  public static final int utils_toast_bg = 2131231683;

  /**
   * This is the highest value in the class, 2131231686. Every drawable identifier here lies
   * between 2131230726 and this number, below every identifier in R$integer, which starts at
   * 2131427328.
   */
  public static final int wood = 2131231686;
}
