/*
 * Wraps a DataSource as a model spanning from its offset at construction to its offset after the
 * data position is moved to the limit; close does nothing.
 */
package app.ads;

import java.nio.Buffer;

public final class ModelBuffer
extends BaseModel {
    static {
        LogFactory.forClass(ModelBuffer.class);
    }

    public ModelBuffer(DataSource buffer, ModelOwner owner) {
        long limit = buffer.data.limit();
        this.buffer = buffer;
        this.start = buffer.offset();
        long end = limit;
        ((Buffer) buffer.data).position((int) end);
        this.stop = buffer.offset();
        this.owner = owner;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        String description = this.buffer.toString();
        // The 7 covers "model(" and ")", so a description "abc" gives capacity 10 and the result
        // "model(abc)".
        int value = String.valueOf(description).length() + 7;
        StringBuilder openness = new StringBuilder(value);
        openness.append("model(");
        openness.append(description);
        openness.append(")");
        return openness.toString();
    }
}
