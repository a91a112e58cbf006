/*
 * Shows a GIF chosen by the launching intent, with a close button, a comment box and a scrolling
 * block of text below it. onCreate inflates the layout and reads the "url" and "id" extras. It
 * asks ImageLoader2 for the GIF bytes, passing a callback bound to this activity; bytes returned
 * at once go straight into the GifView and hide the loading panel. It then fills a list of text
 * lines and hands it, with the scroll container, to a TextPager that is started at the end. The
 * close, add and load listeners and the handler are separate classes, and each is given this
 * activity.
 */
package com.telrivo.naocanduihua;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sky.manhua.comment.ImageLoader2;
import com.sky.manhua.comment.TextPager;

import java.util.ArrayList;

public class GifViewActivity extends Activity {
    /**
     * These view fields and gifData have no access modifier, so other classes in this package,
     * such as the listeners and handler given this activity, can read them.
     */
    GifView gifView;
    LinearLayout loadingLayout;
    TextView statusText;
    EditText commentInput;
    RelativeLayout scrollContainer;

    // Gif 数据
    byte[] gifData;

    /**
     * Set from the launching intent in onCreate; it is null when the "url" extra is absent.
     */
    private String url;
    /**
     * Falls back to 0 when the "id" extra is missing, and is passed together with url to the
     * loader.
     */
    private int id;

    /**
     * Raw list of strings, built once in onCreate before the pager that reads it is created.
     */
    ArrayList textLines;
    TextPager textScroller;

    /**
     * Created during field initialisation, so it exists before onCreate runs; it is constructed
     * with this activity.
     */
    Handler uiHandler = new GifViewHandler(this);

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Must run before every findViewById call below, because the views only exist once this
        // layout is inflated.
        setContentView(R.layout.gif_view_layout);

        gifView = (GifView) findViewById(R.id.gifImg);

        // Both extras are read before the loader call further down, which needs them.
        url = getIntent().getStringExtra("url");
        id = getIntent().getIntExtra("id", 0);

        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        statusText = (TextView) findViewById(R.id.gifTitle);

        // The close listener receives this activity rather than a copy of any view.
        findViewById(R.id.gifViewCloseBtn).setOnClickListener(new GifViewCloseListener(this));

        // 加载 Gif 图片
        gifData = ImageLoader2.getInstance().loadGif(url, id, new GifViewLoadCallback(this));
        // A null result leaves gifData null, the loading panel visible and the GifView without
        // data at this point. Only bytes returned directly by loadGif are shown here.
        if (gifData != null) {
            gifView.initMovie(gifData);
            loadingLayout.setVisibility(View.GONE);
        }

