/*
 * Sends levelled messages to logcat and, while tracing is on, also appends each one as a
 * timestamped line to a file. getLogger hands out one shared instance per path from a synchronized
 * map, so every caller that asks for the same path shares its level and tracing switch. Each level
 * method goes through log, which drops messages below the level, prints the rest and passes them
 * to write. write opens the file in append mode, writes one line and closes it again.
 */
package com.sky.manhua.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Logger behind LogUtil. Every message at or above the level goes to logcat; while tracing it is
 * also appended, with time and level, to the log file the logger was made for.
 */
public final class FileLogger
{
    /**
     * One logger per file path.
     */
    private static final HashMap<String, FileLogger> loggers = new HashMap<String, FileLogger>();
    
    private final String path;
    
    /**
     * Lowest level logged, as android.util.Log numbers it (2 = VERBOSE ... 6 = ERROR).
     */
    private int level = Log.VERBOSE;
    
    private boolean tracing = false;
    
    private FileLogger(String path)
    {
        this.path = path;
    }
    
    public static synchronized FileLogger getLogger(String path)
    {
        // Lookup and insert run under the class lock, so two threads asking for a new path still
        // get the same instance.
        FileLogger logger = loggers.get(path);
        if (logger == null)
        {
            logger = new FileLogger(path);
            loggers.put(path, logger);
        }
        return logger;
    }
    
    public void setLevel(int level)
    {
        this.level = level;
    }
    
    /**
     * 开始把log写入文件
     */
    public void startTrace()
    {
        tracing = true;
    }
    
    /**
     * 停止把log写入文件
     */
    public void stopTrace()
    {
        tracing = false;
    }
    
    public void v(String tag, String msg)
    {
        log(Log.VERBOSE, "V", tag, msg);
    }
    
    public void d(String tag, String msg)
    {
        log(Log.DEBUG, "D", tag, msg);
    }
    
    public void i(String tag, String msg)
    {
        log(Log.INFO, "I", tag, msg);
    }
    
    public void w(String tag, String msg)
    {
        log(Log.WARN, "W", tag, msg);
    }
    
    public void e(String tag, String msg)
    {
        log(Log.ERROR, "E", tag, msg);
    }
    
    public void e(String tag, Throwable throwable)
    {
        StringWriter writer = new StringWriter();
        // The whole stack trace, causes included, becomes one multi-line message.
        throwable.printStackTrace(new PrintWriter(writer));
        log(Log.ERROR, "E", tag, writer.toString());
    }
    
    private void log(int priority, String letter, String tag, String msg)
    {
        // For example, with level set to Log.WARN (5), d at DEBUG (3) returns here, while e at
        // ERROR (6) goes on.
        if (priority < level)
        {
            return;
        }
        // String.valueOf turns a null message into the text "null".
        Log.println(priority, tag, String.valueOf(msg));
        if (tracing)
        {
            // Each line is the time to the millisecond, then for example "W/tag: message".
            write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + letter + "/" + tag + ": " + msg + "\n");
        }
    }
    
    /**
     * Synchronized on the logger, so lines from several threads do not mix within one file.
     */
    private synchronized void write(String line)
    {
        FileWriter writer = null;
        try
        {
            File file = new File(path);
            File dir = file.getParentFile();
            // Missing parent folders are created before each write.
            if (dir != null && !dir.exists())
            {
                dir.mkdirs();
            }
            writer = new FileWriter(file, true);
            writer.write(line);
        }
        catch (IOException e)
        {
            // A failed write is only reported to logcat; the message is lost from the file and no
            // exception reaches the caller.
            Log.w("FileLogger", "cannot write " + path + ": " + e.getMessage());
        }
        finally
        {
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }
}
