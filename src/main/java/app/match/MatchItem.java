package app.match;

/** An item that an ItemMatcher tests. */
public interface MatchItem {
}
