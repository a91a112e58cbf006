// Stand-in web server (stubs/server): reads a multipart/form-data body (the app's httpmime
// uploads). Text parts become fields (UTF-8), parts with a file name become files.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Multipart {

	/** One uploaded file part. */
	static final class Part {
		final String fileName;
		final String contentType;
		final byte[] data;

		Part(String fileName, String contentType, byte[] data) {
			this.fileName = fileName;
			this.contentType = contentType;
			this.data = data;
		}
	}

	final Map<String, String> fields = new LinkedHashMap<String, String>();
	final Map<String, Part> files = new LinkedHashMap<String, Part>();

	/** The boundary parameter of a multipart Content-Type, or null. */
	static String boundary(String contentType) {
		if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
			return null;
		}
		for (String p : contentType.split(";")) {
			p = p.trim();
			if (p.toLowerCase().startsWith("boundary=")) {
				String b = p.substring(9);
				if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) {
					b = b.substring(1, b.length() - 1);
				}
				return b;
			}
		}
		return null;
	}

	static Multipart parse(byte[] body, String boundary) {
		Multipart m = new Multipart();
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			// "--" after the delimiter closes the body
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start = skipLine(body, start);
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			// the part ends with the CRLF in front of the next delimiter
			int end = next;
			if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
				end -= 2;
			}
			m.addPart(body, start, end);
			pos = next;
		}
		return m;
	}

	private void addPart(byte[] body, int start, int end) {
		byte[] crlf2 = { '\r', '\n', '\r', '\n' };
		int headEnd = indexOf(body, crlf2, start);
		if (headEnd < 0 || headEnd > end) {
			return;
		}
		String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
		String name = null;
		String fileName = null;
		String type = null;
		for (String line : head.split("\r\n")) {
			int colon = line.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String key = line.substring(0, colon).trim().toLowerCase();
			String value = line.substring(colon + 1).trim();
			if (key.equals("content-disposition")) {
				name = attribute(value, "name");
				fileName = attribute(value, "filename");
			} else if (key.equals("content-type")) {
				type = value;
			}
		}
		if (name == null) {
			return;
		}
		int dataStart = headEnd + 4;
		byte[] data = new byte[Math.max(0, end - dataStart)];
		System.arraycopy(body, dataStart, data, 0, data.length);
		if (fileName != null) {
			files.put(name, new Part(fileName, type, data));
		} else {
			fields.put(name, new String(data, StandardCharsets.UTF_8));
		}
	}

	private static String attribute(String header, String attr) {
		for (String p : header.split(";")) {
			p = p.trim();
			if (p.startsWith(attr + "=")) {
				String v = p.substring(attr.length() + 1);
				if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
					v = v.substring(1, v.length() - 1);
				}
				return v;
			}
		}
		return null;
	}

	private static int skipLine(byte[] b, int from) {
		for (int k = from; k + 1 < b.length; k++) {
			if (b[k] == '\r' && b[k + 1] == '\n') {
				return k + 2;
			}
		}
		return b.length;
	}

	private static int indexOf(byte[] b, byte[] pat, int from) {
		outer:
		for (int k = from; k <= b.length - pat.length; k++) {
			for (int j = 0; j < pat.length; j++) {
				if (b[k + j] != pat[j]) {
					continue outer;
				}
			}
			return k;
		}
		return -1;
	}
}
