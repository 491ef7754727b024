/*
 * Maps drawable names to fixed int ids as public static final fields, so other code reads
 * DrawableResources.name instead of writing the raw number. The values rise strictly in
 * declaration order, from 2131230727 at the top to 2131230938 at the bottom, and each group of
 * lines sharing a prefix takes a consecutive run of ids. Nearly every field is a compile-time
 * constant that javac copies into the classes that read it. Two qmui fields are instead assigned
 * by the static block at the end, so reading them loads and initializes this class. No field
 * changes after initialization, so the class keeps no mutable state and needs no call order.
 */
package cn.drasalor.efficiency;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {

  /**
   * Each line in this run adds exactly one to the previous value, so 2131230727 here reaches
   * 2131230812 at abc_vector_test 85 lines later. A value already used anywhere in the class must
   * not go to a second field, since the two would then be indistinguishable by value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  public static final int abc_vector_test = 2131230812;

  /**
   * These two continue directly from the group above at 2131230813 and 2131230814. The next group
   * starts at 2131230817, so the ids across groups do not form one unbroken range.
   */
  public static final int avd_hide_password = 2131230813;
  public static final int avd_show_password = 2131230814;

  /**
   * Eight ids, 2131230817 through 2131230824. Each field's value is fixed on its own line, not
   * derived from position, so reordering these lines leaves every id unchanged.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230817;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230818;
  public static final int btn_checkbox_unchecked_mtrl = 2131230819;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230820;
  public static final int btn_radio_off_mtrl = 2131230821;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230822;
  public static final int btn_radio_on_mtrl = 2131230823;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230824;

  /**
   * Runs from 2131230826 to 2131230831. Because of the jump from 2131230824 above, a field's id
   * can't be worked out from where it sits in the file.
   */
  public static final int design_bottom_navigation_item_background = 2131230826;
  public static final int design_fab_background = 2131230827;
  public static final int design_ic_visibility = 2131230828;
  public static final int design_ic_visibility_off = 2131230829;
  public static final int design_password_eye = 2131230830;
  public static final int design_snackbar_background = 2131230831;

  /**
   * Starts at 2131230856, 25 above the last value of the previous group, and covers four
   * consecutive ids.
   */
  public static final int ic_mtrl_checked_circle = 2131230856;
  public static final int ic_mtrl_chip_checked_black = 2131230857;
  public static final int ic_mtrl_chip_checked_circle = 2131230858;
  public static final int ic_mtrl_chip_close_circle = 2131230859;

  /**
   * Covers 2131230878 through 2131230887, with navigation_empty_icon taking the last of them. The
   * notification group picks up at 2131230888 with no gap.
   */
  public static final int mtrl_dialog_background = 2131230878;
  public static final int mtrl_dropdown_arrow = 2131230879;
  public static final int mtrl_ic_arrow_drop_down = 2131230880;
  public static final int mtrl_ic_arrow_drop_up = 2131230881;
  public static final int mtrl_ic_cancel = 2131230882;
  public static final int mtrl_ic_error = 2131230883;
  public static final int mtrl_popupmenu_background = 2131230884;
  public static final int mtrl_popupmenu_background_dark = 2131230885;
  public static final int mtrl_tabs_default_indicator = 2131230886;
  public static final int navigation_empty_icon = 2131230887;

  /**
   * Twelve consecutive ids, 2131230888 to 2131230899, leading straight into the qmui group at
   * 2131230900.
   */
  public static final int notification_action_background = 2131230888;
  public static final int notification_bg = 2131230889;
  public static final int notification_bg_low = 2131230890;
  public static final int notification_bg_low_normal = 2131230891;
  public static final int notification_bg_low_pressed = 2131230892;
  public static final int notification_bg_normal = 2131230893;
  public static final int notification_bg_normal_pressed = 2131230894;
  public static final int notification_icon_background = 2131230895;
  public static final int notification_template_icon_bg = 2131230896;
  public static final int notification_template_icon_low_bg = 2131230897;
  public static final int notification_tile_bg = 2131230898;
  public static final int notify_panel_notification_icon_bg = 2131230899;

  /**
   * The largest group, 2131230900 through 2131230932, with one id per name. Two of its fields have
   * no initializer here and get 2131230915 and 2131230919 from the static block, which keeps the
   * run consecutive once the class is initialized.
   */
  public static final int qmui_divider = 2131230900;
  public static final int qmui_divider_bottom_bitmap = 2131230901;
  public static final int qmui_divider_top_bitmap = 2131230902;
  public static final int qmui_icon_checkbox_checked = 2131230903;
  public static final int qmui_icon_checkbox_normal = 2131230904;
  public static final int qmui_icon_checkmark = 2131230905;
  public static final int qmui_icon_chevron = 2131230906;
  public static final int qmui_icon_notify_done = 2131230907;
  public static final int qmui_icon_notify_error = 2131230908;
  public static final int qmui_icon_notify_info = 2131230909;
  public static final int qmui_icon_popup_close = 2131230910;
  public static final int qmui_icon_popup_close_with_bg = 2131230911;
  public static final int qmui_icon_pull_down = 2131230912;
  public static final int qmui_icon_quick_action_more_arrow_left = 2131230913;
  public static final int qmui_icon_quick_action_more_arrow_right = 2131230914;
  /**
   * This is a blank final, and Java requires it to be assigned exactly once, which the static
   * block does. Lacking an initializer, it is not a constant expression. It can't serve as a
   * switch case label and is read from this class at run time rather than copied into callers.
   */
  public static final int qmui_icon_scroll_bar;
  public static final int qmui_icon_switch_checked = 2131230916;
  public static final int qmui_icon_switch_normal = 2131230917;
  public static final int qmui_icon_tip_new = 2131230918;
  /**
   * Follows the same pattern as qmui_icon_scroll_bar. It receives 2131230919 in the static block,
   * filling the slot between qmui_icon_tip_new at 2131230918 and qmui_popup_arrow_down at
   * 2131230920.
   */
  public static final int qmui_icon_topbar_back;
  public static final int qmui_popup_arrow_down = 2131230920;
  public static final int qmui_popup_bg = 2131230921;
  public static final int qmui_s_checkbox = 2131230922;
  public static final int qmui_s_icon_switch = 2131230923;
  public static final int qmui_s_list_item_bg_1 = 2131230924;
  public static final int qmui_s_list_item_bg_2 = 2131230925;
  public static final int qmui_s_switch_thumb = 2131230926;
  public static final int qmui_s_switch_track = 2131230927;
  public static final int qmui_switch_thumb = 2131230928;
  public static final int qmui_switch_thumb_checked = 2131230929;
  public static final int qmui_switch_track = 2131230930;
  public static final int qmui_switch_track_checked = 2131230931;
  public static final int qmui_tips_point = 2131230932;

  /**
   * Stands alone at 2131230936, four above qmui_tips_point.
   */
  public static final int test_custom_background = 2131230936;

  /**
   * These last two ids, 2131230937 and 2131230938, are the highest values in the class.
   */
  public static final int tooltip_frame_dark = 2131230937;
  public static final int tooltip_frame_light = 2131230938;

  static {
    // Runs during class initialization, so code outside the class sees 2131230915 rather than the
    // default 0. Removing this assignment would stop compilation, because a blank final must be
    // definitely assigned by the end of the static initializers.
    qmui_icon_scroll_bar = 2131230915;
    // The value 2131230919 keeps the qmui ids strictly rising. The compiler would not reject a
    // value here that duplicates another field's id.
    qmui_icon_topbar_back = 2131230919;
  }
}
