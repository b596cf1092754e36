/*
 * Downloads the file at a given URL into a files folder under the user directory and reports
 * percent progress to a StatusChangeListener. It can then hand that file to an update shutdown
 * action and exit. download must finish before launchInstaller, which does nothing until a
 * complete download has been recorded. stop, called from the Cancel handler, abandons the transfer
 * at its next chunk.
 */
package com.app.desktop.ui.menu.help.update;

import com.app.desktop.core.AppDirectories;
import com.app.desktop.shutdown.ShutdownCommand;
import com.app.shutdown.ShutdownHooks;
import com.darcyripper.core.ui.StatusChangeListener;
import com.narrowteq.util.FileUtils;
import com.narrowteq.util.IoUtils;
import com.narrowteq.util.UrlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateDownloader {
    private boolean stop;
    private final StatusChangeListener listener;
    private final String downloadUrl;
    private File downloadedFile;

    public UpdateDownloader(StatusChangeListener listener, String downloadUrl) {
        this.listener = listener;
        this.downloadUrl = downloadUrl;
    }
    
    public void download() {
        InputStream ins = null;
        OutputStream outs = null;
        try {
            URL url = new URL(this.downloadUrl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            // The length from this first connection is used only for progress, and it is -1 when
            // the server sends none; the bytes themselves are read through a separate openStream
            // call.
            int totalBytes = urlConnection.getContentLength();
            ins = new BufferedInputStream(url.openStream());
            String fileName = UrlUtils.getFileNameFromURL(url);
            File file = null;
            // errors here leave the path built so far; opening it below fails when it is unusable
            try {
                file = new File(AppDirectories.getUserDirectory(), "files");
                file = FileUtils.directoryExists(file, true);
                file = new File(file, fileName);
            } catch (Exception e) {
            }
            outs = new FileOutputStream(file);
            byte[] buffer = new byte[1024];

            long bytesTotal = 0L;
            for (;;) {
                int bytesRead = ins.read(buffer);
                if (bytesRead == -1)
                    break;
                // Checked after each read but before the write, so the chunk just read is dropped
                // and downloadedFile stays unset.
                if (this.stop) {
                    return;
                }
                // Computing in long avoids int overflow: with 15,000,000 of 30,000,000 bytes read,
                // 15,000,000 * 100 exceeds the int range, but here it yields 50.
                bytesTotal += bytesRead;
                // Without a content length the server gives no total to count the progress against.
                if (totalBytes > 0)
                    this.listener.fireStatusChanged(Integer.valueOf((int) (bytesTotal * 100L / totalBytes)));
                outs.write(buffer, 0, bytesRead);
            }
            // Set only once the whole stream has been read, and this is what launchInstaller
            // checks.
            this.downloadedFile = file;
            outs.flush();
        } catch (Exception e) {
            // Any failure, including a bad URL or an unwritable file, leaves as an
            // IllegalStateException for DownloadWorker to report.
            throw new IllegalStateException(e);
        } finally {
            IoUtils.closeSilently(outs);
            IoUtils.closeSilently(ins);
        }
    }

    public void launchInstaller() {
        File installer = getDownloadedFile();
        if (installer == null) {
            return;
        }

        String absolutePath = installer.getAbsolutePath();
        String currentDir = new File("").getAbsolutePath();

        // The installer path and the current working directory become the UPDATE action's two
        // arguments; System.exit(0) then ends the JVM and does not return.
        ShutdownHooks.getInstance().registerAction(ShutdownCommand.UPDATE, new String[] { absolutePath, currentDir } );
        System.exit(0);
    }

    public void stop() {
        this.stop = true;
    }

    public File getDownloadedFile() {
        return this.downloadedFile;
    }
}
