/*
 * Serializable holder for a user's ID, trade password, gesture password and enabled flag; each is
 * a String that starts as an empty string rather than null and is read and written only through
 * plain getters and setters.
 */
package com.jalvirex.android.invest_ha.pojo;

import java.io.Serializable;

/**
 * <p>
 * Title: UserPwdBean.java
 * </p>
 * <p>
 * Description: 用户和密码实体类
 * </p>
 * 
 */
public class UserPwdBean implements Serializable {

    private String userid = "";// 用户ID
    private String tradepwd = "";// 交易密码
    private String handpwd = "";// 手势密码
    /**
     * Kept as free text, so callers decide which values count as enabled; nothing here checks or
     * converts it.
     */
    private String enable = "";//是否启用

    public String getHandpwd() {
        return handpwd;
    }

    public void setHandpwd(String handpwd) {
        this.handpwd = handpwd;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTradepwd() {
        return tradepwd;
    }

    public void setTradepwd(String tradepwd) {
        this.tradepwd = tradepwd;
    }

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}
    
}
