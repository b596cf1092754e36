package com.app.client.common;

/**
 * The colours IconLoader keeps.
 */
public enum ColorKey {
    TABLE_ROW, TABLE_ROW_ALT
}
