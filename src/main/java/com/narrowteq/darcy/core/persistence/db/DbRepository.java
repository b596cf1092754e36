package com.narrowteq.darcy.core.persistence.db;

import com.google.inject.Singleton;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The embedded H2 database, kept as the file crawler.mv.db in the work directory.
 */
@Singleton
public class DbRepository {

    private final static Log log = LogFactory.getLog(DbRepository.class);

    public static final String DB_NAME = "crawler";
    public static final String DB_FILE = DB_NAME + ".mv.db";

    private Connection connection;
    private File directory;

    public void init() throws ClassNotFoundException {
        Class.forName("org.h2.Driver");
    }

    /**
     * Connects to the database in the directory; a second call for the same directory keeps the
     * open connection.
     */
    public synchronized void connect(File directory) throws SQLException {
        if (connection != null && directory.equals(this.directory)) {
            return;
        }
        close();
        String path = new File(directory, DB_NAME).getAbsolutePath();
        connection = DriverManager.getConnection("jdbc:h2:" + path, "sa", "");
        this.directory = directory;
        log.info("Connected to " + path);
    }

    public synchronized void close() throws SQLException {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    public synchronized Connection getConnection() {
        return connection;
    }
}
