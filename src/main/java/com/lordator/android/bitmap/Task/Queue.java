/*
 * Declares the same head-access methods as java.util.Queue on top of Collection, under its own
 * type.
 */
package com.lordator.android.bitmap.Task;

import java.util.Collection;

public interface Queue<E> extends Collection<E> {

	public abstract boolean add(E object);

	public abstract E element();

	public abstract boolean offer(E o);

	public abstract E peek();

	public abstract E poll();

	public abstract E remove();

}
