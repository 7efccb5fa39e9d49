/*
 * Tests the sheet shown after a successful parse, through taps on visible text. It covers copying
 * the title and link to the clipboard, toggling the preview by tapping its parent, and saving
 * covers, videos and images. Files are saved under the storage root in /闪清水印/下载. Every download
 * ends in a report that must be closed with "确定". Files saved earlier in a test stay in the
 * folder, so later checks include them.
 */
package rallabex.shuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.component.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class ResultSheetTest extends AppTest {

    private VideoParseActivity main;
    private String site;

    private void open(String posts, String link, String shown) throws Exception {
        site = startSite("1.0", posts);
        main = reachMain(site);
        parse(main, site + link);
        waitFor(() -> shows(main, shown));
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the current primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The saved files' contents, in name order. */
    private List<String> downloads(String suffix) throws Exception {
        File[] files = new File(ToastUtils.getStorageDir(main) + "/闪清水印/下载").listFiles();
        // listFiles gives no set order, so the files are sorted by path to get a fixed name order.
        Arrays.sort(files);
        List<String> contents = new ArrayList<>();
        for (File file : files) {
            if (file.getName().endsWith(suffix)) {
                contents.add(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            }
        }
        return contents;
    }

    /**
     * Waits for each report text in turn, then closes the report and waits until "确定" is gone, so
     * the next tap reaches the sheet.
     */
    private void downloadEnds(String... texts) throws Exception {
        for (String text : texts) {
            waitFor(() -> shows(main, text));
        }
        click(main, "确定");
        waitFor(() -> !shows(main, "确定"));
    }

    @Test
    public void videoSheetCopiesPlaysAndSaves() throws Exception {
        open(video("v1", "kuaishou", false), "/kuaishou/v1", "标题v1");
        click(main, "复制标题");
        assertEquals("标题v1", clipboard());
        assertEquals("已复制标题", ShadowToast.getTextOfLatestToast());
        click(main, "复制链接");
        assertEquals(site + "/media/v1/video", clipboard());
        assertEquals("已复制播放链接", ShadowToast.getTextOfLatestToast());

        VideoView preview = find(main.getWindow().getDecorView(), VideoView.class).get(0);
        assertTrue(preview.isPlaying());
        ((View) preview.getParent()).performClick();
        assertFalse(preview.isPlaying());
        ((View) preview.getParent()).performClick();
        assertTrue(preview.isPlaying());

        click(main, "保存封面图");
        downloadEnds("已下载完毕", "成功：1", "进度：1/1", "100%");
        // The saved bytes are the post's cover and video fields served by the site, so the file
        // contents match those fields.
        assertEquals(List.of("cover v1"), downloads(".png"));
        click(main, "保存视频");
        downloadEnds("已下载完毕", "成功：1");
        assertEquals(List.of("clean v1"), downloads(".mp4"));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        open(video("v1", "kuaishou", false), "/kuaishou/v1", "标题v1");
        // With the site stopped, the cover request fails and the report counts one failure.
        stopSite();
        click(main, "保存封面图");
        downloadEnds("下载失败……", "失败：1");
    }

    private RecyclerView imageList() {
        return find(main.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    private ImageView mark(int card) {
        // In layout order, the second ImageView of a card is its check mark.
        return find(imageList().getChildAt(card), ImageView.class).get(1);
    }

    @Test
    public void imagesAreSavedAllOrAsChosen() throws Exception {
        // The null image makes four entries. Only three can be saved, so the report reads 4/4 with
        // 3 successes and 1 failure.
        open(images("a1", "kuaishou", "i0", "i1", "i2", null), "/kuaishou/a1", "全部下载");
        waitFor(() -> imageList().getChildCount() > 1);
        // A card tapped before select mode does not narrow "全部下载", which still goes through all
        // four.
        imageList().getChildAt(1).performClick();
        click(main, "全部下载");
        downloadEnds("进度：4/4", "成功：3", "失败：1", "100%");
        assertEquals(List.of("i0", "i1", "i2"), downloads(".png"));

        click(main, "选择");
        assertTrue(shows(main, "取消"));
        assertTrue(shows(main, "选择下载"));
        waitFor(() -> mark(0).isShown() && mark(1).isShown());
        assertEquals(R.drawable.unchecked_icon, shadowOf(mark(1).getDrawable()).getCreatedFromResId());
        imageList().getChildAt(1).performClick();
        assertEquals(R.drawable.checked_icon, shadowOf(mark(1).getDrawable()).getCreatedFromResId());
        // The checked state survives a full rebind, so it is kept outside the card views.
        imageList().getAdapter().notifyDataSetChanged();
        idle();
        assertEquals(R.drawable.checked_icon, shadowOf(mark(1).getDrawable()).getCreatedFromResId());
        imageList().getChildAt(0).performClick();
        // Two taps on the same card select it and then clear it again.
        imageList().getChildAt(0).performClick();
        assertEquals(R.drawable.unchecked_icon, shadowOf(mark(0).getDrawable()).getCreatedFromResId());
        click(main, "选择下载");
        downloadEnds("进度：1/1", "成功：1");
        // Only card 1 is chosen, so one more "i1" file joins the three from the earlier download.
        assertEquals(List.of("i0", "i1", "i2", "i1"), downloads(".png"));

        click(main, "取消");
        assertTrue(shows(main, "全部下载"));
        // "取消" leaves select mode and hides the check marks again.
        waitFor(() -> !mark(0).isShown());
    }

}
