package t4;

import a5.q2_2;

/** Stand-in for the ad SDK's ad request; a holds its request data. */
public class f_2 {
    public final q2_2 a = new q2_2();

    public f_2(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
    }
}
