/*
 * Returns one field of a stored source object, chosen by kind: kind 0 reads value from a
 * ValueRecord, and any other kind reads state from a StateRecord.
 */
package app.ads;

public final class SwitchedProvider implements ValueProvider {
    public final int kind;
    public final Object source;

    public SwitchedProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        // source must be of the type its kind selects, otherwise get() throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ValueRecord) this.source).value;
            default:
                return ((StateRecord) this.source).state;
        }
    }
}
