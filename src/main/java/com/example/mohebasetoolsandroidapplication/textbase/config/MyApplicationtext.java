/*
 * Application subclass that swaps in this module's IP switching config and keeps the current user
 * as a Usertext.
 */
package com.example.mohebasetoolsandroidapplication.textbase.config;

import com.example.mohebasetoolsandroidapplication.textbase.auth.Usertext;
import com.example.mohebasetoolsandroidapplication.textbase.netfactory.SwitchIpConfigertext;
import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;

/**
 * 重写phone里公用application,覆盖成app需要调用的
 */

public class MyApplicationtext extends LDKJPhone {
    /**
     * 这里设置Usertext,方便此页获取读取user信息
     */
    private Usertext user;


    /**
     * swIp is assigned only after super.onCreate() returns, so this module's config is what
     * remains in place.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //ip地址不一样,切换的类也就不一样
        swIp = new SwitchIpConfigertext();
    }


    /**
     * Returns a new, unstored Usertext each time none is set, so changes made to it are lost.
     */
    @Override
    public LDKJUser getUsers() {
        if (user == null) {
            return new Usertext();
        }
        return user;
    }

    /**
     * Casts to Usertext, so any other LDKJUser type throws ClassCastException; null clears the
     * stored user.
     */
    @Override
    public void setUser(LDKJUser user) {
        this.user = (Usertext) user;
    }

    /**
     * This cast cannot fail, because getUsers returns either the stored Usertext or a new one.
     */
    public Usertext getUser_2() {
        return (Usertext) getUsers();
    }
}
