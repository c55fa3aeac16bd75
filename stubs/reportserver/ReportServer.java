// Stand-in for the game's report server, which is not rebuilt here: it answers BackgroundTask's
// two methods so that the app runs against this machine. Start it with
// `java stubs/reportserver/ReportServer.java PORT`, or from a test with start(0).
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes form-encoded POSTs of method and data on 127.0.0.1. "getcode" answers a fresh user code;
 * "updata" keeps and prints the report and answers "Works@@" and today's date.
 */
public class ReportServer {

    private final HttpServer server;
    /** The reports received, oldest first. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    private ReportServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the port, or at a free one for 0. */
    public static ReportServer start(int port) throws IOException {
        return new ReportServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    /** The address to give BackgroundTask through the littlebee.server property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/tcpp/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                form.put(field[0], URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        String reply;
        int status = 200;
        if ("getcode".equals(form.get("method"))) {
            reply = UUID.randomUUID().toString().substring(0, 8);
        } else if ("updata".equals(form.get("method")) && form.containsKey("data")) {
            reports.add(form.get("data"));
            System.out.println("report: " + form.get("data"));
            reply = "Works@@" + LocalDate.now();
        } else {
            status = 400;
            reply = "Unknown method";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ReportServer server = start(Integer.parseInt(args[0]));
        System.out.println("Report server at " + server.url());
    }
}
