/*
 * Posts scanned-code parameters, reads the reply as ScanGlobalResponse and passes it on with the
 * value 13. The status is SCAN_SUCCED or SCAN_FALSE, depending on isVaild. Only HttpExcepTion
 * sends a null payload, and it does so with SCAN_FALSE.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;

import org.springframework.util.MultiValueMap;

public class ScanCodeTask extends NetInterFace
{

	/** 扫描成功 */
	public static final int SCAN_SUCCED = 111;
	/** 扫描失败 */
	public static final int SCAN_FALSE  = 222;

	public ScanCodeTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<ScanGlobalResponse> ss = postDataWithParam(getPost(ScanGlobalResponse.class));
		if (ss != null)
		{
			ScanGlobalResponse response = ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response, 13,
				        SCAN_SUCCED);
			}
			else
			{
				// The reply is passed on even when the scan fails, so the receiver can still read
				// its fields, such as the NetBean message.
				sendCommend(response, 13,
				        SCAN_FALSE);
			}

		}
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, SCAN_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

}
