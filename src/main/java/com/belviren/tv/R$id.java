/*
 * Maps each view id name to a fixed int handle, so code can refer to a view by a named constant
 * rather than a raw number. Every value starts with 0x7f09, and the values rise strictly with the
 * alphabetical order of the names, so no two names share a value. Because the fields are static
 * final ints, they are compile-time constants. Classes that use them copy the number in, so a
 * changed value only takes effect in callers that are recompiled.
 */
package com.belviren.tv;

/**
 * Since these are compile-time constants, they are legal as switch case labels, which a plain
 * static int would not be.
 */
public final class R$id {
    /**
     * Ids are not packed end to end: ad is 0x7f090054 and the next name, area_list, is 0x7f09005f,
     * so never find a handle by adding one to a neighbour.
     */
    public static final int ad = 0x7f090054;
    public static final int area_list = 0x7f09005f;
    public static final int banner = 0x7f09006b;
    public static final int bar_bg = 0x7f090071;
    public static final int bg_top = 0x7f090078;
    public static final int block_list = 0x7f09007a;
    public static final int btn_confirm = 0x7f09008f;
    public static final int btn_login = 0x7f090093;
    public static final int btn_reset = 0x7f090094;
    public static final int btn_retry = 0x7f090095;
    public static final int cate_list = 0x7f09009b;
    public static final int common_top = 0x7f0900b5;
    public static final int container = 0x7f0900c1;
    public static final int dot_msg = 0x7f0900fa;
    public static final int img_ad = 0x7f090168;
    /**
     * Within the img_ run some neighbours do sit one apart (img_apk 0x7f090169, img_apk_qrcode
     * 0x7f09016a), while others skip, as from img_avatar 0x7f09016b to img_connect 0x7f09016f.
     * That is more reason to name each id explicitly.
     */
    public static final int img_apk = 0x7f090169;
    public static final int img_apk_qrcode = 0x7f09016a;
    public static final int img_avatar = 0x7f09016b;
    public static final int img_connect = 0x7f09016f;
    public static final int img_history = 0x7f090175;
    public static final int img_info = 0x7f090177;
    public static final int img_ios = 0x7f090178;
    public static final int img_ios_qrcode = 0x7f090179;
    public static final int img_loading = 0x7f09017a;
    public static final int img_logo = 0x7f09017b;
    public static final int img_msg = 0x7f09017c;
    public static final int img_qrcode = 0x7f09017e;
    public static final int img_search = 0x7f090180;
    public static final int img_star = 0x7f090181;
    public static final int img_user = 0x7f090186;
    /**
     * Renaming a field only affects the Java sources that mention it; at runtime only the number
     * is compared.
     */
    public static final int input_search = 0x7f0901ae;
    public static final int language_list = 0x7f0901c0;
    public static final int link = 0x7f0901e8;
    public static final int list = 0x7f0901e9;
    public static final int list_block = 0x7f0901eb;
    public static final int list_history = 0x7f0901ef;
    public static final int list_letter = 0x7f0901f3;
    public static final int list_link = 0x7f0901f4;
    public static final int list_right = 0x7f0901f6;
    public static final int list_tip = 0x7f0901f8;
    public static final int logo = 0x7f090200;
    /**
     * The lyt_ block runs from 0x7f090202 to 0x7f090239 in name order. A new lyt_ name sorting
     * between two existing ones would need a value between theirs to keep the ordering that holds
     * across this class.
     */
    public static final int lyt_ad = 0x7f090202;
    public static final int lyt_area = 0x7f090203;
    public static final int lyt_box = 0x7f090208;
    public static final int lyt_cate = 0x7f090209;
    public static final int lyt_code = 0x7f09020a;
    public static final int lyt_connect = 0x7f09020b;
    public static final int lyt_filter = 0x7f090217;
    public static final int lyt_history = 0x7f09021b;
    public static final int lyt_info = 0x7f09021d;
    public static final int lyt_language = 0x7f090220;
    public static final int lyt_msg = 0x7f090223;
    public static final int lyt_play_box = 0x7f090226;
    public static final int lyt_qrcode = 0x7f090227;
    public static final int lyt_result = 0x7f090229;
    public static final int lyt_search = 0x7f09022a;
    public static final int lyt_sort = 0x7f09022b;
    public static final int lyt_state = 0x7f09022e;
    public static final int lyt_tip = 0x7f090231;
    public static final int lyt_top = 0x7f090233;
    public static final int lyt_user = 0x7f090234;
    public static final int lyt_ver = 0x7f090235;
    public static final int lyt_web = 0x7f090237;
    public static final int lyt_year = 0x7f090239;
    /**
     * page_name 0x7f09029d comes before pager 0x7f09029e because an underscore sorts before a
     * letter, which matches the value order.
     */
    public static final int page_name = 0x7f09029d;
    public static final int pager = 0x7f09029e;
    public static final int player = 0x7f0902b2;
    /**
     * The eight set_ entries run one apart, from 0x7f0902e9 to 0x7f0902f0.
     */
    public static final int set_cache = 0x7f0902e9;
    public static final int set_core = 0x7f0902ea;
    public static final int set_doh = 0x7f0902eb;
    public static final int set_end = 0x7f0902ec;
    public static final int set_render = 0x7f0902ed;
    public static final int set_search = 0x7f0902ee;
    public static final int set_start = 0x7f0902ef;
    public static final int set_ver = 0x7f0902f0;
    public static final int sort_list = 0x7f0902fe;
    public static final int sub_page = 0x7f09031a;
    /**
     * tab, tab_code and tab_qrcode take 0x7f09031f, 0x7f090321 and 0x7f090323, two apart, so even
     * a shared prefix gives no fixed spacing.
     */
    public static final int tab = 0x7f09031f;
    public static final int tab_code = 0x7f090321;
    public static final int tab_qrcode = 0x7f090323;
    /**
     * The txt_ group is the largest here. Pairs such as txt_cache and txt_cache_tip also sit next
     * to each other in value, at 0x7f090373 and 0x7f090374.
     */
    public static final int txt_ad = 0x7f090368;
    public static final int txt_apk = 0x7f090369;
    public static final int txt_apk_tip = 0x7f09036a;
    public static final int txt_apk_ver = 0x7f09036b;
    public static final int txt_app = 0x7f09036c;
    public static final int txt_app_tip = 0x7f09036d;
    public static final int txt_back = 0x7f09036e;
    public static final int txt_bottom = 0x7f090371;
    public static final int txt_cache = 0x7f090373;
    public static final int txt_cache_tip = 0x7f090374;
    public static final int txt_clear = 0x7f090376;
    public static final int txt_code = 0x7f090377;
    public static final int txt_connect = 0x7f090378;
    public static final int txt_content = 0x7f090379;
    public static final int txt_core = 0x7f09037a;
    public static final int txt_core_tip = 0x7f09037b;
    public static final int txt_count = 0x7f09037c;
    public static final int txt_datetime = 0x7f09037e;
    public static final int txt_delete = 0x7f090380;
    public static final int txt_desc = 0x7f090382;
    public static final int txt_doh = 0x7f090385;
    public static final int txt_doh_tip = 0x7f090386;
    public static final int txt_end = 0x7f090388;
    public static final int txt_end_tip = 0x7f090389;
    public static final int txt_exercise = 0x7f09038c;
    public static final int txt_filter_result = 0x7f09038f;
    public static final int txt_history = 0x7f090392;
    public static final int txt_info = 0x7f090393;
    public static final int txt_ios = 0x7f090394;
    public static final int txt_ios_tip = 0x7f090395;
    public static final int txt_ios_ver = 0x7f090396;
    public static final int txt_kf = 0x7f090397;
    public static final int txt_letter = 0x7f090399;
    public static final int txt_loading = 0x7f09039a;
    public static final int txt_login = 0x7f09039b;
    public static final int txt_money = 0x7f09039d;
    public static final int txt_op = 0x7f0903a3;
    public static final int txt_op_code = 0x7f0903a4;
    public static final int txt_page = 0x7f0903a6;
    public static final int txt_qa = 0x7f0903ab;
    public static final int txt_qrcode_tip = 0x7f0903ac;
    public static final int txt_render = 0x7f0903af;
    public static final int txt_render_tip = 0x7f0903b0;
    public static final int txt_reset = 0x7f0903b1;
    public static final int txt_result = 0x7f0903b2;
    public static final int txt_search = 0x7f0903b4;
    public static final int txt_search_tip = 0x7f0903b5;
    public static final int txt_select = 0x7f0903b6;
    public static final int txt_start = 0x7f0903bc;
    public static final int txt_start_tip = 0x7f0903bd;
    public static final int txt_state = 0x7f0903be;
    public static final int txt_subtitle = 0x7f0903c1;
    public static final int txt_tip = 0x7f0903c4;
    public static final int txt_tip_title = 0x7f0903c5;
    public static final int txt_title = 0x7f0903c6;
    public static final int txt_total = 0x7f0903c7;
    /**
     * txt_total2 is a separate id, 0x7f0903c8, one above txt_total; the trailing digit makes it a
     * different name, not an index into txt_total.
     */
    public static final int txt_total2 = 0x7f0903c8;
    public static final int txt_url = 0x7f0903c9;
    public static final int txt_user = 0x7f0903ca;
    public static final int txt_userinfo = 0x7f0903cb;
    public static final int txt_username = 0x7f0903cc;
    public static final int txt_ver = 0x7f0903cd;
    public static final int txt_ver_tip = 0x7f0903ce;
    public static final int txt_vip = 0x7f0903cf;
    public static final int txt_web = 0x7f0903d0;
    public static final int txt_web_tip = 0x7f0903d1;
    public static final int user = 0x7f0903de;
    /**
     * year_list holds the highest value, 0x7f0903ef, because it is the name that sorts last.
     */
    public static final int year_list = 0x7f0903ef;
}
