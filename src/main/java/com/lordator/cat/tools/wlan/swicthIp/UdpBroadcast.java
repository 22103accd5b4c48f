/*
 * Listens once for a UDP datagram and returns its text, showing it in a Toast as well. The result
 * is kept in the static udpresult, so concurrent calls share and overwrite it.
 */
package com.lordator.cat.tools.wlan.swicthIp;

import android.content.Context;
import android.widget.Toast;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class UdpBroadcast {
	static String multicastHost = "224.0.0.2";
	static int localPort = 7770;
	static final int RECEIVE_LENGTH = 1024;
	private int iReceivePort = 0;
	private static String udpresult ;
	private static final int TIMEOUT = 10 * 1000;

	public UdpBroadcast() {
	}

	
	/**
	 * Waits up to TIMEOUT for one datagram on port 8989.
	 */
	public static String doUdpFind(Context mContext){ 
	   DatagramSocket dgSocket = null;
	   try {  
		   udpresult = null;
		   // Created unbound so setReuseAddress takes effect before bind; binding in the
		   // constructor would make the option too late.
		   dgSocket = new DatagramSocket(null);
		 	dgSocket.setReuseAddress(true);
		 	dgSocket.bind(new InetSocketAddress(8989));
	 	// A timeout raises SocketTimeoutException, which the catch handles, so udpresult stays
	 	// null.
	 	dgSocket.setSoTimeout(TIMEOUT);
            byte[] by = new byte[1024];
            DatagramPacket dgPacket=new DatagramPacket(by, by.length);
            
	            dgSocket.receive(dgPacket);
	            // Decodes with the platform default charset; a datagram larger than the 1024-byte
	            // buffer is truncated to fit.
	            udpresult =new String(dgPacket.getData(),0,dgPacket.getLength());
	             System.out.println("\u963f\u85a9\u98af\u98af"+udpresult.length());
          System.out.println("\u963f\u85a9\u6492"+udpresult);
	        dgSocket.close();
	        
	        System.out.println("recevied message is ok.");

            // Toast needs a thread with a Looper; if it throws here, the catch runs but udpresult
            // is already set and still returned.
            Toast.makeText(mContext, udpresult+"-----》只在测试中显示该提示...", Toast.LENGTH_LONG).show();

            System.out.println("recevied message is ok.");
      } catch (Exception e) {  
           e.printStackTrace();
           System.out.println("*****************************"+e.getMessage());
      } finally {
           if (dgSocket != null) dgSocket.close();
      }  
	// On failure this returns null.
	return udpresult;
	}
}
