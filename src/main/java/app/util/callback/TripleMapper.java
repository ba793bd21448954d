package app.util.callback;

import hg.p;

public interface TripleMapper<D, E, V> extends ValueSource<V>, p<D, E, V>
{
	/**
	 * Node form of the mapper. It extends the raw ResultCallback, so its result type is not tied
	 * to V.
	 */
	public static interface TripleMapperNode<D, E, V> extends ResultCallback, p<D, E, V>
	{
	}
	
	public abstract TripleMapperNode<D, E, V> toNode();
}
