package app.ads;

import java.util.HashMap;

/** Stand-in for the ad SDK's internal handler of server-sent parameters. */
public interface ParamsHandler {
    void apply(HashMap map);
}
