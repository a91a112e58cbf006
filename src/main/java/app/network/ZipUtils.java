/*
 * Unpacks a zip archive into a folder with java.util.zip. It rejects any entry whose resolved path
 * leaves that folder and counts the regular files it writes.
 */
package app.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtils {

    /**
     * Extracts every entry of the zip file into destDir (created when missing), keeping the
     * folders inside the zip. Returns false when the zip holds no file; a file that is not a zip
     * throws.
     */
    public static boolean unZipFile(final String zipPath, final String destDir) throws IOException {
        final File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        int count = 0;
        // The trailing separator makes the prefix test match whole folder names. With dest /a/b,
        // an entry resolving to /a/bc fails, because /a/bc/ doesn't start with /a/b/.
        final String destPath = dest.getCanonicalPath() + File.separator;
        final ZipFile zipFile = new ZipFile(zipPath);
        try {
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final File file = new File(dest, entry.getName());
                // Canonical paths resolve .. and symbolic links, so an entry named ../x ends up
                // outside dest and aborts the whole extraction. Files already written stay on
                // disk.
                if (!(file.getCanonicalPath() + File.separator).startsWith(destPath)) {
                    throw new IOException("Zip entry outside destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created here for entries that come before their directory
                // entry, or that have none.
                file.getParentFile().mkdirs();
                final InputStream inputStream = zipFile.getInputStream(entry);
                final OutputStream outputStream = new FileOutputStream(file);
                try {
                    final byte[] buffer = new byte[4096];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                } finally {
                    FileUtils.close(inputStream);
                    FileUtils.close(outputStream);
                }
                // Only regular files are counted, so a zip holding nothing but folders returns
                // false.
                count++;
            }
        } finally {
            zipFile.close();
        }
        return count > 0;
    }
}
