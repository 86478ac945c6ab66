/*
 * Gives each screen layout a fixed int handle, so a layout can be referred to by name. Every value
 * starts with 0x7f0c and rises with the alphabetical order of the names, so each name has its own
 * value.
 */
package com.belviren.tv;

/**
 * As static final ints these are inlined into callers, so a changed value reaches only code
 * rebuilt against it.
 */
public final class R$layout {
    /**
     * The 24 activity_ layouts take consecutive values, 0x7f0c001c through 0x7f0c0033, with no
     * gaps.
     */
    public static final int activity_about = 0x7f0c001c;
    public static final int activity_app_install = 0x7f0c001d;
    public static final int activity_channel = 0x7f0c001e;
    public static final int activity_detail = 0x7f0c001f;
    public static final int activity_favor = 0x7f0c0020;
    public static final int activity_feedback = 0x7f0c0021;
    public static final int activity_help = 0x7f0c0022;
    public static final int activity_history = 0x7f0c0023;
    public static final int activity_login = 0x7f0c0024;
    public static final int activity_main = 0x7f0c0025;
    public static final int activity_msg = 0x7f0c0026;
    public static final int activity_play = 0x7f0c0027;
    public static final int activity_rank = 0x7f0c0028;
    public static final int activity_release = 0x7f0c0029;
    public static final int activity_search = 0x7f0c002a;
    public static final int activity_setting = 0x7f0c002b;
    public static final int activity_splash = 0x7f0c002c;
    public static final int activity_splash_video = 0x7f0c002d;
    public static final int activity_tg = 0x7f0c002e;
    public static final int activity_timeline = 0x7f0c002f;
    public static final int activity_topic = 0x7f0c0030;
    public static final int activity_topic_list = 0x7f0c0031;
    public static final int activity_tv_connect = 0x7f0c0032;
    public static final int activity_vip = 0x7f0c0033;
    /**
     * The fragment_ values jump to 0x7f0c0057 and then run one apart, continuing without a break
     * into the item_app_ entries up to 0x7f0c0068.
     */
    public static final int fragment_channel = 0x7f0c0057;
    public static final int fragment_help = 0x7f0c0058;
    public static final int fragment_home = 0x7f0c0059;
    public static final int fragment_home_topic = 0x7f0c005a;
    public static final int fragment_mine = 0x7f0c005b;
    public static final int fragment_mine22 = 0x7f0c005c;
    public static final int fragment_msg = 0x7f0c005d;
    public static final int fragment_netflix = 0x7f0c005e;
    public static final int fragment_rank = 0x7f0c005f;
    public static final int fragment_splash = 0x7f0c0060;
    public static final int fragment_tg_banner = 0x7f0c0061;
    public static final int fragment_tg_video = 0x7f0c0062;
    public static final int fragment_topic = 0x7f0c0063;
    public static final int fragment_video = 0x7f0c0064;
    public static final int fragment_vod_play = 0x7f0c0065;
    public static final int item_app_article_qrcode = 0x7f0c0066;
    public static final int item_app_filter_result = 0x7f0c0067;
    public static final int item_app_letter = 0x7f0c0068;
    /**
     * The last two break the run again: layout_status_tip is 0x7f0c009e and layout_top_title is
     * 0x7f0c00a2, four apart.
     */
    public static final int layout_status_tip = 0x7f0c009e;
    public static final int layout_top_title = 0x7f0c00a2;
}
