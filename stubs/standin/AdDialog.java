// Stand-in helper for the ad SDK stand-ins: a plain full-screen dialog that shows an ad. Tapping it
// watches the ad to its end and closes it; dismissing it (back) closes it early.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdDialog {
    public static void show(Context context, String name, Runnable watched, Runnable closed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText(name + ": tap to watch to the end, back to close");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(30, 30, 110));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(view -> {
            watched.run();
            dialog.dismiss();
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(view -> closed.run());
        dialog.show();
    }
}
