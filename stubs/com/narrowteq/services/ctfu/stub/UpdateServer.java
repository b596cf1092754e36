/*
 * Stand-in for the update service, which can't be had: a small HTTP server that answers the
 * program's check for updates and serves the installer. Written from the program's calls.
 */
package com.narrowteq.services.ctfu.stub;

import com.narrowteq.services.ctfu.CfuComponent;
import com.narrowteq.services.ctfu.CfuRelease;
import com.narrowteq.services.ctfu.CfuResponse;
import com.narrowteq.util.jaxb.JaxbEngine;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /check?name=N&amp;version=V answers whether the newest version it was given is newer than V;
 * GET /download/&lt;installer name&gt; serves the installer with its length.
 * Start: java -cp crawler.jar com.narrowteq.services.ctfu.stub.UpdateServer PORT VERSION INSTALLER
 */
public class UpdateServer {

    private final HttpServer server;
    private final String newestVersion;
    private final File installer;

    public UpdateServer(int port, String newestVersion, File installer) throws IOException {
        this.newestVersion = newestVersion;
        this.installer = installer;
        JaxbEngine.init();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/check", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                check(exchange);
            }
        });
        server.createContext("/download/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                download(exchange);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Negative, zero or positive as version a is older than, the same as or newer than b.
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = (i < x.length ? Integer.parseInt(x[i]) : 0)
                    - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private void check(HttpExchange exchange) throws IOException {
        Map query = new HashMap();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        String name = (String) query.get("name");
        String version = (String) query.get("version");
        String downloadUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/download/"
                + installer.getName();
        CfuResponse response = new CfuResponse();
        response.getComponents().add(new CfuComponent(new CfuRelease(name, version, null),
                new CfuRelease(name, newestVersion, downloadUrl), compare(newestVersion, version) > 0));
        exchange.getResponseHeaders().add("Content-Type", "application/xml");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            JaxbEngine.write(response, out);
        } catch (javax.xml.bind.JAXBException ex) {
            throw new IOException(ex);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/" + installer.getName())) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, installer.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(installer.toPath(), out);
        }
    }

    public static void main(String[] args) throws IOException {
        UpdateServer server = new UpdateServer(Integer.parseInt(args[0]), args[1], new File(args[2]));
        System.out.println("Update service on http://localhost:" + server.getPort() + "/check");
    }
}
