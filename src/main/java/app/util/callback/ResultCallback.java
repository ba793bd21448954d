package app.util.callback;

import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

/**
 * Joins KProperty.Accessor and KFunction for the same result type R, and declares nothing of its own.
 */
public interface ResultCallback<R> extends KProperty.Accessor<R>, KFunction<R> {}
