/*
 * Stand-in: a small working replacement of the Aliyun OSS object store (the endpoint that
 * DownloadSportDataPresenter fetches history files from), which cannot be had. It keeps objects in
 * memory by bucket and key and answers path-style GET /bucket/key, as the OSS client sends it to
 * an IP endpoint; requests must carry the STS security token the client was given. Point the app
 * at it with the system property "gloryfitpro.server.oss-cn-shanghai.aliyuncs.com" = getUrl().
 * Start: java -cp ... ossserver.OssServer [port]
 */
package ossserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class OssServer {
    public static final String ENDPOINT_PROPERTY = "gloryfitpro.server.oss-cn-shanghai.aliyuncs.com";
    private final HttpServer server;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final String securityToken;

    /** A server on the loopback address that accepts requests signed with this STS token. */
    public OssServer(int port, String securityToken) throws IOException {
        this.securityToken = securityToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws Exception {
        OssServer ossServer = new OssServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, "sts-token");
        System.out.println("-D" + ENDPOINT_PROPERTY + "=" + ossServer.getUrl());
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void putObject(String bucket, String key, byte[] content) {
        objects.put(bucket + "/" + key, content);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] body;
        int status;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = error("MethodNotAllowed", key);
        } else if (securityToken != null && !securityToken.equals(exchange.getRequestHeaders().getFirst("x-oss-security-token"))) {
            status = 403;
            body = error("InvalidAccessKeyId", key);
        } else if (!objects.containsKey(key)) {
            status = 404;
            body = error("NoSuchKey", key);
        } else {
            status = 200;
            body = objects.get(key);
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/octet-stream" : "application/xml");
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] error(String code, String key) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId>0</RequestId><HostId>localhost</HostId><Key>" + key + "</Key></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
