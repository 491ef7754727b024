/*
 * Holds named int constants for view ids, one public static final field per name, with no methods
 * and no other state. Each value is an int literal, so each field is a compile-time constant that
 * can serve as a switch case label or an annotation argument. Names run in ASCII order, with
 * uppercase before lowercase and digit suffixes compared as text. Values rise strictly in that
 * same order, so no two fields share a value and a value found in this class maps back to at most
 * one name.
 */
package cn.drasalor.efficiency;

/**
 * Resource ids of views.
 */
public final class ViewIds {

    /**
     * Uppercase letters sort before lowercase in ASCII, which is why the four uppercase names come
     * first; their values are also the four smallest here, starting at 2131296259.
     */
    public static final int BOTTOM_END = 2131296259;

    public static final int BOTTOM_START = 2131296260;

    /**
     * TOP_END and TOP_START follow the BOTTOM_ pair in both name and value: 2131296282 and
     * 2131296283 lie above 2131296260, keeping the ascending order that every later field also
     * keeps.
     */
    public static final int TOP_END = 2131296282;

    public static final int TOP_START = 2131296283;

    /**
     * This is the first lowercase name, and its value sits one below
     * accessibility_custom_action_0, so the 33 accessibility_ fields form one unbroken run from
     * 2131296292 to 2131296324.
     */
    public static final int accessibility_action_clickable_span = 2131296292;

    /**
     * The 32 custom action ids, suffixes 0 to 31, are ordered by text, not by number: _10 to _19
     * follow _1 directly, and _2 comes only after _19. Values follow that text order, so adding n
     * to the _0 value does not give suffix n; for example, 2131296293 + 2 is 2131296295, which is
     * _10, while _2 is 2131296305.
     */
    public static final int accessibility_custom_action_0 = 2131296293;

    public static final int accessibility_custom_action_1 = 2131296294;

    public static final int accessibility_custom_action_10 = 2131296295;

    public static final int accessibility_custom_action_11 = 2131296296;

    public static final int accessibility_custom_action_12 = 2131296297;

    public static final int accessibility_custom_action_13 = 2131296298;

    public static final int accessibility_custom_action_14 = 2131296299;

    public static final int accessibility_custom_action_15 = 2131296300;

    public static final int accessibility_custom_action_16 = 2131296301;

    public static final int accessibility_custom_action_17 = 2131296302;

    public static final int accessibility_custom_action_18 = 2131296303;

    public static final int accessibility_custom_action_19 = 2131296304;

    /**
     * Placed after _19 and before _20 because "2" sorts after "19" as text; its value 2131296305
     * lies between _19 at 2131296304 and _20 at 2131296306.
     */
    public static final int accessibility_custom_action_2 = 2131296305;

    public static final int accessibility_custom_action_20 = 2131296306;

    public static final int accessibility_custom_action_21 = 2131296307;

    public static final int accessibility_custom_action_22 = 2131296308;

    public static final int accessibility_custom_action_23 = 2131296309;

    public static final int accessibility_custom_action_24 = 2131296310;

    public static final int accessibility_custom_action_25 = 2131296311;

    public static final int accessibility_custom_action_26 = 2131296312;

    public static final int accessibility_custom_action_27 = 2131296313;

    public static final int accessibility_custom_action_28 = 2131296314;

    public static final int accessibility_custom_action_29 = 2131296315;

    public static final int accessibility_custom_action_3 = 2131296316;

    public static final int accessibility_custom_action_30 = 2131296317;

    public static final int accessibility_custom_action_31 = 2131296318;

    public static final int accessibility_custom_action_4 = 2131296319;

    public static final int accessibility_custom_action_5 = 2131296320;

    public static final int accessibility_custom_action_6 = 2131296321;

    public static final int accessibility_custom_action_7 = 2131296322;

    public static final int accessibility_custom_action_8 = 2131296323;

    /**
     * Last of the custom actions in text order, so it holds the highest value of the run,
     * 2131296324, even though _31 has the largest suffix and only 2131296318.
     */
    public static final int accessibility_custom_action_9 = 2131296324;

    /**
     * The action_ fields and activity_chooser_view_content continue the run from 2131296325 to
     * 2131296343, each exactly one above the previous field, giving 19 consecutive values.
     */
    public static final int action_bar = 2131296325;

    public static final int action_bar_activity_content = 2131296326;

    public static final int action_bar_container = 2131296327;

    public static final int action_bar_root = 2131296328;

    public static final int action_bar_spinner = 2131296329;

    public static final int action_bar_subtitle = 2131296330;

    public static final int action_bar_title = 2131296331;

    public static final int action_container = 2131296332;

    public static final int action_context_bar = 2131296333;

    public static final int action_divider = 2131296334;

    public static final int action_image = 2131296335;

    public static final int action_menu_divider = 2131296336;