        // Both views must be looked up here, because scrollContainer is passed to the pager below
        // and commentInput is read through this activity.
        commentInput = (EditText) findViewById(R.id.commentInputBox);
        scrollContainer = (RelativeLayout) findViewById(R.id.scrollTextContainer);
        textLines = new ArrayList();
        // Each pass appends the same 121 lines, so 58 passes give 58 × 121 = 7018 entries. All of
        // them are held in memory before the pager starts.
        for (int i = 0; i < 58; i++) {
            textLines.add("举世瞩目的习奥会今天开始终于将在加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳");
            textLines.add("加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳");
            textLines.add("伯格庄园所在地的一份报纸《沙漠太加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳");
            textLines.add("阳日报》报道，习近平主加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳席的专机");
            textLines.add("将于当地时间本周四晚加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳上抵达当地");
            textLines.add("的安大略国际机场。加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳加州安纳伯格庄园拉开帷幕。据安纳而奥巴马则在");
            textLines.add("傍晚六点左右抵达加州安纳伯格庄园拉开帷幕。据安纳当地的一个军民");
            textLines.add("两用机场，各自休整之后，当地时");
            textLines.add("间的7号，两人将在安纳伯格庄园");
            textLines.add("会晤。会晤结束之后，两人将会举");
            textLines.add("行联合记者会，向外界说明峰会的成");
            textLines.add("习近平入住度假村");
            textLines.add("习近平当地时间本周四结束对墨");
            textLines.add("西哥的国事访问之后将乘专机前往");
            textLines.add("加州，据当地媒体报道，习近平抵");
            textLines.add("达加州的时间在当地时间本周四傍");
            textLines.add("晚的六点一刻左右。抵达之后，美");
            textLines.add("国官员和当地海军陆战队的士兵将");
            textLines.add("会迎接中方代表团。随后，中方代");
            textLines.add("表团将前往科切拉山谷的印第");
            textLines.add("安维尔斯凯悦度假村酒店入住，而");
            textLines.add("不是直接住在庄园里。该酒店离安");
            textLines.add("纳伯格庄园不是很远，位于庄园的");
            textLines.add("东南方向。该酒店和安纳伯格庄园");
            textLines.add("一样，都是沙漠中的绿洲，占地45");
            textLines.add("英亩，酒店里面也设有高尔夫球场，");
            textLines.add("此外还有游泳池以及水疗中心。");
            textLines.add("当地社区已经发表提醒公告，称");
            textLines.add("在未来两天可能会因为安全以及交");
            textLines.add("通管制等因素导致交通拥堵。同时，");
            textLines.add("一些社区官员还提醒民众从周四傍");
            textLines.add("晚五点开始不要去附近的健身中心");
            textLines.add("活动。“我们也建议你避开附近的高");
            textLines.add("速公路，如果可能的话重新规");
            textLines.add("划自己的行程。”公告提醒说。");
            textLines.add("除了和奥巴马会面之外，习近");
            textLines.add("平还将会与加州州长布朗在本");
            textLines.add("周六碰面。至于其它的日程");
            textLines.add("安排，目前并未公布。");
            textLines.add("至于美国总统奥巴马，他到达加州");
            textLines.add("的时间可能会略早一点，根据");
            textLines.add("最新的消息，奥巴马比习近平");
            textLines.add("提前约半个小时到达。根据美");
            textLines.add("国官方公布的消息，奥巴马周");
            textLines.add("四下午一点左右从北卡罗来纳");
            textLines.add("州出发前往加州，六点左右抵达加州");
            textLines.add("何塞附近的一处机场。然后在");
            textLines.add("晚上七点左右出席一场竞选活动。");
            textLines.add("当地时间的本周五，奥巴马再乘飞");
            textLines.add("机前往离安纳伯格庄园不远的棕榈泉");
            textLines.add("国际机场。习奥会将在本周五的下午");
            textLines.add("全球媒体重点关注");
            textLines.add("对于本次习奥会，媒体的关注度很");
            textLines.add("高。美英各大主流媒体都进行大篇幅");
            textLines.add("，最新一期时代周刊的封面");
            textLines.add("文章就是《中国如何看待世");
            textLines.add("界》，称习近平在加州与奥");
            textLines.add("巴马的会面从很多层面意味");
            textLines.add("着中国已经成为美国的平等");
            textLines.add("伙伴。文章认为，在过去的");
            textLines.add("数十年里，当东方与西方");
            textLines.add("相遇时，中国总是");
            textLines.add("处于不平等的位置。但如");
            textLines.add("今，随着中国的发展，中");
            textLines.add("国将会获得与自己实力相匹");
            textLines.add("配的国际地位。英国的《经济学家》");
            textLines.add("焦习奥峰会，文章认为阳光");
            textLines.add("之乡应该成为中美双方筹");
            textLines.add("备更多峰会的一个机会。全");
            textLines.add("球最大两个经济体的领袖以这");
            textLines.add("种方式见面得太少是不同寻");
            textLines.add("常的，同样不寻常的是这一代的美国");
            textLines.add("人在中国事务上都算不得是重");
            textLines.add("量级的人物，因");
            textLines.add("此中方领导人在很多事务上");
            textLines.add("都会听取美国前国务卿基辛");
            textLines.add("格的建议，而非奥巴马的亲信顾问");
            textLines.add("。当然，去嘲笑为了会谈而会谈的");
            textLines.add("想法会很容易，但这样的会谈");
            textLines.add("能够创造出一个相互信任甚");
            textLines.add("至是友谊之网，这在危机爆发");
            textLines.add("时会非常有用。同时，在晚上喝");
            textLines.add("一杯之后进行的交谈对于拉近国家");
            textLines.add("之间的关系其重要性远比外交官");
            textLines.add("之间的沟通大得多");
            textLines.add("英国《卫报》的文章则称，习");
            textLines.add("奥峰会");
            textLines.add("具有历史性，峰会要做的事情");
            textLines.add("说是要创造新的世界秩序也不");
            textLines.add("为过。文章援引前白宫亚洲事");
            textLines.add("务高级主任贝德的话说，这次");
            textLines.add("在安纳伯格庄园的会谈除了习");
            textLines.add("奥两人之外，双方真正参加讨论的人");
            textLines.add("怕每一方也只有五六人，比起");
            textLines.add("正式的会谈有二三十人的规模");
            textLines.add("要小得多。这是一种新形式的");
            textLines.add("会谈，不仅将影响两国，还将影响世");
            textLines.add("相关报道");
            textLines.add("习近平夫妇参观玛雅金字塔");
            textLines.add("晚报综合报道");
            textLines.add("中国国家主席习近平6日结束访问墨");
            textLines.add("西哥出发前往美国之前，到位");
            textLines.add("于尤卡坦半岛半");
            textLines.add("的奇琴伊察游览了著名古");
            textLines.add("迹玛雅金字塔。");
            textLines.add("奇琴伊察是古玛雅文化遗址，墨方6");
            textLines.add("安排习近平夫妇在访问的最后一");
            textLines.add("天参观玛雅文明的最高成就");
            textLines.add("——玛雅金字塔。");
            textLines.add("奇琴伊察古城建于公元七至");
            textLines.add("十世纪，具玛雅文化特色，有金");
            textLines.add("字塔神庙、柱廊殿堂等，以石雕刻");
            textLines.add("装饰为主。习近平与夫人彭丽");
            textLines.add("媛在墨西哥总统陪尼亚夫妇的陪同下");
            textLines.add("一起参观，习近平夫妇也入乡");
            textLines.add("随俗，接受了为他们预备的洁净仪式");
            textLines.add("一群玛雅小孩也来为贵宾唱歌庆祝，");
            textLines.add("还表演了传统舞蹈，平添了");
            textLines.add("不少欢乐气氛，这也");
            textLines.add("为习近平的墨西哥访问行");
            textLines.add("程划上了圆满的句号。");
        }

        // The list must already be complete and the container already looked up, since the pager
        // receives both when it is built.
        textScroller = new TextPager(textLines, this, scrollContainer);
        // Called last in the text setup, after the pager has both its lines and its container.
        textScroller.start();

        // By this point commentInput has been looked up; the add listener is given this activity.
        findViewById(R.id.commentAddBtn).setOnClickListener(new GifViewAddClickListener(this));
    }
}
