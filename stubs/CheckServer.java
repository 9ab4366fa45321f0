/*
 * Stand-in for the check server that SplashActivity asks (check_url + ANDROID_ID), which can't be
 * had here. A program of its own, not compiled into the app:
 *   java stubs/CheckServer.java stubs/check-devices.txt [port]
 * Each line of the file is "<device id> <url>". A listed device gets {"id":1,"url":<url>}, any
 * other {"id":0}; a method other than GET gets 405. It listens on 127.0.0.1 (port 8090 unless
 * given), where check_url points.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class CheckServer {
    public static void main(String[] args) throws Exception {
        // The devices file path is required; without it, args[0] throws before anything listens.
        final String devices = args[0];
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The context matches by path prefix, so any path under /check gets the same answer.
        server.createContext("/check", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String query = exchange.getRequestURI().getQuery();
            // Everything after "id=" is taken as the id. With another parameter after it, as in
            // id=a&x=1, the id is a&x=1 and matches no line.
            String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
            String body = "{\"id\":0}";
            // The file is read again on every request, so edits apply without a restart.
            List<String> lines = Files.readAllLines(Paths.get(devices), StandardCharsets.UTF_8);
            for (String line : lines) {
                // Splitting into at most two parts keeps the rest of the line as the URL. Blank or
                // one-word lines give one part and are skipped, and the last matching line wins.
                String[] parts = line.trim().split("\\s+", 2);
                if (parts.length == 2 && parts[0].equals(id))
                    body = "{\"id\":1,\"url\":\"" + parts[1].replace("\"", "\\\"") + "\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("check server on 127.0.0.1:" + port + ", devices from " + devices);
    }
}
