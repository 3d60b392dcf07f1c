package com.norvelor.rdn;

/**
 * The debug switch: GDOpen in the app's string resources, 1 shows errors as toasts.
 */
public class OppoadvDeal {

    private static OppoadvDeal instance;
    int gdOpen;

    /**
     * GDOpen is read on the first call and kept. A value that is not a whole number throws
     * NumberFormatException here.
     */
    public static OppoadvDeal getInstance() {
        if (instance == null) {
            ChggManager manager = ChggManager.getInstance();
            instance = new OppoadvDeal();
            instance.gdOpen = Integer.valueOf(manager.appcon.getResources().getString(manager.getResId("GDOpen", "string")));
        }
        return instance;
    }

    public int getGDOpen() {
        return gdOpen;
    }
}
