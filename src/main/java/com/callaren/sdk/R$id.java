/*
 * Holds a flat table of 434 named int handles, one public static field per name, with no methods
 * and no behavior of its own. Every value shares the upper half 0x7f0c. The lower half counts up
 * by one, from 0x0001 to 0x01b2, in the order the fields appear, and that order is the plain
 * character-code order of the names. Callers read a field by name and get its int; nothing in the
 * class checks, caches or translates those reads. Because the fields are not final, any code can
 * reassign one, and every later reader sees the new value.
 */
package com.callaren.sdk;

/**
 * The class is final, so it cannot be subclassed, and it has only the implicit public no-argument
 * constructor. An instance would carry no state, since every field is static. The dollar sign is
 * an ordinary identifier character here, so other code refers to the fields as R$id.name. The
 * first read or write of any field triggers class initialization, which runs all 434 initializers
 * below in source order before that access completes.
 */
public final class R$id {
    /**
     * Each field is public, static and non-final, so its value is not a compile-time constant. A
     * read compiles to a field load rather than an inlined literal, and the field cannot appear as
     * a case label in a switch statement. This field starts the sequence at 0x7f0c0001, and each
     * following field is one more. Reassigning a field replaces the value for every reader in the
     * same class loader. The fields are not volatile, so a write made on one thread is only
     * guaranteed visible on another through some other happens-before edge.
     */
    public static int account_login_tv=0x7f0c0001;
    public static int action_bar_right_clickable_text=0x7f0c0002;
    public static int action_list_trigger_button=0x7f0c0003;
    /**
     * Order follows character codes, not dictionary order. The underscore is 0x5F and lowercase s
     * is 0x73, so "action_list_trigger_button" at 0x7f0c0003 sorts ahead of "actionsLayout" at
     * 0x7f0c0004. All 434 values are distinct, which is what lets a comparison against one handle
     * pick out exactly one name. An added field needs a value that collides with none of the
     * existing ones.
     */
    public static int actionsLayout=0x7f0c0004;
    public static int actions_page_indicator=0x7f0c0005;
    public static int activation_code_tv=0x7f0c0006;
    public static int audioRecord=0x7f0c0007;
    public static int authentication_confirm=0x7f0c0008;
    public static int bind_confirm_btn=0x7f0c0009;
    public static int bind_phone=0x7f0c000a;
    public static int bottom_divider_line=0x7f0c000b;
    public static int buttonAudioMessage=0x7f0c000c;
    public static int buttonSend=0x7f0c000d;
    public static int buttonTextMessage=0x7f0c000e;
    public static int coffe=0x7f0c000f;
    public static int contact_us=0x7f0c0010;
    public static int copy_activation_code_btn=0x7f0c0011;
    public static int download_btn=0x7f0c0012;
    public static int drop_list_down_iv=0x7f0c0013;
    public static int editTextMessage=0x7f0c0014;
    public static int emojiLayout=0x7f0c0015;
    public static int emoji_button=0x7f0c0016;
    public static int emoticon_picker_view=0x7f0c0017;
    public static int emotion_icon_pager=0x7f0c0018;
    public static int exchange_deadline_tv=0x7f0c0019;
    public static int exchange_way_tv=0x7f0c001a;
    /**
     * The floating_ names form a contiguous run of nine handles, from 0x7f0c001b to 0x7f0c0023.
     * They sit together only because they share a prefix and the table is sorted; nothing in the
     * code groups them. Code that walks from the first to the last value of such a run depends on
     * that adjacency holding.
     */
    public static int floating_big_customer_service=0x7f0c001b;
    public static int floating_big_icon_back=0x7f0c001c;
    public static int floating_big_new_msg_iv=0x7f0c001d;
    public static int floating_big_user_center=0x7f0c001e;
    public static int floating_big_view=0x7f0c001f;
    public static int floating_big_vip_open=0x7f0c0020;
    public static int floating_small_new_msg_iv_left=0x7f0c0021;
    public static int floating_small_new_msg_iv_right=0x7f0c0022;
    public static int floating_small_vip=0x7f0c0023;
    /**
     * A name that is a full prefix of another sorts first, so "footer" takes 0x7f0c0024 and
     * "footer_progressbar" follows at 0x7f0c0025. The same happens with "header" at 0x7f0c0028 and
     * "header_progress" at 0x7f0c0029.
     */
    public static int footer=0x7f0c0024;
    public static int footer_progressbar=0x7f0c0025;
    public static int gift_content_tv=0x7f0c0026;
    public static int guest_or_one_key_login_btn=0x7f0c0027;
    public static int header=0x7f0c0028;
    public static int header_progress=0x7f0c0029;
    public static int identity_card_num_et=0x7f0c002a;
    /**
     * Uppercase letters sort before the underscore. V is 0x56 and the underscore is 0x5F, so
     * "imageView" (0x7f0c002b) and "imageViewPreview" (0x7f0c002c) both come before
     * "image_location" (0x7f0c002d).
     */
    public static int imageView=0x7f0c002b;
    public static int imageViewPreview=0x7f0c002c;
    public static int image_location=0x7f0c002d;
    public static int imgEmoji=0x7f0c002e;
    public static int input_linearlayout=0x7f0c002f;
    public static int is_show_next_time=0x7f0c0030;
    public static int iv_file_icon=0x7f0c0031;
    public static int iv_stop_download=0x7f0c0032;
    public static int layout_scr_bottom=0x7f0c0033;
    public static int linearLayout=0x7f0c0034;
    public static int ll_content=0x7f0c0035;
    public static int ll_download_progress=0x7f0c0036;
    /**
     * The same rule applies to mixed case inside a name. The uppercase W in
     * "loading_Wx_code_frame_layout" is 0x57, below lowercase l at 0x6c, so this field takes
     * 0x7f0c0037 and "loading_layout" follows at 0x7f0c0038.
     */
    public static int loading_Wx_code_frame_layout=0x7f0c0037;
    public static int loading_layout=0x7f0c0038;
    public static int loading_more_tv=0x7f0c0039;
    public static int mail_view_content_layout=0x7f0c003a;
    /**
     * The message-prefixed names run from "messageActivityBottomLayout" at 0x7f0c003b to
     * "message_tips_label" at 0x7f0c0053. The camel-case forms come first because A (0x41) and L
     * (0x4C) sort below the underscore, placing "messageListView" at 0x7f0c003d ahead of
     * "message_activity_background" at 0x7f0c003e.
     */
    public static int messageActivityBottomLayout=0x7f0c003b;
    public static int messageActivityLayout=0x7f0c003c;
    public static int messageListView=0x7f0c003d;
    public static int message_activity_background=0x7f0c003e;
    public static int message_activity_list_view_container=0x7f0c003f;
    public static int message_fragment_container=0x7f0c0040;
    public static int message_item_audio_container=0x7f0c0041;
    public static int message_item_audio_duration=0x7f0c0042;
    public static int message_item_audio_playing_animation=0x7f0c0043;
    public static int message_item_audio_unread_indicator=0x7f0c0044;
    public static int message_item_file_icon_image=0x7f0c0045;
    public static int message_item_file_name_label=0x7f0c0046;
    public static int message_item_file_status_label=0x7f0c0047;
    public static int message_item_gift_icon=0x7f0c0048;
    public static int message_item_thumb_cover=0x7f0c0049;
    public static int message_item_thumb_progress_text=0x7f0c004a;
    public static int message_item_thumb_thumbnail=0x7f0c004b;
    public static int message_item_unsupport_container=0x7f0c004c;
    public static int message_item_unsupport_desc=0x7f0c004d;
    public static int message_item_unsupport_image=0x7f0c004e;
    public static int message_item_unsupport_title=0x7f0c004f;
    public static int message_list_item_content=0x7f0c0050;
    public static int message_list_item_title=0x7f0c0051;
    public static int message_list_item_title_time=0x7f0c0052;
    public static int message_tips_label=0x7f0c0053;
    /**
     * The lower half of each value equals the field's one-based position. This is the 84th field,
     * and 84 is 0x54, giving 0x7f0c0054. That relation holds across the whole table. The mr_ run
     * continues from here through "mr_ysdk_pay_warn_info_tv" at 0x7f0c0081, the 129th field.
     */
    public static int mr_authentication_error_tv=0x7f0c0054;
    public static int mr_bind_confirm_btn=0x7f0c0055;
    public static int mr_bind_skip_btn=0x7f0c0056;
    public static int mr_binded_phone_num_tv=0x7f0c0057;
    public static int mr_broadcast_confirm=0x7f0c0058;
    public static int mr_broadcast_dialog_title=0x7f0c0059;
    public static int mr_broadcast_dialog_webview=0x7f0c005a;
    public static int mr_close=0x7f0c005b;
    public static int mr_contact_us_webview=0x7f0c005c;
    public static int mr_continue_game_btn=0x7f0c005d;
    public static int mr_dot=0x7f0c005e;
    public static int mr_gift_message_detail_view=0x7f0c005f;
    public static int mr_go_to_bind_phone_btn=0x7f0c0060;
    public static int mr_identity_card_num_et=0x7f0c0061;
    public static int mr_identity_card_num_tv=0x7f0c0062;
    public static int mr_real_name_close_iv=0x7f0c0063;
    public static int mr_real_name_et=0x7f0c0064;
    public static int mr_real_name_ok_btn=0x7f0c0065;
    public static int mr_real_name_tv=0x7f0c0066;
    public static int mr_system_message_detail_webview=0x7f0c0067;
    public static int mr_tips_iv=0x7f0c0068;
    public static int mr_webview=0x7f0c0069;
    public static int mr_webview_back=0x7f0c006a;
    public static int mr_webview_title=0x7f0c006b;
    /**
     * Values are plain int literals with no arithmetic, so 0x7f0c006c is read exactly as written.
     * As a signed int it is positive, because the top byte 0x7f leaves the sign bit clear. The
     * same holds for every value in the table.
     */
    public static int mr_ysdk_dialog_title_bar_button_back=0x7f0c006c;
    public static int mr_ysdk_dialog_title_bar_button_close=0x7f0c006d;
    public static int mr_ysdk_dialog_title_bar_titletext=0x7f0c006e;
    /**
     * The nineteen mr_ysdk_pay_ fields span 0x7f0c006f to 0x7f0c0081. The six "img" entries (0x74
     * to 0x79) and the six "layout" entries (0x7a to 0x7f) use the same suffixes in the same
     * order. As a result, each layout value is its img value plus 6: for example, "img_alipay" is
     * 0x7f0c0074 and "layout_alipay" is 0x7f0c007a. That offset comes from sort order alone, and
     * nothing in the code enforces it.
     */
    public static int mr_ysdk_pay_frame_part_1=0x7f0c006f;
    public static int mr_ysdk_pay_frame_part_2=0x7f0c0070;
    public static int mr_ysdk_pay_frame_part_3=0x7f0c0071;
    public static int mr_ysdk_pay_game_product=0x7f0c0072;
    public static int mr_ysdk_pay_loading_info=0x7f0c0073;
    public static int mr_ysdk_pay_part_img_alipay=0x7f0c0074;
    public static int mr_ysdk_pay_part_img_phonecard=0x7f0c0075;
    public static int mr_ysdk_pay_part_img_qqcard=0x7f0c0076;
    public static int mr_ysdk_pay_part_img_qqcoin=0x7f0c0077;
    public static int mr_ysdk_pay_part_img_qqwallet=0x7f0c0078;
    public static int mr_ysdk_pay_part_img_weichat=0x7f0c0079;
    public static int mr_ysdk_pay_part_layout_alipay=0x7f0c007a;
    public static int mr_ysdk_pay_part_layout_phonecard=0x7f0c007b;
    public static int mr_ysdk_pay_part_layout_qqcard=0x7f0c007c;
    public static int mr_ysdk_pay_part_layout_qqcoin=0x7f0c007d;
    public static int mr_ysdk_pay_part_layout_qqwallet=0x7f0c007e;
    public static int mr_ysdk_pay_part_layout_weichat=0x7f0c007f;
    public static int mr_ysdk_pay_rmb_price=0x7f0c0080;
    public static int mr_ysdk_pay_warn_info_tv=0x7f0c0081;
    /**
     * "msg_code_login_btn" at 0x7f0c0082 ends the run of m-prefixed names. Each handle is an
     * independent int, so reading one field never reads its neighbours; the only shared effect is
     * the one-time class initialization triggered by the first access.
     */
    public static int msg_code_login_btn=0x7f0c0082;
    public static int new_message_tip_head_image_view=0x7f0c0083;
    public static int new_message_tip_layout=0x7f0c0084;
    public static int new_message_tip_text_view=0x7f0c0085;
    public static int news_red_dot=0x7f0c0086;
    public static int nim_message_emoticon_container=0x7f0c0087;
    public static int nim_message_item_text_body=0x7f0c0088;
    public static int ok_btn=0x7f0c0089;
    public static int pb_download=0x7f0c008a;
    /**
     * The picker_ fields span 0x7f0c008b to 0x7f0c00a1, twenty-three handles. Within them,
     * "picker_photo_grid_item_select" at 0x7f0c009c precedes
     * "picker_photo_grid_item_select_hotpot" at 0x7f0c009d under the same prefix-first rule.
     */
    public static int picker_album_fragment=0x7f0c008b;
    public static int picker_bottombar=0x7f0c008c;
    public static int picker_bottombar_preview=0x7f0c008d;
    public static int picker_bottombar_select=0x7f0c008e;
    public static int picker_image_folder_listView=0x7f0c008f;
    public static int picker_image_folder_loading=0x7f0c0090;
    public static int picker_image_folder_loading_empty=0x7f0c0091;
    public static int picker_image_folder_loading_tips=0x7f0c0092;
    public static int picker_image_preview_operator_bar=0x7f0c0093;
    public static int picker_image_preview_orignal_image=0x7f0c0094;
    public static int picker_image_preview_orignal_image_tip=0x7f0c0095;
    public static int picker_image_preview_photos_select=0x7f0c0096;
    public static int picker_image_preview_root=0x7f0c0097;
    public static int picker_image_preview_send=0x7f0c0098;
    public static int picker_image_preview_viewpager=0x7f0c0099;
    public static int picker_images_gridview=0x7f0c009a;
    public static int picker_photo_grid_item_img=0x7f0c009b;
    public static int picker_photo_grid_item_select=0x7f0c009c;
    public static int picker_photo_grid_item_select_hotpot=0x7f0c009d;
    public static int picker_photofolder_cover=0x7f0c009e;
    public static int picker_photofolder_info=0x7f0c009f;
    public static int picker_photofolder_num=0x7f0c00a0;
    public static int picker_photos_fragment=0x7f0c00a1;
    public static int play_audio_mode_tips_bar=0x7f0c00a2;
    public static int play_audio_mode_tips_indicator=0x7f0c00a3;
    public static int play_audio_mode_tips_label=0x7f0c00a4;
    public static int popup_window_current_username=0x7f0c00a5;
    public static int popup_window_roles_info_tv=0x7f0c00a6;
    /**
     * The r2_ run holds fifty-one fields, from 0x7f0c00a7 to 0x7f0c00d9. Checking the count: 0xd9
     * minus 0xa7 is 0x32, or 50, plus one for the inclusive end.
     */
    public static int r2_account_register_btn=0x7f0c00a7;
    public static int r2_account_register_confirm_pwd_et=0x7f0c00a8;
    public static int r2_account_register_pwd_et=0x7f0c00a9;
    public static int r2_account_register_term=0x7f0c00aa;
    public static int r2_account_register_title_back_img=0x7f0c00ab;
    public static int r2_account_register_username_et=0x7f0c00ac;
    public static int r2_background_color=0x7f0c00ad;
    public static int r2_bind_code_et=0x7f0c00ae;
    public static int r2_bind_phone_et=0x7f0c00af;
    public static int r2_bind_pwd_et=0x7f0c00b0;
    public static int r2_bind_tbtn=0x7f0c00b1;
    public static int r2_bind_title_close_img=0x7f0c00b2;
    public static int r2_code_login_btn=0x7f0c00b3;
    public static int r2_code_login_term=0x7f0c00b4;
    public static int r2_edit_password_hide_view=0x7f0c00b5;
    /**
     * "r2_et" at 0x7f0c00b6 is a full prefix of "r2_et_code_btn", "r2_et_img" and the
     * "r2_et_warning" names, so it takes the lowest value of that cluster. The longer names follow
     * from 0x7f0c00b7.
     */
    public static int r2_et=0x7f0c00b6;
    public static int r2_et_code_btn=0x7f0c00b7;
    public static int r2_et_img=0x7f0c00b8;
    public static int r2_et_warning_img=0x7f0c00b9;
    public static int r2_et_warning_layout=0x7f0c00ba;
    public static int r2_et_warning_tv=0x7f0c00bb;
    public static int r2_login_button=0x7f0c00bc;
    public static int r2_login_pwd_et=0x7f0c00bd;
    public static int r2_login_title_close_img=0x7f0c00be;
    public static int r2_login_user_et=0x7f0c00bf;
    public static int r2_phone_login_code_et=0x7f0c00c0;
    public static int r2_phone_login_phone_et=0x7f0c00c1;
    public static int r2_phone_register_btn=0x7f0c00c2;
    public static int r2_phone_register_code_et=0x7f0c00c3;
    public static int r2_phone_register_other_ways_btn=0x7f0c00c4;
    public static int r2_phone_register_phone_et=0x7f0c00c5;
    public static int r2_phone_register_pwd_et=0x7f0c00c6;
    public static int r2_phone_register_term=0x7f0c00c7;
    public static int r2_phone_register_title_back_img=0x7f0c00c8;
    public static int r2_pwd_code_et=0x7f0c00c9;
    public static int r2_pwd_phone_et=0x7f0c00ca;
    public static int r2_pwd_reset_btn=0x7f0c00cb;
    public static int r2_pwd_resetpwd_et=0x7f0c00cc;
    public static int r2_pwd_title_back_img=0x7f0c00cd;
    public static int r2_switchbyphone_btn=0x7f0c00ce;
    public static int r2_switchbyphone_phone_et=0x7f0c00cf;
    public static int r2_switchbyphone_pwd_et=0x7f0c00d0;
    public static int r2_switchbyphone_title_close_img=0x7f0c00d1;
    public static int r2_term_check_img=0x7f0c00d2;
    public static int r2_term_check_layout=0x7f0c00d3;
    public static int r2_term_checked_img=0x7f0c00d4;
    public static int r2_term_content_wv=0x7f0c00d5;
    public static int r2_term_tv=0x7f0c00d6;
    public static int r2_title_back_img=0x7f0c00d7;
    public static int r2_title_close_img=0x7f0c00d8;
    public static int r2_tv=0x7f0c00d9;
    /**
     * "real_name_et" (0x7f0c00da) and "mr_real_name_et" (0x7f0c0064) are separate fields with
     * separate values. The shared suffix does not link them, so reassigning one leaves the other
     * unchanged.
     */
    public static int real_name_et=0x7f0c00da;
    public static int recent_login_account=0x7f0c00db;
    public static int refresh_loading_indicator=0x7f0c00dc;
    public static int refresh_tv=0x7f0c00dd;
    public static int request_code_promote_info=0x7f0c00de;
    public static int screen_lock_layout=0x7f0c00df;
    public static int scroll_view=0x7f0c00e0;
    public static int send_message_button=0x7f0c00e1;
    public static int step_content=0x7f0c00e2;
    public static int switchLayout=0x7f0c00e3;
    public static int textMessageLayout=0x7f0c00e4;
    public static int textView=0x7f0c00e5;
    public static int top_divider_line=0x7f0c00e6;
    public static int tv_file_name=0x7f0c00e7;
    public static int tv_file_size=0x7f0c00e8;
    public static int tv_tips=0x7f0c00e9;
    public static int update_downOrpause_tv=0x7f0c00ea;
    public static int update_notification_tv=0x7f0c00eb;
    public static int update_rxprogressbar=0x7f0c00ec;
    /**
     * The user_center_ fields occupy 0x7f0c00ed through 0x7f0c0107, twenty-seven in all.
     * "user_center_real_name_item" (0x7f0c0101) precedes "user_center_realname_success_back"
     * (0x7f0c0102) because the underscore (0x5F) is below lowercase n (0x6E).
     */
    public static int user_center_account_info_item=0x7f0c00ed;
    public static int user_center_account_safe_item=0x7f0c00ee;
    public static int user_center_authentication_back=0x7f0c00ef;
    public static int user_center_bind_back=0x7f0c00f0;
    public static int user_center_bind_phone_success_back=0x7f0c00f1;
    public static int user_center_contact_us_back=0x7f0c00f2;
    public static int user_center_content_container=0x7f0c00f3;
    public static int user_center_cur_account=0x7f0c00f4;
    public static int user_center_follow_wx_back=0x7f0c00f5;
    public static int user_center_logout_account_info_item=0x7f0c00f6;
    public static int user_center_logout_back=0x7f0c00f7;
    public static int user_center_logout_btn=0x7f0c00f8;
    public static int user_center_logout_item=0x7f0c00f9;
    public static int user_center_message_detail_back=0x7f0c00fa;
    public static int user_center_modify_password_item=0x7f0c00fb;
    public static int user_center_news_item=0x7f0c00fc;
    public static int user_center_news_list_back=0x7f0c00fd;
    public static int user_center_news_list_view=0x7f0c00fe;
    public static int user_center_password_back=0x7f0c00ff;
    public static int user_center_real_name_back=0x7f0c0100;
    public static int user_center_real_name_item=0x7f0c0101;
    public static int user_center_realname_success_back=0x7f0c0102;
    /**
     * "user_center_userId" at 0x7f0c0103 sorts before "user_center_username" at 0x7f0c0104 because
     * uppercase I (0x49) is below lowercase n (0x6E).
     */
    public static int user_center_userId=0x7f0c0103;
    public static int user_center_username=0x7f0c0104;
    public static int user_center_versionCode=0x7f0c0105;
    public static int user_center_view_show=0x7f0c0106;
    public static int user_center_wechat_item=0x7f0c0107;
    /**
     * "viewPager" at 0x7f0c0108 is the 264th field, and 0x108 is 264, so position and low half
     * still agree just before the ysf_ block begins.
     */
    public static int viewPager=0x7f0c0108;
    public static int watch_picture_activity_layout=0x7f0c0109;
    /**
     * The ysf_ block is the largest run: 169 fields from 0x7f0c010a to 0x7f0c01b2. Checking the
     * count: 0x1b2 minus 0x10a is 0xa8, or 168, plus one for the inclusive end. The block makes up
     * more than a third of the 434 handles.
     */
    public static int ysf_action_menu_container=0x7f0c010a;
    public static int ysf_action_menu_icon=0x7f0c010b;
    public static int ysf_action_menu_title=0x7f0c010c;
    public static int ysf_amplitude_indicator=0x7f0c010d;
    public static int ysf_audio_amplitude_panel=0x7f0c010e;
    public static int ysf_audio_record_end_tip=0x7f0c010f;
    public static int ysf_audio_recording_animation_view=0x7f0c0110;
    public static int ysf_audio_recording_panel=0x7f0c0111;
    public static int ysf_bot_footer_layout=0x7f0c0112;
    public static int ysf_bot_footer_text=0x7f0c0113;
    public static int ysf_bot_list_close=0x7f0c0114;
    public static int ysf_bot_list_placeholder=0x7f0c0115;
    public static int ysf_bot_list_title=0x7f0c0116;
    public static int ysf_btn_activity_action=0x7f0c0117;
    public static int ysf_btn_message_item_evaluation=0x7f0c0118;
    public static int ysf_btn_submit=0x7f0c0119;
    public static int ysf_cancel_recording_text_view=0x7f0c011a;
    public static int ysf_card_detail_container=0x7f0c011b;
    public static int ysf_card_detail_divider=0x7f0c011c;
    public static int ysf_card_detail_group=0x7f0c011d;
    public static int ysf_card_detail_item=0x7f0c011e;
    public static int ysf_card_detail_placeholder=0x7f0c011f;
    public static int ysf_card_detail_space=0x7f0c0120;
    public static int ysf_card_image=0x7f0c0121;
    public static int ysf_card_popup_progress=0x7f0c0122;
    public static int ysf_clickable_item_text=0x7f0c0123;
    public static int ysf_clickable_list_container=0x7f0c0124;
    public static int ysf_clickable_list_content=0x7f0c0125;
    public static int ysf_clickable_list_footer=0x7f0c0126;
    public static int ysf_clickable_list_footer_divider=0x7f0c0127;
    public static int ysf_clickable_list_footer_text=0x7f0c0128;
    public static int ysf_clickable_list_header=0x7f0c0129;
    public static int ysf_clickable_list_header_divider=0x7f0c012a;
    public static int ysf_clickable_list_header_text=0x7f0c012b;
    public static int ysf_dialog_btn_left=0x7f0c012c;
    public static int ysf_dialog_btn_right=0x7f0c012d;
    public static int ysf_dialog_category_close=0x7f0c012e;
    public static int ysf_dialog_category_item_container=0x7f0c012f;
    public static int ysf_dialog_category_item_divider=0x7f0c0130;
    public static int ysf_dialog_category_item_name=0x7f0c0131;
    public static int ysf_dialog_category_title=0x7f0c0132;
    public static int ysf_dialog_category_title_layout=0x7f0c0133;
    public static int ysf_dialog_content=0x7f0c0134;
    public static int ysf_dialog_input_close=0x7f0c0135;
    public static int ysf_dialog_input_edit=0x7f0c0136;
    public static int ysf_dialog_input_submit=0x7f0c0137;
    public static int ysf_evaluation_dialog_close=0x7f0c0138;
    public static int ysf_evaluation_dialog_et_remark=0x7f0c0139;
    public static int ysf_evaluation_dialog_radio_group=0x7f0c013a;
    public static int ysf_evaluation_tag_layout=0x7f0c013b;
    public static int ysf_goods_content=0x7f0c013c;
    public static int ysf_holder_card_container=0x7f0c013d;
    public static int ysf_holder_card_divider=0x7f0c013e;
    public static int ysf_holder_card_layout=0x7f0c013f;
    public static int ysf_image_preview_image=0x7f0c0140;
    public static int ysf_image_preview_progress=0x7f0c0141;
    public static int ysf_image_preview_view_pager=0x7f0c0142;
    public static int ysf_iv_activity_img=0x7f0c0143;
    public static int ysf_iv_goods_img=0x7f0c0144;
    public static int ysf_iv_logistic_icon=0x7f0c0145;
    public static int ysf_iv_refund_state_icon=0x7f0c0146;
    public static int ysf_leave_message_text=0x7f0c0147;
    public static int ysf_ll_action_list_action_container=0x7f0c0148;
    public static int ysf_ll_order_detail_order_container=0x7f0c0149;
    public static int ysf_ll_order_detail_order_item_container=0x7f0c014a;
    public static int ysf_ll_refund_item_container=0x7f0c014b;
    public static int ysf_logistic_line=0x7f0c014c;
    public static int ysf_logistic_more_layout=0x7f0c014d;
    public static int ysf_logistic_more_text=0x7f0c014e;
    public static int ysf_logistic_transport_info=0x7f0c014f;
    public static int ysf_lv_bot_list=0x7f0c0150;
    public static int ysf_message_form_expand=0x7f0c0151;
    public static int ysf_message_form_item_error=0x7f0c0152;
    public static int ysf_message_form_item_image_delete=0x7f0c0153;
    public static int ysf_message_form_item_image_layout=0x7f0c0154;
    public static int ysf_message_form_item_image_name=0x7f0c0155;
    public static int ysf_message_form_item_image_select=0x7f0c0156;
    public static int ysf_message_form_item_image_size=0x7f0c0157;
    public static int ysf_message_form_item_input_edit=0x7f0c0158;
    public static int ysf_message_form_item_label=0x7f0c0159;
    public static int ysf_message_form_item_required=0x7f0c015a;
    public static int ysf_message_form_item_text_value=0x7f0c015b;
    public static int ysf_message_form_request_container=0x7f0c015c;
    public static int ysf_message_form_title=0x7f0c015d;
    public static int ysf_message_form_window_close=0x7f0c015e;
    public static int ysf_message_form_window_item_container=0x7f0c015f;
    public static int ysf_message_form_window_placeholder=0x7f0c0160;
    public static int ysf_message_form_window_submit=0x7f0c0161;
    public static int ysf_message_form_window_title=0x7f0c0162;
    public static int ysf_message_item_alert=0x7f0c0163;
    public static int ysf_message_item_body=0x7f0c0164;
    public static int ysf_message_item_content=0x7f0c0165;
    public static int ysf_message_item_evaluation_invitation=0x7f0c0166;
    public static int ysf_message_item_evaluation_invitation_layout=0x7f0c0167;
    public static int ysf_message_item_evaluation_thanks=0x7f0c0168;
    public static int ysf_message_item_nickname=0x7f0c0169;
    public static int ysf_message_item_notification_label=0x7f0c016a;
    public static int ysf_message_item_portrait_left=0x7f0c016b;
    public static int ysf_message_item_portrait_right=0x7f0c016c;
    public static int ysf_message_item_progress=0x7f0c016d;
    public static int ysf_message_item_separator_text=0x7f0c016e;
    public static int ysf_message_item_time=0x7f0c016f;
    public static int ysf_message_item_trash_icon=0x7f0c0170;
    public static int ysf_message_item_trash_tips=0x7f0c0171;
    public static int ysf_message_mix_container=0x7f0c0172;
    public static int ysf_message_quick_entry_container=0x7f0c0173;
    public static int ysf_order_list_header_divider=0x7f0c0174;
    public static int ysf_order_list_order_header_content=0x7f0c0175;
    public static int ysf_order_status_action_container=0x7f0c0176;
    public static int ysf_product_content=0x7f0c0177;
    public static int ysf_product_description=0x7f0c0178;
    public static int ysf_product_image=0x7f0c0179;
    public static int ysf_product_note=0x7f0c017a;
    public static int ysf_product_title=0x7f0c017b;
    public static int ysf_progress_dialog_message=0x7f0c017c;
    public static int ysf_progress_dialog_progress=0x7f0c017d;
    /**
     * "ysf_ptr_footer" (0x7f0c017e) precedes its three suffixed names at 0x7f0c017f through
     * 0x7f0c0181. "ysf_ptr_header" at 0x7f0c0182 likewise precedes its own suffixed names at
     * 0x7f0c0183 through 0x7f0c0185.
     */
    public static int ysf_ptr_footer=0x7f0c017e;
    public static int ysf_ptr_footer_loading_icon=0x7f0c017f;
    public static int ysf_ptr_footer_pull_icon=0x7f0c0180;
    public static int ysf_ptr_footer_state_hint=0x7f0c0181;
    public static int ysf_ptr_header=0x7f0c0182;
    public static int ysf_ptr_header_pull_icon=0x7f0c0183;
    public static int ysf_ptr_header_refreshing_icon=0x7f0c0184;
    public static int ysf_ptr_header_state_hint=0x7f0c0185;
    public static int ysf_ptr_layout_bot_list=0x7f0c0186;
    public static int ysf_quick_entry_icon=0x7f0c0187;
    public static int ysf_quick_entry_text=0x7f0c0188;
    public static int ysf_recording_cancel_indicator=0x7f0c0189;
    public static int ysf_recording_count_down_label=0x7f0c018a;
    public static int ysf_recording_view_mic=0x7f0c018b;
    public static int ysf_robot_evaluate_layout=0x7f0c018c;
    public static int ysf_robot_evaluate_useful=0x7f0c018d;
    public static int ysf_robot_evaluate_useless=0x7f0c018e;
    public static int ysf_robot_evaluation_content=0x7f0c018f;
    public static int ysf_session_list_entrance=0x7f0c0190;
    public static int ysf_tag_text=0x7f0c0191;
    public static int ysf_title_bar=0x7f0c0192;
    public static int ysf_title_bar_actions_layout=0x7f0c0193;
    public static int ysf_title_bar_back_area=0x7f0c0194;
    public static int ysf_title_bar_back_view=0x7f0c0195;
    public static int ysf_title_bar_title=0x7f0c0196;
    /**
     * "ysf_translate_cancel_button" (0x7f0c0197) comes before "ysf_translated_text" (0x7f0c0198).
     * The underscore after "translate" is 0x5F, which is below lowercase d at 0x64.
     */
    public static int ysf_translate_cancel_button=0x7f0c0197;
    public static int ysf_translated_text=0x7f0c0198;
    public static int ysf_tv_action_list_label=0x7f0c0199;
    public static int ysf_tv_activity_label=0x7f0c019a;
    public static int ysf_tv_bot_list_title=0x7f0c019b;
    public static int ysf_tv_dialog_message=0x7f0c019c;
    public static int ysf_tv_dialog_title=0x7f0c019d;
    public static int ysf_tv_goods_count=0x7f0c019e;
    public static int ysf_tv_goods_name=0x7f0c019f;
    public static int ysf_tv_goods_price=0x7f0c01a0;
    public static int ysf_tv_goods_sku=0x7f0c01a1;
    public static int ysf_tv_goods_state=0x7f0c01a2;
    public static int ysf_tv_logistic_label=0x7f0c01a3;
    public static int ysf_tv_logistic_title=0x7f0c01a4;
    public static int ysf_tv_logistic_transport_message=0x7f0c01a5;
    public static int ysf_tv_logistic_transport_time=0x7f0c01a6;
    public static int ysf_tv_order_detail_address=0x7f0c01a7;
    public static int ysf_tv_order_detail_label=0x7f0c01a8;
    public static int ysf_tv_order_detail_order=0x7f0c01a9;
    public static int ysf_tv_order_detail_person=0x7f0c01aa;
    public static int ysf_tv_order_detail_status=0x7f0c01ab;
    public static int ysf_tv_order_shop_name=0x7f0c01ac;
    public static int ysf_tv_order_state=0x7f0c01ad;
    public static int ysf_tv_order_status_label=0x7f0c01ae;
    public static int ysf_tv_refund_label=0x7f0c01af;
    public static int ysf_tv_refund_state=0x7f0c01b0;
    public static int ysf_v_order_list_goods_divider=0x7f0c01b1;
    /**
     * The last field takes 0x7f0c01b2, the highest value in the table and the 434th position. With
     * numbering starting at 0x0001, the lower half stays far below 0xffff, so every value keeps
     * the same upper half 0x7f0c.
     */
    public static int ysf_watch_picture_view_pager=0x7f0c01b2;
}
