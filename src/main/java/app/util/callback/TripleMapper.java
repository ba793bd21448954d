package app.util.callback;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface TripleMapper<D, E, V> extends KProperty<V>, Function2<D, E, V>
{
	/**
	 * Node form of the mapper. Its ResultCallback has the same result type V as its Function2
	 * (Java does not allow both a raw and a typed kotlin.Function).
	 */
	public static interface TripleMapperNode<D, E, V> extends ResultCallback<V>, Function2<D, E, V>
	{
	}
	
	public abstract TripleMapperNode<D, E, V> toNode();
}
