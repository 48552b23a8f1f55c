/*
 * Holds the fuel rate and a set of ad settings as strings in static fields, so every instance and
 * the static accessors read and write one shared copy. The nine-argument constructor overwrites
 * all nine shared values at once. A Fuel_Rate built with no arguments changes nothing and simply
 * sees whatever was last stored. GLP_Bill_Calculate uses this by creating an empty instance and
 * reading the fuel rate from it.
 */
package com.zenratix.calculation.world.electricitycalculator;

public class Fuel_Rate {
    /**
     * Kept as text; GLP_Bill_Calculate parses it as a double and divides it by 100 for display, so
     * it must hold a numeric string before that screen opens.
     */
    public static String fuel_rate ;
    public static String ads,adsbanner,adsother,myads,myadsbanner,ad_action,adcall,adlink;

    public Fuel_Rate(){

    }

    public Fuel_Rate(String fuel_rate,String ads,String adsbanner,String adsother,String myads,String myadsbanner,String ad_action,String adcall,String adlink){
        this.fuel_rate=fuel_rate;
        this.ads=ads;
        this.adsbanner=adsbanner;
        this.adsother=adsother;
        this.myads=myads;
        this.myadsbanner=myadsbanner;
        this.ad_action=ad_action;
        this.adcall=adcall;
        this.adlink=adlink;
    }

    public String getFuel_rate() {
        return fuel_rate;
    }

    /**
     * This is an instance method, yet it writes the static field, so the change is seen by every
     * instance.
     */
    public void setFuel_rate(String fuel_rate) {
        this.fuel_rate = fuel_rate;
    }

    public static String getAds() {
        return ads;
    }

    public static void setAds(String ads) {
        Fuel_Rate.ads = ads;
    }

    public static String getAdsbanner() {
        return adsbanner;
    }

    public static void setAdsbanner(String adsbanner) {
        Fuel_Rate.adsbanner = adsbanner;
    }

    public static String getAdsother() {
        return adsother;
    }

    public static void setAdsother(String adsother) {
        Fuel_Rate.adsother = adsother;
    }

    public static String getMyads() {
        return myads;
    }

    public static void setMyads(String myads) {
        Fuel_Rate.myads = myads;
    }

    public static String getMyadsbanner() {
        return myadsbanner;
    }

    public static void setMyadsbanner(String myadsbanner) {
        Fuel_Rate.myadsbanner = myadsbanner;
    }

    public static String getAd_action() {
        return ad_action;
    }

    public static void setAd_action(String ad_action) {
        Fuel_Rate.ad_action = ad_action;
    }

    public static String getAdcall() {
        return adcall;
    }

    public static void setAdcall(String adcall) {
        Fuel_Rate.adcall = adcall;
    }

    public static String getAdlink() {
        return adlink;
    }

    public static void setAdlink(String adlink) {
        Fuel_Rate.adlink = adlink;
    }
}
