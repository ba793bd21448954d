/*
 * A single test deciding whether a given MatchItem matches.
 */
package app.util.callback;

import app.match.MatchItem;

public abstract interface ItemMatcher<T>
{
	public abstract boolean matches(MatchItem item);
}
