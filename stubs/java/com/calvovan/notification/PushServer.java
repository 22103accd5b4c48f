// Stand-in for the push (XMPP) server that the push client talks to, which can't be had: an in-process hub routing each message to the clients connected for its user.
package com.calvovan.notification;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer {

	public interface Listener {
		void onMessage(Map<String, String> message);
	}

	public static class Connection {
		final String address;
		final String userId;
		final Listener listener;

		Connection(String address, String userId, Listener listener) {
			this.address = address;
			this.userId = userId;
			this.listener = listener;
		}

		public void close() {
			connections.remove(this);
		}
	}

	private static final CopyOnWriteArrayList<Connection> connections = new CopyOnWriteArrayList<Connection>();

	public static Connection connect(String host, int port, String userId, Listener listener) {
		Connection connection = new Connection(host + ":" + port, userId, listener);
		connections.add(connection);
		return connection;
	}

	/** Sends the message to every client connected for userId; returns how many received it. */
	public static int send(String userId, Map<String, String> message) {
		int count = 0;
		for (Connection connection : connections) {
			if (connection.userId != null && connection.userId.equals(userId)) {
				connection.listener.onMessage(message);
				count++;
			}
		}
		return count;
	}
}
