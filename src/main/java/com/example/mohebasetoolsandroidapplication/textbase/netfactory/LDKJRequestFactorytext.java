/*
 * Maps request keys to the tasks that serve them: each constant holds a path string and builds a
 * NetInterFace for it, and TEXT builds a TextDoTask. mIntToValue scans the constants for one whose
 * value equals the given string and falls back to TEXT. mValueToInterFace then asks the chosen
 * constant for a task, passing the caller's original string as the path.
 */
package com.example.mohebasetoolsandroidapplication.textbase.netfactory;

import com.example.mohebasetoolsandroidapplication.textbase.text.texttask.TextDoTask;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetFactoryInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;

import org.springframework.util.MultiValueMap;

public enum LDKJRequestFactorytext implements NetFactoryInterface{
	
TEXT("info4City.json") {
	@Override
	public NetInterFace getNetInterFace(LDKJBaseInterface bact,MultiValueMap<String, String> postParams, String path) {
		System.out.println("new TextDoTask(bact, postParams, path)");
		return new TextDoTask(bact, postParams, path);
	}
};
	
    private String value="";
    private LDKJRequestFactorytext(String value){
        this.value=value;
    }
                                         
	@Override
	public abstract NetInterFace getNetInterFace(LDKJBaseInterface bact,MultiValueMap<String, String> postParams, String path);

	@Override
	public String getValue() {
		// Prints the value to standard output on every call, including the call doTask makes
		// before each request.
		System.out.println(value);
		return value;
	}
	
	
	/**转换字符串 - 主要使用 上面所有的情况
	 * 
	 * @param modeInt
	 * @return
	 */
	public static LDKJRequestFactorytext  mIntToValue(String modeInt) {

		 for (LDKJRequestFactorytext req : values()) {
		        // modeInt must not be null, because equals is called on it and a null key throws
		        // NullPointerException.
		        if (modeInt.equals(req.getValue())) {
		            return req;
		        }
		    }

		    // Any unmatched key, such as "other.json", resolves to TEXT, yet mValueToInterFace
		    // still passes "other.json" to the task as its path.
		    return getDefault();
	}
	
	/**转换NetInterFace -
	 * 
	 * @param modeInt
	 * @param bact
	 * @param postParams
	 * @return
	 */
	public static NetInterFace mValueToInterFace(String modeInt,LDKJBaseActivity bact,MultiValueMap<String, String> postParams) {
		return mIntToValue(modeInt).getNetInterFace(bact,postParams,modeInt);
	}

	static LDKJRequestFactorytext getDefault() {
		return LDKJRequestFactorytext.TEXT;
	}

	

}
