package com.ads.made;

import java.util.ArrayList;

/**
 * The "more apps" lists: store links and icon URLs at the same positions, and the row last opened.
 */
public class AppLinkStore {

    public static ArrayList appLinks = new ArrayList();
    public static ArrayList appIcons = new ArrayList();

    public static int selectedIndex;
    public static String selectedLink;
}
