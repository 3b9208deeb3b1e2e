/*
 * Maps string resource names to fixed int identifiers, one public static final int per name, with
 * no methods and no mutable state. The fields are listed in strictly ascending numeric order.
 * Consecutive runs are broken by gaps where no field is declared. Each initializer is a literal,
 * so every field is a compile-time constant that the Java compiler copies into any class reading
 * it; a changed value only reaches such a class once that class is recompiled.
 */
package com.google.android.material;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but the class has no instance members.
 */
public final class R$string {
        /**
         * The abc_ fields from here through abc_toolbar_collapse_description form one unbroken
         * run: 27 fields whose values climb by exactly one each, from 2131820544 to 2131820570
         * (570 minus 544 gives 26 steps). Any new field placed inside this run would need a value
         * already used by its neighbour.
         */
        public static final int abc_action_bar_home_description = 2131820544;
        public static final int abc_action_bar_up_description = 2131820545;
        public static final int abc_action_menu_overflow_description = 2131820546;
        public static final int abc_action_mode_done = 2131820547;
        public static final int abc_activity_chooser_view_see_all = 2131820548;
        public static final int abc_activitychooserview_choose_application = 2131820549;
        public static final int abc_capital_off = 2131820550;
        public static final int abc_capital_on = 2131820551;
        public static final int abc_menu_alt_shortcut_label = 2131820552;
        public static final int abc_menu_ctrl_shortcut_label = 2131820553;
        public static final int abc_menu_delete_shortcut_label = 2131820554;
        public static final int abc_menu_enter_shortcut_label = 2131820555;
        public static final int abc_menu_function_shortcut_label = 2131820556;
        public static final int abc_menu_meta_shortcut_label = 2131820557;
        public static final int abc_menu_shift_shortcut_label = 2131820558;
        public static final int abc_menu_space_shortcut_label = 2131820559;
        public static final int abc_menu_sym_shortcut_label = 2131820560;
        public static final int abc_prepend_shortcut_label = 2131820561;
        public static final int abc_search_hint = 2131820562;
        public static final int abc_searchview_description_clear = 2131820563;
        public static final int abc_searchview_description_query = 2131820564;
        public static final int abc_searchview_description_search = 2131820565;
        public static final int abc_searchview_description_submit = 2131820566;
        public static final int abc_searchview_description_voice = 2131820567;
        public static final int abc_shareactionprovider_share_with = 2131820568;
        public static final int abc_shareactionprovider_share_with_application = 2131820569;
        public static final int abc_toolbar_collapse_description = 2131820570;
        /**
         * The value jumps from 2131820570 to 2131820579, so 2131820571 through 2131820578 are not
         * declared here. Code reading this class cannot look any of those eight values up by name.
         */
        public static final int appbar_scrolling_view_behavior = 2131820579;
        public static final int bottom_sheet_behavior = 2131820581;
        /**
         * These three fields take 2131820616, 2131820617 and 2131820618, consecutive values after
         * a gap of 35 from the field above.
         */
        public static final int character_counter_content_description = 2131820616;
        public static final int character_counter_overflowed_content_description = 2131820617;
        public static final int character_counter_pattern = 2131820618;
        public static final int chip_text = 2131820619;
        public static final int clear_text_end_icon_content_description = 2131820622;
        public static final int error_icon_content_description = 2131820678;
        public static final int exposed_dropdown_menu_content_description = 2131820681;
        public static final int fab_transformation_scrim_behavior = 2131820682;
        public static final int fab_transformation_sheet_behavior = 2131820683;
        public static final int hide_bottom_view_on_scroll_behavior = 2131820698;
        public static final int icon_content_description = 2131820700;
        public static final int item_view_role_description = 2131820705;
        /**
         * The range_end field holds the smaller value (766) and range_start the larger (767). This
         * is because the ordering follows the names alphabetically, not their meaning.
         */
        public static final int material_slider_range_end = 2131820766;
        public static final int material_slider_range_start = 2131820767;
        /**
         * From here through mtrl_picker_toggle_to_year_selection, 35 fields run without a gap from
         * 2131820825 to 2131820859. Within this run, the order of values matches the alphabetical
         * order of the names.
         */
        public static final int mtrl_badge_numberless_content_description = 2131820825;
        public static final int mtrl_chip_close_icon_content_description = 2131820826;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131820827;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131820828;
        /**
         * The mtrl_picker_ fields start here at 2131820829, four past the first mtrl_ field. They
         * continue to the end of the run at 2131820859, so 31 of the 35 values in the run carry
         * that prefix.
         */
        public static final int mtrl_picker_a11y_next_month = 2131820829;
        public static final int mtrl_picker_a11y_prev_month = 2131820830;
        public static final int mtrl_picker_announce_current_selection = 2131820831;
        public static final int mtrl_picker_cancel = 2131820832;
        public static final int mtrl_picker_confirm = 2131820833;
        public static final int mtrl_picker_date_header_selected = 2131820834;
        public static final int mtrl_picker_date_header_title = 2131820835;
        public static final int mtrl_picker_date_header_unselected = 2131820836;
        public static final int mtrl_picker_day_of_week_column_header = 2131820837;
        public static final int mtrl_picker_invalid_format = 2131820838;
        public static final int mtrl_picker_invalid_format_example = 2131820839;
        public static final int mtrl_picker_invalid_format_use = 2131820840;
        public static final int mtrl_picker_invalid_range = 2131820841;
        public static final int mtrl_picker_navigate_to_year_description = 2131820842;
        public static final int mtrl_picker_out_of_range = 2131820843;
        public static final int mtrl_picker_range_header_only_end_selected = 2131820844;
        public static final int mtrl_picker_range_header_only_start_selected = 2131820845;
        public static final int mtrl_picker_range_header_selected = 2131820846;
        public static final int mtrl_picker_range_header_title = 2131820847;
        public static final int mtrl_picker_range_header_unselected = 2131820848;
        public static final int mtrl_picker_save = 2131820849;
        public static final int mtrl_picker_text_input_date_hint = 2131820850;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131820851;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131820852;
        public static final int mtrl_picker_text_input_day_abbr = 2131820853;
        public static final int mtrl_picker_text_input_month_abbr = 2131820854;
        public static final int mtrl_picker_text_input_year_abbr = 2131820855;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820856;
        public static final int mtrl_picker_toggle_to_day_selection = 2131820857;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131820858;
        public static final int mtrl_picker_toggle_to_year_selection = 2131820859;
        /**
         * The password_toggle field and the four path_ fields below it share one consecutive run,
         * from 2131820869 to 2131820873.
         */
        public static final int password_toggle_content_description = 2131820869;
        public static final int path_password_eye = 2131820870;
        public static final int path_password_eye_mask_strike_through = 2131820871;
        public static final int path_password_eye_mask_visible = 2131820872;
        public static final int path_password_strike_through = 2131820873;
        /**
         * This value jumps 126 past the previous field (2131820873 to 2131820999), the widest gap
         * in the class.
         */
        public static final int search_menu_title = 2131820999;
        /**
         * This holds the largest value in the class, 2131821036. It is 492 above the smallest,
         * 2131820544.
         */
        public static final int status_bar_notification_info_overflow = 2131821036;
    }
