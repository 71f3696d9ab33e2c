package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static ImageView dialog_image;

    public void show_zakaz_bery_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");}
                if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}
                if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");}
                if (Main.active_zakaz_id.length()!=0)
                {
                    Main.send_cmd("set_free_zakaz|"+Main.active_zakaz_id);
                } else
                {
                    Main.player_stop();
                    Main.send_cmd("zakaz_ok");
                }
                try {Main.b_zakaz_title.setVisibility(View.GONE);} catch (Exception ex) {}
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_place_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");}
                if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}
                if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");}
                Main.send_cmd("zakaz_wait");
                try {Main.b_zakaz_title.setVisibility(View.GONE);} catch (Exception ex) {}
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_client_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");}
                if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}
                if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");}
                Main.send_cmd("zakaz_client");
                try {Main.b_zakaz_title.setVisibility(View.GONE);} catch (Exception ex) {}
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_otkaz_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main.send_cmd("zakaz_otkaz");
                try {Main.b_zakaz_title.setVisibility(View.GONE);}
                catch (Exception ex) {}
                finish();
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_close_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close_zakaz();
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

}
