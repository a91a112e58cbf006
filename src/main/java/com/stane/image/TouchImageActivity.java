/*
 * Walks the folder given as "filePath" and its subfolders for image files, then sorts them by
 * page. It shows one page at a time, and the prev/next buttons move the index. Every page change
 * decodes a downsampled bitmap, and the previous bitmap is recycled only after the view holds the
 * new one. With no images, both buttons are disabled.
 */
package com.stane.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telrivo.naocanduihua.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * 离线漫画阅读：显示Intent里"filePath"文件夹（解压后的离线包）中的图片，按页码顺序一页一页看，
 * 上一页/下一页翻页，图片可以缩放。
 */
public class TouchImageActivity extends Activity implements View.OnClickListener {
	/**
	 * Every image found under the folder, in page order after onCreate sorts them.
	 */
	private final ArrayList<File> images = new ArrayList<File>();
	/**
	 * Position of the page shown; onClick steps it, and showPage sets it.
	 */
	private int index;
	private TouchImageView imageView;
	private TextView pageText;
	private Button prevButton;
	private Button nextButton;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_touch_image);
		imageView = (TouchImageView) findViewById(R.id.touch_image);
		pageText = (TextView) findViewById(R.id.page_text);
		prevButton = (Button) findViewById(R.id.prev_page);
		nextButton = (Button) findViewById(R.id.next_page);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		String filePath = getIntent().getStringExtra("filePath");
		if (filePath != null) {
			findImages(new File(filePath));
		}
		// Sorting by pageKey groups files by folder, and within a folder numeric names sort by
		// value.
		Collections.sort(images, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return pageKey(a).compareTo(pageKey(b));
			}
		});
		if (images.isEmpty()) {
			Toast.makeText(this, "没有可以阅读的图片", Toast.LENGTH_SHORT).show();
			pageText.setText("0/0");
			prevButton.setEnabled(false);
			nextButton.setEnabled(false);
		} else {
			showPage(0);
		}
	}

	/** 排序用：文件名是数字的补足前导0，10.png 排在 9.png 后面 */
	private static String pageKey(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Example: "9.png" becomes 29 zeros plus "9.png", and "10.png" becomes 28 zeros plus
		// "10.png", so text comparison sorts them by value.
		if (name.substring(0, dot).matches("\\d+")) {
			name = String.format(Locale.US, "%30s", name.substring(0, dot)).replace(' ', '0') + name.substring(dot);
		}
		return file.getParent() + "/" + name;
	}

	/** 收集文件夹（含子文件夹）里的图片文件 */
	private void findImages(File dir) {
		// listFiles gives null for a path that is not a readable directory, and that path is
		// skipped.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				findImages(file);
			} else {
				String name = file.getName().toLowerCase(Locale.US);
				// The extension check is case-insensitive because the name was lowercased.
				if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
						|| name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
					images.add(file);
				}
			}
		}
	}

	private void showPage(int position) {
		index = position;
		String path = images.get(position).getAbsolutePath();
		// 大图按屏幕宽度缩小取样，免得内存不够
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// The width limit is twice the screen width.
		int maxWidth = getResources().getDisplayMetrics().widthPixels * 2;
		options.inSampleSize = 1;
		// Example: a 5000 px wide image with a limit of 2160 tries 1, then 2 (2500 is still too
		// wide), then 4 (1250), so inSampleSize is 4.
		while (options.outWidth / options.inSampleSize > maxWidth) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		// The old bitmap is recycled only after the view has the new one, so the view never draws
		// a recycled bitmap.
		Bitmap old = bitmap;
		bitmap = BitmapFactory.decodeFile(path, options);
		imageView.setImageBitmap(bitmap);
		if (old != null) {
			old.recycle();
		}
		// The page counter and buttons still update when decoding fails, so the reader can move
		// past a bad file.
		if (bitmap == null) {
			Toast.makeText(this, "图片无法显示", Toast.LENGTH_SHORT).show();
		}
		pageText.setText((position + 1) + "/" + images.size());
		prevButton.setEnabled(position > 0);
		nextButton.setEnabled(position < images.size() - 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.prev_page:
			if (index > 0) {
				showPage(index - 1);
			}
			break;
		case R.id.next_page:
			if (index < images.size() - 1) {
				showPage(index + 1);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The drawable is detached before recycling so the view stops referencing the bitmap.
		imageView.setImageDrawable(null);
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
