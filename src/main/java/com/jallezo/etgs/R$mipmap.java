package com.jallezo.etgs;

/**
 * Mipmap IDs of type 0x10. jallezo = 2131755008 = 0x7F100000 is entry 0.
 */
public final class R$mipmap {
    public static final int jallezo = 2131755008;
    public static final int ic_launcher = 2131755009;
    public static final int ic_launcher_round = 2131755010;

    private R$mipmap() {
    }
}
