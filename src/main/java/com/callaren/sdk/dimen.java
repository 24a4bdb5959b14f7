/*
 * Maps 68 names to int identifiers that share the high half 0x7f08, numbered 0x0001 to 0x0044
 * without gaps in declaration order. That order matches the code-point order of the names. As in
 * the other two tables, the fields are static but not final, so they are read from this class at
 * run time, cannot serve as switch case labels, and can be reassigned by any code.
 */
package com.callaren.sdk;

public final class dimen {
  /**
   * The mr_ names come first because 'm' precedes 'u' and 'y', the other leading letters used
   * here.
   */
  public static int mr_cdk_ts = 0x7f080001;
  public static int mr_custom_button_height = 0x7f080002;
  public static int mr_custom_edit_height = 0x7f080003;
  public static int mr_game_gift_window_width = 0x7f080004;
  public static int mr_margin_to_left_edge = 0x7f080005;
  /**
   * user_center_contactUs_item_height precedes user_center_content_item_margin_right because,
   * after the shared 'cont', the names differ at 'a' versus 'e'.
   */
  public static int user_center_contactUs_item_height = 0x7f080006;
  public static int user_center_contactUs_text01 = 0x7f080007;
  public static int user_center_contactUs_text02 = 0x7f080008;
  public static int user_center_content_item_margin_right = 0x7f080009;
  public static int user_center_detail_width = 0x7f08000a;
  public static int user_center_head_item_height = 0x7f08000b;
  public static int user_center_item_content = 0x7f08000c;
  public static int user_center_item_height = 0x7f08000d;
  public static int user_center_item_title = 0x7f08000e;
  public static int user_center_navigation_title = 0x7f08000f;
  public static int user_center_navigation_width = 0x7f080010;
  public static int user_center_password_textsize01 = 0x7f080011;
  public static int user_center_set_phoneNum_item_height = 0x7f080012;
  public static int user_center_set_phoneNum_textsize01 = 0x7f080013;
  public static int user_center_set_phoneNum_textsize02 = 0x7f080014;
  public static int user_center_title = 0x7f080015;
  public static int user_center_view_width = 0x7f080016;
  /**
   * From here on every name starts with ysf_, and together they cover 0x7f080017 through the end
   * of the table.
   */
  public static int ysf_action_bar_height = 0x7f080017;
  public static int ysf_avatar_size = 0x7f080018;
  public static int ysf_bottom_component_margin_horizontal = 0x7f080019;
  public static int ysf_bottom_component_margin_vertical = 0x7f08001a;
  public static int ysf_bubble_content_max_width = 0x7f08001b;
  public static int ysf_bubble_content_rich_image_max_width = 0x7f08001c;
  public static int ysf_bubble_head_margin_horizontal = 0x7f08001d;
  public static int ysf_bubble_layout_margin_side = 0x7f08001e;
  public static int ysf_bubble_margin_top = 0x7f08001f;
  public static int ysf_bubble_max_width = 0x7f080020;
  public static int ysf_bubble_name_layout_margin_bottom = 0x7f080021;
  public static int ysf_bubble_time_layout_margin_bottom = 0x7f080022;
  public static int ysf_bubble_time_layout_margin_top = 0x7f080023;
  public static int ysf_bubble_unread_tip_layout_margin_top = 0x7f080024;
  public static int ysf_button_height = 0x7f080025;
  public static int ysf_button_small_height = 0x7f080026;
  public static int ysf_dialog_radius = 0x7f080027;
  public static int ysf_dialog_width = 0x7f080028;
  public static int ysf_divider_height = 0x7f080029;
  public static int ysf_input_panel_image_margin_bottom = 0x7f08002a;
  public static int ysf_input_panel_image_margin_top = 0x7f08002b;
  public static int ysf_input_send_button_corner = 0x7f08002c;
  public static int ysf_input_send_button_padding_hor = 0x7f08002d;
  public static int ysf_input_send_button_padding_ver = 0x7f08002e;
  public static int ysf_message_action_list_height = 0x7f08002f;
  public static int ysf_message_input_height = 0x7f080030;
  public static int ysf_message_thumb_corner = 0x7f080031;
  /**
   * Numeric suffixes compare as characters, not numbers. ysf_text_size_10 through ysf_text_size_24
   * take 0x7f080032 to 0x7f080040, and ysf_text_size_9 lands after them at 0x7f080041 because '9'
   * sorts after '1' and '2'.
   */
  public static int ysf_text_size_10 = 0x7f080032;
  public static int ysf_text_size_11 = 0x7f080033;
  public static int ysf_text_size_12 = 0x7f080034;
  public static int ysf_text_size_13 = 0x7f080035;
  public static int ysf_text_size_14 = 0x7f080036;
  public static int ysf_text_size_15 = 0x7f080037;
  public static int ysf_text_size_16 = 0x7f080038;
  public static int ysf_text_size_17 = 0x7f080039;
  public static int ysf_text_size_18 = 0x7f08003a;
  public static int ysf_text_size_19 = 0x7f08003b;
  public static int ysf_text_size_20 = 0x7f08003c;
  public static int ysf_text_size_21 = 0x7f08003d;
  public static int ysf_text_size_22 = 0x7f08003e;
  public static int ysf_text_size_23 = 0x7f08003f;
  public static int ysf_text_size_24 = 0x7f080040;
  /**
   * Code that picks a size by its number must not assume the values rise with it, since the field
   * for 9 holds a higher value than the field for 24.
   */
  public static int ysf_text_size_9 = 0x7f080041;
  public static int ysf_title_bar_height = 0x7f080042;
  public static int ysf_title_bar_icon_size = 0x7f080043;
  /**
   * Highest value in this class; its low half 0x0044 equals the count of 68 fields.
   */
  public static int ysf_title_bar_text_size = 0x7f080044;
}
