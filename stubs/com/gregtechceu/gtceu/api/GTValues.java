// Stand-in for GregTech's GTValues: voltage tier names and voltages.
package com.gregtechceu.gtceu.api;
public final class GTValues {
    public static final int ULV = 0, LV = 1, MV = 2, HV = 3, EV = 4, IV = 5, LuV = 6, ZPM = 7, UV = 8, UHV = 9, UEV = 10, UIV = 11, UXV = 12, OpV = 13, MAX = 14;
    public static final String[] VN = {"ULV", "LV", "MV", "HV", "EV", "IV", "LuV", "ZPM", "UV", "UHV", "UEV", "UIV", "UXV", "OpV", "MAX"};
    /**
     * MAX gets 2^31 here, while GregTech uses Integer.MAX_VALUE.
     */
    public static final long[] V = new long[VN.length];
    static { for (int i = 0; i < V.length; i++) V[i] = 8L << (2 * i); }
}
