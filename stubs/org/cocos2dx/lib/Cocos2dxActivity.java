// Stand-in for the Cocos2d-x engine's activity: loads the game's library, makes itself the
// helper's activity and shows a plain game view in place of the engine's renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed name here; the engine reads the library name from the manifest.
        System.loadLibrary("game");
        Cocos2dxHelper.init(this);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(0, 100, 0));
        setContentView(gameView);
    }
}
