package rallabex.shuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class ParseTest extends AppTest {

    private VideoParseActivity main;
    private String site;

    private void open(String posts) throws Exception {
        site = startSite("1.0", posts);
        main = reachMain(site);
    }

    /**
     * Reports 0 until the list has laid out children. Waiting for 3 therefore means the cards are
     * both bound and drawn.
     */
    private int imageCards() {
        RecyclerView list = find(main.getWindow().getDecorView(), RecyclerView.class).get(0);
        return list.getChildCount() > 0 ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void kuaishouVideoShowsTheResultAndIsRecorded() throws Exception {
        open(video("v1", "kuaishou", false));
        // The link sits inside other words, so the parse has to pick the URL out of the text.
        parse(main, "看看 " + site + "/kuaishou/v1 复制");
        waitFor(() -> shows(main, "标题v1"));
        waitFor(() -> !shows(main, "正在加载"));
        String line = history(main);
        // The line ends with 【时间】 and the current time, so only the part before the time is
        // compared.
        assertTrue(line, line.startsWith("【类型】视频【类型】【封面】" + site + "/media/v1/cover【封面】【标题】标题v1【标题】【作者】作者v1【作者】【平台】快手【平台】【链接】" + site + "/media/v1/video【链接】【时间】"));
    }

    @Test
    public void kuaishouImageSetOpensTheImageSheet() throws Exception {
        open(images("a1", "kuaishou", "i0", "i1", "i2"));
        parse(main, site + "/kuaishou/a1");
        waitFor(() -> shows(main, "全部下载"));
        waitFor(() -> imageCards() == 3);
        assertTrue(history(main).startsWith("【类型】图片【类型】【封面】http://tx2.a.yximgs.com:" + site.split(":")[2] + "/media/a1/image/0【封面】"));
    }

    @Test
    public void kuaishouVideoWithoutUrlGoesThroughTheWebPage() throws Exception {
        // webOnly makes the post carry no direct video URL, yet the recorded link is still
        // site/media/w1/video.
        open(video("w1", "kuaishou", true));
        parse(main, site + "/kuaishou/w1");
        waitFor(() -> shows(main, "标题w1"));
        assertTrue(history(main).contains("【作者】作者w1【作者】【平台】快手【平台】【链接】" + site + "/media/w1/video【链接】"));
    }

    @Test
    public void douyinVideoAndNote() throws Exception {
        open(video("d1", "douyin", false) + "," + images("n1", "douyin", "i0", "i1"));
        parse(main, "复制 " + site + "/douyin/d1 打开");
        waitFor(() -> shows(main, "标题d1"));
        // Douyin videos are recorded as the play URL with video_id, ratio=720p and line=0.
        assertTrue(history(main).contains("【平台】抖音【平台】【链接】" + site + "/douyin/play/?video_id=d1&ratio=720p&line=0【链接】"));

        parse(main, site + "/douyin/n1");
        waitFor(() -> shows(main, "全部下载"));
        waitFor(() -> imageCards() == 2);
        assertTrue(history(main).startsWith("【类型】图片【类型】【封面】" + site + "/media/n1/image/0【封面】【标题】图集n1【标题】"));
    }

    @Test
    public void otherLinksEmptyFieldsAndUnreadablePages() throws Exception {
        open(video("v1", "kuaishou", false));
        parse(main, "https://example.invalid/video/1");
        assertTrue(shows(main, "不支持此链接"));
        // The unsupported-link message is shown at once and then goes away on its own.
        waitFor(() -> !shows(main, "不支持此链接"));

        parse(main, "");
        assertEquals("请输入短视频链接", ShadowToast.getTextOfLatestToast());

        // For an id the site does not have, the loading text appears, then "解析错误" appears and goes
        // away, and nothing is written to history.
        parse(main, site + "/kuaishou/missing");
        assertTrue(shows(main, "正在加载"));
        waitFor(() -> shows(main, "解析错误"));
        waitFor(() -> !shows(main, "解析错误"));
        assertEquals("", history(main));

        WaitDialogWrapper dialog = new WaitDialogWrapper();
        dialog.setMessage("正在加载");
        dialog.show();
        // Calling the web path directly for v1 ends in "解析错误". The wait after it confirms that
        // both the dialog passed in and the error are gone.
        main.parseKuaishouWeb(site + "/kuaishou/v1", dialog);
        waitFor(() -> shows(main, "解析错误"));
        waitFor(() -> !shows(main, "正在加载") && !shows(main, "解析错误"));

        main.__urlTextField__.getView().setText(site + "/kuaishou/v1");
        click(main, "清除链接");
        // "清除链接" empties the link field.
        assertEquals("", main.__urlTextField__.getText());
    }

}
