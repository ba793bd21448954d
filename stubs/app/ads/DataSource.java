package app.ads;

import java.nio.ByteBuffer;

/** Stand-in for the ad SDK's internal data source: a byte buffer read from its position. */
public final class DataSource {
    public final ByteBuffer data;

    public DataSource(ByteBuffer data) {
        this.data = data;
    }

    public long offset() {
        return data.position();
    }
}
