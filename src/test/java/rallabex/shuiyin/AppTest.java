package rallabex.shuiyin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.component.ResourceUtils;
import app.ui.component.ToastUtils;
import app.util.data.FileUtils;
import standin.SiteStandIn;

/**
 * Shared steps of the job tests: the stand-in for the sites, the way to the main screen, and
 * looking up what a screen shows.
 */
public abstract class AppTest {

    protected SiteStandIn site;
    protected ActivityController<VideoParseActivity> mainScreen;

    @After
    public void stopSite() {
        if (site != null) {
            site.stop();
        }
    }

    /** Starts the stand-in on a free port with the given posts and update version. */
    protected String startSite(String version, String posts) throws IOException {
        File data = File.createTempFile("posts", ".json");
        try (FileWriter out = new FileWriter(data, java.nio.charset.StandardCharsets.UTF_8)) {
            out.write("{\"update\":{\"version\":\"" + version + "\",\"apk\":\"apk bytes\"},\"posts\":[" + posts + "]}");
        }
        site = SiteStandIn.start(0, data);
        return "http://127.0.0.1:" + site.port();
    }

    protected static String video(String id, String site, boolean webOnly) {
        return new JSONObject(java.util.Map.of("id", id, "site", site, "kind", "video", "title", "标题" + id,
                "author", "作者" + id, "cover", "cover " + id, "video", "clean " + id,
                "webOnly", webOnly)).toString();
    }

    protected static String images(String id, String site, String... images) {
        StringBuilder list = new StringBuilder();
        for (String image : images) {
            list.append(list.length() > 0 ? "," : "").append(image == null ? "null" : JSONObject.quote(image));
        }
        return "{\"id\":\"" + id + "\",\"site\":\"" + site + "\",\"kind\":\"images\",\"title\":\"图集" + id
                + "\",\"author\":\"作者" + id + "\",\"images\":[" + list + "]}";
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds, for at most 15 seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    protected static ArrayList<View> views(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    protected static boolean shows(Activity activity, String text) {
        for (View v : views(activity, text)) {
            if (v.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Taps the shown view whose text is exactly the given text: the tap goes to it or the first clickable view holding it. */
    protected static void click(Activity activity, String text) {
        for (View v : views(activity, text)) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                idle();
                return;
            }
        }
        fail("no view shows " + text);
    }

    /**
     * Gives the app an empty storage root, and all-files access or not. The root keeps its path
     * from test to test, as FileProvider keeps the first one it sees.
     */
    protected static void allFilesAccess(boolean granted) throws IOException {
        java.nio.file.Path root = new File("target/test-storage").getAbsoluteFile().toPath();
        if (Files.exists(root)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(root)) {
                files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(root);
        ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageDirectory(root);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Puts the text in the link field and taps 解析视频. */
    protected static void parse(VideoParseActivity main, String text) {
        main.__urlTextField__.getView().setText(text);
        click(main, "解析视频");
    }

    protected static String history(Activity activity) {
        return FileUtils.readFile(ToastUtils.getStorageDir(activity) + "/闪清水印/配置/浏览记录.txt", "UTF-8");
    }

    /** Every view of the given class under root, in layout order. */
    protected static <T extends View> ArrayList<T> find(View root, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Launches the app, agrees, and returns the main screen it opens; updates are asked of siteUrl. */
    protected VideoParseActivity reachMain(String siteUrl) throws Exception {
        allFilesAccess(true);
        AgreementActivity launch = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        ResourceUtils.putString("更新地址", siteUrl + "/down/version.php");
        idle();
        click(launch, "同意并接受");
        waitFor(() -> launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("VideoParseActivity"));
        mainScreen = Robolectric.buildActivity(VideoParseActivity.class, next).setup();
        return mainScreen.get();
    }

}
