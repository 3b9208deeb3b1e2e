/*
 * Maps symbolic drawable names to the integer resource IDs that Android uses to look up drawables
 * at run time, so code in this package can pass a named constant to resource APIs instead of a raw
 * number. Each field is an independent static final int; nothing is shared or computed, and there
 * are no methods or call order to respect. The values follow the platform's 0xPPTTEEEE layout:
 * 0x7f is the application package byte, 0x08 is the type byte every field here shares, and the low
 * 16 bits are the entry index.
 */
package com.valtaza.imgocr;

/**
 * Holds only constants and is read through static access such as R$drawable.utils_toast_bg.
 * Because each field is a compile-time constant, Java copies its value into every class that reads
 * it. Changing a number here without rebuilding those readers leaves them holding the old ID.
 */
public final class R$drawable {
    /**
     * Worked split of this value: 0x7f080006 gives package 0x7f, type 0x08 and entry 0x0006, which
     * is 6. An ID means something only against the resource table packaged with the same build.
     * Looking up a number that table lacks fails at run time, not at compile time.
     */
    public static final int _xpopup_shadow = 0x7f080006;
    public static final int aa_spjj_jz = 0x7f080019;
    /**
     * Entries jump from 0x19 to 0x92 here, so the IDs do not form a dense range. No ID may be
     * derived from a neighbour by adding or subtracting.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080092;
    public static final int abc_action_bar_item_background_material = 0x7f080093;
    public static final int abc_btn_borderless_material = 0x7f080094;
    public static final int abc_btn_check_material = 0x7f080095;
    public static final int abc_btn_check_material_anim = 0x7f080096;
    /**
     * These two names differ only in their numeric suffix and hold adjacent IDs, 0x97 and 0x98.
     * Each must still be referenced by its own field, because adjacency does not hold elsewhere in
     * this list.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080097;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080098;
    public static final int abc_btn_colored_material = 0x7f080099;
    public static final int abc_btn_default_mtrl_shape = 0x7f08009a;
    public static final int abc_btn_radio_material = 0x7f08009b;
    public static final int abc_btn_radio_material_anim = 0x7f08009c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08009d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08009e;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08009f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800a0;
    public static final int abc_cab_background_internal_bg = 0x7f0800a1;
    public static final int abc_cab_background_top_material = 0x7f0800a2;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800a3;
    public static final int abc_control_background_material = 0x7f0800a4;
    public static final int abc_dialog_material_background = 0x7f0800a5;
    public static final int abc_edit_text_material = 0x7f0800a6;
    public static final int abc_ic_ab_back_material = 0x7f0800a7;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800a8;
    public static final int abc_ic_clear_material = 0x7f0800a9;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800aa;
    public static final int abc_ic_go_search_api_material = 0x7f0800ab;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800ac;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800ad;
    public static final int abc_ic_menu_overflow_material = 0x7f0800ae;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800af;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800b0;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800b1;
    public static final int abc_ic_search_api_material = 0x7f0800b2;
    public static final int abc_ic_star_black_16dp = 0x7f0800b3;
    public static final int abc_ic_star_black_36dp = 0x7f0800b4;
    public static final int abc_ic_star_black_48dp = 0x7f0800b5;
    public static final int abc_ic_star_half_black_16dp = 0x7f0800b6;
    public static final int abc_ic_star_half_black_36dp = 0x7f0800b7;
    public static final int abc_ic_star_half_black_48dp = 0x7f0800b8;
    public static final int abc_ic_voice_search_api_material = 0x7f0800b9;
    public static final int abc_item_background_holo_dark = 0x7f0800ba;
    public static final int abc_item_background_holo_light = 0x7f0800bb;
    public static final int abc_list_divider_material = 0x7f0800bc;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800bd;
    public static final int abc_list_focused_holo = 0x7f0800be;
    public static final int abc_list_longpressed_holo = 0x7f0800bf;
    public static final int abc_list_pressed_holo_dark = 0x7f0800c0;
    public static final int abc_list_pressed_holo_light = 0x7f0800c1;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800c2;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800c3;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800c4;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800c5;
    public static final int abc_list_selector_holo_dark = 0x7f0800c6;
    public static final int abc_list_selector_holo_light = 0x7f0800c7;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800c8;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800c9;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ca;
    public static final int abc_ratingbar_material = 0x7f0800cb;
    public static final int abc_ratingbar_small_material = 0x7f0800cc;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800cd;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800ce;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800cf;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800d0;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800d1;
    public static final int abc_seekbar_thumb_material = 0x7f0800d2;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800d3;
    public static final int abc_seekbar_track_material = 0x7f0800d4;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800d5;
    public static final int abc_spinner_textfield_background_material = 0x7f0800d6;
    public static final int abc_switch_thumb_material = 0x7f0800d7;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800d8;
    public static final int abc_tab_indicator_material = 0x7f0800d9;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800da;
    public static final int abc_text_cursor_material = 0x7f0800db;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800dc;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800dd;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800de;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800df;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800e0;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800e1;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800e2;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800e3;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800e4;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800e5;
    public static final int abc_textfield_search_material = 0x7f0800e6;
    /**
     * The next value is 0x7f0800e9, not 0x7f0800e8, a gap of two. Stepping by one from this known
     * ID would produce a number that no field in this class holds.
     */
    public static final int abc_vector_test = 0x7f0800e7;
    /**
     * Use this field exactly as spelled; its name is the only handle on entry 0xe9. Renaming the
     * field breaks every reader at compile time while the ID itself stays the same.
     */
    public static final int ajiantouheh = 0x7f0800e9;
    public static final int avd_hide_password = 0x7f0800ea;
    public static final int avd_show_password = 0x7f0800eb;
    /**
     * The black and white left-arrow variants sit at consecutive entries 0xee and 0xef. They are
     * separate constants, so a caller choosing by background colour must name the one it wants.
     */
    public static final int bar_arrows_left_black = 0x7f0800ee;
    public static final int bar_arrows_left_white = 0x7f0800ef;
    public static final int bg_common_dark_stroke_corner_3 = 0x7f0800f6;
    public static final int bg_common_white_corner_10 = 0x7f0800f7;
    public static final int bg_common_white_stroke_corner_3 = 0x7f0800f8;
    public static final int bg_general_lan_item = 0x7f0800f9;
    public static final int bg_ocr_crop_confirm = 0x7f0800fb;
    public static final int bg_orc_ret_lr_top_circle = 0x7f0800fc;
    public static final int bg_text_switch_item = 0x7f0800fd;
    /**
     * Fields are listed in name order, and across this whole listing the values rise with the
     * names, from 0x7f080006 at the top to 0x7f0803c3 at the end. That ordering makes an
     * out-of-place entry easy to spot when comparing against the resource table.
     */
    public static final int brvah_sample_footer_loading = 0x7f0800fe;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800ff;
    /**
     * The checked and unchecked entries and the two entries named for transitions each get their
     * own ID, 0x100 through 0x103. Each one is therefore looked up separately.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080100;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080101;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080102;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080103;
    public static final int btn_radio_off_mtrl = 0x7f080104;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080105;
    public static final int btn_radio_on_mtrl = 0x7f080106;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080107;
    /**
     * The focus marker fill and outline IDs are consecutive (0x109 and 0x10a), but each lookup
     * still needs its own field.
     */
    public static final int cameraview_focus_marker_fill = 0x7f080109;
    public static final int cameraview_focus_marker_outline = 0x7f08010a;
    public static final int cb_agreement_read = 0x7f08010b;
    public static final int check_box_selector = 0x7f08010c;
    /**
     * Entry numbers skip from 0x10c to 0x11d here, a step of 17. This is another place where
     * arithmetic between IDs would give the wrong result.
     */
    public static final int custom_progress_circle_pbar = 0x7f08011d;
    public static final int design_bottom_navigation_item_background = 0x7f08011e;
    public static final int design_fab_background = 0x7f08011f;
    public static final int design_ic_visibility = 0x7f080120;
    public static final int design_ic_visibility_off = 0x7f080121;
    public static final int design_password_eye = 0x7f080122;
    public static final int design_snackbar_background = 0x7f080123;
    public static final int dialog_loading_bg = 0x7f080124;
    /**
     * This is entry 0x153, which is 339 in decimal; the next field, 0x177, is 36 entries further
     * on.
     */
    public static final int horizontal_progress_bar_bg = 0x7f080153;
    public static final int ic_com_agree_check_n = 0x7f080177;
    public static final int ic_com_agree_check_s = 0x7f080178;
    public static final int ic_common_baseline_arrow_black_back_24 = 0x7f080179;
    public static final int ic_common_baseline_arrow_black_back_ios_24 = 0x7f08017a;
    public static final int ic_common_baseline_arrow_gray_back_24 = 0x7f08017b;
    public static final int ic_common_baseline_arrow_gray_forward_ios_24 = 0x7f08017c;
    public static final int ic_common_baseline_arrow_white_back_24 = 0x7f08017d;
    public static final int ic_common_baseline_arrow_white_back_ios_24 = 0x7f08017e;
    public static final int ic_common_baseline_arrow_white_forward_ios_24 = 0x7f08017f;
    public static final int ic_common_baseline_close_24 = 0x7f080180;
    public static final int ic_common_baseline_keyboard_gray_arrow_down_24 = 0x7f080181;
    public static final int ic_common_baseline_keyboard_gray_arrow_up_24 = 0x7f080182;
    public static final int ic_common_corner_spike = 0x7f080183;
    public static final int ic_common_gray_copy = 0x7f080184;
    public static final int ic_common_no_data = 0x7f080185;
    public static final int ic_mtrl_checked_circle = 0x7f08019b;
    public static final int ic_mtrl_chip_checked_black = 0x7f08019c;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08019d;
    public static final int ic_mtrl_chip_close_circle = 0x7f08019e;
    /**
     * The two check-circle icons have separate IDs, 0x19f and 0x1a0. Showing the other look means
     * switching which constant is referenced.
     */
    public static final int ic_ocr_baseline_check_circle_24 = 0x7f08019f;
    public static final int ic_ocr_baseline_check_circle_24_disabled = 0x7f0801a0;
    public static final int ic_ocr_baseline_content_copy_24 = 0x7f0801a1;
    public static final int ic_ocr_baseline_flash_off_24 = 0x7f0801a2;
    public static final int ic_ocr_baseline_flash_on_24 = 0x7f0801a3;
    public static final int ic_ocr_baseline_photo_camera_24 = 0x7f0801a4;
    public static final int ic_ocr_baseline_photo_library_24 = 0x7f0801a5;
    public static final int ic_ocr_copy = 0x7f0801a6;
    public static final int ic_ocr_translate = 0x7f0801a7;
    public static final int ic_trl_blue_circle_checked = 0x7f0801a9;
    public static final int icon_checkbox_selection_01 = 0x7f0801aa;
    public static final int icon_checkbox_selection_02 = 0x7f0801ab;
    /**
     * From 0x1ab to 0x2ba the entry index climbs by 0x10f, or 271 entries, the widest step in this
     * list.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0802ba;
    public static final int material_ic_clear_black_24dp = 0x7f0802bb;
    public static final int material_ic_edit_black_24dp = 0x7f0802bc;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802bd;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802be;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802bf;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802c0;
    /**
     * These fields hold plain ints, so the compiler accepts one anywhere an int is expected.
     * Passing a drawable ID where a layout or string ID is wanted compiles fine and only fails or
     * misbehaves when the resources are read.
     */
    public static final int mtrl_dialog_background = 0x7f080362;
    public static final int mtrl_dropdown_arrow = 0x7f080363;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080364;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080365;
    public static final int mtrl_ic_cancel = 0x7f080366;
    public static final int mtrl_ic_error = 0x7f080367;
    public static final int mtrl_popupmenu_background = 0x7f080368;
    public static final int mtrl_popupmenu_background_dark = 0x7f080369;
    public static final int mtrl_tabs_default_indicator = 0x7f08036a;
    public static final int navigation_empty_icon = 0x7f08036b;
    /**
     * The notification background entries run consecutively from 0x36c to 0x377, twelve IDs in a
     * row, but each is still a separate constant.
     */
    public static final int notification_action_background = 0x7f08036c;
    public static final int notification_bg = 0x7f08036d;
    public static final int notification_bg_low = 0x7f08036e;
    public static final int notification_bg_low_normal = 0x7f08036f;
    public static final int notification_bg_low_pressed = 0x7f080370;
    public static final int notification_bg_normal = 0x7f080371;
    public static final int notification_bg_normal_pressed = 0x7f080372;
    public static final int notification_icon_background = 0x7f080373;
    public static final int notification_template_icon_bg = 0x7f080374;
    public static final int notification_template_icon_low_bg = 0x7f080375;
    public static final int notification_tile_bg = 0x7f080376;
    public static final int notify_panel_notification_icon_bg = 0x7f080377;
    public static final int picture_select_btn_selector = 0x7f08037a;
    public static final int picture_select_tab_selector = 0x7f08037b;
    public static final int shape_check_box_bg = 0x7f080389;
    public static final int shape_handler_video_dialog_bg = 0x7f08038a;
    public static final int shape_select_item_bg = 0x7f08038c;
    /**
     * Entries 0x3a3 to 0x3aa cover this group of eight. The numbered suffixes 1 to 3 are separate
     * constants, linked to their IDs by nothing beyond their order.
     */
    public static final int stk_agreement_no_agree_6 = 0x7f0803a3;
    public static final int stk_dlg_close = 0x7f0803a4;
    public static final int stk_xpopup_confirm_1 = 0x7f0803a5;
    public static final int stk_xpopup_confirm_2 = 0x7f0803a6;
    public static final int stk_xpopup_confirm_3 = 0x7f0803a7;
    public static final int stk_xpopup_header_1 = 0x7f0803a8;
    public static final int stk_xpopup_header_2 = 0x7f0803a9;
    public static final int stk_xpopup_header_3 = 0x7f0803aa;
    public static final int test_custom_background = 0x7f0803ab;
    public static final int tooltip_frame_dark = 0x7f0803ad;
    public static final int tooltip_frame_light = 0x7f0803ae;
    /**
     * This is the last entry: 0x7f0803c3, entry index 963, and the largest value in the class. Any
     * field placed after it by name needs a value from the same resource table, not one picked by
     * hand.
     */
    public static final int utils_toast_bg = 0x7f0803c3;
}
