// Stand-in for the lookup server and the update server, whose .example hosts exist nowhere.
// Run from source with the JDK alone: java stubs/server/StubServer.java PORT
// GET /?number=N answers {"block": ..., "text": "..."} for a number in numbers.txt (404 for others);
// GET /downloads/versioncode.txt answers versioncode.txt. Both files lie beside this one.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StubServer {
    private static final Path DIR = Path.of("stubs", "server");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String number = query != null && query.startsWith("number=") ? query.substring(7) : "";
            // Each line of numbers.txt: number, block flag, text, separated by single spaces.
            for (String line : Files.readAllLines(DIR.resolve("numbers.txt"))) {
                String[] fields = line.split(" ", 3);
                if (fields.length == 3 && fields[0].equals(number)) {
                    String text = fields[2].replace("\\", "\\\\").replace("\"", "\\\"");
                    send(exchange, 200, "application/json", "{\"block\": " + Boolean.parseBoolean(fields[1]) + ", \"text\": \"" + text + "\"}");
                    return;
                }
            }
            send(exchange, 404, "text/plain", "unknown number");
        });
        server.createContext("/downloads/versioncode.txt",
            exchange -> send(exchange, 200, "text/plain", Files.readString(DIR.resolve("versioncode.txt"))));
        server.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + args[0] + "/");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
