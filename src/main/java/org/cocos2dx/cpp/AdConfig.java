/*
 * Gathers public static fields, none final, that act as process-wide settings: string identifiers
 * plus int and boolean switches, each read or reassigned directly through the class by other code,
 * with no instances or methods.
 */
package org.cocos2dx.cpp;

/** Ad network identifiers and feature switches. */
public class AdConfig {


    public static String racePut = "YOUR_AD_UNIT_ID_RACE_PUT";
    /**
     * Copied into AppOpenAdManager's static final AD_UNIT_ID when that class initializes, so
     * reassigning this field afterwards does not change the unit that manager loads.
     */
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String wideBusiness = "YOUR_AD_UNIT_ID_WIDE_BUSINESS";
    public static String topicHoliday = "YOUR_AD_UNIT_ID_TOPIC_HOLIDAY";
    public static String science = "YOUR_AD_UNIT_ID_SCIENCE";
    public static boolean brightlyCross = true;
    /**
     * Starts with the same value as label below, but the two are separate fields, so changing one
     * leaves the other as it was.
     */
    public static String id = "YOUR_AD_UNIT_ID_LABEL";
    public static String label = "YOUR_AD_UNIT_ID_LABEL";
    public static String handleAssociative = "YOUR_AD_UNIT_ID_HANDLE_ASSOCIATIVE";


    public static String profileSheepId = "YOUR_PROFILE_SHEEP_ID";
    public static String wave = "YOUR_TEST_DEVICE_ID";

    public static int corba = 0;
    public static int nobody = 0;

    public static boolean traverseTonight = false;

    public static boolean payClientLvalue = false;

    public static int reasonable = 1;
    public static int operand = 2;

    public static String translateBoating = "";
    public static String metadataMinus = "";
    public static String shinePainter = "";
    public static String readonlyEdi = "";
    public static String unique = "";
    public static String ocean = "";

    public static String tellCommitId = "YOUR_TELL_COMMIT_ID";
    public static String variableHuge = "YOUR_VARIABLE_HUGE_ID";

    public static int out = 0;
    public static int appearance = 0;
    public static boolean drop = false;
    public static String manchesterMarryKey = "YOUR_APP_KEY";

    public static String inDifferentNonumber = "YOUR_GAME_ID";
    public static String manmen = "128";

    public static String lock = "";
}
