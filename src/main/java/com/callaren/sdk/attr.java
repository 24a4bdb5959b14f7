/*
 * Maps 32 names to int identifiers that share the high half 0x7f04. The low half runs from 0x0001
 * to 0x0020, one step per field in declaration order. The class holds no other state or behavior,
 * so callers only read these static fields.
 */
package com.callaren.sdk;

public final class attr {
  /**
   * Names are in code-point order, so the uppercase-initial RxProgressBar_ entries take the lowest
   * values, ahead of every lowercase name.
   */
  public static int RxProgressBar_borderWidth = 0x7f040001;
  public static int RxProgressBar_finishColor = 0x7f040002;
  public static int RxProgressBar_loadingColor = 0x7f040003;
  public static int RxProgressBar_radius = 0x7f040004;
  public static int RxProgressBar_stopColor = 0x7f040005;
  public static int RxProgressBar_textSize = 0x7f040006;
  public static int backgroundcolor = 0x7f040007;
  public static int backvisibility = 0x7f040008;
  public static int buttonvisibility = 0x7f040009;
  public static int closevisibility = 0x7f04000a;
  public static int gif = 0x7f04000b;
  public static int gifViewStyle = 0x7f04000c;
  public static int hideviewvisibility = 0x7f04000d;
  public static int hint = 0x7f04000e;
  public static int image = 0x7f04000f;
  public static int imagevisibility = 0x7f040010;
  public static int inputType = 0x7f040011;
  public static int paused = 0x7f040012;
  public static int pay_icon = 0x7f040013;
  public static int pay_icon_desc = 0x7f040014;
  public static int title_logo_layout = 0x7f040015;
  public static int titlecontent = 0x7f040016;
  public static int warning = 0x7f040017;
  public static int ysf_fntMaxLines = 0x7f040018;
  public static int ysf_fntText = 0x7f040019;
  public static int ysf_fntTextColor = 0x7f04001a;
  public static int ysf_fntTextSize = 0x7f04001b;
  public static int ysf_siv_border_color = 0x7f04001c;
  public static int ysf_siv_border_overlay = 0x7f04001d;
  public static int ysf_siv_border_width = 0x7f04001e;
  public static int ysf_siv_fill_color = 0x7f04001f;
  /**
   * Last and highest value in this class; its low half 0x0020 equals the field count of 32.
   */
  public static int ysf_siv_shape = 0x7f040020;
}
