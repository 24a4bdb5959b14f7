/*
 * Pairs each attribute-set array of attribute IDs with index constants that give positions in that
 * array. The arrays are passed to obtainStyledAttributes, and the indexes read values from the
 * returned TypedArray. Each index must match its entry's position in the matching array, so
 * changing one side without the other reads the wrong attribute. Both arrays and indexes are
 * mutable statics, so writing into an array element changes it for every later caller.
 */
package com.callaren.sdk;

public final class R$styleable {
    /**
     * One-element array, so its only index is 0.
     */
    public static int[] CustomTheme = {2130968588};
    public static int CustomTheme_gifViewStyle = 0;
    /**
     * Four attribute IDs; the indexes 0 to 3 below follow the same name order.
     */
    public static int[] FileNameTextView = {2130968600, 2130968601, 2130968602, 2130968603};
    public static int FileNameTextView_ysf_fntMaxLines = 0;
    public static int FileNameTextView_ysf_fntText = 1;
    public static int FileNameTextView_ysf_fntTextColor = 2;
    public static int FileNameTextView_ysf_fntTextSize = 3;
    public static int[] GifView = {2130968587, 2130968594};
    /**
     * Index 0 selects 2130968587 in the GifView array, and GifView_paused, at index 1, selects
     * 2130968594.
     */
    public static int GifView_gif = 0;
    public static int GifView_paused = 1;
    /**
     * Holds 14 attribute IDs, read through the indexes 0 to 13 below; RT_warning at 13 reaches the
     * last element.
     */
    public static int[] RT = {2130968583, 2130968584, 2130968585, 2130968586, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599};
    public static int RT_backgroundcolor = 0;
    public static int RT_backvisibility = 1;
    public static int RT_buttonvisibility = 2;
    public static int RT_closevisibility = 3;
    public static int RT_hideviewvisibility = 4;
    public static int RT_hint = 5;
    public static int RT_image = 6;
    public static int RT_imagevisibility = 7;
    public static int RT_inputType = 8;
    public static int RT_pay_icon = 9;
    public static int RT_pay_icon_desc = 10;
    public static int RT_title_logo_layout = 11;
    public static int RT_titlecontent = 12;
    public static int RT_warning = 13;
    public static int[] RxProgressBar = {2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582};
    /**
     * The indexes repeat the set name, so each reads as RxProgressBar_RxProgressBar_ followed by
     * the attribute.
     */
    public static int RxProgressBar_RxProgressBar_borderWidth = 0;
    public static int RxProgressBar_RxProgressBar_finishColor = 1;
    public static int RxProgressBar_RxProgressBar_loadingColor = 2;
    public static int RxProgressBar_RxProgressBar_radius = 3;
    public static int RxProgressBar_RxProgressBar_stopColor = 4;
    public static int RxProgressBar_RxProgressBar_textSize = 5;
    public static int[] ShapedImageView = {2130968604, 2130968605, 2130968606, 2130968607, 2130968608};
    public static int ShapedImageView_ysf_siv_border_color = 0;
    public static int ShapedImageView_ysf_siv_border_overlay = 1;
    public static int ShapedImageView_ysf_siv_border_width = 2;
    public static int ShapedImageView_ysf_siv_fill_color = 3;
    /**
     * Index 4 is the last of the five ShapedImageView entries.
     */
    public static int ShapedImageView_ysf_siv_shape = 4;
}
