// Stand-in web server (stubs/server): the bytes of the media hosts. Uploaded and built files are
// served as stored; every other picture address gets a plain placeholder made here: one solid
// colour per address (the colour follows the id in the path), PNG, JPEG or a two-frame GIF, at
// the size the data gives it; "<address>-s1" is its thumbnail. Voice files are silent MP3, videos
// a placeholder MP4 box, offline packs ZIPs of placeholder pages. Single byte ranges are honoured.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

final class Media {

	private Media() {
	}

	/** GET on a media host. */
	static Req.Reply serve(Store s, Req r) throws IOException {
		String address = r.host + r.path;
		Store.FileEntry f = s.files.get(address);
		if (f == null) {
			f = make(s, address);
			if (f == null) {
				return Req.error(404, "not_found", "页面没找到");
			}
		}
		return ranged(f, r.range);
	}

	private static Store.FileEntry make(Store s, String address) throws IOException {
		String lower = address.toLowerCase();
		if (lower.endsWith(".zip")) {
			for (Store.Pack p : s.packs) {
				if (Store.packZip(p).equals(address)) {
					return packZip(s, p);
				}
			}
			return null;
		}
		if (lower.endsWith(".mp3")) {
			int seconds = 1;
			for (Store.Comment c : s.comments) {
				if (address.equals(c.recordUrl)) {
					seconds = Integer.parseInt(c.recordLength);
				}
			}
			return new Store.FileEntry("audio/mpeg", silentMp3(seconds));
		}
		if (lower.endsWith(".mp4")) {
			return new Store.FileEntry("video/mp4", placeholderMp4());
		}
		boolean thumb = address.endsWith("-s1");
		String base = thumb ? address.substring(0, address.length() - 3) : address;
		String kind = base.toLowerCase();
		if (!(kind.endsWith(".png") || kind.endsWith(".jpg") || kind.endsWith(".jpeg") || kind.endsWith(".gif"))) {
			return null;
		}
		Store.FileEntry stored = s.files.get(base);
		if (stored != null) {
			// a thumbnail of an uploaded picture is the picture itself
			return stored;
		}
		int[] size = s.pictures.get(base);
		int w = size != null ? size[0] : 120;
		int h = size != null ? size[1] : 120;
		if (thumb) {
			double k = Math.min(1.0, 100.0 / Math.max(w, h));
			w = Math.max(1, (int) (w * k));
			h = Math.max(1, (int) (h * k));
		}
		Color color = colorOf(base);
		if (kind.endsWith(".gif")) {
			return new Store.FileEntry("image/gif", gif(w, h, color));
		}
		if (kind.endsWith(".jpg") || kind.endsWith(".jpeg")) {
			return new Store.FileEntry("image/jpeg", picture(w, h, color, "jpg"));
		}
		return new Store.FileEntry("image/png", picture(w, h, color, "png"));
	}

