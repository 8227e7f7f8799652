// SMS gateway stand-in: only used by tests and tries by hand; the product jar does not contain it.
// A small HTTP server on a loopback port that answers every request with 200 "OK" and records its
// method and target (with the query). It serves the gateway address (InfineLib_2.SmsGatewayUrl,
// system property sms.gateway.url) and, as the HTTP proxy of -Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=<port>, the connectivity check of the voucher screens. A plain socket server,
// since com.sun.net.httpserver answers 404 to a proxy request for "http://host" with no path.
package smsgateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmsGatewayStandIn {

    /** The requests received, oldest first, e.g. "GET /api/sendhttp.php?authkey=...". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    /** Starts on the loopback port given; 0 takes a free one. */
    public SmsGatewayStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(this::serve, "SMS gateway stand-in").start();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] request = String.valueOf(in.readLine()).split(" ");
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // headers are read and left
                }
                String line = request[0] + " " + (request.length > 1 ? request[1] : "");
                requests.add(line);
                System.out.println("SMS gateway stand-in: " + line);
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nOK".getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException ex) {
                // closed by stop(), or the client went away
            }
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    /** Serves on port 8025 (the default of sms.gateway.url) or the port given, until the process ends. */
    public static void main(String[] args) throws IOException {
        SmsGatewayStandIn gateway = new SmsGatewayStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8025);
        System.out.println("SMS gateway stand-in on 127.0.0.1:" + gateway.port());
    }
}
