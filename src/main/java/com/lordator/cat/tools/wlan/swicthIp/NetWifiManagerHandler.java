/*
 * Gates server requests by Wi-Fi network and reports a server check back through this Handler.
 * doTask reads the current SSID and skips sending when ipMap already records textIp for that SSID;
 * otherwise it passes the request to phone.sendPost. CheckRestaurantWifi, run as a DoRequest,
 * points the user's IP at textIp, records textIp under the current SSID, posts the check and sends
 * CHECK_SUCCED or CHECK_FALSE to this handler. So once the check has run on a network, later
 * doTask calls on that SSID send nothing. The SSID is read afresh from WifiManager on every
 * lookup.
 */
package com.lordator.cat.tools.wlan.swicthIp;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.example.mohebasetoolsandroidapplication.tools.activity.DoRequest;
import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.netfactory.Registrations;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.db.CreateTableOpens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NetWifiManagerHandler extends Handler {
	private Thread myThread;
	private List<RestaurantWifiInfo> wiFiInfoList = new ArrayList<RestaurantWifiInfo>();
    private RestaurantWifiInfo wifiinfo;
	private boolean isHas = false;
	private Executor executor;
	/**
	 * Sizes the fixed thread pool built in the constructor.
	 */
	private static int httpThreadCount = 3;
	private CreateTableOpens createTable;
	private boolean isUdpBroadcast = true;
	  private String textIp = "http://restaurant-server.example:8002/repastmanage/clientAPI";
	  public static final int CHECK_SUCCED=123;
	  public static final int CHECK_FALSE=124;
	  public static final int UDP_SUCCED=1242;
	  public static final int UDP_FALSE=1244;
	  /**
	   * Maps SSID to the server addresses already checked on that network; doExecute writes it and
	   * doTask reads it.
	   */
	  private Map<String,List<String>> ipMap = new HashMap<>();
	private WifiAdmin mWifiAdmin;
	/**
	 * Names pool threads "FinalHttp #1", "FinalHttp #2" and so on, one priority step below normal.
	 */
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			Thread tread = new Thread(r, "FinalHttp #" + mCount.getAndIncrement());
			tread.setPriority(Thread.NORM_PRIORITY - 1);
			return tread;
		}
	};
	private NetWifiManagerHandler sendMessage;
	private NetPhone phone;
	public NetWifiManagerHandler(NetPhone phone) {
		this.phone = phone;
		executor = Executors.newFixedThreadPool(httpThreadCount, sThreadFactory);
	}

	/**
	 * Scans the whole list without stopping, so when several entries share the current SSID the
	 * last match is the one left set on phone.
	 */
	private boolean isHas() {
		RestaurantWifiInfo restaurant;
		isHas=false;
		if (wiFiInfoList != null) {
			for (int i = 0; i < wiFiInfoList.size(); i++) {
				restaurant = wiFiInfoList.get(i);
				if(restaurant.getWifiName().equals(getWifiInfo().getSSID())){
					phone.setWifiinfo(restaurant);
					isHas=true;
				}
			}
		}
	
		return isHas;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	protected <T> void sendRequest(final ITask request) {
		phone.sendPost(request, false);
	}

	/**
	 * Example: on SSID "A" with ipMap {"A": [textIp]} nothing is sent; on an SSID absent from
	 * ipMap, or with a list lacking textIp, the request is sent.
	 */
	public void doTask(ITask request) {
		if(ipMap.containsKey(getWifiInfo().getSSID())){
		if(!ipMap.get(getWifiInfo().getSSID()).contains(textIp)){
			sendRequest(request);
		}
		}else {
			sendRequest(request);
		}
	}



	/**
	 * Queries WifiManager on each call, so callers always see the current connection, even within
	 * one method.
	 */
	private WifiInfo getWifiInfo() {
		WifiManager wifiManager = (WifiManager) phone.getApplicationContext().getSystemService(phone.getApplicationContext().WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo.getBSSID() != null) {
			String WifiName = wifiInfo.getSSID();
			int WifiRssi = wifiInfo.getRssi();
			int wifiLevel = WifiManager.calculateSignalLevel(WifiRssi, 5);
			int wifiSpeed = wifiInfo.getLinkSpeed();
		}
		return wifiInfo;
	}
	/**
	 * One server check of the current network, whose outcome is reported as a message to the
	 * enclosing handler.
	 */
	class CheckRestaurantWifi implements DoRequest{
		@Override
		public void doExecute() {
			Registrations<GlobalResponse> post = new Registrations<GlobalResponse>(GlobalResponse.class);
			post.getRequests().add("restaurantId", "10054");
			phone.getUsers().setIp(textIp);
			List<String> ipList = null;
			// Reuses the SSID's existing list or starts an empty one.
			if(!ipMap.containsKey(getWifiInfo().getSSID())){
				ipList=new ArrayList<String>();
				}else {
					ipList = ipMap.get(getWifiInfo().getSSID());
			}
				
			// Adds textIp only once per SSID, keeping each list free of duplicates; put stores a
			// newly created list in the map.
			if(!ipList.contains(textIp)){
				ipList.add(textIp);
				ipMap.put(getWifiInfo().getSSID(), ipList);
			}
				post.setPath(getPath());
				
				ResponseEntity lResponseEntity = phone.getNetAdapter().postForEntity(post);
				// A null response counts as a failed check, the same as an invalid one.
				if (lResponseEntity != null) {
					GlobalResponse mResponse = (GlobalResponse) lResponseEntity.getObject();
					 
					if (mResponse.isVaild()) {
						sendEmptyMessage(CHECK_SUCCED);
					}else{
						sendEmptyMessage(CHECK_FALSE);
					}
				} else {
					sendEmptyMessage(CHECK_FALSE);
				}
		}

		@Override
		public void beforeNetPost(ITask itask) {
		}

		@Override
		public void HttpExcepTion() {        
			  // A network exception is reported as CHECK_FALSE, so the handler sees one failure
			  // signal for all error paths.
			  sendEmptyMessage(CHECK_FALSE);
		}

		@Override
		public String getPath() {
			return "checkRestaurantWifi.json";
		}

		@Override
		public boolean isSwitchIp() {
			return false;
		}
		
	}
	
	

	

}
