/*
 * Holds the views of one article row of TopicDetailAdapter, so getView looks up each widget once
 * per inflated row and reuses them when the row is recycled.
 */
package com.sky.manhua.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrivo.naocanduihua.R;

/**
 * 列表项存储类,提高效率
 * 
 * 
 */
final class ArticleViewHolder3 {

	/** 标题 **/
	TextView title;

	/** 内容 **/
	TextView content;

	/** 分割线 **/
	TextView divider;

	/** 顶的数目 **/
	TextView likeCountView;

	/** 踩那个的数目 **/
	TextView caiCountView;

	/** 评论数目 **/
	TextView commentCountView;

	/** 作者名字 **/
	TextView authorName;

	/** 视图 **/
	ImageView picture;
	/**
	 * Adapter that created this holder.
	 */
	final TopicDetailAdapter adapter;

	/**
	 * 构造实例
	 * 
	 * @param view
	 *            当前视图
	 */
	public ArticleViewHolder3(final TopicDetailAdapter adapter, final View view) {
		this.adapter = adapter;
		// Each lookup runs against the row inflated from article_listview_item; getView writes to
		// every one of these fields, so each id must exist in that layout.
		this.title = (TextView) view
				.findViewById(R.id.detail_holder_talent_title);
		this.content = (TextView) view
				.findViewById(R.id.detail_holder_comment_content);
		this.divider = (TextView) view.findViewById(R.id.detail_holder_divider);
		this.likeCountView = (TextView) view
				.findViewById(R.id.article_holder_dingcount);
		this.caiCountView = (TextView) view
				.findViewById(R.id.article_holder_caicount);
		this.commentCountView = (TextView) view
				.findViewById(R.id.detail_holder_commentcount);
		this.authorName = (TextView) view
				.findViewById(R.id.detail_holder_author);
		this.picture = (ImageView) view.findViewById(R.id.detail_holdert_thumbnail);
	}
}
