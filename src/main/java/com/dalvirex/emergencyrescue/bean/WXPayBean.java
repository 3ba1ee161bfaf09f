/*
 * Holds payment request parameters as public string fields, each starting empty rather than null.
 */
package com.dalvirex.emergencyrescue.bean;

public class WXPayBean {
   public String packageValue="";
   public String appid="";
   public String sign="";
   public String partnerid="";
   public String prepayid="";
   public String noncestr="";
   public String timestamp="";

}
