/*
 * Turns a JSON array of categories, each with an id, a title and an img array of URL strings, into
 * FaceCategory objects holding FaceImage entries.
 */
package com.sky.manhua.maker.upload;

import com.sky.manhua.comment.AppUtils;
import com.sky.manhua.maker.bean.FaceCategory;
import com.sky.manhua.maker.bean.FaceImage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaceCategoryParser {
	
	public static ArrayList getFaceCategory(String content) {
		ArrayList list = null;
		// Null or empty content returns null rather than an empty list.
		if (content != null && !"".equals(content)) {
			list = new ArrayList();
			try {
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					FaceCategory category = new FaceCategory();
					category.setId(object.getInt("id"));
					category.setName(object.getString("title"));
					ArrayList images = new ArrayList();
					JSONArray array_child = object.getJSONArray("img");
					for (int j = 0; j < array_child.length(); j++) {
						FaceImage image = new FaceImage();
						image.setUrl(array_child.getString(j));
						// The name joins the category and image indexes as text; for example,
						// category 2 and image 5 give "25".
						image.setName(i + "" + j);
						images.add(image);
						AppUtils.log("face", image.toString());
					}
					category.setCount(array_child.length());
					category.setImages(images);
					list.add(category);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				list = null;
			}
		}
		return list;
	}
}
