/*
 * Loads remote images either as drawables, kept in memory through soft references, or as raw GIF
 * bytes, and saves each download to a file named by a numeric id. loadDrawable and loadGif first
 * check their caches; on a miss they submit a LoadDrawableTask or LoadGifTask to a shared fixed
 * pool of 50 threads. Those tasks call back into the disk methods here, which download with
 * throttled progress callbacks. Results reach listeners through Runnables posted to the Handler,
 * which binds to the looper of the thread that first builds the singleton.
 */
package com.sky.manhua.comment;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;

import com.telrivo.naocanduihua.ApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;

public final class ImageLoader2 {  
	  
    /** 单例 **/  
    private static ImageLoader2 instance;  
    /** 缓存目录 **/  
    public static String filePath = "";  
    /**
     * fileName is the last path segment that getDire appends to the directory, not the name of any
     * image file.
     */
    public static String fileName = "image";  
    /** 线程池 **/  
    private static ExecutorService executor = Executors.newFixedThreadPool(50);  
    /** 是否打开缓存 **/  
    boolean cacheEnabled =true;  
    /** 缓存 **/  
    public Map imageCache =new HashMap();  
    /** handler **/  
    final Handler handler =new Handler();  
    /** 已回收软引用的队列 **/  
    ReferenceQueue refQueue;  
  
    /**
     * Sets the shared static filePath, which both task classes read as their directory, so
     * getInstance must run before any task does. It also creates the queue that LoadDrawableTask
     * registers each SoftImageRef with, so entries whose drawables were collected can be purged
     * later.
     */
    private ImageLoader2(){  
        filePath = getDire();  
        refQueue =new ReferenceQueue();  
    }  
      
  
    /** 
     * 下载图片，返回是否成功 
     */  
    public static boolean downFile(  
            String urlStr, String path, String fileName,ImageLoadListener imageLoadListener) {  
    	// Returns true only when the stream was non-null and the body was fully read and written
    	// to path/fileName.bm. Any exception sets false and tries to delete dir, which is still
    	// null if the failure came before the file path was built.
    	boolean isOk = false;
        String dir =null;  
        InputStream is = null;  
        ByteArrayOutputStream bos = null;  
        try {  
        	
        	HttpEntity httpEntity = HttpUtil.getHttpEntity(urlStr);
        	
        	// HttpEntity reports a negative length when the size is unknown; status then stays
        	// negative, never exceeds lastStatus, and no progress callback fires.
        	long length = httpEntity.getContentLength();
        	is = httpEntity.getContent();
		          
        	
            if (is != null) {  
                bos =new ByteArrayOutputStream();  
                // 临时数组  
                byte[] tmp =new byte[1024];  
                // The whole body is buffered in memory and written to disk only after the stream
                // ends.
                int c = 0;  
                int iProgress = 0;
                long currentTimeMillis = 0;
                long lastCallBackTime = 0;
                int lastStatus = 0;
                while ((c = is.read(tmp)) != -1) {  
                    bos.write(tmp, 0, c);

                    iProgress = iProgress + c;
                    currentTimeMillis = System.currentTimeMillis();
					// Example: with length 4096, after three 1024-byte reads iProgress is 3072 and
					// status is 75; a callback fires only if more than 200 ms have passed or
					// status reaches 100, and only if 75 is above the last reported value.
					int status = (int)(iProgress / (float) length * 100);
					
					// 每隔200ms或下载完成时回调进度，且进度只增不减
					if((currentTimeMillis - lastCallBackTime> 200 || (status == 100)) 
							&& imageLoadListener != null && status>lastStatus){
						imageLoadListener.onUpdate((int)(iProgress / (float) length * 100), urlStr);
						lastCallBackTime = currentTimeMillis;
						lastStatus = status;
					}
					
                }  
                // 创建图片  
                byte[] bs = bos.toByteArray();
                
                // The .bm suffix matches the name that loadDrawableFromDisk checks for and
                // decodes.
                dir = path + File.separator + fileName +".bm";
                File file = new File(dir);
                FileUtils.write(file, bs);
                bos.flush();  
                bos.close(); 
                
                is.close();
                isOk = true;
            }  

        } catch (Exception e) { 
        	 e.printStackTrace();
        	 isOk = false;
            try {
            	AppUtils.deleteDir(dir);
            } catch (Exception e1) {
            	e1.printStackTrace();
            }  
        }finally{
        	// Runs on every path, including after an exception, and swallows errors from closing.
        	try {
        		if (bos != null) {
        			bos.close(); 
				}
				
				if (is != null) {
					is.close();
				}	
			} catch (Exception e) {
				
			} 
        	
		}

        return isOk;  
    }

  
    /** 
     * 获取目录 
     */  
    public static String getDire() {       
        // Builds storage root, then baoman, then fileName. It picks external storage when AppUtils
        // reports an SD card and the app's private files directory otherwise, and recomputes this
        // on every call.
        StringBuffer sb =new StringBuffer();  
        if (AppUtils.isExistSDCard()) {  
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());  
        } else {  
            sb.append(ApplicationContext.mContext.getFileStreamPath("").getAbsolutePath());  
        }  
        sb.append(File.separator).append("baoman").append(File.separator)  
                .append(fileName);  
      
