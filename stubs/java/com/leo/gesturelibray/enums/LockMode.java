/*
 * Stand-in for GestureLibray's LockMode: what CustomLockView does with the patterns drawn on it.
 */
package com.leo.gesturelibray.enums;

public enum LockMode {
    /**
     * Draw the old pattern once; on a match the password is cleared.
     */
    CLEAR_PASSWORD,
    /**
     * Draw the old pattern, then a new one twice.
     */
    EDIT_PASSWORD,
    /**
     * Draw a new pattern twice.
     */
    SETTING_PASSWORD,
    /**
     * Draw the old pattern once.
     */
    VERIFY_PASSWORD
}
