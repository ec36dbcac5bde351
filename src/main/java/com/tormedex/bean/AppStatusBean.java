package com.tormedex.bean;

/** The app's current status; instance is null until one is known. */
public class AppStatusBean {
    public static AppStatusBean instance;
    public SignRedDot signRedDot;

    public static class SignRedDot {
        /** 1 = the user has signed in today. */
        public int isSign;
    }
}
