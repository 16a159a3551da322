package me.quaronia.builder;

/**
 * Held by PasswordActivity, which runs the fingerprint prompt itself through
 * androidx.biometric.BiometricPrompt; nothing is called on it.
 */
public class FingerPrintSec {
}
