package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Joins the game's activity to the engine's activity.
 */
public class PDInAppActivity extends Cocos2dxActivity {
}