        return sb.toString();  
    }  
  
    /**
     * Full path of the .bm file for a given name; it matches what downFile writes when path equals
     * getDire().
     */
    public static String getFilePath(String file){  
        StringBuffer sb =new StringBuffer();  
        sb.append(getDire()).append(File.separator).append(file).append(".bm");  
        return sb.toString();  
    }  
  
    /**
     * Lazily creates the single instance; the first call also fixes the handler's looper and sets
     * filePath.
     */
    public static ImageLoader2 getInstance(){  
        if(instance ==null){  
            instance =new ImageLoader2();  
        }  
        return instance;  
    }  
  
   /**
    * Same storage choice as getDire, but the path stops at the baoman directory, without the
    * fileName segment.
    */
   public static String getRootDir(){  
     
       StringBuffer sb =new StringBuffer();  
       if (AppUtils.isExistSDCard()) {  
           sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());  
       } else {  
           sb.append(ApplicationContext.mContext.getFileStreamPath("").getAbsolutePath());  
       }  
       sb.append(File.separator).append("baoman");  
       return sb.toString();  
   }  
  
    /**
     * Runs on an executor thread through LoadDrawableTask. If the id.bm file is missing, it
     * creates the directory, downloads synchronously and posts an empty-image callback whatever
     * downFile returned. It then decodes the file if it exists at that point.
     */
    protected final Drawable loadDrawableFromDisk(String imageUrl, String path, int mId, ImageLoadListener imageLoadListener) {  
        try{  
            FileUtils fileUtils =new FileUtils();
            // The numeric id alone names the file, so two URLs given the same id share one file.
            String id = ""+mId;
            String  file = id+".bm";  
            boolean exist = fileUtils.isFileExist(file, path);  
            if(!exist){  
                FileUtils.creatSDDir(path);  
                downFile(imageUrl, path, id+"", imageLoadListener);  
                handler.post(new EmptyImagePostTask(this,imageLoadListener, imageUrl));
            }  
            File f =new File(path+File.separator+id+".bm");  
            // Checked again because the download step may have failed, leaving no file.
            if(f.exists()){  
            return Drawable.createFromPath(path+File.separator+id+".bm");     
            }  
        }catch(Exception e){  
            handler.post(new EmptyImagePostTask(this,imageLoadListener, imageUrl));
        }  
        // Also reached when an exception is caught above; the listener then gets an empty image.
        return null;  
    }  
  
    public final Drawable loadDrawable(  
            final String imageUrl, final int mId, final ImageLoadListener imageLoadListener) {  
        // Returns a cached drawable only while its soft reference still holds it; a cleared
        // reference falls through to a fresh load.
        if (cacheEnabled && imageCache.containsKey(imageUrl)) {  
            SoftImageRef imageRef = (SoftImageRef) imageCache  
                    .get(imageUrl);  
            Drawable drawable = (Drawable) imageRef.get();  
            if (drawable != null)  
                return drawable;  
        }  
  
        // Returns null at once; the image arrives later through DrawablePostTask, or as null
        // through EmptyImagePostTask.
        executor.submit(new LoadDrawableTask(this,imageUrl, mId, imageLoadListener));  
        return null;  
    }  
      
    /**
     * Downloads synchronously on the calling thread, skips both the disk and memory caches, and
     * posts the bytes to the handler; on IOException the listener is never called.
     */
    public final void loadImageNoCache(final String imageUrl , final ByteImageListener imageLoadListener){
    	 
    	try {
			byte[] gif = FileUtils.downFile(imageUrl);
			handler.post(new BytesPostTask(this,imageLoadListener, gif, imageUrl));
			 
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Returns bytes only when it had to download. If id.gif already exists the result is null, so
     * LoadGifTask posts nothing; loadGif reads files that already exist itself.
     */
    protected final byte[] loadGifFromDisk(String imageUrl, String path, int mId, ImageLoadListener2 imageLoadListener) {  
    	byte[] gif = null;
        try{
            new FileUtils();
            String id = ""+mId;
            File f =new File(path+File.separator+id+".gif");  
            if(!f.exists()){  
                FileUtils.creatSDDir(path);
                gif = downGifFile(imageUrl, path, id+"", imageLoadListener);     
            }
        }catch(Exception e){
        	e.printStackTrace();
        }
        return gif;   
    }
    
    /**
     * Uses the same buffered, throttled download as downFile, but writes fileName.gif and returns
     * the bytes. bs is assigned before the write, so a failed write still returns the data, while
     * a null stream or a failed read returns null.
     */
    public final byte[] downGifFile(String urlStr,String path,String fileName,ImageLoadListener2 imageLoadListener){
    	InputStream is = null;  
        ByteArrayOutputStream bos = null;
        byte[] bs = null;
        String dir = null;
        try {  
        	HttpEntity httpEntity = HttpUtil.getHttpEntity(urlStr);
        	
        	long length = httpEntity.getContentLength();
        	is = httpEntity.getContent();
		          
        	
            if (is != null) {  
                bos =new ByteArrayOutputStream();  
                // 临时数组  
                byte[] tmp =new byte[1024];  
                int c = 0;  
                int iProgress = 0;
                long currentTimeMillis = 0;
                long lastCallBackTime = 0;
                int lastStatus = 0;
            
                while ((c = is.read(tmp)) != -1) {  
                    bos.write(tmp, 0, c);

                    iProgress = iProgress + c;
                    currentTimeMillis = System.currentTimeMillis();
					int status = (int)(iProgress / (float) length * 100);
					
					// 每隔200ms或下载完成时回调进度，且进度只增不减
					if((currentTimeMillis - lastCallBackTime> 200 || (status == 100)) 
							&& imageLoadListener != null && status>lastStatus){
						imageLoadListener.onUpdate((int)(iProgress / (float) length * 100), urlStr);
						lastCallBackTime = currentTimeMillis;
						lastStatus = status;
					}
                }

                bs = bos.toByteArray();  
                dir = path + File.separator + fileName +".gif";
                File file = new File(dir);
                FileUtils.write(file, bs);
                bos.flush();  
                bos.close(); 
                is.close();
            }  
        } catch (Exception e) { 
        	 e.printStackTrace();

            try {
            	// Removes the partly written .gif when dir was already set.
            	AppUtils.deleteDir(dir);
            } catch (Exception e1) {
            	e1.printStackTrace();
            }  
        }finally{
        	try {
        		if (bos != null) {
        			bos.close(); 
				}
				
				if (is != null) {
					is.close();
				}	
			} catch (Exception e) {
				
			} 
        	
		}

        return bs;  

    }
    
    public final byte[] loadGif(  
            final String imageUrl, final int mId, final ImageLoadListener2 imageLoadListener) {  
        // A file that already exists is read on the calling thread; if reading fails, the method
        // falls through to a background download.
        File f =new File(filePath+File.separator+mId+".gif");  
        if(f.exists()){  
        	try {
				return FileUtils.readStream(new FileInputStream(f));
			} catch (Exception e) {
				e.printStackTrace();
			}   
        } 
        // Returns null; the bytes arrive later through GifPostTask.
        executor.submit(new LoadGifTask(this,imageUrl, mId, imageLoadListener));  
        return null;  
    }  
}
