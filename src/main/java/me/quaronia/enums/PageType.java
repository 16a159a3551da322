/*
 * Declares four page kinds as constants: NUMBER, NEXT, BACK and ETC.
 */
package me.quaronia.enums;

public enum PageType {
    NUMBER,
    NEXT,
    BACK,
    ETC,
}
