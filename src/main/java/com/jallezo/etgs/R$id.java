/*
 * View ID resources of type 0x0A, for example bar2 = 2131361890 = 0x7F0A0062. Each value names a
 * view to look up with calls such as findViewById, and says nothing about which layout holds that
 * view.
 */
package com.jallezo.etgs;

public final class R$id {
    public static final int bar2 = 2131361890;
    public static final int contentLayout = 2131361945;
    public static final int empty = 2131361999;
    public static final int emptyImg = 2131362000;
    public static final int jallezo_card_view = 2131362006;
    /**
     * The icon IDs use the suffixes 0, 1, 3, 4 and 6, with no 2 or 5, and jallezo_mine_layout_
     * uses the same five; a loop from 0 to 6 would find no ID for 2 or 5.
     */
    public static final int jallezo_icon_0 = 2131362007;
    public static final int jallezo_icon_1 = 2131362008;
    public static final int jallezo_icon_3 = 2131362009;
    public static final int jallezo_icon_4 = 2131362010;
    public static final int jallezo_icon_6 = 2131362011;
    public static final int jallezo_item = 2131362012;
    public static final int jallezo_mine_layout_0 = 2131362013;
    public static final int jallezo_mine_layout_1 = 2131362014;
    public static final int jallezo_mine_layout_3 = 2131362015;
    public static final int jallezo_mine_layout_4 = 2131362016;
    public static final int jallezo_mine_layout_6 = 2131362017;
    public static final int jallezo_mv = 2131362018;
    public static final int jallezo_title_view = 2131362019;
    /**
     * The single-letter names everythinggoesa, b, c, d and so on are separate from the R$color
     * constants with the color_everythinggoes prefix, such as color_everythinggoesa = 2131099702.
     */
    public static final int everythinggoesa = 2131362020;
    public static final int everythinggoesb = 2131362021;
    public static final int everythinggoesbar = 2131362022;
    public static final int everythinggoesbei = 2131362023;
    public static final int everythinggoesc = 2131362024;
    public static final int everythinggoescheck = 2131362025;
    public static final int everythinggoesd = 2131362026;
    /**
     * This ID has the same name as R$drawable.everythinggoesdel, but the values differ (2131362027
     * here, 2131230953 there); passing one where the other is expected finds the wrong resource or
     * none.
     */
    public static final int everythinggoesdel = 2131362027;
    public static final int everythinggoesdur = 2131362028;
    public static final int everythinggoesfav = 2131362029;
    public static final int everythinggoesi = 2131362030;
    public static final int everythinggoesicon = 2131362031;
    public static final int everythinggoesimage = 2131362032;
    public static final int everythinggoesl = 2131362033;
    public static final int everythinggoeslay = 2131362034;
    public static final int everythinggoeslistv1 = 2131362035;
    public static final int everythinggoeslistv2 = 2131362036;
    public static final int everythinggoesloogo = 2131362037;
    public static final int everythinggoesm = 2131362038;
    public static final int everythinggoesmemb = 2131362039;
    public static final int everythinggoesmempay = 2131362040;
    public static final int everythinggoesn = 2131362041;
    public static final int everythinggoesname = 2131362042;
    public static final int everythinggoesp = 2131362043;
    public static final int everythinggoespg = 2131362044;
    public static final int everythinggoespri = 2131362045;
    public static final int everythinggoesreg = 2131362046;
    public static final int everythinggoesrv = 2131362047;
    public static final int everythinggoess = 2131362048;
    public static final int everythinggoessave = 2131362049;
    public static final int everythinggoesselect = 2131362050;
    public static final int everythinggoesser = 2131362051;
    public static final int everythinggoest = 2131362052;
    public static final int everythinggoestuijian = 2131362053;
    public static final int everythinggoesu = 2131362054;
    public static final int everythinggoesv = 2131362055;
    public static final int everythinggoesweb = 2131362056;
    public static final int everythinggoesy = 2131362057;
    /**
     * The everythinghoes entries are distinct from jallezo entries that differ by one
     * letter, e.g. everythinghoesimage versus everythinggoesimage and everythinghoeslay versus
     * everythinggoeslay.
     */
    public static final int everythinghoesd = 2131362058;
    /**
     * everythinghoesstart and everythinghoesend are two separate IDs, 2131362063 and 2131362059,
     * and end sorts before start here.
     */
    public static final int everythinghoesend = 2131362059;
    public static final int everythinghoesi = 2131362060;
    public static final int everythinghoesimage = 2131362061;
    public static final int everythinghoeslay = 2131362062;
    public static final int everythinghoesstart = 2131362063;
    public static final int head_lay = 2131362153;
    public static final int header_back = 2131362154;
    /**
     * home_item_view_1 to _4 are view IDs, and R$drawable.home_fun_1 to _4 are drawable IDs with
     * the same numbering; the two sets are not interchangeable.
     */
    public static final int home_item_view_1 = 2131362159;
    public static final int home_item_view_2 = 2131362160;
    public static final int home_item_view_3 = 2131362161;
    public static final int home_item_view_4 = 2131362162;
    public static final int input_view = 2131362182;
    public static final int item_tab_file = 2131362186;
    public static final int item_tab_home = 2131362187;
    public static final int item_tab_mine = 2131362188;
    public static final int layout_order_header = 2131362208;
    public static final int layout_tab = 2131362211;
    public static final int layout_vrg = 2131362212;
    public static final int main_function_view = 2131362232;
    public static final int rvview = 2131362380;
    public static final int submit_button = 2131362471;
    public static final int tv_title = 2131362550;
    public static final int tv_toolbar = 2131362551;
    /**
     * twoWayRattingBar is spelled with a double t, and references must use this exact spelling.
     */
    public static final int twoWayRattingBar = 2131362553;
    public static final int viewPage = 2131362574;
    /**
     * xkc_img_bbg has none of the prefixes above and is the highest view ID here, 0x7F0A0327.
     */
    public static final int xkc_img_bbg = 2131362599;

    private R$id() {
    }
}
