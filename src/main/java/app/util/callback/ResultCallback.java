package app.util.callback;

import wf.a_2;

/**
 * Joins BaseCallback and a_2 for the same result type R, and declares nothing of its own.
 */
public interface ResultCallback<R> extends BaseCallback<R>, a_2<R> {}
