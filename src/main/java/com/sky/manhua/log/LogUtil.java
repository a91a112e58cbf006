/*
 * Static front for one shared FileLogger that writes to a fixed file at the root of external
 * storage. Each logging method passes its call on only while debugEnabled is true. debugEnabled
 * starts true but the logger starts null and is created only by setDebug(true) or trace, so one of
 * those must run before any logging call.
 */
package com.sky.manhua.log;

import android.os.Environment;

import java.io.File;

/**
 * Log Utility Class.
 */
public final class LogUtil
{
    private static boolean debugEnabled = true;
    
    private static FileLogger logger = null;
    
    /**
     * 记录debug级别的log
     * 
     * @param clazzName 类
     * @param log 内容
     */
    public static void d(String clazzName, String log)
    {
        if (debugEnabled)
        {
            logger.d(clazzName, log);
        }
    }
    
    /**
     * 写异常日志
     * 
     * @param clazzName 类
     * @param text 异常
     */
    public static void e(String clazzName, String text)
    {
        if (debugEnabled)
        {
            logger.e(clazzName, text);
        }
    }
    
    /**
     * 记录异常到log
     * 
     * @param clazzName 类
     * @param throwable 异常
     */
    public static void e(String clazzName, Throwable throwable)
    {
        if (debugEnabled)
        {
            logger.e(clazzName, throwable);
        }
    }
    
    /**
     * Returns null until setDebug(true) or trace has run.
     */
    public static FileLogger getLogger()
    {
        return logger;
    }
    
    /**
     * 记录info级别的log
     * 
     * @param clazzName 类
     * @param log 信息
     */
    public static void i(String clazzName, String log)
    {
        if (debugEnabled)
        {
            logger.i(clazzName, log);
        }
    }
    
    public static boolean isDebug()
    {
        return debugEnabled;
    }
    
    /**
     * Logs the exception at error level under a fixed tag instead of the caller's class name.
     */
    public static void printStackTrace(Exception exception)
    {
        if (debugEnabled)
        {
            logger.e("KuwoException", exception);
        }
    }
    
    /**
     * Turning debug off keeps the existing logger; turning it on again reuses that logger instead
     * of creating a new one.
     */
    public static void setDebug(boolean on)
    {
        debugEnabled = on;
        if (on && logger == null)
        {
        	logger = FileLogger.getLogger(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "kwTingshu_logcat.log");
        }
    }
    
    /**
     * 根据开关，开启或关闭跟踪
     * 
     * @param on 开关
     */
    public static void trace(boolean on)
    {
    	// Ignores debugEnabled: the logger is created if needed, and tracing starts or stops even
    	// while debug output is off.
    	if (logger == null)
    	{
    		logger = FileLogger.getLogger(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "kwTingshu_logcat.log");
    	}
        if (on)
        {
            logger.startTrace();
        }
        else
        {
            logger.stopTrace();
        }
    }
    
    /**
     * 记录verbose级别的log
     * 
     * @param clazzName 类
     * @param log 信息
     */
    public static void v(String clazzName, String log)
    {
        if (debugEnabled)
        {
            logger.v(clazzName, log);
        }
    }
    
    /**
     * 记录warn级别的log
     * 
     * @param clazzName 类
     * @param log 信息
     */
    public static void w(String clazzName, String log)
    {
        if (debugEnabled)
        {
            logger.w(clazzName, log);
        }
    }
}
