/*
 * Queue contract over Collection: insert with add or offer, take the head with poll or remove, and
 * read it with peek or element.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.core;

import java.util.Collection;

public interface Queue<E> extends Collection<E>
{
	@Override
	public boolean add(E e);

	public boolean offer(E e);

	public E poll();

	public E remove();

	public E peek();
	
	public E element();
}
