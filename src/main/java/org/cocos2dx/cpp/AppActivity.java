package org.cocos2dx.cpp;

import android.app.Activity;

/** The launcher activity; the engine's own view is not part of this project. */
public class AppActivity extends Activity {
}
