// Stand-in for the app's download servers (not reachable here): a small HTTP file server for runs on
// this machine. It serves the files of the folder named by system property fileserver.dir (default ".")
// on port fileserver.port (default 8080); point the app at it with -Dmodsmcpe.url=http://localhost:PORT/
// so that an item's download URL (base URL + urlDownload) names a file of that folder.
package fileserver;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FileServer {
    private FileServer() {
    }

    public static void main(String[] args) throws Exception {
        final Path dir = Paths.get(System.getProperty("fileserver.dir", ".")).toAbsolutePath().normalize();
        int port = Integer.getInteger("fileserver.port", 8080);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + dir + " at http://localhost:" + server.getAddress().getPort() + "/");
    }
}
