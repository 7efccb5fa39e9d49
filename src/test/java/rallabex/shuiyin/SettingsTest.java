/*
 * Drives the side drawer of the main screen under Robolectric. Each test first opens the drawer
 * through openSettings, then taps its rows and checks the outcome: the drawer closing, a stored
 * theme colour, the parse history, the delete-downloads dialog, the share and contact intents, and
 * the two text pages. A row that starts another screen goes through row, which reads the started
 * intent from the main activity's shadow, checks its target class and builds that activity. The
 * main field is set only by openSettings, so each test calls it before anything else.
 */
package rallabex.shuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.component.DateUtils;
import app.ui.component.ResourceUtils;
import app.ui.component.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    private VideoParseActivity main;

    private VideoParseActivity openSettings() throws Exception {
        // The site answers version "1.0", which UpdateTest.theSameVersionShowsNoDialog shows
        // brings up no update dialog over the drawer; the posts v1 and d1 are the ones the history
        // test later parses.
        main = reachMain(startSite("1.0", video("v1", "kuaishou", false) + "," + video("d1", "douyin", false)));
        main.__leadingIcon__.getView().performClick();
        DrawerLayout drawer = main.__pageContainer1__.getView();
        // settled is called each time the condition is checked, so the slide moves on between
        // checks until the drawer counts as open.
        waitFor(() -> settled(drawer) && drawer.isDrawerOpen(Gravity.START));
        return main;
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as a frame would. */
    private static boolean settled(DrawerLayout drawer) {
        drawer.computeScroll();
        // Always true, so it only adds a scroll step to the condition it is and-ed with.
        return true;
    }

    /** Taps a settings row and opens the screen it starts. */
    private <T extends Activity> T row(String label, Class<T> screen) {
        click(main, label);
        // Takes the oldest started intent not yet read from the shadow's queue, so an intent left
        // unread by an earlier tap would be returned here instead.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the exact intent the row sent, so any extras reach it, and
        // setup takes it through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int color(View view) {
        // A theme colour is set either as a shape drawable or as a plain colour; any other
        // background fails the cast and so fails the test.
        return view.getBackground() instanceof GradientDrawable
                ? ((GradientDrawable) view.getBackground()).getColor().getDefaultColor()
                : ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theMenuOpensTheSidePageAndATapBesideItClosesIt() throws Exception {
        openSettings();
        DrawerLayout drawer = main.__pageContainer1__.getView();
        long now = SystemClock.uptimeMillis();
        // x lies 5 px inside the layout's right edge, which is outside the open start drawer as
        // long as the drawer is narrower than the layout.
        float x = drawer.getWidth() - 5, y = drawer.getHeight() / 2f;
        // A down and an up at the same point 50 ms apart form a tap on the scrim, and DrawerLayout
        // closes open drawers on such a tap.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> settled(drawer) && !drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void aNewThemeIsStoredMarkedAndReachesTheMainScreen() throws Exception {
        openSettings();
        ThemePickerActivity picker = row("设置主题", ThemePickerActivity.class);
        // The list fills after the screen starts, so the test waits for more than seven views
        // under it before it counts the seven direct rows.
        waitFor(() -> find(picker.themeList.getView(), View.class).size() > 7);
        assertEquals(7, picker.themeList.getView().getChildCount());
        assertEquals(6, views(picker, "未使用").size());
        assertEquals(1, views(picker, "已使用").size());
        click(picker, "墨青绿");
        assertEquals("#1A4D3B", ResourceUtils.getString("颜色数据", ""));
        assertEquals(Color.parseColor("#1A4D3B"), color(picker.listLayout.getView()));
        // Still six unused after the tap, so the in-use mark moved to the new theme rather than
        // being added a second time.
        assertEquals(6, views(picker, "未使用").size());
        assertTrue(picker.selectedItemText.getText().equals("已使用"));

        // Pausing and resuming the main screen lets it apply the stored colour, which is then
        // checked on the parse button and the accent bar.
        mainScreen.pause().resume();
        assertEquals(Color.parseColor("#1A4D3B"), color(main.__parseButton__.getView()));
        assertEquals(Color.parseColor("#1A4D3B"), color(main.__platformAccentBar__.getView()));
    }

    private static String title(View card) {
        return find(card, TextView.class).get(0).getText().toString();
    }

    @Test
    public void parseRecordsListTheHistoryNewestFirst() throws Exception {
        openSettings();
        ParseRecordActivity empty = row("解析记录", ParseRecordActivity.class);
        // With no history, the list gets no adapter at all rather than an empty one.
        assertNull(empty.listView.getView().getAdapter());

        // this.site is the local SiteStandIn started in openSettings; its two-part paths
        // /kuaishou/v1 and /douyin/d1 serve the two posts.
        String site = "http://127.0.0.1:" + this.site.port();
        parse(main, site + "/kuaishou/v1");
        // Waiting for v1 in the history before parsing d1 fixes the order of the two records,
        // which the newest-first check relies on.
        waitFor(() -> history(main).contains("标题v1"));
        parse(main, site + "/douyin/d1");
        waitFor(() -> history(main).contains("标题d1"));
        ParseRecordActivity records = row("解析记录", ParseRecordActivity.class);
        RecyclerView list = records.listView.getView();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("标题d1", title(list.getChildAt(0)));
        assertEquals("标题v1", title(list.getChildAt(1)));
        assertTrue(shows(records, "作者昵称：作者d1"));
        assertTrue(shows(records, "解析类型：视频"));
        assertTrue(shows(records, "解析平台：抖音"));
        assertTrue(shows(records, "解析时间：" + DateUtils.format("yyyy-MM-dd")));
        waitFor(() -> find(list, ImageView.class).get(0).getDrawable() != null);
    }

    @Test
    public void deletingDownloadsAsksFirstAndEmptiesTheFolder() throws Exception {
        openSettings();
        // createNewFile does not create parent folders, so the download folder must already exist
        // under the storage dir.
        File downloads = new File(ToastUtils.getStorageDir(main) + "/闪清水印/下载");
        File saved = new File(downloads, "1.png");
        assertTrue(saved.createNewFile());
        click(main, "删除下载");
        click(main, "取消");
        waitFor(() -> !shows(main, "删除下载缓存"));
        assertTrue(saved.exists());

        click(main, "删除下载");
        click(main, "确定删除");
        assertTrue(shows(main, "清理下载缓存中……"));
        waitFor(() -> shows(main, "清理缓存完成"));
        assertFalse(saved.exists());
        // Waiting for the done message to go away keeps it from being taken for the result of the
        // next clearing.
        waitFor(() -> !shows(main, "清理缓存完成"));

        // File.delete removes only an empty folder, so this succeeds once the folder has been
        // cleared; without the folder, the next clearing ends in 清理缓存失败.
        assertTrue(downloads.delete());
        click(main, "删除下载");
        click(main, "确定删除");
        waitFor(() -> shows(main, "清理缓存失败"));
    }

    @Test
    public void shareAndContactStartTheirIntents() throws Exception {
        openSettings();
        click(main, "分享软件");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(file.toString(), file.toString().startsWith("content://rallabex.shuiyin.fileprovider/storage/"));
        // Uri.decode turns the percent-encoded folder names back into text so they can be matched.
        assertTrue(Uri.decode(file.toString()).endsWith("/闪清水印/下载/1772820654984.png"));

        click(main, "联系作者");
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", chat.getDataString());
    }

    @Test
    public void privacyAndAgreementPagesShowTheirTextAndClose() throws Exception {
        openSettings();
        PrivacyPolicyPage privacy = row("隐私政策", PrivacyPolicyPage.class);
        // The shadow keeps the last HTML passed to loadDataWithBaseURL, which stands in for
        // reading what the WebView shows.
        assertTrue(shadowOf(privacy.contentView.getView()).getLastLoadDataWithBaseURL().data.contains("闪清水印 隐私政策"));
        assertEquals(Color.parseColor("#0099ff"), color(privacy.contentLayout.getView()));
        privacy.backIcon.getView().performClick();
        assertTrue(privacy.isFinishing());

        UserAgreementPage terms = row("服务协议", UserAgreementPage.class);
        WebView web = terms.agreementView.getView();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("闪清水印 用户服务协议"));
        assertEquals(Color.parseColor("#0099ff"), color(terms.colorPanel.getView()));
        // the agreement stands below the coloured panel, not beside it (WebView keeps no frame here)
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) web.getParent()).getOrientation());
        terms.closeIcon.getView().performClick();
        assertTrue(terms.isFinishing());
    }

}
