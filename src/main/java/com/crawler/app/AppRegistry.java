package com.crawler.app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Data shared across the program.
 */
public class AppRegistry {

    /**
     * Job package id to the list of its finished jobs, as its finished view shows them.
     */
    public static final Map jobDataById = Collections.synchronizedMap(new HashMap());
}