    public static final int action_menu_presenter = 2131296337;

    public static final int action_mode_bar = 2131296338;

    public static final int action_mode_bar_stub = 2131296339;

    public static final int action_mode_close_button = 2131296340;

    public static final int action_text = 2131296341;

    public static final int actions = 2131296342;

    public static final int activity_chooser_view_content = 2131296343;

    /**
     * From here values no longer step by one; add is four above activity_chooser_view_content. The
     * difference between two values therefore does not count the fields that lie between them.
     */
    public static final int add = 2131296347;

    public static final int alertTitle = 2131296350;

    public static final int async = 2131296354;

    public static final int auto = 2131296355;

    public static final int blocking = 2131296360;

    public static final int bottom = 2131296362;

    public static final int bottom_sheet = 2131296363;

    public static final int buttonPanel = 2131296367;

    public static final int cancel_button = 2131296368;

    public static final int center = 2131296372;

    public static final int checkbox = 2131296376;

    public static final int checked = 2131296377;

    public static final int chevron = 2131296378;

    public static final int chip = 2131296379;

    public static final int chip_group = 2131296383;

    public static final int chronometer = 2131296384;

    public static final int clear_text = 2131296388;

    public static final int confirm_button = 2131296393;

    public static final int container = 2131296394;

    public static final int content = 2131296395;

    public static final int contentPanel = 2131296396;

    public static final int coordinator = 2131296397;

    public static final int custom = 2131296404;

    public static final int customPanel = 2131296405;

    public static final int cut = 2131296407;

    public static final int date_picker_actions = 2131296420;

    public static final int decor_content_parent = 2131296426;

    public static final int default_activity_button = 2131296427;

    public static final int design_bottom_sheet = 2131296429;

    public static final int design_menu_item_action_area = 2131296430;

    public static final int design_menu_item_action_area_stub = 2131296431;

    public static final int design_menu_item_text = 2131296432;

    public static final int design_navigation_view = 2131296433;

    public static final int dialog_button = 2131296437;

    public static final int disposable = 2131296444;

    public static final int dropdown_menu = 2131296445;

    public static final int edit_query = 2131296447;

    public static final int empty_view_button = 2131296450;

    public static final int empty_view_detail = 2131296451;

    public static final int empty_view_loading = 2131296452;

    public static final int empty_view_title = 2131296454;

    public static final int end = 2131296455;

    public static final int expand_activities_button = 2131296462;

    public static final int expanded_menu = 2131296463;

    public static final int fade = 2131296466;

    public static final int fill = 2131296467;

    public static final int filled = 2131296477;

    public static final int fixed = 2131296479;

    public static final int forever = 2131296481;

    public static final int ghost_view = 2131296484;

    public static final int ghost_view_holder = 2131296485;

    public static final int gone = 2131296486;

    /**
     * group_divider at 2131296490 and the nine group_list_ fields after it take consecutive values
     * up to 2131296499, in name order, with the section header last.
     */
    public static final int group_divider = 2131296490;

    public static final int group_list_item_accessoryView = 2131296491;

    public static final int group_list_item_detailTextView = 2131296492;

    public static final int group_list_item_holder_after_title = 2131296493;

    public static final int group_list_item_holder_before_accessory = 2131296494;

    public static final int group_list_item_imageView = 2131296495;

    public static final int group_list_item_textView = 2131296496;

    public static final int group_list_item_tips_dot = 2131296497;

    public static final int group_list_item_tips_new = 2131296498;

    public static final int group_list_section_header_textView = 2131296499;

    public static final int home = 2131296503;

    public static final int horizontal = 2131296505;

    public static final int icon = 2131296506;

    public static final int icon_group = 2131296507;

    public static final int image = 2131296509;

    public static final int incompressible = 2131296523;

    public static final int info = 2131296528;

    public static final int invisible = 2131296530;

    public static final int italic = 2131296531;

    public static final int item_touch_helper_previous_elevation = 2131296534;

    public static final int labeled = 2131296541;

    public static final int largeLabel = 2131296542;

    public static final int left = 2131296543;

    public static final int left_center = 2131296544;

    /**
     * Within a shared prefix the shorter name sorts first, so line1 precedes line3, as left
     * precedes left_center and text precedes text2, and the values follow the same order.
     */
    public static final int line1 = 2131296545;

    public static final int line3 = 2131296546;

    public static final int listMode = 2131296549;

    public static final int list_item = 2131296550;

    public static final int masked = 2131296556;

    public static final int message = 2131296558;

    public static final int mini = 2131296560;

    public static final int mini_content_protection = 2131296561;

    public static final int month_grid = 2131296563;

    public static final int month_navigation_bar = 2131296564;

    public static final int month_navigation_fragment_toggle = 2131296565;

    public static final int month_navigation_next = 2131296566;

