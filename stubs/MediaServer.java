// Stand-in for the app's media server, which can't be had here: it lists and serves the files of one folder.
// Run: java stubs/MediaServer.java <folder>   (port 8080, as Constant.vedio_lidst expects)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;

public class MediaServer {

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
        // POST or GET: the folder's files at the time of the request, sorted by name.
        server.createContext("/video_listing", exchange -> {
            File[] files = folder.listFiles(File::isFile);
            Arrays.sort(files);
            StringBuilder items = new StringBuilder();
            for (File file : files) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                String ext = name.substring(dot + 1).toLowerCase();
                String type = dot < 0 ? "other" : ext.matches("mp4|3gp|webm") ? "video" : ext.matches("jpe?g|png|gif") ? "image" : "other";
                String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
                items.append(items.length() == 0 ? "{" : ",{").append("\"title\":").append(quote(dot < 0 ? name : name.substring(0, dot)))
                        .append(",\"file\":").append(quote(url)).append(",\"file_type\":\"").append(type).append("\"}");
            }
            String json = items.length() == 0 ? "{\"status\":\"0\"}" : "{\"status\":\"1\",\"Video_listing\":[" + items + "]}";
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, json.getBytes("UTF-8"));
        });
        // GET /media/<name>: the file's bytes.
        server.createContext("/media/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring("/media/".length()));
            send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        server.start();
        System.out.println("MediaServer on port 8080");
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
