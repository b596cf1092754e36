/*
 * Runs each statement of MIGRATIONS in order through one Statement on the repository's connection.
 * IF NOT EXISTS lets a second run skip a table that is already there. An SQLException stops the
 * remaining statements and is rethrown unchecked.
 */
package com.narrowteq.darcy.core.persistence.db;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.sql.SQLException;
import java.sql.Statement;

/**
 * Brings the database's tables up to the program's version; each statement may run again.
 */
@Singleton
public class DbMigrator {

    /**
     * IDENTITY gives each new row the next id, and StatisticsManager sorts by that id to list runs
     * newest first.
     */
    private static final String[] MIGRATIONS = {
        "CREATE TABLE IF NOT EXISTS statistics (id IDENTITY PRIMARY KEY, jp_id VARCHAR(64),"
            + " jp_name VARCHAR(255), jp_session_id VARCHAR(64), start_time TIMESTAMP,"
            + " end_time TIMESTAMP, files_done INT, files_failed INT, bytes BIGINT)"
    };

    @Inject
    private DbRepository repository;

    public void run() {
        try (Statement statement = repository.getConnection().createStatement()) {
            for (String migration : MIGRATIONS) {
                statement.execute(migration);
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