    public static final int month_navigation_previous = 2131296567;

    public static final int month_title = 2131296568;

    /**
     * The mtrl_ fields rise by one from 2131296569 to 2131296579, then again from 2131296581 to
     * 2131296589, where mtrl_picker_fullscreen starts the second run.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296569;

    public static final int mtrl_calendar_days_of_week = 2131296570;

    public static final int mtrl_calendar_frame = 2131296571;

    public static final int mtrl_calendar_main_pane = 2131296572;

    public static final int mtrl_calendar_months = 2131296573;

    public static final int mtrl_calendar_selection_frame = 2131296574;

    public static final int mtrl_calendar_text_input_frame = 2131296575;

    public static final int mtrl_calendar_year_selector_frame = 2131296576;

    public static final int mtrl_card_checked_layer_id = 2131296577;

    public static final int mtrl_child_content_container = 2131296578;

    public static final int mtrl_internal_children_alpha_tag = 2131296579;

    public static final int mtrl_picker_fullscreen = 2131296581;

    public static final int mtrl_picker_header = 2131296582;

    public static final int mtrl_picker_header_selection_text = 2131296583;

    public static final int mtrl_picker_header_title_and_selection = 2131296584;

    public static final int mtrl_picker_header_toggle = 2131296585;

    public static final int mtrl_picker_text_input_date = 2131296586;

    public static final int mtrl_picker_text_input_range_end = 2131296587;

    public static final int mtrl_picker_text_input_range_start = 2131296588;

    public static final int mtrl_picker_title_text = 2131296589;

    public static final int multiply = 2131296590;

    public static final int navigation_header_container = 2131296592;

    /**
     * Because every value is distinct and constant, none, normal and any other fields here can be
     * case labels in one switch over an int without a duplicate-label compile error.
     */
    public static final int none = 2131296595;

    public static final int normal = 2131296596;

    public static final int notification_background = 2131296602;

    public static final int notification_main_column = 2131296603;

    public static final int notification_main_column_container = 2131296604;

    public static final int off = 2131296606;

    public static final int on = 2131296608;

    public static final int outline = 2131296626;

    public static final int packed = 2131296627;

    public static final int parallax = 2131296629;

    public static final int parent = 2131296630;

    public static final int parentPanel = 2131296631;

    public static final int parent_matrix = 2131296632;

    public static final int password_toggle = 2131296634;

    public static final int percent = 2131296641;

    public static final int pin = 2131296642;

    public static final int progress_circular = 2131296647;

    public static final int progress_horizontal = 2131296648;

    /**
     * The 22 qmui_ fields run one apart from 2131296649 to 2131296670 in name order, from
     * qmui_bottom_sheet_cancel to qmui_window_inset_keyboard_area_consumer.
     */
    public static final int qmui_bottom_sheet_cancel = 2131296649;

    public static final int qmui_bottom_sheet_title = 2131296650;

    public static final int qmui_click_debounce_action = 2131296651;

    public static final int qmui_click_timestamp = 2131296652;

    public static final int qmui_dialog_content_id = 2131296653;

    public static final int qmui_dialog_edit_input = 2131296654;

    public static final int qmui_dialog_edit_right_icon = 2131296655;

    public static final int qmui_dialog_operator_layout_id = 2131296656;

    public static final int qmui_dialog_title_id = 2131296657;

    public static final int qmui_do_not_intercept_keyboard_inset = 2131296658;

    public static final int qmui_popup_close_btn_id = 2131296659;

    public static final int qmui_skin_adapter = 2131296660;

    public static final int qmui_skin_apply_listener = 2131296661;

    public static final int qmui_skin_current = 2131296662;

    public static final int qmui_skin_default_attr_provider = 2131296663;

    public static final int qmui_skin_skip_for_maker = 2131296664;

    public static final int qmui_skin_value = 2131296665;

    public static final int qmui_tab_segment_item_id = 2131296666;

    public static final int qmui_topbar_item_left_back = 2131296667;

    public static final int qmui_view_can_not_cache_tag = 2131296668;

    public static final int qmui_view_offset_helper = 2131296669;

    public static final int qmui_window_inset_keyboard_area_consumer = 2131296670;

    public static final int radio = 2131296672;

    public static final int right = 2131296679;

    /**
     * right, right_icon and right_side hold three consecutive values, 2131296679 to 2131296681,
     * with the bare name first as the shorter prefix.
     */
    public static final int right_icon = 2131296680;

    public static final int right_side = 2131296681;

    public static final int rounded = 2131296683;

    public static final int save_non_transition_alpha = 2131296687;

    public static final int save_overlay_view = 2131296688;

    public static final int scale = 2131296689;

    public static final int screen = 2131296691;

