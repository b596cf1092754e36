/*
 * Keeps the recorded runs in the statistics table, using the connection that DbRepository holds.
 * Every read goes through query, which binds its parameters in order and maps each row to a
 * JobPackageStatistics by column position. "Newest first" means highest id first. Any SQLException
 * is rethrown unchecked as IllegalStateException. The repository must be connected, and the table
 * must exist, before any call.
 */
package com.narrowteq.darcy.core.job.statistics;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.narrowteq.darcy.core.persistence.db.DbRepository;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores, pages and removes the recorded runs, newest first.
 */
@Singleton
public class StatisticsManager {

    /**
     * The order must match the indexes read in query, from id at 1 to bytes at 9.
     */
    private static final String COLUMNS = "id, jp_id, jp_name, jp_session_id, start_time, end_time,"
            + " files_done, files_failed, bytes";

    @Inject
    private DbRepository repository;

    public void addStatistics(JobPackageStatistics s) {
        String sql = "INSERT INTO statistics (jp_id, jp_name, jp_session_id, start_time, end_time,"
                + " files_done, files_failed, bytes) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // Only the statement is closed here; the repository's connection stays open.
        try (PreparedStatement ps = repository.getConnection().prepareStatement(sql)) {
            ps.setString(1, s.getJobPackageId());
            ps.setString(2, s.getJobPackageName());
            ps.setString(3, s.getJpSessionId());
            // Start and end time must both be set, or getTime throws NullPointerException.
            ps.setTimestamp(4, new Timestamp(s.getStartTime().getTime()));
            ps.setTimestamp(5, new Timestamp(s.getEndTime().getTime()));
            ps.setInt(6, s.getFilesDone());
            ps.setInt(7, s.getFilesFailed());
            ps.setLong(8, s.getBytes());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Up to count runs, skipping the newest start ones.
     */
    public List getStatistics(int start, int count) {
        // LIMIT binds count and OFFSET binds start, so the arguments go in that order. For
        // example, start 20 and count 10 give the 21st to 30th newest runs.
        return query("SELECT " + COLUMNS + " FROM statistics ORDER BY id DESC LIMIT ? OFFSET ?",
                Integer.valueOf(count), Integer.valueOf(start));
    }

    /**
     * The last run of the job package, or null.
     */
    public JobPackageStatistics getLastStatistics(String jobPackageId) {
        List list = query("SELECT " + COLUMNS + " FROM statistics WHERE jp_id = ? ORDER BY id DESC"
                + " LIMIT 1", jobPackageId);
        // LIMIT 1 gives at most one element, so an empty list means the package has no recorded
        // run.
        return list.isEmpty() ? null : (JobPackageStatistics) list.get(0);
    }

    public long getStatisticsNo() {
        try (PreparedStatement ps = repository.getConnection().prepareStatement(
                "SELECT COUNT(*) FROM statistics"); ResultSet rs = ps.executeQuery()) {
            // COUNT(*) always yields one row, so the result of next is not checked.
            rs.next();
            return rs.getLong(1);
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public void removeStatistics(JobPackageStatistics s) {
        try (PreparedStatement ps = repository.getConnection().prepareStatement(
                "DELETE FROM statistics WHERE id = ?")) {
            ps.setLong(1, s.getId());
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // **************************************************************************

    private List query(String sql, Object... parameters) {
        List result = new ArrayList();
        try (PreparedStatement ps = repository.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                // JDBC parameter indexes start at 1.
                ps.setObject(i + 1, parameters[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    JobPackageStatistics s = new JobPackageStatistics();
                    s.setId(rs.getLong(1));
                    s.setJobPackageId(rs.getString(2));
                    s.setJobPackageName(rs.getString(3));
                    s.setJpSessionId(rs.getString(4));
                    // A Timestamp is a Date, so it is stored in the Date fields as is.
                    s.setStartTime(rs.getTimestamp(5));
                    s.setEndTime(rs.getTimestamp(6));
                    s.setFilesDone(rs.getInt(7));
                    s.setFilesFailed(rs.getInt(8));
                    s.setBytes(rs.getLong(9));
                    result.add(s);
                }
            }
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
        return result;
    }
}
