/*
 * Stand-in for the outside daily-sentence services the main screen reads (今日诗词's
 * v1.jinrishici.com, 一言's v1.hitokoto.cn and the other quote sites): a plain-text HTTP server on
 * 127.0.0.1 that answers each source's path with the next sentence of that path's section in
 * sentences.txt. When the system property "efficiency.sentences" names its address, SpeechPlayer
 * asks it for each source's own path and query. Run alone: java -cp target/classes sentences.SentenceServer [port] [file]
 */
package sentences;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SentenceServer {
    public static final String DEFAULT_FILE = "stubs/sentences/sentences.txt";

    /** Starts serving the file's sections on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port, String file) throws IOException {
        final Map<String, List<String>> sections = new HashMap<>();
        List<String> current = null;
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.startsWith("[") && line.endsWith("]")) {
                current = new ArrayList<>();
                sections.put(line.substring(1, line.length() - 1), current);
            } else if (current != null && !line.trim().isEmpty()) {
                current.add(line.trim());
            }
        }
        final Map<String, Integer> next = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String key = exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query);
            List<String> lines = sections.get(key);
            byte[] body;
            synchronized (next) {
                if (lines == null || lines.isEmpty()) {
                    body = new byte[0];
                } else {
                    int i = next.getOrDefault(key, 0);
                    next.put(key, i + 1);
                    body = lines.get(i % lines.size()).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(lines == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                args.length > 1 ? args[1] : DEFAULT_FILE);
        System.out.println("Sentences on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
