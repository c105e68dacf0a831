package org.cocos2dx.cpp;

/** Values shared with the game's native code, which reads and sets them. */
public class CJni {
    public static AppOpenAdManager re_BuyChess;
    /** While 1, no app open ad is shown; the game sets it back to 0. */
    public static int re_PartAdDifficult = 0;
    /** Set to 1 when an app open ad loads and to 0 when one is shown. */
    public static int re_TranslationAdLongest = 0;
}
