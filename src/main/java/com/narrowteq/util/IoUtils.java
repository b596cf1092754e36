package com.narrowteq.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IoUtils {

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
        }
    }
}
