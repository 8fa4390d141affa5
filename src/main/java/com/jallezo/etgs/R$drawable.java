/*
 * Drawable resource IDs of type 0x08, in Android's 0xPPTTEEEE form, for example a_show_profiles =
 * 2131230761 = 0x7F080029: package 0x7F, type 0x08, entry 0x29. Each value is an ID resolved
 * through resources, not an image.
 */
package com.jallezo.etgs;

public final class R$drawable {
    public static final int a_show_profiles = 2131230761;
    public static final int jallezo_bg_proess = 2131230897;
    /**
     * jallezo_button_b, _c, _n and _s are four separate drawables; nothing in this class links
     * them, so any grouping lives in the code that chooses among them.
     */
    public static final int jallezo_button_b = 2131230898;
    public static final int jallezo_button_c = 2131230899;
    public static final int jallezo_button_n = 2131230900;
    public static final int jallezo_button_s = 2131230901;
    /**
     * jallezo_check has _n and _s variants and a separate jallezo_check_title, each with its own
     * ID.
     */
    public static final int jallezo_check = 2131230902;
    public static final int jallezo_check_n = 2131230903;
    public static final int jallezo_check_s = 2131230904;
    public static final int jallezo_check_title = 2131230905;
    public static final int jallezo_close = 2131230906;
    public static final int jallezo_down = 2131230907;
    public static final int jallezo_enter = 2131230908;
    public static final int jallezo_h1 = 2131230909;
    public static final int jallezo_h1_ban = 2131230910;
    public static final int jallezo_h2 = 2131230911;
    public static final int jallezo_h2_ban = 2131230912;
    public static final int jallezo_h3 = 2131230913;
    public static final int jallezo_h3_ban = 2131230914;
    /**
     * h1 to h3 each have both a plain and a _ban constant, but 4 has only jallezo_h4_ban,
     * with no jallezo_h4.
     */
    public static final int jallezo_h4_ban = 2131230915;
    public static final int jallezo_home_item = 2131230916;
    public static final int jallezo_hui_b = 2131230917;
    public static final int jallezo_hui_card_item = 2131230918;
    public static final int jallezo_hui_round = 2131230919;
    public static final int jallezo_hui_select_title = 2131230920;
    public static final int jallezo_icon_left = 2131230921;
    public static final int jallezo_in = 2131230922;
    public static final int jallezo_is = 2131230923;
    public static final int jallezo_joke_board = 2131230924;
    public static final int jallezo_link = 2131230925;
    public static final int jallezo_login_board = 2131230926;
    /**
     * m0 to m5 hold consecutive values here, but IDs can change when resources change. Pick one by
     * name, for example from an array of these constants, rather than by adding an offset to
     * jallezo_m0.
     */
    public static final int jallezo_m0 = 2131230927;
    public static final int jallezo_m1 = 2131230928;
    public static final int jallezo_m2 = 2131230929;
    public static final int jallezo_m3 = 2131230930;
    public static final int jallezo_m4 = 2131230931;
    public static final int jallezo_m5 = 2131230932;
    public static final int jallezo_mlview = 2131230933;
    public static final int jallezo_nodata = 2131230934;
    public static final int jallezo_player = 2131230935;
    public static final int jallezo_round_black = 2131230936;
    public static final int jallezo_round_lan = 2131230937;
    public static final int jallezo_round_mbla = 2131230938;
    public static final int jallezo_round_mblb = 2131230939;
    public static final int jallezo_round_white = 2131230940;
    public static final int jallezo_select_icon = 2131230941;
    public static final int jallezo_select_title = 2131230942;
    public static final int jallezo_setting = 2131230943;
    /**
     * The tab drawables form three triples, for f, h and m, each a plain name plus n and s
     * suffixes: nine consecutive IDs, 0x7F0800E0 to 0x7F0800E8.
     */
    public static final int jallezo_tab_f = 2131230944;
    public static final int jallezo_tab_fn = 2131230945;
    public static final int jallezo_tab_fs = 2131230946;
    public static final int jallezo_tab_h = 2131230947;
    public static final int jallezo_tab_hn = 2131230948;
    public static final int jallezo_tab_hs = 2131230949;
    public static final int jallezo_tab_m = 2131230950;
    public static final int jallezo_tab_mn = 2131230951;
    public static final int jallezo_tab_ms = 2131230952;
    /**
     * This drawable has the same name as R$id.everythinggoesdel, but the values differ (2131230953
     * here, 2131362027 there), so one constant cannot stand in for the other.
     */
    public static final int everythinggoesdel = 2131230953;
    public static final int everythinggoeshead = 2131230954;
    public static final int everythinggoeslg = 2131230955;
    public static final int everythinggoesmg = 2131230956;
    /**
     * Spelled everythinghoestb rather than with the jallezo prefix, and references must use
     * this exact spelling.
     */
    public static final int everythinghoestb = 2131230957;
    /**
     * The IDs jump here from 2131230957 to 2131231040, a gap of 83, so the entries in this class
     * are not one contiguous run.
     */
    public static final int home_fun_1 = 2131231040;
    public static final int home_fun_2 = 2131231041;
    public static final int home_fun_3 = 2131231042;
    public static final int home_fun_4 = 2131231043;
    public static final int ic_launcher_background = 2131231048;
    public static final int ic_launcher_foreground = 2131231049;
    /**
     * lanbojini_proess and jallezo_bg_proess are both spelled with "proess", and references must
     * match that spelling.
     */
    public static final int lanbojini_proess = 2131231058;
    public static final int mine_head_back = 2131231080;
    /**
     * player_1 is the only numbered player drawable; jallezo_player is a separate ID.
     */
    public static final int player_1 = 2131231135;

    private R$drawable() {
    }
}
