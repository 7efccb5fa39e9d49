package app.ui.component;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|amp|lt|gt|quot|apos|nbsp);");

    /**
     * Decodes character entities only; tags such as {@code <script>} stay as they are.
     */
    public static String decode(String html) {
        Matcher m = ENTITY.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String c;
            if (e.startsWith("#x") || e.startsWith("#X")) {
                c = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
            } else if (e.startsWith("#")) {
                c = new String(Character.toChars(Integer.parseInt(e.substring(1))));
            } else {
                switch (e) {
                    case "amp": c = "&"; break;
                    case "lt": c = "<"; break;
                    case "gt": c = ">"; break;
                    case "quot": c = "\""; break;
                    case "apos": c = "'"; break;
                    default: c = "\u00a0"; break;
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(c));
        }
        m.appendTail(out);
        return out.toString();
    }

}
