/*
 * Declares three operator constants plus a separate NULL constant.
 */
package me.quaronia.enums;

public enum Operator {
    MCI,
    RTL,
    MTN,
    NULL
}
