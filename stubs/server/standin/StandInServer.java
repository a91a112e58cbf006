// Stand-in for the app's web server (stubs/server). A small program on the JDK's
// com.sun.net.httpserver: HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (certificate
// stubs/tls/server.p12, password changeit, or -Dstandin.keystore=path), data in memory seeded from
// stubs/server/seed.json (or -Dstandin.seed=path), paths read from the working directory (the
// project root under Maven). Requests are routed by Host header and path: the API hosts to Api,
// the picture, video and file hosts to Media; any other host gets 404. The hosts of the expiry
// and kill-switch checks and the ad host are not served. The JVM finds this machine under the
// app's host names through -Djdk.net.hosts.file=stubs/hosts.
//
// Tests: StandInServer.start() once per test class (a second call does nothing), store() for the
// data, reset() to go back to the seed. Alone: java -cp ... standin.StandInServer (runs until
// killed).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

	static final Set<String> API_HOSTS = new HashSet<String>(Arrays.asList(
			"api.service.example", "api.comics.example", "api.comicapp.example",
			"api.outline.example", "api.upload.example"));

	static final Set<String> MEDIA_HOSTS = new HashSet<String>(Arrays.asList(
			"emoticons.example", "cdn.example", "images.service.example", "img.comics.example",
			"video.example", "files.service.example"));

	private static HttpServer http;
	private static HttpsServer https;
	private static ExecutorService executor;
	private static volatile Store store;

	private StandInServer() {
	}

	/** Starts both servers with a fresh store from the seed; does nothing when already running. */
	public static synchronized void start() {
		if (http != null) {
			return;
		}
		try {
			store = Store.load(seedPath());
			executor = Executors.newCachedThreadPool(task -> {
				Thread t = new Thread(task, "stand-in server");
				t.setDaemon(true);
				return t;
			});
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			http.createContext("/", new Dispatcher());
			http.setExecutor(executor);
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			https.createContext("/", new Dispatcher());
			https.setExecutor(executor);
			http.start();
			https.start();
		} catch (IOException | GeneralSecurityException e) {
			stop();
			throw new IllegalStateException("stand-in server did not start: " + e, e);
		}
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
		if (https != null) {
			https.stop(0);
			https = null;
		}
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}

	/** The data the server holds now; lock it while reading or changing it from a test. */
	public static Store store() {
		return store;
	}

	/** Puts the data back to the seed: everything the app changed or uploaded is gone. */
	public static synchronized void reset() {
		try {
			store = Store.load(seedPath());
		} catch (IOException e) {
			throw new IllegalStateException("seed not readable: " + e, e);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stand-in server: http://127.0.0.1:80 and https://127.0.0.1:443, seed " + seedPath());
		Thread.currentThread().join();
	}

	static String seedPath() {
		return System.getProperty("standin.seed", "stubs/server/seed.json");
	}

	private static SSLContext sslContext() throws IOException, GeneralSecurityException {
		char[] password = System.getProperty("standin.keystorePassword", "changeit").toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/tls/server.p12"))) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	/** Reads the request, lets the API or the media part answer under the store's lock, writes the reply. */
	private static final class Dispatcher implements HttpHandler {
		@Override
		public void handle(HttpExchange ex) throws IOException {
			Req.Reply reply;
			try {
				Req r = new Req(ex);
				Store s = store;
				synchronized (s) {
					if (API_HOSTS.contains(r.host)) {
						reply = Api.route(s, r);
					} else if (MEDIA_HOSTS.contains(r.host) && (r.method.equals("GET") || r.method.equals("HEAD"))) {
						reply = Media.serve(s, r);
					} else {
						reply = UserApi.notFound();
					}
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply = Req.error(500, "server_error", String.valueOf(e));
			}
			try {
				for (Map.Entry<String, String> h : reply.headers.entrySet()) {
					ex.getResponseHeaders().set(h.getKey(), h.getValue());
				}
				ex.getResponseHeaders().set("Content-Type", reply.type);
				if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
					ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
					ex.sendResponseHeaders(reply.status, -1);
				} else {
					ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
					try (OutputStream out = ex.getResponseBody()) {
						out.write(reply.body);
					}
				}
			} finally {
				ex.close();
			}
		}
	}
}
