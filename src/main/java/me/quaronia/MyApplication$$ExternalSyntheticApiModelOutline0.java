/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package me.quaronia;

public abstract class MyApplication$$ExternalSyntheticApiModelOutline0 {
}
