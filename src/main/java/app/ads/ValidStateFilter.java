/*
 * Accepts only the integer states 0 through 4, shared through the INSTANCE singleton.
 */
package app.ads;

public final class ValidStateFilter implements ValueFilter {

    public static final ValidStateFilter INSTANCE = new ValidStateFilter();

    @Override
    public final boolean accepts(int state) {
        // For example, -1 and 5 are rejected, while 0 and 4 pass.
        return state == 0 || state == 1 || state == 2 || state == 3 || state == 4;
    }
}
