/*
 * Color resource IDs of type 0x06, for example black = 2131099681 = 0x7F060021. Each value is an
 * ID that resolves to a color, not an ARGB color itself.
 */
package com.jallezo.etgs;

public final class R$color {
    public static final int black = 2131099681;
    public static final int colorAccent = 2131099694;
    public static final int colorChecked = 2131099695;
    public static final int colorCheckedErr = 2131099696;
    public static final int colorNotChecked = 2131099697;
    public static final int colorPrimary = 2131099698;
    public static final int colorPrimaryDark = 2131099699;
    public static final int colorRoundBorder = 2131099700;
    public static final int colorRoundBorderErr = 2131099701;
    public static final int color_everythinggoesa = 2131099702;
    public static final int color_everythinggoesb = 2131099703;
    public static final int color_everythinggoesha = 2131099704;
    public static final int color_everythinggoesl = 2131099705;
    public static final int color_everythinggoesp2 = 2131099706;
    public static final int color_everythinggoesp5 = 2131099707;
    public static final int color_everythinggoest2 = 2131099708;
    public static final int color_everythinggoesw = 2131099709;
    public static final int color_v = 2131099710;
    /**
     * transparent (0x7F06032E) and white (0x7F06034B) sit far past the run above, which ends at
     * color_v = 0x7F06003E, so the IDs here are not one contiguous range.
     */
    public static final int transparent = 2131100462;
    public static final int white = 2131100491;

    private R$color() {
    }
}
