package androidx.fragment.app;

/** Stand-in for the ad SDK's full-screen content callback: n clicked, s dismissed, u failed to show, v impression, z shown. */
public abstract class a0_2 {
    public void n() {
    }

    public void s() {
    }

    public void u() {
    }

    public void v() {
    }

    public void z() {
    }
}
