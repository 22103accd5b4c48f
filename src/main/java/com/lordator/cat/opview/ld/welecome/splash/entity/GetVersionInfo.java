package com.lordator.cat.opview.ld.welecome.splash.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * Holds the version-check reply. GetVersionInfoTask passes this type to getPost and sends the
 * whole object to its receiver on success.
 */
public class GetVersionInfo extends NetBean
{

	private  String  versionPath;

	private  String  note;

	private  String  newVersion;

	/**
	 * Kept as an int, so it reads 0 until it is set.
	 */
	private  int     isCompulsory;

	/**
	 * @return the versionPath
	 */
	public String getVersionPath()
	{
		return versionPath;
	}

	/**
	 * @param versionPath
	 *            the versionPath to set
	 */
	public void setVersionPath(String versionPath)
	{
		this.versionPath = versionPath;
	}

	/**
	 * @return the note
	 */
	public String getNote()
	{
		return note;
	}

	/**
	 * @param note
	 *            the note to set
	 */
	public void setNote(String note)
	{
		this.note = note;
	}

	/**
	 * @return the newVersion
	 */
	public String getNewVersion()
	{
		return newVersion;
	}

	/**
	 * @param newVersion
	 *            the newVersion to set
	 */
	public void setNewVersion(String newVersion)
	{
		this.newVersion = newVersion;
	}

	/**
	 * @return the isCompulsory
	 */
	public int getIsCompulsory()
	{
		return isCompulsory;
	}

	/**
	 * @param isCompulsory
	 *            the isCompulsory to set
	 */
	public void setIsCompulsory(int isCompulsory)
	{
		this.isCompulsory = isCompulsory;
	}
}
