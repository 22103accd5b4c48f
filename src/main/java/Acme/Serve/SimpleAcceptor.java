/*
 * Opens the listening server socket for the Serve web server from a configuration map and hands
 * out accepted client connections. init must run first, because it builds and binds the socket
 * that accept blocks on. destroy closes that socket and drops the reference, after which accept
 * would fail on the null field. When a result map is supplied, init writes into it the host name
 * the socket ended up bound to.
 */
package Acme.Serve;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

public class SimpleAcceptor implements Serve.Acceptor {

	private ServerSocket socket;
	
	 public Socket accept()
		        throws IOException
		    {
		        return socket.accept();
		    }

	 public void destroy()
		        throws IOException
		    {
		        try
		        {
		            // The finally block clears the field even when close throws, so a failed close
		            // still leaves the acceptor destroyed.
		            socket.close();
		        }
		        finally
		        {
		            socket = null;
		        }
		    }

		    public void init(Map config, Map result)
		        throws IOException
		    {
		        // The port entry must be stored as an Integer, and any other type fails the cast.
		        // With no entry, 8080 is used.
		        int port = ((config.get("port") != null) ? ((Integer)config.get("port")).intValue() : 8080);
		        String bindAddressText = (String)config.get("bind-address");
		        InetSocketAddress address = null;
		        if(bindAddressText != null)
		            address = new InetSocketAddress(InetAddress.getByName(bindAddressText), port);
		        String backlogText = (String)config.get("backlog");
		        // -1 means no backlog was given, so the overloads without a backlog argument are
		        // chosen. For example, a backlog of "50" selects bind(address, 50) or new
		        // ServerSocket(port, 50).
		        int backlog = -1;
		        if(backlogText != null)
		            backlog = Integer.parseInt(backlogText);
		        if(address != null)
		        {
		            // An unbound socket is created and then bound, so that it listens only on the
		            // resolved bind address instead of all interfaces.
		            socket = new ServerSocket();
		            if(backlog < 0)
		                socket.bind(address);
		            else
		                socket.bind(address, backlog);
		        } else
		        if(backlog < 0)
		            socket = new ServerSocket(port);
		        else
		            socket = new ServerSocket(port, backlog);
		        if(result != null)
		            if(socket.isBound())
		                result.put("bind-address", socket.getInetAddress().getHostName());
		            else
		                result.put("bind-address", InetAddress.getLocalHost().getHostName());
		    }

		    public String toString()
		    {
		        return (new StringBuilder()).append("SimpleAcceptor ").append(socket).toString();
		    }

}
