/*
 * Sets up a video screen that shows a scrolling comment strip. It reads a video path from the
 * launching intent's "url" extra and inflates the content layout. It then fills a list with fixed
 * text lines and hands it to a TextPager that scrolls them inside the scroll_bar_held container.
 * The send and back buttons get listener objects that are passed this activity, so they can reach
 * its fields. Playback is configured only when the url is non-null and non-empty; otherwise a long
 * toast is shown and the video view is left idle.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sky.manhua.comment.TextPager;

import java.util.ArrayList;

/**
 * 视频播放界面
 * */
public class VideoViewActivity extends Activity {
	/**
	 * Found by id in onCreate; its prepared and completion listeners are given this activity.
	 */
	MyVideoView videoView;
	/**
	 * Null when the intent carries no "url" extra; the check before playback handles both null and
	 * empty.
	 */
	private String videoUrl;
	EditText editText;
	/**
	 * Raw list of String lines; it is fully built before TextPager receives it.
	 */
	ArrayList scrollTexts;
	RelativeLayout containerLayout;
	/**
	 * Created once in onCreate and started right away.
	 */
	TextPager textScroller;

	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		videoUrl = this.getIntent().getStringExtra("url");
		// Must run before any findViewById call, since those look up views in the inflated layout
		// and would not find them otherwise.
		this.setContentView(R.layout.contentlayout);
		editText = (EditText) this.findViewById(R.id.comment_edittext);
		containerLayout = (RelativeLayout) this
				.findViewById(R.id.scroll_bar_held);
		// Fresh list per onCreate, so a recreated activity rebuilds it from scratch rather than
		// appending to an old one.
		scrollTexts = new ArrayList();
		// Each pass adds 119 strings, so after 500 passes the list holds 59,500 entries, all added
		// on the main thread before scrolling starts.
		for (int i = 0; i < 500; i++) {
			scrollTexts
					.add("举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("加州安纳伯格庄园拉开帷幕。据安纳举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("伯格庄园所在地的一份报纸《沙漠太举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("阳日报》报道，习近平主席的专机举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("将于当地时间本周四晚上抵达当地举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("的安大略国际机场。而奥巴马则在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("傍晚六点左右抵达当地的一个军民举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("两用机场，各自休整之后，当地时举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在举世瞩目的习奥会今天开始终于将在");
			scrollTexts
					.add("间的7号，两人将在安纳伯格庄园的国事访问之后将乘的国事访问之后将乘");
			scrollTexts
					.add("会晤。会晤结束之后，两人将会举的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘");
			scrollTexts
					.add("行联合记者会，向外界说明峰会的成的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘");
			scrollTexts
					.add("习近平入住度假村的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘");
			scrollTexts
					.add("习近平当地时间本周四结束对墨的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘的国事访问之后将乘");
			scrollTexts
					.add("西哥的国事访问之后将乘专机前往");
			scrollTexts
					.add("加州，据当地媒体报道，习近平抵");
			scrollTexts
					.add("达加州的时间在当地时间本周四傍");
			scrollTexts
					.add("晚的六点一刻左右。抵达之后，美");
			scrollTexts
					.add("国官员和当地海军陆战队的士兵将");
			scrollTexts
					.add("会迎接中方代表团。随后，中方代");
			scrollTexts
					.add("表团将前往科切拉山谷的印第");
			scrollTexts
					.add("安维尔斯凯悦度假村入住，而");
			scrollTexts
					.add("不是直接住在庄园里。该酒店离安");
			scrollTexts
					.add("纳伯格庄园不是很远，位于庄园的");
			scrollTexts
					.add("东南方向。该酒店和安纳伯格庄园");
			scrollTexts
					.add("一样，都是沙漠中的绿洲，占地45");
			scrollTexts
					.add("英亩，酒店里面也设有高尔夫球场，");
			scrollTexts.add("此外还有游泳池以及水疗中心。");
			scrollTexts.add("当地社区已经发表提醒公告，称");
			scrollTexts.add("在未来两天可能会因为安全以及交");
			scrollTexts.add("通管制等因素导致交通拥堵。同时，");
			scrollTexts.add("一些社区官员还提醒民众从周四傍");
			scrollTexts.add("晚五点开始不要去附近的健身中心");
			scrollTexts.add("活动。“我们也建议你避开附近的高");
			scrollTexts.add("速公路，如果可能的话重新规");
			scrollTexts.add("划自己的行程。”公告提醒说。");
			scrollTexts.add("除了和奥巴马会面之外，习近");
			scrollTexts.add("平还将会与加州州长布朗在本");
			scrollTexts.add("周六碰面。至于其它的日程");
			scrollTexts.add("安排，目前并未公布。");
			scrollTexts.add("至于美国总统奥巴马，他到达加州");
			scrollTexts.add("的时间可能会略早一点，根据");
			scrollTexts.add("最新的消息，奥巴马比习近平");
			scrollTexts.add("提前约半个小时到达。根据美");
			scrollTexts.add("国官方公布的消息，奥巴马周");
			scrollTexts.add("四下午一点左右从北卡罗来纳");
			scrollTexts.add("州出发前往加州，六点左右抵达加州");
			scrollTexts.add("何塞附近的一处机场。然后在");
			scrollTexts.add("晚上七点左右出席一场竞选活动。");
			scrollTexts.add("当地时间的本周五，奥巴马再乘飞");
			scrollTexts.add("机前往离安纳伯格庄园不远的棕榈泉");
			scrollTexts.add("国际机场。习奥会将在本周五的下午");
			scrollTexts.add("全球媒体重点关注");
			scrollTexts.add("对于本次习奥会，媒体的关注度很");
			scrollTexts.add("高。美英各大主流媒体都进行大篇幅");
			scrollTexts.add("，最新一期时代周刊的封面");
			scrollTexts.add("文章就是《中国如何看待世");
			scrollTexts.add("界》，称习近平在加州与奥");
			scrollTexts.add("巴马的会面从很多层面意味");
			scrollTexts.add("着中国已经成为美国的平等");
			scrollTexts.add("伙伴。文章认为，在过去的");
			scrollTexts.add("数十年里，当东方与西方");
			scrollTexts.add("相遇时，中国总是");
			scrollTexts.add("处于不平等的位置。但如");
			scrollTexts.add("今，随着中国的发展，中");
			scrollTexts.add("国将会获得与自己实力相匹");
			scrollTexts.add("配的国际地位。英国的《经济学家》");
			scrollTexts.add("焦习奥峰会，文章认为阳光");
			scrollTexts.add("之乡应该成为中美双方筹");
			scrollTexts.add("备更多峰会的一个机会。全");
			scrollTexts.add("球最大两个经济体的领袖以这");
			scrollTexts.add("种方式见面得太少是不同寻");
			scrollTexts.add("常的，同样不寻常的是这一代的美国");
			scrollTexts.add("人在中国事务上都算不得是重");
			scrollTexts.add("量级的人物，因");
			scrollTexts.add("此中方领导人在很多事务上");
			scrollTexts.add("都会听取美国前国务卿基辛");
			scrollTexts.add("格的建议，而非奥巴马的亲信顾问");
			scrollTexts.add("。当然，去嘲笑为了会谈而会谈的");
			scrollTexts.add("想法会很容易，但这样的会谈");
			scrollTexts.add("能够创造出一个相互信任甚");
			scrollTexts.add("至是友谊之网，这在危机爆发");
			scrollTexts.add("时会非常有用。同时，在晚上喝");
			scrollTexts.add("一杯之后进行的交谈对于拉近国家");
			scrollTexts.add("之间的关系其重要性远比外交官");
			scrollTexts.add("之间的沟通大得多");
			scrollTexts.add("英国《卫报》的文章则称，习");
			scrollTexts.add("奥峰会");
			scrollTexts.add("具有历史性，峰会要做的事情");
			scrollTexts.add("说是要创造新的世界秩序也不");
			scrollTexts.add("为过。文章援引前白宫亚洲事");
			scrollTexts.add("务高级主任贝德的话说，这次");
			scrollTexts.add("在安纳伯格庄园的会谈除了习");
			scrollTexts.add("奥两人之外，双方真正参加讨论的人");
			scrollTexts.add("怕每一方也只有五六人，比起");
			scrollTexts.add("正式的会谈有二三十人的规模");
			scrollTexts.add("要小得多。这是一种新形式的");
			scrollTexts.add("会谈，不仅将影响两国，还将影响世");
			scrollTexts.add("相关报道");
			scrollTexts.add("习近平夫妇参观玛雅金字塔");
			scrollTexts.add("晚报综合报道");
			scrollTexts.add("中国国家主席习近平6日结束访问墨");
			scrollTexts.add("西哥出发前往美国之前，到位");
			scrollTexts.add("于尤卡坦半岛半");
			scrollTexts.add("的奇琴伊察游览了著名古");
			scrollTexts.add("迹玛雅金字塔。");
			scrollTexts.add("奇琴伊察是古玛雅文化遗址，墨方6");
			scrollTexts.add("安排习近平夫妇在访问的最后一");
			scrollTexts.add("天参观玛雅文明的最高成就");
			scrollTexts.add("——玛雅金字塔。");
			scrollTexts.add("奇琴伊察古城建于公元七至");
			scrollTexts.add("十世纪，具玛雅文化特色，有金");
			scrollTexts.add("字塔神庙、柱廊殿堂等，以石雕刻");
			scrollTexts.add("装饰为主。习近平与夫人彭丽");
			scrollTexts.add("媛在墨西哥总统陪尼亚夫妇的陪同下");
			scrollTexts.add("一起参观，习近平夫妇也入乡");
			scrollTexts.add("随俗，接受了为他们预备的洁净仪式");
			scrollTexts.add("一群玛雅小孩也来为贵宾唱歌庆祝，");
			scrollTexts.add("还表演了传统舞蹈，平添了不少欢乐气氛，这也");
			scrollTexts.add("为习近平的墨西哥访问行程划上了圆满的句号。");
		}

		// Constructed only after the list is complete, with this activity as context and the
		// container it draws into.
		textScroller = new TextPager(scrollTexts, this, containerLayout);
		textScroller.start();
		// Both listeners are built with this activity, so they can use its fields such as
		// editText.
		this.findViewById(R.id.send_button).setOnClickListener(
				new VideoInputClickListener(this));
		this.findViewById(R.id.title_bar_back).setOnClickListener(
				new VideoCloseListener(this));
		videoView = (MyVideoView) this.findViewById(R.id.videoview);
		// Guards against both a missing extra (null) and an empty string; either way no playback
		// is configured.
		if (videoUrl != null && !videoUrl.equals("")) {
			// The true argument asks MediaController for fast-forward and rewind buttons.
			MediaController mediaController = new MediaController(this, true);
			mediaController.setVisibility(View.VISIBLE);
			// Registered before setVideoPath so the prepared callback cannot be missed once
			// loading begins.
			videoView.setOnPreparedListener(new VideoPreparedListener(this));
			// Minimum size comes from static width and height values kept on ApplicationContext.
			videoView.setMinimumHeight(ApplicationContext.dHeight);
			videoView.setMinimumWidth(ApplicationContext.dWidth);
			// Starts loading the given path; preparation finishes later and triggers the prepared
			// listener.
			videoView.setVideoPath(videoUrl);
			// 设置播放器
			videoView.setMediaController(mediaController);
			// 设置焦点
			videoView.requestFocus();
			// Called when playback reaches the end; like the other listeners it is given this
			// activity.
			videoView.setOnCompletionListener(new VideoCompletionListener(this));
		} else
			Toast.makeText(this, "视频地址为空", Toast.LENGTH_LONG).show();
	}
}
