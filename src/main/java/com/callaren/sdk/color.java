/*
 * Maps 99 names to int identifiers that share the high half 0x7f06, numbered 0x0001 through 0x0063
 * with no gaps. Declaration order is also the code-point order of the names. The fields are static
 * but not final, so they are not constant expressions: readers fetch them from this class at run
 * time, a switch cannot use them as case labels, and any code may reassign one, which changes what
 * every later reader sees.
 */
package com.callaren.sdk;

public final class color {
  /**
   * Lowest value in this class; a field's position in the list is its low half minus one, so black
   * sits at position 0.
   */
  public static int black = 0x7f060001;
  public static int codebtnclicked = 0x7f060002;
  public static int codebtndef = 0x7f060003;
  public static int gray = 0x7f060004;
  public static int input_charge_cursor_color = 0x7f060005;
  public static int mr_cdk_list_divide_color = 0x7f060006;
  public static int mr_custom_edit_error_color = 0x7f060007;
  public static int mr_game_gifts_normal_txt_color = 0x7f060008;
  public static int mr_gray_color_background = 0x7f060009;
  public static int mr_gray_color_ysdk = 0x7f06000a;
  public static int mr_holo_orange_dark = 0x7f06000b;
  public static int mr_real_name_authentication_error = 0x7f06000c;
  public static int mr_real_name_authentication_mark_tc = 0x7f06000d;
  public static int mr_real_name_authentication_success = 0x7f06000e;
  public static int mr_text_color = 0x7f06000f;
  /**
   * orange follows every mr_ name because names compare character by character, and 'm' precedes
   * 'o'.
   */
  public static int orange = 0x7f060010;
  public static int recent_account_bg = 0x7f060011;
  public static int recent_account_text_color = 0x7f060012;
  public static int term_color = 0x7f060013;
  public static int user_center_blue = 0x7f060014;
  /**
   * user_center_centent_preseed_bg comes before user_center_common_title because the names first
   * differ at 'e' versus 'o'.
   */
  public static int user_center_centent_preseed_bg = 0x7f060015;
  public static int user_center_common_title = 0x7f060016;
  public static int user_center_contactUs_text_color01 = 0x7f060017;
  public static int user_center_contactUs_text_color02 = 0x7f060018;
  public static int user_center_content_bg = 0x7f060019;
  public static int user_center_divide_line = 0x7f06001a;
  public static int user_center_mine_divide_line = 0x7f06001b;
  public static int user_center_nav_bg = 0x7f06001c;
  public static int user_center_password_confirm = 0x7f06001d;
  public static int user_center_password_grey = 0x7f06001e;
  public static int user_center_set_phoneNum_grey = 0x7f06001f;
  public static int user_center_set_phoneNum_highlight = 0x7f060020;
  public static int user_center_textcolor_grey = 0x7f060021;
  public static int user_center_textcolor_normal = 0x7f060022;
  public static int white = 0x7f060023;
  /**
   * The ysf_ group holds the highest values, from 0x7f060024 to the end, because 'y' sorts after
   * every other leading letter used here, including the 'w' of white.
   */
  public static int ysf_black = 0x7f060024;
  public static int ysf_black_222222 = 0x7f060025;
  public static int ysf_black_2b2b2b = 0x7f060026;
  public static int ysf_black_30000000 = 0x7f060027;
  public static int ysf_black_333333 = 0x7f060028;
  public static int ysf_black_80000000 = 0x7f060029;
  public static int ysf_black_b3000000 = 0x7f06002a;
  public static int ysf_blue_5092e1 = 0x7f06002b;
  public static int ysf_blue_529DF9 = 0x7f06002c;
  public static int ysf_blue_5e94e2 = 0x7f06002d;
  public static int ysf_blue_61a7ea = 0x7f06002e;
  public static int ysf_blue_81d4fa = 0x7f06002f;
  public static int ysf_blue_bbd6f5 = 0x7f060030;
  /**
   * Entries ending in _selector or _state_list get consecutive values like any other; nothing in
   * this class sets them apart.
   */
  public static int ysf_bot_logistic_text_color_selector = 0x7f060031;
  public static int ysf_bot_logistic_time_color_selector = 0x7f060032;
  public static int ysf_btn_common_text_color_selector = 0x7f060033;
  public static int ysf_button_color_state_list = 0x7f060034;
  public static int ysf_edit_text_border_default = 0x7f060035;
  public static int ysf_evaluation_dialog_select_text_selector = 0x7f060036;
  public static int ysf_grey_555555 = 0x7f060037;
  public static int ysf_grey_666666 = 0x7f060038;
  public static int ysf_grey_76838F = 0x7f060039;
  /**
   * ysf_grey_9976838F precedes ysf_grey_999999 because the third character after the prefix
   * compares '7' against '9'; the suffixes order as text, not as numbers.
   */
  public static int ysf_grey_9976838F = 0x7f06003a;
  public static int ysf_grey_999999 = 0x7f06003b;
  public static int ysf_grey_DDDDDD = 0x7f06003c;
  public static int ysf_grey_EFEFEF = 0x7f06003d;
  public static int ysf_grey_F9F9F9 = 0x7f06003e;
  /**
   * Uppercase letters sort before lowercase ones, so ysf_grey_F9F9F9 (0x7f06003e) comes just
   * before ysf_grey_b3b3b3 (0x7f06003f).
   */
  public static int ysf_grey_b3b3b3 = 0x7f06003f;
  public static int ysf_grey_c5c4c4 = 0x7f060040;
  public static int ysf_grey_cccccc = 0x7f060041;
  public static int ysf_grey_d9d9d9 = 0x7f060042;
  public static int ysf_grey_dbdbdb = 0x7f060043;
  public static int ysf_grey_e0e0e0 = 0x7f060044;
  public static int ysf_grey_e4e4e4 = 0x7f060045;
  public static int ysf_grey_e6e6e6 = 0x7f060046;
  public static int ysf_grey_eaeaea = 0x7f060047;
  public static int ysf_grey_f1f1f1 = 0x7f060048;
  public static int ysf_grey_f3f3f3 = 0x7f060049;
  public static int ysf_grey_f7f7f7 = 0x7f06004a;
  public static int ysf_grey_fafafa = 0x7f06004b;
  public static int ysf_grey_pressed = 0x7f06004c;
  public static int ysf_input_panel_text_757572 = 0x7f06004d;
  public static int ysf_notification_bg = 0x7f06004e;
  public static int ysf_notification_text = 0x7f06004f;
  public static int ysf_picker_unselected_color = 0x7f060050;
  public static int ysf_play_audio_mode_background = 0x7f060051;
  public static int ysf_recording_background_color = 0x7f060052;
  public static int ysf_red_9d3b39 = 0x7f060053;
  public static int ysf_red_e64340 = 0x7f060054;
  public static int ysf_red_f25058 = 0x7f060055;
  public static int ysf_robot_evaluate_text_selector = 0x7f060056;
  public static int ysf_text_link_color_blue = 0x7f060057;
  public static int ysf_theme_color_disabled = 0x7f060058;
  public static int ysf_theme_color_normal = 0x7f060059;
  public static int ysf_theme_color_pressed = 0x7f06005a;
  public static int ysf_tips_background_fff9e2 = 0x7f06005b;
  public static int ysf_tips_text_c08722 = 0x7f06005c;
  public static int ysf_title_bar_text_color_dark_selector = 0x7f06005d;
  public static int ysf_title_bar_text_color_light_selector = 0x7f06005e;
  public static int ysf_title_bar_title_color = 0x7f06005f;
  public static int ysf_transparent = 0x7f060060;
  public static int ysf_white = 0x7f060061;
  public static int ysf_white_99FFFFFF = 0x7f060062;
  /**
   * Highest value in this class; its low half 0x0063 equals the count of 99 fields.
   */
  public static int ysf_window_background = 0x7f060063;
}