    /**
     * These four names show ASCII order inside a shared prefix: "I" (73) sorts before "V" (86),
     * which sorts before "a" (97). So scrollIndicatorDown and scrollIndicatorUp come before
     * scrollView, and scrollable comes last; the values 2131296693 to 2131296696 keep that order.
     */
    public static final int scrollIndicatorDown = 2131296693;

    public static final int scrollIndicatorUp = 2131296694;

    public static final int scrollView = 2131296695;

    public static final int scrollable = 2131296696;

    /**
     * The ten search_ fields are consecutive, from search_badge at 2131296697 to search_voice_btn
     * at 2131296706.
     */
    public static final int search_badge = 2131296697;

    public static final int search_bar = 2131296698;

    public static final int search_button = 2131296699;

    public static final int search_close_btn = 2131296700;

    public static final int search_edit_frame = 2131296701;

    public static final int search_go_btn = 2131296702;

    public static final int search_mag_icon = 2131296703;

    public static final int search_plate = 2131296704;

    public static final int search_src_text = 2131296705;

    public static final int search_voice_btn = 2131296706;

    public static final int select_dialog_listview = 2131296710;

    public static final int selected = 2131296711;

    public static final int shortcut = 2131296715;

    public static final int slide = 2131296720;

    public static final int smallLabel = 2131296721;

    public static final int snackbar_action = 2131296722;

    public static final int snackbar_text = 2131296723;

    public static final int spacer = 2131296726;

    public static final int split_action_bar = 2131296727;

    public static final int spread = 2131296728;

    public static final int spread_inside = 2131296729;

    public static final int src_atop = 2131296730;

    public static final int src_in = 2131296731;

    public static final int src_over = 2131296732;

    public static final int start = 2131296734;

    public static final int stretch = 2131296737;

    public static final int submenuarrow = 2131296738;

    public static final int submit_area = 2131296739;

    public static final int switcher = 2131296742;

    public static final int tabMode = 2131296744;

    /**
     * The eight tag_ fields hold consecutive values from 2131296749 to 2131296756. Nothing in this
     * class treats the tag_ prefix differently from any other name.
     */
    public static final int tag_accessibility_actions = 2131296749;

    public static final int tag_accessibility_clickable_spans = 2131296750;

    public static final int tag_accessibility_heading = 2131296751;

    public static final int tag_accessibility_pane_title = 2131296752;

    public static final int tag_screen_reader_focusable = 2131296753;

    public static final int tag_transition_group = 2131296754;

    public static final int tag_unhandled_key_event_manager = 2131296755;

    public static final int tag_unhandled_key_listeners = 2131296756;

    public static final int test_checkbox_android_button_tint = 2131296758;

    public static final int test_checkbox_app_button_tint = 2131296759;

    public static final int text = 2131296762;

    public static final int text2 = 2131296764;

    public static final int textSpacerNoButtons = 2131296767;

    public static final int textSpacerNoTitle = 2131296768;

    public static final int text_input_end_icon = 2131296778;

    public static final int text_input_start_icon = 2131296782;

    public static final int textinput_counter = 2131296785;

    public static final int textinput_error = 2131296786;

    public static final int textinput_helper_text = 2131296787;

    public static final int time = 2131296792;

    public static final int title = 2131296795;

    public static final int titleDividerNoCustom = 2131296796;

    public static final int title_template = 2131296797;

    /**
     * Because this is a constant variable, the compiler copies 2131296802 into any class that
     * reads ViewIds.top. Changing the value here has no effect on such a class until that class is
     * compiled again.
     */
    public static final int top = 2131296802;

    public static final int topPanel = 2131296803;

    public static final int touch_outside = 2131296807;

    /**
     * The five transition_ fields run one apart from 2131296808 to 2131296812;
     * transition_current_scene is first because "c" sorts before "l", "p" and "s".
     */
    public static final int transition_current_scene = 2131296808;

    public static final int transition_layout_save = 2131296809;

    public static final int transition_position = 2131296810;

    public static final int transition_scene_layoutid_cache = 2131296811;

    public static final int transition_transform = 2131296812;

    public static final int type_circle = 2131296817;

    public static final int type_rect = 2131296818;

    public static final int unchecked = 2131296822;

    public static final int uniform = 2131296823;

    public static final int unlabeled = 2131296824;

    public static final int up = 2131296825;

    public static final int vertical = 2131296829;

    public static final int view_offset_helper = 2131296830;

    public static final int visible = 2131296832;

    /**
     * wrap and wrap_content are the last two names and the two largest values, so the class spans
     * 2131296259 to 2131296862, a difference of 603.
     */
    public static final int wrap = 2131296861;

    /**
     * The largest value, 2131296862, is 16186785 below Integer.MAX_VALUE (2147483647), so every
     * literal here fits an int without an L suffix or a cast.
     */
    public static final int wrap_content = 2131296862;
}
