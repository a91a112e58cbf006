// Stand-in web server (stubs/server): one request as the handlers see it (method, host, path,
// parameters from the query string and from a form or multipart body) and the reply they give.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {

	/** What a handler answers: status, content type, body and extra headers. */
	static final class Reply {
		final int status;
		final String type;
		final byte[] body;
		final Map<String, String> headers = new LinkedHashMap<String, String>();

		Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	final String method;
	final String host;
	final String path;
	final Map<String, String> query;
	final Map<String, String> form = new LinkedHashMap<String, String>();
	final Map<String, Multipart.Part> files = new LinkedHashMap<String, Multipart.Part>();
	final String range;
	/** Filled by the router: the groups of the matched path pattern. */
	String[] args = new String[0];

	Req(HttpExchange ex) throws IOException {
		method = ex.getRequestMethod().toUpperCase();
		String h = ex.getRequestHeaders().getFirst("Host");
		if (h == null) {
			h = "";
		}
		int colon = h.indexOf(':');
		host = (colon >= 0 ? h.substring(0, colon) : h).toLowerCase();
		path = ex.getRequestURI().getPath();
		query = decodeForm(ex.getRequestURI().getRawQuery());
		range = ex.getRequestHeaders().getFirst("Range");
		byte[] body = readAll(ex.getRequestBody());
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String boundary = Multipart.boundary(type);
		if (boundary != null) {
			Multipart m = Multipart.parse(body, boundary);
			form.putAll(m.fields);
			files.putAll(m.files);
		} else if (body.length > 0) {
			// the app posts application/x-www-form-urlencoded in UTF-8
			form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
		}
	}

	/** A parameter from the body, else from the query string (some POST URLs carry theirs there). */
	String param(String name) {
		String v = form.get(name);
		return v != null ? v : query.get(name);
	}

	int intParam(String name, int fallback) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	int arg(int k) {
		return Integer.parseInt(args[k]);
	}

	static Reply json(Object value) {
		return json(200, value);
	}

	static Reply json(int status, Object value) {
		return new Reply(status, "application/json; charset=utf-8",
				Json.write(value).getBytes(StandardCharsets.UTF_8));
	}

	/** The error body the app reads: {"error":...,"detail":...}. */
	static Reply error(int status, String error, String detail) {
		return json(status, Json.obj("error", error, "detail", detail));
	}

	static Reply text(String s) {
		return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
	}

	static Reply bytes(String type, byte[] data) {
		return new Reply(200, type, data);
	}

	static Map<String, String> decodeForm(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (s == null || s.isEmpty()) {
			return m;
		}
		for (String pair : s.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq >= 0 ? pair.substring(0, eq) : pair;
			String v = eq >= 0 ? pair.substring(eq + 1) : "";
			m.put(decode(k), decode(v));
		}
		return m;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (RuntimeException | java.io.UnsupportedEncodingException e) {
			return s;
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
