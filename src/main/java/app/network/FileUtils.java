/*
 * File and stream helpers, mostly static, with a few instance methods for writing into a
 * directory. The write overloads funnel into two core methods, one for byte streams and one for
 * character readers; each first creates missing parent directories through makedirs, then copies
 * one unit at a time into buffered file output and closes both ends through the close helpers.
 * Those helpers turn an IOException from close into a RuntimeException through closingFailed.
 * Deletion is recursive, with deleteDirectory walking children and deleteFile removing plain
 * files, and path helpers build locations under external storage.
 */
package app.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public final class FileUtils {

    /**
     * Dispatches on what the path is: missing gives false, a regular file goes to deleteFile and
     * anything else to the recursive deleteDirectory.
     */
    public static boolean DeleteFolder(final String path) {
        final File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(path);
        }
        return deleteDirectory(path);
    }

    /**
     * Passes when the path does not exist or is a regular file; an existing directory makes it
     * throw.
     */
    public static void checkFile(final File file) throws IOException {
        if (file.exists() && !file.isFile()) {
            throw new IOException("File " + file.getPath() + " is actually not a file.");
        }
    }

    /**
     * Unlike the File overload, this only reports existence and accepts directories as well.
     */
    public static boolean checkFile(final String path) {
        return new File(path).exists();
    }

    /**
     * Compares with the mounted state string; read-only media report a different state and give
     * false.
     */
    public static boolean checkSDCard() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Each close overload ignores null and escalates a failing close through closingFailed, so
     * callers see an unchecked exception instead of an IOException.
     */
    public static void close(final InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            }
            catch (IOException e) {
                closingFailed(e);
            }
        }
    }

    public static void close(final OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            }
            catch (IOException e) {
                closingFailed(e);
            }
        }
    }

    public static void close(final Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            }
            catch (IOException e) {
                closingFailed(e);
            }
        }
    }

    public static void close(final Writer writer) {
        if (writer != null) {
            try {
                writer.close();
            }
            catch (IOException e) {
                closingFailed(e);
            }
        }
    }

    /**
     * Only the message is carried over, so the original exception's type and stack trace do not
     * reach the RuntimeException.
     */
    public static void closingFailed(final IOException cause) {
        throw new RuntimeException(cause.getMessage());
    }

    /**
     * Copies in 5120-byte chunks and flushes before closing. The target is created or truncated,
     * and in the finally block the input is closed before the output.
     */
    public static void copyFile(final File source, final File target) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(source));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
            final byte[] buffer = new byte[5120];
            int read;
            while ((read = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, read);
            }
            bufferedOutputStream.flush();
        }
        finally {
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        }
    }

    /**
     * Deletes children depth first and stops at the first child that fails, leaving the rest in
     * place; the directory itself is deleted only when every child was removed.
     */
    public static boolean deleteDirectory(String string) {
        if (!string.endsWith(File.separator)) {
            string = String.valueOf(string) + File.separator;
        }
        final File file = new File(string);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        boolean deleted = true;
        final File[] listFiles = file.listFiles();
        for (int i = 0; i < listFiles.length; i++) {
            if (!listFiles[i].isFile()) {
                deleted = deleteDirectory(listFiles[i].getAbsolutePath());
                if (!deleted) {
                    break;
                }
            }
            else {
                deleted = deleteFile(listFiles[i].getAbsolutePath());
                if (!deleted) {
                    break;
                }
            }
        }
        // Short-circuiting means the directory is deleted only after all children succeeded, since
        // a non-empty directory cannot be deleted.
        return deleted && file.delete();
    }

    /**
     * Only regular files are handled; a directory or a missing path returns false.
     */
    public static boolean deleteFile(final String path) {
        final File file = new File(path);
        if (file.isFile() && file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * Uses RGB_565 only when the drawable reports -1 opacity (PixelFormat.OPAQUE, so no alpha is
     * needed) and ARGB_8888 otherwise. The drawable needs a positive intrinsic width and height,
     * and setBounds leaves its bounds changed after the call.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable) {
        Bitmap bitmap;
        if (drawable.getOpacity() != -1) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        }
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns null for a null or empty path. Otherwise the file length picks the sample size: a
     * 102400-byte file falls in the band below 307200 and is decoded with inSampleSize 4. A file
     * that cannot be decoded also yields null from BitmapFactory.
     */
    public static Bitmap fitSizeImg(final String path) {
        Bitmap decodeFile = null;
        if (path != null && path.length() > 0) {
            final File file = new File(path);
            final BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
            // Larger files are decoded with a larger sample size
            if (file.length() < 20480L) {
                bitmapFactoryOptions.inSampleSize = 1;
            }
            else if (file.length() < 51200L) {
                bitmapFactoryOptions.inSampleSize = 2;
            }
            else if (file.length() < 307200L) {
                bitmapFactoryOptions.inSampleSize = 4;
            }
            else if (file.length() < 819200L) {
                bitmapFactoryOptions.inSampleSize = 6;
            }
            else if (file.length() < 1048576L) {
                bitmapFactoryOptions.inSampleSize = 8;
            }
            else {
                bitmapFactoryOptions.inSampleSize = 10;
            }
            decodeFile = BitmapFactory.decodeFile(file.getPath(), bitmapFactoryOptions);
        }
        return decodeFile;
    }

    public static String getSdCardRoot() {
        // The returned root always ends with a separator.
        return String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()) + File.separator;
    }

    public static String getSdFilePath(final String fileName) {
        return String.valueOf(getSdCardRoot()) + File.separator + fileName;
    }

    /**
     * Joins lines without separators, so line breaks are dropped and "a\nb" becomes "ab". A read
     * error is printed and the text read so far is returned; the stream is left open.
     */
    public static String inputStream2String(final InputStream inputStream) {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuffer sb = new StringBuffer();
        try {
            while (true) {
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Rejects an existing non-file through checkFile, then creates any missing parent directories;
     * the file itself is not created. A path with no parent, or whose parent exists, needs no
     * work.
     */
    public static void makedirs(final File file) throws IOException {
        checkFile(file);
        final File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            throw new IOException("Creating directories " + parentFile.getPath() + " failed.");
        }
    }

    public static void makedirs(final String path) throws IOException {
        makedirs(new File(path));
    }

    /**
     * Reads to end of stream in 1024-byte chunks and closes the input before returning, so callers
     * cannot reuse it afterwards.
     */
    public static byte[] readStream(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final byte[] b = new byte[1024];
        while (true) {
            final int read = inputStream.read(b);
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(b, 0, read);
        }
        byteArrayOutputStream.close();
        inputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    public static void write(final File file, final InputStream inputStream) throws IOException {
        write(file, inputStream, false);
    }

    /**
     * Copies the stream until it ends; for the ByteArrayInputStream overloads that is the whole
     * array. Both streams are closed even when the copy throws.
     */
    public static void write(final File file, final InputStream inputStream, final boolean append) throws IOException {
        // Parent directories must exist before FileOutputStream opens the file, or opening throws.
        makedirs(file);
        BufferedOutputStream bufferedOutputStream = null;
        try {
            int n;
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, append));
            // Reads one byte per call; the buffered output still writes to the file in blocks.
            while ((n = inputStream.read()) != -1) {
                bufferedOutputStream.write(n);
            }
        }
        finally {
            close(inputStream);
            close(bufferedOutputStream);
        }
    }

    public static void write(final File file, final Reader reader) throws IOException {
        write(file, reader, false);
    }

    /**
     * Same shape as the stream version, but FileWriter encodes characters with the platform
     * default charset.
     */
    public static void write(final File file, final Reader reader, final boolean append) throws IOException {
        makedirs(file);
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(file, append));
            while (true) {
                final int read = reader.read();
                if (read == -1) {
                    break;
                }
                bufferedWriter.write(read);
            }
        }
        finally {
            close(reader);
            close(bufferedWriter);
        }
    }

    public static void write(final File file, final String content) throws IOException {
        // The String, byte-array and char-array overloads wrap their data in an in-memory reader
        // or stream and delegate; the two-argument forms pass append as false, which truncates the
        // file first.
        write(file, new CharArrayReader(content.toCharArray()), false);
    }

    public static void write(final File file, final String content, final boolean append) throws IOException {
        write(file, new CharArrayReader(content.toCharArray()), append);
    }

    public static void write(final File file, final byte[] bytes) throws IOException {
        write(file, new ByteArrayInputStream(bytes), false);
    }

    public static void write(final File file, final byte[] bytes, final boolean append) throws IOException {
        write(file, new ByteArrayInputStream(bytes), append);
    }

    public static void write(final File file, final char[] chars) throws IOException {
        write(file, new CharArrayReader(chars), false);
    }

    public static void write(final File file, final char[] chars, final boolean append) throws IOException {
        write(file, new CharArrayReader(chars), append);
    }

    /**
     * Only builds the File object; the caller must call mkdirs, as write2SDFromInput does.
     */
    public final File creatSDDir(final String dir) {
        return new File(String.valueOf(dir) + File.separator);
    }

    /**
     * createNewFile leaves an existing file untouched and its false result is ignored, so the same
     * File comes back either way; a missing directory makes it throw.
     */
    public final File createFileInSDCard(final String fileName, final String dir) throws IOException {
        final File file = new File(String.valueOf(dir) + File.separator + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * Existence is checked twice, once for the printed message and once for the result.
     */
    public final boolean isFileExist(final String fileName, final String dir) {
        final File file = new File(String.valueOf(dir) + File.separator + fileName);
        System.out.println("file.exists()" + file.exists());
        return file.exists();
    }

    /**
     * Returns null if the file could not be created or copying stopped part way. The input stream
     * is not closed here.
     */
    public final File write2SDFromInput(final String dir, final String fileName, final InputStream inputStream) {
        OutputStream outputStream = null;
        File file = null;
        try {
            // A false result from mkdirs, as for an existing directory, is ignored; a real failure
            // surfaces when the file is created and leads to a null result.
            this.creatSDDir(dir).mkdirs();
            file = this.createFileInSDCard(fileName, dir);
            // FileOutputStream truncates, so an existing file with this name is rewritten from the
            // start.
            outputStream = new FileOutputStream(file);
            final byte[] array = new byte[4096];
            while (true) {
                final int read = inputStream.read(array);
                if (read == -1) {
                    outputStream.flush();
                    break;
                }
                outputStream.write(array, 0, read);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            file = null;
        }
        finally {
            try {
                outputStream.close();
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        return file;
    }
}
