/*
 * Stand-in for the association's web service, which can't be reached here. It answers the
 * app's calls webService/Login, List and UpdateProfile under /statistics/index.php/ and serves the
 * photos under /statistics/uploads/, from members.tsv and uploads/ beside this file. Changes to
 * the members are kept in memory while it runs. The app reaches it as its HTTPS proxy
 * (https.proxyHost, https.proxyPort): each CONNECT is joined to the stand-in's own HTTPS server,
 * whose key and certificate for the service's address keytool makes into target/ on first use.
 * The app's HTTPS client must trust that certificate (tls()). Start it from the project's root:
 *     java stubs/webservice/WebService.java PORT
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class WebService {
    static final Path HOME = Paths.get("stubs", "webservice");
    /** The service's address in the app, which the certificate names. */
    static final String ADDRESS = "203.0.113.10";
    static final Path KEYS = Paths.get("target", "stand-in.p12");
    static final char[] KEYS_PASSWORD = "stand-in".toCharArray();
    final List<Map<String, String>> members = new ArrayList<>();
    String[] fields;

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]));
        System.out.println("Web service stand-in on port " + args[0]);
    }

    public static HttpServer start(int port) throws Exception {
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        WebService service = new WebService();
        List<String> lines = Files.readAllLines(HOME.resolve("members.tsv"));
        service.fields = lines.get(0).split("\t");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            Map<String, String> member = new LinkedHashMap<>();
            for (int i = 0; i < service.fields.length; i++) {
                member.put(service.fields[i], values[i]);
            }
            service.members.add(member);
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/statistics/index.php/webService/", service::answer);
        server.createContext("/statistics/uploads/", WebService::photo);
        server.start();
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
                }
            } catch (IOException e) {
                // The proxy socket is closed.
            }
        }).start();
        return server;
    }

    /** The stand-in's key and certificate, made on first use; the context also trusts them, for a client. */
    public static SSLContext tls() throws Exception {
        if (!Files.exists(KEYS)) {
            Files.createDirectories(KEYS.getParent());
            new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", KEYS.toString(), "-storepass", new String(KEYS_PASSWORD),
                    "-alias", "service", "-keyalg", "EC", "-validity", "3650",
                    "-dname", "CN=" + ADDRESS, "-ext", "san=ip:" + ADDRESS).inheritIO().start().waitFor();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream input = Files.newInputStream(KEYS)) {
            keys.load(input, KEYS_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEYS_PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    /** Joins one CONNECT to the HTTPS server; plain HTTP is not served. */
    static void tunnel(Socket client, int port) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream input = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int c = input.read();
                if (c < 0) {
                    return;
                }
                head.append((char) c);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> copy(server, client));
            back.start();
            copy(client, server);
            back.join();
        } catch (IOException | InterruptedException e) {
            // Either side hung up.
        }
    }

    static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // Either side hung up.
        }
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        // Photo URLs name the host the app asked for, as the real service's would.
        String host = "https://" + exchange.getRequestHeaders().getFirst("Host");
        String body;
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "Login":
                body = login(form, host);
                break;
            case "List":
                StringJoiner contacts = new StringJoiner(",", "[", "]");
                for (Map<String, String> member : members) {
                    contacts.add(json(member, host, false));
                }
                body = "{\"message\":\"successful\",\"contacts\":" + contacts + "}";
                break;
            case "UpdateProfile":
                body = update(form, host);
                break;
            default:
                send(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    /** An unknown e-mail becomes a new member; a member without a password takes this one. */
    String login(Map<String, String> form, String host) {
        String email = form.getOrDefault("username", "");
        String password = form.getOrDefault("password", "");
        Map<String, String> member = find("email_id", email);
        String message;
        if (member == null) {
            int id = 0;
            for (Map<String, String> other : members) {
                id = Math.max(id, Integer.parseInt(other.get("id")));
            }
            member = new LinkedHashMap<>();
            for (String field : fields) {
                member.put(field, "");
            }
            member.put("id", String.valueOf(id + 1));
            member.put("email_id", email);
            member.put("password", password);
            members.add(member);
            message = "user created";
        } else if (member.get("password").isEmpty()) {
            member.put("password", password);
            message = "password updated";
        } else if (member.get("password").equals(password)) {
            message = "successful";
        } else {
            return reply("invalid password", "\"\"");
        }
        return reply(message, json(member, host, true));
    }

    /** Every profile field in the form replaces the member's; id and password stay. */
    String update(Map<String, String> form, String host) {
        Map<String, String> member = find("id", form.getOrDefault("id", ""));
        if (member == null) {
            return reply("no such member", "\"\"");
        }
        for (String field : fields) {
            if (form.containsKey(field) && !field.equals("id") && !field.equals("password")) {
                member.put(field, form.get(field));
            }
        }
        return reply("successful", json(member, host, true));
    }

    Map<String, String> find(String field, String value) {
        for (Map<String, String> member : members) {
            if (member.get(field).equalsIgnoreCase(value)) {
                return member;
            }
        }
        return null;
    }

    String json(Map<String, String> member, String host, boolean withPassword) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (String field : fields) {
            String value = member.get(field);
            if (field.equals("image") && !value.isEmpty()) {
                value = host + "/statistics/uploads/" + value;
            } else if (field.equals("password") && !withPassword) {
                value = "";
            }
            object.add(quote(field) + ":" + quote(value));
        }
        return object.toString();
    }

    static String reply(String message, String user) {
        return "{\"message\":" + quote(message) + ",\"user\":" + user + "}";
    }

    static String quote(String value) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void photo(HttpExchange exchange) throws IOException {
        Path file = HOME.resolve("uploads").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream output = exchange.getResponseBody();
        output.write(body);
        output.close();
    }
}
