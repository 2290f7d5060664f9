package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Security;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app talks to (its content, CMS, login and WeChat hosts), which
 * can't be had here. Listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, certificate from
 * the system properties standin.keystore and standin.storepass); the hosts file of the JVM
 * points the app's host names here. Each request goes to the handler of its Host header: the
 * class of this package named after the host, each part capitalised, plus "Host"
 * (content.example: ContentExampleHost; cms.login-service.example: CmsLoginServiceExampleHost).
 * A host without a handler answers 404.
 */
public final class StandInServer implements HttpHandler {
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService threads = Executors.newCachedThreadPool();

    private StandInServer() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        http.createContext("/", this);
        https.createContext("/", this);
        http.setExecutor(threads);
        https.setExecutor(threads);
        http.start();
        https.start();
    }

    public static StandInServer start() throws Exception {
        return new StandInServer();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        threads.shutdownNow();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            HttpHandler handler = host == null ? null : handlerOf(host.replaceFirst(":\\d+$", ""));
            if (handler == null) {
                Reply.status(exchange, 404);
            } else {
                handler.handle(exchange);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            exchange.close();
        }
    }

    private static HttpHandler handlerOf(String host) {
        StringBuilder name = new StringBuilder(StandInServer.class.getPackage().getName()).append('.');
        for (String part : host.split("[.-]")) {
            if (!part.isEmpty()) {
                name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        try {
            return (HttpHandler) Class.forName(name.append("Host").toString()).newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * TLS from the JDK (SunJSSE), or from Conscrypt while Robolectric puts it first: the JDK's
     * own can't start then.
     */
    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("standin.storepass").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keyStore.load(in, pass);
        }
        boolean conscrypt = "Conscrypt".equals(Security.getProviders()[0].getName());
        KeyManagerFactory keys = conscrypt
                ? KeyManagerFactory.getInstance("PKIX", "Conscrypt")
                : KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, pass);
        SSLContext context = SSLContext.getInstance("TLS", conscrypt ? "Conscrypt" : "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
