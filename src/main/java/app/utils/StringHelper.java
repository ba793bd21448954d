/*
 * Returns the same builder it was given, so calls can chain. For example, a resource reading
 * "Size" with ": " appends "Size: ".
 */
package app.utils;

import android.content.Context;

/** Builds labels from string resources. */
public final class StringHelper {
    /** Appends the string resource and then the separator. */
    public static StringBuilder appendResString(Context context, int resId, StringBuilder builder, String separator) {
        return builder.append(context.getString(resId)).append(separator);
    }
}
