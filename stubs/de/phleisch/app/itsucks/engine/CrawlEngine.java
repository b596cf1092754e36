/*
 * Stand-in for the crawler library, which can't be had: a small working engine that runs a job
 * package's downloads. Written from its callers.
 */
package de.phleisch.app.itsucks.engine;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads a start URL over HTTP and, down to the maximum depth, the pages of the same host that
 * its HTML pages link to. Each file is saved under the save directory as host/path. Every change
 * of a job's state goes to the listener, on a worker thread.
 */
public class CrawlEngine {

    public interface JobListener {
        void jobChanged(UrlDownloadJob job);
    }

    private static final int WORKERS = 2;
    private static final Pattern LINK = Pattern.compile("(?i)(?:href|src)\\s*=\\s*[\"']([^\"'#]+)");

    private final int maxDepth;
    private final File saveDirectory;
    private final JobListener listener;
    private final List jobs = Collections.synchronizedList(new ArrayList());
    private final Set seen = Collections.synchronizedSet(new HashSet());
    private final AtomicInteger busy = new AtomicInteger();
    private final AtomicInteger sequence = new AtomicInteger();
    private final PriorityBlockingQueue queue = new PriorityBlockingQueue(16, new QueueOrder());
    private final List workers = new ArrayList();
    private volatile boolean paused;
    private volatile boolean stopped;

    public CrawlEngine(URL startUrl, int maxDepth, File saveDirectory, JobListener listener) {
        this.maxDepth = maxDepth;
        this.saveDirectory = saveDirectory;
        this.listener = listener;
        addJob(new UrlDownloadJob(startUrl, null, 0, 0));
    }

    // **************************************************************************

    public void start() {
        for (int i = 0; i < WORKERS; i++) {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    work();
                }
            }, "crawler-" + i);
            worker.setDaemon(true);
            workers.add(worker);
            worker.start();
        }
    }

    /**
     * Downloads in progress finish; no new one begins until resume().
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Ends the workers; jobs not yet begun stay open. From now on no change reaches the listener.
     */
    public synchronized void stop() {
        stopped = true;
        for (Object worker : workers) {
            ((Thread) worker).interrupt();
        }
    }

    /**
     * No job is waiting or downloading.
     */
    public boolean isIdle() {
        return queue.isEmpty() && busy.get() == 0;
    }

    public List getJobs() {
        synchronized (jobs) {
            return new ArrayList(jobs);
        }
    }

    // **************************************************************************

    private void addJob(UrlDownloadJob job) {
        if (!seen.add(job.getUrl().toExternalForm())) {
            return;
        }
        jobs.add(job);
        queue.add(new Object[]{sequence.getAndIncrement(), job});
        changed(job);
    }

    private synchronized void changed(UrlDownloadJob job) {
        if (!stopped) {
            listener.jobChanged(job);
        }
    }

    private void work() {
        while (!stopped) {
            try {
                if (paused) {
                    Thread.sleep(100);
                    continue;
                }
                Object[] entry = (Object[]) queue.poll(100, TimeUnit.MILLISECONDS);
                if (entry != null) {
                    busy.incrementAndGet();
                    try {
                        download((UrlDownloadJob) entry[1]);
                    } finally {
                        busy.decrementAndGet();
                    }
                }
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    private void download(UrlDownloadJob job) {
        job.setState(UrlDownloadJob.STATE_IN_PROGRESS);
        changed(job);
        try {
            HttpURLConnection connection = (HttpURLConnection) job.getUrl().openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            HttpMetadata metadata = new HttpMetadata(connection);
            job.setMetadata(metadata);
            job.setResult(connection.getResponseMessage());
            if (metadata.getStatusCode() < 400) {
                byte[] content = read(connection.getInputStream(), job, metadata.getContentLength());
                save(job, content);
                String type = metadata.getContentType();
                if (type != null && type.startsWith("text/html") && job.getDepth() < maxDepth) {
                    addLinks(job, new String(content, StandardCharsets.UTF_8));
                }
            }
            job.setProgress(100);
            job.setState(UrlDownloadJob.STATE_FINISHED);
        } catch (IOException ex) {
            job.setResult(ex.toString());
            job.setState(UrlDownloadJob.STATE_FAILED);
        }
        changed(job);
    }

    private byte[] read(InputStream in, UrlDownloadJob job, long length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                job.setBytesDownloaded(out.size());
                if (length > 0) {
                    job.setProgress((int) (out.size() * 100L / length));
                }
            }
        }
        return out.toByteArray();
    }

    private void save(UrlDownloadJob job, byte[] content) throws IOException {
        String path = job.getUrl().getPath();
        if (path.isEmpty() || path.endsWith("/")) {
            path += "index.html";
        }
        File file = new File(new File(saveDirectory, job.getUrl().getHost()), path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        job.setFileLocation(file.getAbsolutePath());
    }

    private void addLinks(UrlDownloadJob parent, String html) {
        Matcher matcher = LINK.matcher(html);
        while (matcher.find()) {
            try {
                URL url = new URL(parent.getUrl(), matcher.group(1).trim());
                if (url.getHost().equalsIgnoreCase(parent.getUrl().getHost())
                        && url.getProtocol().startsWith("http")) {
                    addJob(new UrlDownloadJob(url, parent, parent.getDepth() + 1,
                            parent.getPriority() - 1));
                }
            } catch (IOException ex) {
                // not a URL: no job
            }
        }
    }
}