	/** One colour per address: the hue follows the first number in it and the words around it. */
	static Color colorOf(String address) {
		String digits = address.replaceAll("^[^0-9]*([0-9]*).*$", "$1");
		String words = address.replaceAll("[0-9]", "");
		long id = digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 9 ? digits.substring(0, 9) : digits);
		float hue = (float) (((words.hashCode() & 0xffff) + id * 47) % 360) / 360f;
		return Color.getHSBColor(hue, 0.55f, 0.85f);
	}

	static byte[] picture(int w, int h, Color color, String format) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	/** Two frames, the colour and a darker shade, half a second each, looping. */
	static byte[] gif(int w, int h, Color color) throws IOException {
		ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
			writer.setOutput(ios);
			writer.prepareWriteSequence(null);
			Color[] frames = { color, color.darker() };
			for (int k = 0; k < frames.length; k++) {
				BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(frames[k]);
				g.fillRect(0, 0, w, h);
				g.dispose();
				IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null);
				String format = meta.getNativeMetadataFormatName();
				IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
				IIOMetadataNode gce = child(root, "GraphicControlExtension");
				gce.setAttribute("disposalMethod", "none");
				gce.setAttribute("userInputFlag", "FALSE");
				gce.setAttribute("transparentColorFlag", "FALSE");
				gce.setAttribute("delayTime", "50");
				gce.setAttribute("transparentColorIndex", "0");
				if (k == 0) {
					IIOMetadataNode app = new IIOMetadataNode("ApplicationExtension");
					app.setAttribute("applicationID", "NETSCAPE");
					app.setAttribute("authenticationCode", "2.0");
					app.setUserObject(new byte[] { 1, 0, 0 });
					child(root, "ApplicationExtensions").appendChild(app);
				}
				meta.setFromTree(format, root);
				writer.writeToSequence(new IIOImage(img, null, meta), null);
			}
			writer.endWriteSequence();
		} finally {
			writer.dispose();
		}
		return out.toByteArray();
	}

	private static IIOMetadataNode child(IIOMetadataNode root, String name) {
		for (int k = 0; k < root.getLength(); k++) {
			if (root.item(k).getNodeName().equalsIgnoreCase(name)) {
				return (IIOMetadataNode) root.item(k);
			}
		}
		IIOMetadataNode node = new IIOMetadataNode(name);
		root.appendChild(node);
		return node;
	}

	/** MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono) with empty side info: silence. */
	static byte[] silentMp3(int seconds) {
		int frames = (int) Math.ceil(Math.max(1, seconds) * 44100.0 / 1152);
		int frameLength = 417;
		byte[] out = new byte[frames * frameLength];
		for (int k = 0; k < frames; k++) {
			int at = k * frameLength;
			out[at] = (byte) 0xff;
			out[at + 1] = (byte) 0xfb;
			out[at + 2] = (byte) 0x90;
			out[at + 3] = (byte) 0xc0;
		}
		return out;
	}

	/** An ISO media file with its type box only: enough to be recognised as MP4, nothing to play. */
	static byte[] placeholderMp4() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] ftyp = "ftypisom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1);
		int size = ftyp.length + 4;
		out.write(size >>> 24);
		out.write(size >>> 16);
		out.write(size >>> 8);
		out.write(size);
		out.write(ftyp, 0, ftyp.length);
		byte[] free = "free".getBytes(StandardCharsets.ISO_8859_1);
		out.write(0);
		out.write(0);
		out.write(0);
		out.write(8);
		out.write(free, 0, free.length);
		return out.toByteArray();
	}

	/** A pack's ZIP: pages 1.png ... n.png. Built once and kept with the stored files. */
	static Store.FileEntry packZip(Store s, Store.Pack p) throws IOException {
		String address = Store.packZip(p);
		Store.FileEntry f = s.files.get(address);
		if (f != null) {
			return f;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			for (int k = 1; k <= p.pages; k++) {
				zip.putNextEntry(new ZipEntry(k + ".png"));
				zip.write(picture(440, 600, colorOf("packs/" + p.uuid + "/" + k), "png"));
				zip.closeEntry();
			}
		}
		f = new Store.FileEntry("application/zip", out.toByteArray());
		s.files.put(address, f);
		return f;
	}

	/** The pack's size as the list shows it, e.g. "12.5K". */
	static String sizeText(Store s, Store.Pack p) throws IOException {
		int n = packZip(s, p).data.length;
		if (n >= 1024 * 1024) {
			return String.format("%.1fM", n / 1048576.0);
		}
		return String.format("%.1fK", n / 1024.0);
	}

	/** The whole file, or the one byte range asked for (206). */
	private static Req.Reply ranged(Store.FileEntry f, String range) {
		if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
			String[] ends = range.substring(6).split("-", -1);
			try {
				int len = f.data.length;
				int from;
				int to;
				if (ends[0].isEmpty()) {
					from = Math.max(0, len - Integer.parseInt(ends[1]));
					to = len - 1;
				} else {
					from = Integer.parseInt(ends[0]);
					to = ends[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(ends[1]));
				}
				if (from >= len || from > to) {
					Req.Reply bad = new Req.Reply(416, f.type, new byte[0]);
					bad.headers.put("Content-Range", "bytes */" + len);
					return bad;
				}
				byte[] part = new byte[to - from + 1];
				System.arraycopy(f.data, from, part, 0, part.length);
				Req.Reply reply = new Req.Reply(206, f.type, part);
				reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + len);
				reply.headers.put("Accept-Ranges", "bytes");
				return reply;
			} catch (NumberFormatException e) {
				// an unreadable range gets the whole file
			}
		}
		Req.Reply reply = Req.bytes(f.type, f.data);
		reply.headers.put("Accept-Ranges", "bytes");
		return reply;
	}
}
