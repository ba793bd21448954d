package a5;

/** Stand-in for the ad SDK's ad size parcel; C() is the app-open size. */
public class j4_2 {
    public static j4_2 C() {
        return new j4_2();
    }
}
