/*
 * Stand-in for the crawler library, which can't be had: a small working replacement with only the
 * members the program calls. Written from its callers.
 */
package de.phleisch.app.itsucks.io.http.impl;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What an HTTP reply said about a downloaded file.
 */
public class HttpMetadata {

    private final int statusCode;
    private final String statusLine;
    private final Map replyHeaders = new LinkedHashMap();
    private final String contentType;
    private final String encoding;
    private final long contentLength;

    /**
     * Reads the reply of a connection that has already received its status.
     */
    public HttpMetadata(HttpURLConnection connection) throws java.io.IOException {
        statusCode = connection.getResponseCode();
        statusLine = connection.getHeaderField(0);
        for (Iterator iter = connection.getHeaderFields().entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (entry.getKey() != null) {
                replyHeaders.put(entry.getKey(), ((List) entry.getValue()).toArray(new String[0]));
            }
        }
        contentType = connection.getContentType();
        encoding = connection.getContentEncoding();
        contentLength = connection.getContentLengthLong();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusLine() {
        return statusLine;
    }

    /**
     * Header name to its values.
     */
    public Map getReplyHeaders() {
        return replyHeaders;
    }

    public String getContentType() {
        return contentType;
    }

    public String getEncoding() {
        return encoding;
    }

    /**
     * -1 when the reply did not say.
     */
    public long getContentLength() {
        return contentLength;
    }
}
