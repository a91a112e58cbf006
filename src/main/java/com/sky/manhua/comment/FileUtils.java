/*
 * Static helpers for files, streams and bitmaps: creating and emptying directories, closing
 * streams with IOException turned into RuntimeException, copying streams, readers, strings and
 * arrays into files, downloading through HttpUtil, and decoding bitmaps with downsampling. Most
 * write overloads wrap their data in a ByteArrayInputStream or CharArrayReader and hand it to the
 * two copy methods. Those copy methods first create parent directories through makedirs and
 * finally close both ends through close. The download helpers buffer the whole body in memory
 * before returning or writing it.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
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
     * mkdir creates only the last path element, so the directory is not made when its parent is
     * missing; its result is not checked and the File is returned either way.
     */
    public static File creatSDDir(String dirName) {
        File dir = new File(dirName + File.separator);
        dir.mkdir();
        return dir;
    }

    public static void close(InputStream inputStream) {
        if (inputStream == null)
            return;
        try {
            inputStream.close();
        } catch (IOException e) {
            closingFailed(e);
        }
    }

    public static void close(OutputStream outputStream) {
        if (outputStream == null)
            return;
        try {
            outputStream.close();
        } catch (IOException e) {
            closingFailed(e);
        }
    }

    public static void close(Reader reader) {
        if (reader == null)
            return;
        try {
            reader.close();
        } catch (IOException e) {
            closingFailed(e);
        }
    }

    public static void close(Writer writer) {
        if (writer == null)
            return;
        try {
            writer.close();
        } catch (IOException e) {
            closingFailed(e);
        }
    }

    /**
     * Every close helper routes its IOException here; the RuntimeException carries only the
     * message, not the original exception as its cause.
     */
    public static void closingFailed(IOException ex) {
        throw new RuntimeException(ex.getMessage());
    }

    /**
     * Renders at intrinsic size, choosing ARGB_8888 when the drawable is not opaque so alpha is
     * kept, and RGB_565 otherwise. A drawable with no intrinsic size reports -1, which
     * createBitmap rejects with an IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Does nothing for a missing path; the result of delete is not checked.
     */
    public static void deletFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Decodes in two passes over the same file descriptor: the first reads only the dimensions,
     * the second decodes pixels with inSampleSize. Returns null when the file cannot be opened or
     * read.
     */
    public static Bitmap decodeSampledBitmapFromDescriptor(String imgPath, int reqWidth) {
        Bitmap bm = null;
        FileInputStream fis = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            fis = new FileInputStream(imgPath);
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fis.getFD(), null, opts);
            int outWidth = opts.outWidth;
            int outHeight = opts.outHeight;

            if(reqWidth >0){
                opts.outWidth = reqWidth;
                // Integer division: a 1000-pixel-wide image with reqWidth 300 gives inSampleSize
                // 3, which the decoder lowers to the power of two 2; a reqWidth of zero or less
                // leaves sampling off.
                opts.inSampleSize = outWidth / reqWidth;
            }
            opts.outHeight = outHeight/outWidth*reqWidth;
            opts.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFileDescriptor(fis.getFD() , null , opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bm;
    }
    
    /**
     * Empties the directory recursively: files are deleted, and each subdirectory is emptied and
     * then removed, but the directory at path itself stays. A path that is missing or not a
     * directory lists as null and returns at once.
     */
    public static void deleteDir(String path) {

        File dir = new File(path + File.separator);
        String[] tempList = dir.list();

        if (tempList == null)
            return;
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            temp = new File(path + File.separator + tempList[i]);
            if (temp.isDirectory()) {
                // The contents go first because File.delete fails on a non-empty directory.
                deleteDir(temp.getPath());
                temp.delete();
            } else {
                temp.delete();
            }

        }

    }
    
    /**
     * Deletes files only. Subdirectories are descended into but not removed.
     */
    public static void deleteFile(String path) {
        File dir = new File(path);
        String[] tempList = dir.list();

        // A plain file also lists as null, so a file path deletes nothing here.
        if (tempList == null)
            return;
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            temp = new File(path + File.separator + tempList[i]);
            if (temp.isDirectory()) {
                deleteFile(path + File.separator + tempList[i]);
            } else {
                temp.delete();
            }

        }
    }

    /**
     * Downloads filePath through HttpUtil into memory, then writes the bytes to
     * fileDire/filename.bm via write, which creates missing parent directories. Returns false when
     * HttpUtil gives no stream or any step throws. The streams are closed again in finally, and
     * IOExceptions from those closes still escape.
     */
    public static boolean downFile(String filePath, String fileDire, String filename) throws IOException {
        String tempPath = null;
        ByteArrayOutputStream bos = null;
        InputStream is = null;

        boolean success = false;
        try {
            is = HttpUtil.getStream(filePath);
            if (is == null) {
                return success;
            }
            bos = new ByteArrayOutputStream();

            byte[] temp = new byte[1024];
            int nr = -1;
            while ((nr = is.read(temp)) != -1) {
                bos.write(temp, 0, nr);
            }
            bos.close();
            is.close();

            byte[] arrImg = bos.toByteArray();
            tempPath = fileDire + File.separator + filename + ".bm";
            FileUtils.write(new File(tempPath), arrImg);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("loadImageError=" + e.getMessage());
            try {
                // tempPath is still null if the failure came before the name was built, as when
                // reading the stream throws.
                AppUtils.deleteDir(tempPath);
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        } finally {
            if (bos != null) {
                bos.close();
            }
            if (is != null) {
                is.close();
            }

        }
        return success;

    }

    /**
     * Uses the same buffering loop as the file variant, but returns the bytes; null means HttpUtil
     * gave no stream or an exception was logged.
     */
    public static byte[] downFile(String filePath) throws IOException {
        ByteArrayOutputStream bos = null;
        InputStream is = null;
        byte[] arrImg = null;
        try {
            is = HttpUtil.getStream(filePath);
            if (is == null) {
                return arrImg;
            }

            bos = new ByteArrayOutputStream();
            byte[] temp = new byte[1024];
            int nr = -1;
            while ((nr = is.read(temp)) != -1) {
                bos.write(temp, 0, nr);
            }
            arrImg = bos.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "FileHelper downFile error" + e.getMessage());
        } finally {
            if (bos != null) {
                bos.close();
            }
            if (is != null) {
                is.close();
            }

        }
        return arrImg;

    }

    /**
     * Picks inSampleSize from the file's byte size, not its pixel size: a 100 KB file falls in the
     * 50–300K band and decodes at a quarter of its width and height. The decoder lowers 6 and 10
     * to the powers of two 4 and 8. A missing file has length 0, gets sample size 1, and
     * decodeFile returns null.
     */
    public static Bitmap fitSizeImg(String fileName) {
        Bitmap bitmap = null;
        if (fileName == null || fileName.length() <= 0)
            return bitmap;
        File file = new File(fileName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (file.length() < 20480) { // 0-20k
            options.inSampleSize = 1;
        } else if (file.length() < 51200) { // 20-50k
            options.inSampleSize = 2;
        } else if (file.length() < 307200) { // 50-300K
            options.inSampleSize = 4;
        } else if (file.length() < 819200) { // 300-800k
            options.inSampleSize = 6;
        } else if (file.length() < 1048576) { // 800-1024k
            options.inSampleSize = 8;
        } else { // 1024k+
            options.inSampleSize = 10;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        return bitmap;
    }

    /**
     * Drops the line breaks that readLine strips, so lines a and b come back as ab. Decodes with
     * the platform default charset, returns whatever was read before an IOException, and leaves
     * closing in to the caller.
     */
    public static String inputStream2String(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuffer content = new StringBuffer();
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    public static boolean isFileExist(String filename, String sdcardpath) {
        File file = new File(sdcardpath + File.separator + filename);
        return file.exists();
    }

    /**
     * Prepares a path for writing: throws if it exists but is not a plain file, and creates
     * missing parent directories, throwing if mkdirs fails. The file itself is not created, and a
     * name with no parent skips the directory step.
     */
    public static void makedirs(File file) throws IOException {

        if (file.exists() && !file.isFile())
            throw new IOException("File " + file.getPath() + " is actually not a file.");

        File parentFile = file.getParentFile();

        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs())
            throw new IOException("Creating directories " + parentFile.getPath() + " failed.");

        return;
    }

    public static void makedirs(String file) throws IOException {
        makedirs(new File(file));
        return;
    }

    /**
     * Sizes the buffer from available() and requires one read call to fill it, throwing
     * IOException on a short read. An empty file yields a zero-length array because a zero-length
     * read returns 0. The finally block closes the stream again after the close on success.
     */
    public static byte[] read2Byte(String fileName) throws IOException {
        byte[] buffer = null;
        DataInputStream in = new DataInputStream(new FileInputStream(fileName));
        try {
            int availables = in.available();
            buffer = new byte[availables];
            if ((buffer.length == in.read(buffer, 0, buffer.length))) {
                in.close();
                return buffer;
            } else {
                throw new IOException("读取文件失败！");
            }
        } finally {
            in.close();
        }
    }

    /**
     * Reads to the end in 1024-byte chunks and closes the input on success. An OutOfMemoryError
     * while buffering is caught and gives null; an IOException propagates and leaves the input
     * open.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outStream = null;
        byte[] buffer = null;
        try {
            outStream = new ByteArrayOutputStream();
            buffer = new byte[1024];
            int len = -1;
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            outStream.close();
            inStream.close();
            return outStream.toByteArray();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void write(File file, InputStream input) throws IOException {
        write(file, input, false);
        return;
    }

    public static void write(File file, InputStream input, boolean append) throws IOException {
        // Parents must exist before FileOutputStream opens, and makedirs rejects a target that is
        // a directory.
        makedirs(file);
        OutputStream output = null;

        try {
            // Copies one byte at a time until the stream ends. Both streams are closed
            // afterwards.
            int b;
            output = new BufferedOutputStream(new FileOutputStream(file, append));

            while ((b = input.read()) != -1) {
                output.write(b);
            }
        } finally {
            // The caller's stream is closed here too, so it cannot be reused after the copy; a
            // failing close surfaces as a RuntimeException from closingFailed.
            close(input);
            close(output);
        }
        return;
    }

    public static void write(File file, Reader input) throws IOException {
        write(file, input, false);
        return;
    }

    public static void write(File file, Reader input, boolean append) throws IOException {
        makedirs(file);
        Writer output = null;

        try {
            // FileWriter encodes with the platform default charset; append keeps existing content
            // instead of truncating it.
            output = new BufferedWriter(new FileWriter(file, append));
            int c = 0;
            while ((c = input.read()) != -1)
                output.write(c);
        } finally {
            close(input);
            close(output);
        }
        return;
    }

    public static void write(File file, String str) throws IOException {
        // A null str fails with NullPointerException on toCharArray before any file is touched.
        write(file, new CharArrayReader(str.toCharArray()), false);
        return;
    }

    public static void write(File file, String str, boolean append) throws IOException {
        write(file, new CharArrayReader(str.toCharArray()), append);
        return;
    }

    public static void write(File file, byte[] arry) throws IOException {
        write(file, new ByteArrayInputStream(arry), false);
        return;
    }

    public static void write(File file, byte[] arry, boolean append) throws IOException {
        write(file, new ByteArrayInputStream(arry), append);
        return;
    }

    public static void write(File file, char[] arry) throws IOException {
        write(file, new CharArrayReader(arry), false);
        return;
    }

    public static void write(File file, char[] arry, boolean append) throws IOException {
        write(file, new CharArrayReader(arry), append);
        return;
    }

    /**
     * Unlike the File overloads, this neither creates parent directories nor offers append; it
     * always truncates.
     */
    public static void write(String fileName, byte[] bytes) throws IOException {
        FileOutputStream fos = new FileOutputStream(fileName);
        try {
            fos.write(bytes);
        } finally {
            fos.close();
        }
    }

    /**
     * createNewFile leaves an existing file in place and returns false, which is ignored, so the
     * same File is returned either way.
     */
    public final File createFileInSDCard(String fileName, String dir) throws IOException {
        File file = new File(dir + File.separator + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * Returns null if the File could not be created or copying failed part-way. The input stream
     * is not closed here. If the output never opened, the NullPointerException from close is
     * caught in the finally block.
     */
    public final File write2SDFromInput(String fileDir, String filename, InputStream input) {
        File file = null;
        OutputStream outputStream = null;

        try {
            creatSDDir(fileDir);
            file = createFileInSDCard(filename, fileDir);
            outputStream = new FileOutputStream(file);

            byte buffer[] = new byte[4096];
            int temp;
            while ((temp = input.read(buffer)) != -1) {
                outputStream.write(buffer, 0, temp);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file stays on disk; only the reference is dropped.
            file = null;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return file;
    }
}
