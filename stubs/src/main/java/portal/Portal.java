package portal;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A plain stand-in for the sign-in portal, not the real service. It listens on 127.0.0.1 and is
 * reached as an HTTP proxy (Proxy.setProxy("http", "127.0.0.1", port)), so it gets the requests
 * for the portal's URL. It answers the login action from a users file of "username=password"
 * lines: LOGIN_SUCCESS when the password sent matches the user's hashed password (SHA-256 hex of
 * the first two letters of the name and the password), LOGIN_FAILED when it does not, and
 * API_EXCEPTION_MESSAGE<split>text for a user it does not know.
 */
public class Portal {

	private final HttpServer server;
	private final File usersFile;

	/** Starts the portal on the port (0 picks a free one). */
	public Portal(File usersFile, int port) throws IOException {
		this.usersFile = usersFile;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		if (!"login".equals(query.get("action"))) {
			answer(exchange, 404, "Unknown action");
			return;
		}
		String user = query.get("username");
		String password = users().get(user);
		if (password == null)
			answer(exchange, 200, "API_EXCEPTION_MESSAGE<split>Unknown user: " + user);
		else if (hash(user.substring(0, Math.min(2, user.length())) + password).equals(query.get("password")))
			answer(exchange, 200, "LOGIN_SUCCESS");
		else
			answer(exchange, 200, "LOGIN_FAILED");
	}

	private Map<String, String> users() throws IOException {
		Map<String, String> users = new HashMap<String, String>();
		for (String line : Files.readAllLines(usersFile.toPath(), StandardCharsets.UTF_8)) {
			int i = line.indexOf('=');
			if (i > 0)
				users.put(line.substring(0, i), line.substring(i + 1));
		}
		return users;
	}

	private static String hash(String text) throws IOException {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** java portal.Portal users.txt port */
	public static void main(String[] args) throws IOException {
		Portal portal = new Portal(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Portal stand-in on 127.0.0.1:" + portal.getPort());
	}
}
