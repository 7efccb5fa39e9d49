/*
 * Pins down behaviour that the app's screens rely on. StringUtils tag extraction, bounded search,
 * null-tolerant equality, inclusive substring and first-or-all regex replacement are checked. Also
 * checked: ViewComponent size strings at xhdpi, where 1dp is 2px, and the clamping and sweep of
 * ProgressWidget. These are plain calls with no activity or site.
 */
package rallabex.shuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.view.View;

import app.ui.component.ViewComponent;
import app.util.text.StringUtils;

/**
 * The rules of the shared parts the jobs rest on: text helpers, sizes, and the progress ring.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class RulesTest {

    @Test
    public void substringBetweenKeepsOrDropsTheTags() {
        // Only the first pair of tags counts. true keeps the tags in the result and false drops
        // them.
        assertEquals("[a]", StringUtils.substringBetween("x[a]y[b]", "[", "]", true));
        assertEquals("a", StringUtils.substringBetween("x[a]y[b]", "[", "]", false));
        // When the open and close tags are the same, the close tag is searched for after the open
        // tag, giving the whole tagged field.
        assertEquals("【作者】abc【作者】", StringUtils.substringBetween("【标题】t【标题】【作者】abc【作者】", "【作者】", "【作者】", true));
        assertEquals("", StringUtils.substringBetween("x[]y", "[", "]", false));
    }

    @Test
    public void substringBetweenWithAnEmptyCloseTagRunsToTheEnd() {
        // An empty close tag runs to the end. "a" is found at index 1, so the text without the tag
        // is "=1&b=2".
        assertEquals("=1&b=2", StringUtils.substringBetween("?a=1&b=2", "a", "", false));
        assertEquals("a=1&b=2", StringUtils.substringBetween("?a=1&b=2", "a", "", true));
    }

    @Test
    public void substringBetweenWithAMissingTagIsEmpty() {
        assertEquals("", StringUtils.substringBetween("x[a", "[", "]", false));
        assertEquals("", StringUtils.substringBetween("xa]", "[", "]", true));
        // A close tag found only before the open tag counts as missing.
        assertEquals("", StringUtils.substringBetween("]a[", "[", "]", false));
    }

    @Test
    public void indexOfStaysInsideItsBounds() {
        // The search starts at index 2, so "bc" at 1 is skipped and the one at 4 is found. A start
        // below 0 or past the end, an empty needle and an empty text all give -1.
        assertEquals(4, StringUtils.indexOf("abcabc", "bc", 2));
        assertEquals(-1, StringUtils.indexOf("abc", "a", -1));
        assertEquals(-1, StringUtils.indexOf("abc", "a", 4));
        assertEquals(-1, StringUtils.indexOf("abc", "", 0));
        assertEquals(-1, StringUtils.indexOf("", "a", 0));
        assertEquals(-1, StringUtils.indexOf("abc", "c", 3));
    }

    @Test
    public void equalityToleratesNulls() {
        assertTrue(StringUtils.equals(null, null));
        assertFalse(StringUtils.equals(null, "a"));
        assertFalse(StringUtils.equals("a", null));
        assertTrue(StringUtils.equals("a", "a"));
        assertFalse(StringUtils.notEquals(null, null));
        assertTrue(StringUtils.notEquals(null, "a"));
        assertTrue(StringUtils.notEquals("a", null));
        assertFalse(StringUtils.notEquals("a", "a"));
    }

    @Test
    public void substringIncludesItsEnd() {
        // The end index is inclusive: 0 to 4 gives five characters, and 11 to 11 gives the last
        // one.
        assertEquals("Hello", StringUtils.substring("Hello,world!", 0, 4));
        assertEquals("!", StringUtils.substring("Hello,world!", 11, 11));
    }

    @Test
    public void replaceRegexReplacesTheFirstOrAll() {
        // true replaces only the first match, and false replaces every match.
        assertEquals("x-b-c", StringUtils.replaceRegex("a-b-c", "[a-c]", "x", true));
        assertEquals("x-x-x", StringUtils.replaceRegex("a-b-c", "[a-c]", "x", false));
        // The pattern pulls the first http(s) URL out of shared text, the same form that ParseTest
        // sends.
        assertEquals("http://h/p", StringUtils.replaceRegex("看看 http://h/p 复制", "^.*?(https?://[^\\s]+).*$", "$1", false));
    }

    @Test
    public void sizesTakeDpSpPxAndBareForms() {
        ViewComponent component = new ViewComponent(RuntimeEnvironment.getApplication());
        View view = component.getView();
        component.setWidth("16dp");
        // At density 2, 16dp gives 32. 16sp also gives 32 at the default font scale. "px" and a
        // bare number are taken as pixels.
        assertEquals(32, view.getLayoutParams().width);
        component.setWidth("16sp");
        assertEquals(32, view.getLayoutParams().width);
        component.setWidth("16px");
        assertEquals(16, view.getLayoutParams().width);
        component.setWidth("16");
        assertEquals(16, view.getLayoutParams().width);
        component.setWidth(-1);
        // An int is used as is, so -1 sets MATCH_PARENT.
        assertEquals(-1, view.getLayoutParams().width);
        component.setHeight("");
        // An empty string gives a size of 0 and leaves the other dimension alone.
        assertEquals(0, view.getLayoutParams().height);
        assertEquals(-1, view.getLayoutParams().width);

        component.setPadding("5dp");
        // setPadding sets all four sides: 5dp gives 10px. The single-side setters after it change
        // only their own side.
        assertEquals(10, view.getPaddingLeft());
        assertEquals(10, view.getPaddingBottom());
        component.setPaddingTop("3px");
        assertEquals(3, view.getPaddingTop());
        assertEquals(10, view.getPaddingLeft());
        component.setPaddingRight(7);
        assertEquals(7, view.getPaddingRight());
    }

    @Test(expected = NumberFormatException.class)
    public void aSizeThatIsNoNumberIsRefused() {
        // Only whole numbers parse, so "1.5dp" throws NumberFormatException.
        new ViewComponent(RuntimeEnvironment.getApplication()).setWidth("1.5dp");
    }

    @Test
    public void theRingClampsItsProgressAndSweeps() {
        ProgressWidget ring = new ProgressWidget(RuntimeEnvironment.getApplication());
        ring.setProgressAnimated(-5, false);
        // Progress is clamped to 0 to 100: -5 gives 0 and 150 gives 100.
        assertEquals(0, ring.getProgress());
        ring.setProgressAnimated(150, false);
        assertEquals(100, ring.getProgress());
        ring.setProgressAnimated(30, false);
        // The sweep is the share of the given full angle: 30 of 100 out of 360 gives 108.
        assertEquals(108f, ring.getView().getProgressPercent(360), 0.001f);
        ring.setProgress(80);
        assertEquals(80, ring.getProgress());
        ring.setMaxProgress(50);
        // Lowering the maximum below the current progress brings the progress down to it, and the
        // sweep becomes full: 50 of 50 gives 360.
        assertEquals(50, ring.getProgress());
        assertEquals(360f, ring.getView().getProgressPercent(360), 0.001f);
    }

}
