/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.jallezo.etgs.everythinggoesutils;

public final class EmptyMarker {
}
