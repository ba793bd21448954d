/*
 * Lets a Runnable be posted as a Choreographer frame callback, and ignores the frame time passed
 * to doFrame.
 */
package app.background.tasks;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable){
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long l) {
        runnable.run();
    }
}
