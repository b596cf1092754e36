/*
 * Moves the database file from one folder to another while the injected repository is
 * disconnected, then reconnects the repository at the new folder. If the old folder holds no
 * database file, nothing happens. I/O and SQL failures are rethrown as an unchecked
 * IllegalStateException.
 */
package com.narrowteq.darcy.core.persistence.db;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Moves the database between folders.
 */
@Singleton
public class DbService {

    private final static Log log = LogFactory.getLog(DbService.class);

    @Inject
    private DbRepository repository;

    /**
     * Moves a database found in the old folder into the work directory, where the repository
     * connects again.
     */
    public void move(File from, File to) {
        File old = new File(from, DbRepository.DB_FILE);
        if (!old.isFile()) {
            return;
        }
        try {
            // The repository is closed before the move and reconnected only after the move
            // succeeds. If the move throws, the repository stays closed and the exception is
            // wrapped.
            repository.close();
            Files.move(old.toPath(), new File(to, DbRepository.DB_FILE).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            repository.connect(to);
            log.info("Moved the database from " + from + " to " + to);
        } catch (IOException | SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
