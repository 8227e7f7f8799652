// SMS gateway stand-in: only used by tests and tries by hand; the product jar does not contain it.
// A small HTTP server on a loopback port that answers every request with 200 and records its request
// line (method and URI, with the query). It serves the gateway address (InfineLib_2.SmsGatewayUrl,
// system property sms.gateway.url) and, as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=<port>), the connectivity check of the voucher screens.
package smsgateway;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmsGatewayStandIn {

    /** The request lines received, oldest first, e.g. "GET /api/sendhttp.php?authkey=...". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Starts on the loopback port given; 0 takes a free one. */
    public SmsGatewayStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            requests.add(line);
            System.out.println("SMS gateway stand-in: " + line);
            byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on port 8025 (the default of sms.gateway.url) or the port given, until stopped. */
    public static void main(String[] args) throws IOException {
        SmsGatewayStandIn gateway = new SmsGatewayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8025);
        System.out.println("SMS gateway stand-in on 127.0.0.1:" + gateway.port());
    }
}
