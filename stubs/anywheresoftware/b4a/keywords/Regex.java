// Stand-in for the B4A runtime's Regex keyword; only the members that the code calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.regex.Pattern;

public class Regex {
    public MatcherWrapper Matcher(String pattern, String text) {
        return AbsObjectWrapper.ConvertToWrapper(new MatcherWrapper(), Pattern.compile(pattern).matcher(text));
    }

    /** An empty text gives an empty array. */
    public String[] Split(String pattern, String text) {
        return text.length() == 0 ? new String[0] : Pattern.compile(pattern).split(text);
    }

    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
        public boolean Find() {
            return getObject().find();
        }

        public String getMatch() {
            return getObject().group();
        }
    }
}
