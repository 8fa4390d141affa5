/*
 * Style resource IDs of type 0x14, for example Theme_DemoCode = 2132017735 = 0x7F140247; the three
 * jallezo styles follow 566 entries later.
 */
package com.jallezo.etgs;

public final class R$style {
    public static final int Theme_DemoCode = 2132017735;
    public static final int jallezo_black_bold = 2132018301;
    public static final int jallezo_fs = 2132018302;
    public static final int jallezo_white_bold = 2132018303;

    private R$style() {
    }
}
