/*
 * Base Activity with helpers for the soft keyboard, a themed HTML dialog and a centred toast.
 * show_msg reads the theme number and its colours from static fields of Main, so those must be set
 * before it is called. Each call inflates a fresh dialog layout and points the shared dialog_image
 * at that layout's image view.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

// Soft keyboard handling (showing and hiding it) and display of dialog and toast messages.
public class ProfileList extends Activity {

    /**
     * Static, so it holds the image view of the most recently built dialog; show_msg replaces it
     * on every call and resets it to no image and GONE.
     */
    public static ImageView dialog_image;

    public void ShowKeyboard(View V) {
        // If the view cannot take focus, requestFocus returns false and no keyboard is requested;
        // SHOW_IMPLICIT also lets the system decline.
        if(V.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(V,InputMethodManager.SHOW_IMPLICIT);
        }
    }
    private void CloseKeyboard() {
        // Check if no view has focus:
        try {
            // Hiding needs the focused view's window token; with nothing focused the method does
            // nothing, and any exception is swallowed.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){}
    }

    public void show_msg(String msg_text) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.customview_layout, null);

        RelativeLayout diag_form = (RelativeLayout) dialog_layout.findViewById(R.id.diag_form);
        // Theme_Day 1, 2 and 3 choose a background; any other value keeps the layout's own
        // background.
        if (Main.Theme_Day==1) {diag_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {diag_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {diag_form.setBackgroundResource(R.drawable.test_night);}

        Button button = (Button) dialog_layout.findViewById(R.id.button1);
        button.setBackgroundResource(Main.theme_button_active_color);
        button.setTextColor(Main.theme_button_active_text);

        // Any exception from these two calls is swallowed, leaving the button styled only by the
        // lines above.
        try {
            button.setElevation(Main.theme_elevation); //android 5
            button.setStateListAnimator(null);
        } catch (Exception e) {
        }

        TextView message = (TextView) dialog_layout.findViewById(R.id.message);
        TextView title = (TextView) dialog_layout.findViewById(R.id.title);
        dialog_image = (ImageView) dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        title.setVisibility(View.GONE);

        // The text is parsed as HTML, so tags render as styling and a literal '<' must be escaped.
        message.setText(Html.fromHtml(msg_text));

        // Theme 2 uses the day text colour even though its background differs.
        if (Main.Theme_Day==1) {message.setTextColor(Main.theme_text_color_day); title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2) {message.setTextColor(Main.theme_text_color_day); title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3) {message.setTextColor(Main.theme_text_color_night); title.setTextColor(Main.theme_text_color_night);}

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // A transparent window lets only the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialog_layout);
        alertDialog.show();
    }

    public void show_message(String msg) {
        try {
            //show mess
            Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
            // Moves the toast to the vertical centre; failures in building or showing it are
            // swallowed, so nothing appears.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }catch (Exception e){}
    }

    private void closeKeyboard() {
        try {
            // Same steps as CloseKeyboard: hide the keyboard for the focused view, if there is
            // one.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){}
    }

}
