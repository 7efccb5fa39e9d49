/*
 * Checks AgreementActivity through its stored "协议" value. A first launch shows the agreement and
 * stores "不同意". Agreeing stores "同意", finishes the screen and starts VideoParseActivity, and later
 * launches skip the dialog. Declining keeps "不同意", so the dialog returns. Without all-files
 * access, the screen opens the settings page for this package and closes if that is cancelled.
 * Each test first calls allFilesAccess, which resets storage and sets the access mode.
 */
package rallabex.shuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import app.ui.component.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    /**
     * setup brings the activity to resumed. idle then runs what it posted, such as showing the
     * dialog.
     */
    private AgreementActivity launch() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingOpensTheMainScreen() throws Exception {
        allFilesAccess(true);
        AgreementActivity activity = launch();
        assertTrue(shows(activity, "用户协议和隐私政策"));
        assertTrue(shows(activity, "《用户协议》"));
        assertTrue(shows(activity, "暂不同意"));
        // A first launch writes its defaults before anything is tapped.
        assertEquals("#0099ff", ResourceUtils.getString("颜色数据", ""));
        assertEquals("不同意", ResourceUtils.getString("协议", ""));

        String site = startSite("1.0", "");
        // The update check after agreeing is sent to the local test site on 127.0.0.1.
        ResourceUtils.putString("更新地址", site + "/down/version.php");
        click(activity, "同意并接受");
        assertEquals("同意", ResourceUtils.getString("协议", ""));
        // The progress is already 100 right after the tap, before the screen finishes.
        assertEquals(100, activity.previewView.getProgress());
        waitFor(() -> !shows(activity, "同意并接受"));
        waitFor(() -> activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoParseActivity.class.getName(), main.getComponent().getClassName());

        // With "同意" stored, the second launch finishes by itself without showing the dialog.
        AgreementActivity again = launch();
        assertFalse(shows(again, "用户协议和隐私政策"));
        waitFor(() -> again.isFinishing());
    }

    @Test
    public void decliningClosesAndTheNextLaunchAsksAgain() throws Exception {
        allFilesAccess(true);
        AgreementActivity activity = launch();
        click(activity, "暂不同意");
        assertTrue(activity.isFinishing());
        assertEquals("不同意", ResourceUtils.getString("协议", ""));
        // The decline left "不同意" stored, so a fresh launch shows the dialog again.
        assertTrue(shows(launch(), "用户协议和隐私政策"));
    }

    @Test
    public void withoutAllFilesAccessTheScreenAsksAndClosesOnReturn() throws Exception {
        allFilesAccess(false);
        AgreementActivity activity = launch();
        // Without access, the launch itself starts the settings intent, addressed as
        // package:rallabex.shuiyin.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertEquals("package:rallabex.shuiyin", ask.getDataString());
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());

        allFilesAccess(true);
        AgreementActivity granted = launch();
        // With access granted, no settings intent is started. A RESULT_OK handed to this screen
        // does not close it.
        assertNull(shadowOf(granted).getNextStartedActivity());
        shadowOf(granted).receiveResult(ask, Activity.RESULT_OK, null);
        assertFalse(granted.isFinishing());
    }

}
