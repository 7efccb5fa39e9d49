package rallabex.shuiyin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class DebugTest extends AppTest {
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void debug() throws Exception {
        String site = startSite("1.0", images("a1", "kuaishou", "i0", "i1", "i2"));
        VideoParseActivity main = reachMain(site);
        main.__urlTextField__.getView().setText(site + "/kuaishou/a1");
        click(main, "解析视频");
        System.out.println("AFTER CLICK");
        dump(main.getWindow().getDecorView(), "");
        waitFor(() -> shows(main, "全部下载"));
        for (int i = 0; i < 20; i++) { shadowOf(); Thread.sleep(50);} 
        System.out.println("AFTER SHEET");
        dump(main.getWindow().getDecorView(), "");
    }
    static void shadowOf() { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); }
}
