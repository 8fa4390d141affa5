/*
 * XML resource IDs of type 0x16; backup_rules = 2132148224 = 0x7F160000 is entry 0, and the other
 * two follow it.
 */
package com.jallezo.etgs;

public final class R$xml {
    public static final int backup_rules = 2132148224;
    public static final int data_extraction_rules = 2132148225;
    public static final int network_security_config = 2132148226;

    private R$xml() {
    }
}
