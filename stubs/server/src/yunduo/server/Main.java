/*
 * Backend stand-in (stubs/server): a small working replacement for the app's server, whose real
 * one cannot be had. It runs on the JDK's com.sun.net.httpserver, keeps its state in memory seeded
 * from stubs/server/seed.json and answers the routes the app calls under /appApi/.
 *
 * Command line: java -cp <classes>:<gson.jar> yunduo.server.Main <port> [seed.json]
 * In-process:   HttpServer s = Main.start(port); ... Main.stop(s);
 */
package yunduo.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? Paths.get(args[1]) : null, true);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/appApi/");
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port) throws IOException {
        return start(port, null, Boolean.getBoolean("yunduo.log"));
    }

    /**
     * The seed is the given file, else the system property yunduo.seed, else stubs/server/seed.json
     * or seed.json under the working directory, else the class-path resource yunduo/server/seed.json.
     * The documents it names are served from the directory "files" beside it.
     */
    public static HttpServer start(int port, Path seed, boolean log) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Path[] from = new Path[1];
        String text = readSeed(seed, from);
        Path files = (from[0] == null ? Paths.get("stubs/server/seed.json") : from[0]).toAbsolutePath().resolveSibling("files");
        server.createContext("/", new Api(new Db(JsonParser.parseString(text.replace("\"@today\"", "\"" + J.today() + "\"")).getAsJsonObject()), files, log));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "yunduo-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void stop(HttpServer server) {
        if (server != null) server.stop(0);
    }

    /** The value of the app's file host setting yunduo.files for this server: the paths the app puts after it are served here. */
    public static String filesUrl(HttpServer server) {
        return baseUrl(server) + "/files/";
    }

    /** http://127.0.0.1:port, the base of the socket-config (/api/getdomain) and update (/apps/latest/) routes. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value the app's UrlList.ROOT_URL should hold for this server. */
    public static String rootUrl(HttpServer server) {
        return baseUrl(server) + "/appApi/";
    }

    /** The seed's text; from[0] is the file it came from (null for the class-path resource). */
    private static String readSeed(Path seed, Path[] from) throws IOException {
        String prop = System.getProperty("yunduo.seed");
        Path[] tries = {seed, prop == null ? null : Paths.get(prop), Paths.get("stubs/server/seed.json"), Paths.get("seed.json")};
        for (Path p : tries) {
            if (p != null && Files.isRegularFile(p)) {
                from[0] = p;
                return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
        }
        try (InputStream in = Main.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
