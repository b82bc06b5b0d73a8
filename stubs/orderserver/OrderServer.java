// Stand-in for the game's order server, which is not rebuilt: on the JDK's HTTP server, it answers each
// order event with 200, prints it and keeps it.
package orderserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderServer {
    private final HttpServer server;
    private final List<Map<String, String>> events = new CopyOnWriteArrayList<Map<String, String>>();

    public OrderServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> event = new TreeMap<String, String>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) {
                    event.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
                }
            }
            System.out.println("order server: " + exchange.getRequestURI() + " " + event);
            events.add(event);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** The events received so far, in order. */
    public List<Map<String, String>> getEvents() {
        return events;
    }

    public void stop() {
        server.stop(0);
    }
}
