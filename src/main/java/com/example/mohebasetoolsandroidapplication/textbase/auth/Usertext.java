/*
 * Holds the logged-in account's profile, location, session and service credentials as
 * column-annotated fields of a TableT row, and exposes them through the LDKJUser interface. Login
 * state is judged from userId, while isValid only checks that a login date was set. logout resets
 * the profile fields to empty or zero values. Three maps carry extra data beside the fields: mData
 * answers getDataWithString lookups, such as the host-uri written by setIp, and mKeyParam collects
 * the service id and password as they are set.
 */
package com.example.mohebasetoolsandroidapplication.textbase.auth;

import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;
import com.example.mohebasetoolsandroidapplication.tools.content.Column;
import com.example.mohebasetoolsandroidapplication.tools.db.assets.TableT;

import java.util.Calendar;
import java.util.HashMap;

public class Usertext extends TableT implements LDKJUser{
	
	/**
	 * -1 is the logged-out value that logout restores. isLogined also treats 0 as logged out.
	 */
	@Column(name="userId")
	private int userId = -1;
	@Column(name="userName")
	private String userName;
	@Column(name="mobileNo")
	private String mobileNo;
	@Column(name = "lot")
	private Double lots;
	@Column(name = "lat")
	private Double lats;
	@Column(name = "photoPath")
	private String photoPath;
	@Column(name = "sessionTime")
	private long sessionTime= 0L;
	@Column(name = "userEmail")
	private String userEmail;
	@Column(name = "logindate")
	private Calendar logindate;
	//默认地址
	@Column(name = "defaultAddressId")
	private  int defaultAddressId;
	private String sessid;
	private  String ip;
	
	private int serverId;
	@Column(name = "servicePassword")
	private String servicePassword;
	
	@Column(name="score")
	private int score;

	/**
	 * This is separate from userId. getId returns it, and it stays Integer.MIN_VALUE until setId
	 * is called.
	 */
	int id = Integer.MIN_VALUE;
	 public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	private HashMap<String, String> mData = new HashMap<String, String>();
		
	 /**
	  * Only profile and session fields are reset here. logindate, ip, serverId, servicePassword
	  * and the three maps keep their values, so isValid still returns what it did before.
	  */
	 public void logout() {
		  setUserId(-1);
		  userName = "";
		  lats = 0d;
		  lots = 0d;
		  userEmail = "";
		  photoPath = "";
		  sessionTime=0;
		   defaultAddressId=0;
		   sessid="";
		   score=0;
		   mobileNo="";
	  }
	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public Double getLats() {
		return lats;
	}

	public void setLats(Double lats) {
		this.lats = lats;
	}

	public Double getLots() {
		return lots;
	}

	public void setLots(Double lots) {
		this.lots = lots;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int id) {
		userId = id;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	private HashMap<String, Object> mParam = new HashMap<String, Object>();
	private HashMap<String, Object> mKeyParam = new HashMap<String, Object>();

	@Override
	public String getDataWithString(String key) {
		return mData.get(key);
	}

	public String getIp() {
		return ip;
	}

	public HashMap<String, Object> getMKeyParam() {
		return mKeyParam;
	}

	@Override
	public String getToken() {
		return null;
	}

	@Override
	public HashMap<String, Object> getAccountParam() {
		return null;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String name) {
		userName = name;
	}

	public Calendar getLogindate() {
		return logindate;
	}

	public int getServerId() {
		return serverId;
	}

	public String getServicePassword() {
		return servicePassword;
	}

	public boolean isLogined() {
		
		// For example, userId 42 counts as logged in, while both -1 and 0 count as logged out.
		return (userId!=0&&userId!=-1);
	}
	@Override
	public int hashCode() {
		// The hash comes from toString, so it depends only on mobileNo, photoPath, userId and
		// userName, and it changes whenever one of them changes.
		return toString().hashCode();
	}

	@Override
	public void setIp(String ip) {
		this.ip=ip;
		// ip must not be null, because equals is called on it. The placeholder text is replaced by
		// a fixed service endpoint, and any other value is stored as the host-uri unchanged.
		mData.put(
				"host-uri",
				ip.equals("暂无数据") ? "http://203.0.113.10:1577/repastmanage/clientAPI"
						: this.ip);
	}

	public void setLogindate(Calendar logindate) {
		this.logindate=logindate;
	}

	public boolean isValid() {
		// The result is true once setLogindate has received a non-null Calendar, regardless of
		// userId.
		boolean result = false;
		if(logindate != null)
			result = true;

		return result;
	}

	public void setServiceId(int serviceId) {
		   this.serverId=serviceId;
		   // The id is boxed into mKeyParam under "serviceId" so it travels with the other service
		   // credentials. setServerId, by contrast, updates only the field.
		   mKeyParam.put("serviceId", serviceId);
		   
	}

	public void setServicePassword(String servicePassword) {
		this.servicePassword=servicePassword;
		   // The key is spelled "servicePassWord", and readers of mKeyParam must match that
		   // spelling exactly.
		   mKeyParam.put("servicePassWord", servicePassword);
	}

	@Override
	public void setSessid(String string) {
		this.sessid=string;
		
	}

	@Override
	public String getSessid() {
		return sessid;
	}

	public long getSessionTime() {
		return sessionTime;
	}

	public void setSessionTime(long sessionTime) {
		this.sessionTime = sessionTime;
	}
     
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder();
		
	// Each value is followed by its field name. For example, userId 7 and userName "x" end the
	// string with "7userIdxuserName". Null fields appear as "null".
	sb.append(mobileNo+"mobileNo");
	sb.append(photoPath+"photoPath");
	sb.append(userId+"userId");
	sb.append(userName+"userName");
	
		
		return sb.toString();
	}

	public int getDefaultAddressId() {
		return defaultAddressId;
	}

	public void setDefaultAddressId(int defaultAddressId) {
		this.defaultAddressId = defaultAddressId;
	}

	/**
	 * The map itself is returned, so changes a caller makes show up in getDataWithString lookups.
	 */
	public HashMap<String, String> getmData() {
		return mData;
	}

	public void setmData(HashMap<String, String> mData) {
		// Replacing the map discards the host-uri entry that setIp stored until setIp runs again.
		this.mData = mData;
	}

	public HashMap<String, Object> getmParam() {
		return mParam;
	}

	public void setmParam(HashMap<String, Object> mParam) {
		this.mParam = mParam;
	}

	public HashMap<String, Object> getmKeyParam() {
		return mKeyParam;
	}

	public void setmKeyParam(HashMap<String, Object> mKeyParam) {
		this.mKeyParam = mKeyParam;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	

}
