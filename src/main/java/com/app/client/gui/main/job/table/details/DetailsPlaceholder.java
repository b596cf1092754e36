/*
 * Declares an empty package-private class that has no members.
 */
package com.app.client.gui.main.job.table.details;

class DetailsPlaceholder {
}
