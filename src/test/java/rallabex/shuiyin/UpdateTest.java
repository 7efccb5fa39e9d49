/*
 * Checks the update prompt against the local site. A site version other than the app's brings up
 * 版本更新, whose buttons open /down/page in a browser or download the package and start its install,
 * while version "1.0" brings up nothing. An address with no listener ends in a failure toast.
 */
package rallabex.shuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import app.ui.component.ToastUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTest {

    @Test
    public void anotherVersionOffersTheUpdateAndInstallsIt() throws Exception {
        String site = startSite("1.1", "");
        VideoParseActivity main = reachMain(site);
        waitFor(() -> shows(main, "版本更新"));
        click(main, "浏览器更新");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // This is the 《跳转》 link that SiteStandIn puts in its /down/version.php reply.
        assertEquals(site + "/down/page", page.getDataString());

        click(main, "立即更新");
        waitFor(() -> shows(main, "安装"));
        File apk = new File(ToastUtils.getStorageDir(main) + "/闪清水印.apk");
        // The downloaded file holds the apk text from the site's data file, byte for byte.
        assertEquals("apk bytes", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The Chinese file name appears percent-encoded as UTF-8 in the content URI.
        assertEquals("content://rallabex.shuiyin.fileprovider/storage/%E9%97%AA%E6%B8%85%E6%B0%B4%E5%8D%B0.apk", install.getDataString());
    }

    @Test
    public void theSameVersionShowsNoDialog() throws Exception {
        VideoParseActivity main = reachMain(startSite("1.0", ""));
        long end = System.currentTimeMillis() + 1500;
        // waitFor serves only as a fixed 1.5 s pause, which gives a late dialog time to show.
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(shows(main, "版本更新"));
    }

    @Test
    public void anAddressThatDoesNotAnswerIsReported() throws Exception {
        // Port 1 on loopback normally has no listener, so the connection is refused.
        reachMain("http://127.0.0.1:1");
        waitFor(() -> "网络操作失败".equals(ShadowToast.getTextOfLatestToast()));
    }

}
