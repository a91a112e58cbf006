/*
 * Fills the Bitmap fields of entity objects with images. Each image is read from a cached JPEG in
 * the image_cache directory or, if that file is missing, downloaded through
 * ImageUtils.downloadBitmap, which also writes the cache file. A task built with one object
 * handles only that object and reports it through onRank(Object). A task built with a list walks
 * the copy in items and calls onRank(List) with the live list after each image, so the screen can
 * refresh as images arrive. type picks which getter supplies the URL and which field gets the
 * bitmap.
 */
package com.sky.manhua.comment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sky.manhua.entity.Article;
import com.sky.manhua.entity.Comment;
import com.sky.manhua.entity.Fun;
import com.sky.manhua.entity.JokePoint;
import com.sky.manhua.entity.PeopleCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载图片任务.
 * 下载任务的参数可以是一个集合，也可以是单个对象。
 * 图片先从本地缓存读取，没有则下载，Bitmap保存在各个对象中，完成后通过回调通知。
 */
public final class ImageLoadTask implements Runnable {
	
	/**
	 * The caller's list, passed back in each callback; the loop reads items instead.
	 */
	List list;
	/**
	 * The items of list as they were when the task was made. The loop walks this copy, as the
	 * screen may add to list while the images load.
	 */
	List items;
	RankCallback callback;
	String type;
	/**
	 * Set only by the single-object constructor; when non-null, run handles it and ignores any
	 * list.
	 */
	Object data;
	
	public ImageLoadTask(List list, RankCallback callback, String type) {
		this.list = list;
		// A null list leaves items null. In list mode a known type then throws on the loop, and
		// the catch calls onRank with the null list.
		this.items = list == null ? null : new ArrayList(list);
		this.callback = callback;
		this.type = type;
	}
	
	public ImageLoadTask(Object data, RankCallback callback, String type) {
		this.callback = callback;
		this.type = type;
		this.data = data;
	}
	
	@Override
	public final void run() {
		// 图片下载单元单个处理
		if(data != null){
			// Single-object mode. A type other than the three below makes no callback at all.
			try {
				if("article_face".equals(type)){
					Article article = ((Article)data);
					String url = article.getFaceImg();
					// The bracketed character class and "_" go to AppUtils.stringReplace to build
					// the cache file name from the URL. ImageUtils.downloadBitmap saves under the
					// same name plus ".jpeg", so the next run finds the file.
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						article.faceBitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						article.faceBitmap = bm;
					}
					// article has static type Article, so this resolves to onRank(Object), not
					// onRank(List).
					callback.onRank(article);
				}else if("article_smallPic".equals(type)){
					Article article = ((Article)data);
					String url = article.getSmallPicUrl();
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						article.smallPicBitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						article.smallPicBitmap = bm;
					}
					callback.onRank(article);
				}else if("people_center".equals(type)){
					PeopleCenter pc = ((PeopleCenter)data);
					String url = pc.getAvatar();
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						pc.bitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						pc.bitmap = bm;
					}
					callback.onRank(pc);
				}
			} catch (Exception e) {
				// A failure still reports the object, whose bitmap field may be unset, so the
				// caller is not left waiting.
				callback.onRank(data);
			}
			
			return;
		}
		
		// 批量图片下载单元集合处理
		try {
			if("jokepoint".equals(type)){
				for (JokePoint object : (List<JokePoint>)items) {
					JokePoint jokePoint = object;
					
					// jokepoint images use the URL with "-s1" appended, and the cache name comes
					// from that longer URL, so it differs from the name for the plain URL.
					String url = jokePoint.getPicUrl()+"-s1";
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");

					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						jokePoint.bitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						jokePoint.bitmap = bm;
					}
					// Called once per item with the whole live list, not the item, so the listener
					// redraws after each image.
					callback.onRank(list);
				}
				// Returns early only to skip the type checks below. An unknown type in list mode
				// runs no loop and makes no callback.
				return;
			}
			if("article_face".equals(type)){
				for (Article article : (List<Article>)items) {
					String url = article.getFaceImg();
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						article.faceBitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						article.faceBitmap = bm;
					}
					callback.onRank(list);
				}
			}else if("article_smallPic".equals(type)){
				for (Article article : (List<Article>)items) {
					String url = article.getSmallPicUrl();
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						article.smallPicBitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						article.smallPicBitmap = bm;
					}
					callback.onRank(list);
				}
			}else if("comment".equals(type)){
				for (Comment comment : (List<Comment>)items) {
					String url = comment.getFaceImage();
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						comment.bitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						comment.bitmap = bm;
					}
					callback.onRank(list);
				}
			}else if("funs".equals(type)){
				for (Fun object : (List<Fun>)items) {
					Fun fun = object;
					
					String url = fun.getPhoto();
					String name = AppUtils.stringReplace(url, "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%;*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\uff0c\u3001\uff1f]", "_");
					
					File file = new File(ImageUtils.getDir(name + ".jpeg"));
					if (file.exists()){
						Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());
						fun.bitmap = bm;
					}else{
						Bitmap bm = ImageUtils.downloadBitmap(url, name);
						fun.bitmap = bm;
					}
					callback.onRank(list);
				}
			}
		} catch (Exception e) {
			// An exception stops the loop, leaving later items without bitmaps, and reports the
			// list once. list has static type List, so onRank(List) is chosen even when list is
			// null.
			callback.onRank(list);
		}
        
	}

}
