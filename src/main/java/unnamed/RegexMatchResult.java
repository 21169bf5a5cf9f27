package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Wraps a java.util.regex match over `input`. It exposes the match's range and a lazily created
 * group list, and can step to the following match.
 */
public final class RegexMatchResult {
    public Matcher matcher;

    public CharSequence input;

    public GroupList groups;

    public final List getGroups() {
        GroupList groupList = this.groups;
        if (groupList == null) {
            // The group list is built on first use and then cached. The fence publishes its
            // `owner` before it is stored.
            groupList = new GroupList(0);
            groupList.owner = this;
            VarHandle.storeStoreFence();
            this.groups = groupList;
        }
        return groupList;
    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        return MathUtils.until(matcher.start(), matcher.end());
    }

    public final RegexMatchResult next() {
        CharSequence charSequence = this.input;
        Matcher matcher = this.matcher;
        // An empty match starts the next search one character later, so it cannot find the same
        // spot again. An empty match at 3 searches from 4, and a match spanning 3 to 7 searches
        // from 7.
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        // Once the start position passes the end of the input, there is no next match and the
        // method returns null.
        if (end <= charSequence.length()) {
            // A new matcher on the same pattern scans the same input, leaving this result's
            // matcher unchanged.
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            matcher2.getClass();
            return ValueWriter.findNext(matcher2, end, charSequence);
        }
        return null;
    }
}
