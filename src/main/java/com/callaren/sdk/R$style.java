/*
 * Maps each style resource name to an int ID that callers can pass where Android expects a style
 * reference. IDs rise by one in name order, uppercase names first.
 */
package com.callaren.sdk;

public final class R$style {
    /**
     * Sorts first because uppercase letters come before lowercase ones.
     */
    public static int WidgetGifView = 2132148225;
    public static int dialogWindowAnim = 2132148226;
    public static int loadingDialogStyle = 2132148227;
    public static int mProgress_horizontal = 2132148228;
    public static int userCenterDialogStyle = 2132148229;
    public static int ysf_dialog_default_style = 2132148230;
    public static int ysf_dialog_window_animation_style = 2132148231;
    public static int ysf_form_dialog_style = 2132148232;
    public static int ysf_horizontal_light_thin_divider = 2132148233;
    public static int ysf_list_view = 2132148234;
    public static int ysf_popup_dialog_style = 2132148235;
    /**
     * Last ID; 12 styles span 2132148225 to 2132148236.
     */
    public static int ysf_window_theme = 2132148236;
}
