/*
 * Lists four display states as constants: loading, error, not found and ok.
 */
package me.quaronia.enums;

public enum ClientDisplay {
    PAGE_LOADING,
    PAGE_ERROR,
    PAGE_NOT_FOUND,
    PAGE_OK
}
