package sss.taxi.myapplication;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The support methods read the static fields below, which are shared by all instances. The String
 * fields they use must be non-null before a call, except in support_callback.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static int Theme_Day; // Тема
    /**
     * Values 0, 1 and 2 select the message language. Any other value passes an empty message to
     * show_msg_lite.
     */
    public static int my_lang; // Язык пользователя
    public static String my_id; // Сведения о пользователе
    public static String my_mobil;
    public static String my_support_mobil_operator; // Номер телефона диспетчерской
    public static String my_support_mobil_admin; // Номер телефона администратора
    public static String my_support_email; // Адрес почты техподдержки

    // Формирование строки ЗАКАЗ
    public static String correct_zakaz(String s1) {
        // The prefix is added whenever the string does not start with a space, including when it
        // has no space at all. So "" becomes "&nbsp;&nbsp;" after the next line. This runs outside
        // the try, so a null argument throws instead of returning "".
        s1 = (s1.indexOf(" ") != 0) ? "&nbsp;" + s1 : s1; // Если не начинается с пробела
        s1 = s1 + "&nbsp;"; // Пробел в конце
        String s2 = "";
        try {
            s2 = (s1.indexOf("://") == -1) ? s1.replaceAll("//", "<br>") : s1; // // исключаем http://
            s2 = s2.replaceAll("<f1>", "<B>").replaceAll("<f2>", "</B>");
            s2 = s2.replaceAll("<u1>", "<U>").replaceAll("<u2>", "</U>");
            s2 = s2.replaceAll("<i1>", "<I>").replaceAll("<i2>", "</I>");
            s2 = s2.replaceAll("<S1>", "<big>").replaceAll("<S2>", "</big>");
            s2 = s2.replaceAll("<s1>", "<small>").replaceAll("<s2>", "</small>");
            s2 = s2.replaceAll("<yy>", "<sub>&nbsp;</sub>").replaceAll("<dd>", "<sup>&nbsp;</sup>");
            // Автоматическая привязка цвета по тегу c1
            s2 = s2.replaceAll("<pg>", "<pg><c1>").replaceAll("</pg>", "</pg><c2>");
            s2 = s2.replaceAll("<pr>", "<pr><c1>").replaceAll("</pr>", "</pr><c2>");
            s2 = s2.replaceAll("<pb>", "<pb><c1>").replaceAll("</pb>", "</pb><c2>");
            s2 = s2.replaceAll("<pv>", "<pv><c1>").replaceAll("</pv>", "</pv><c2>");
            s2 = s2.replaceAll("<po>", "<po><c1>").replaceAll("</po>", "</po><c2>");
            s2 = s2.replaceAll("<py>", "<py><c1>").replaceAll("</py>", "</py><c2>");
            s2 = s2.replaceAll("<pd>", "<pd><c1>").replaceAll("</pd>", "</pd><c2>");
            s2 = s2.replaceAll("<pq>", "<pq><c1>").replaceAll("</pq>", "</pq><c2>");

            // Назначаем цвета тегам<r1>,<r2>,<g1>,...
            if (Theme_Day == 1) {
                s2 = s2.replaceAll("<g1>", "<font color='#017c00'>").replaceAll("<g2>", "</font>");
                s2 = s2.replaceAll("<r1>", "<font color='#FF0000'>").replaceAll("<r2>", "</font>");
                s2 = s2.replaceAll("<b1>", "<font color='#0066cc'>").replaceAll("<b2>", "</font>");
                s2 = s2.replaceAll("<w1>", "<font color='#353535'>").replaceAll("<w2>", "</font>");
                s2 = s2.replaceAll("<t1>", "<font color='#6D6D6D'>").replaceAll("<t2>", "</font>");
                s2 = s2.replaceAll("<o1>", "<font color='#ce5c00'>").replaceAll("<o2>", "</font>");
                s2 = s2.replaceAll("<y1>", "<font color='#b1517d'>").replaceAll("<y2>", "</font>");
                s2 = s2.replaceAll("<v1>", "<font color='#7675a3'>").replaceAll("<v2>", "</font>");
                s2 = s2.replaceAll("<d1>", "<font color='#007068'>").replaceAll("<d2>", "</font>");
                s2 = s2.replaceAll("<c1>", "<font color='#050505'>").replaceAll("<c2>", "</font>");
                s2 = s2.replaceAll("<q1>", "<font color='#009696'>").replaceAll("<q2>", "</font>");
                // Замена больших вариантов
                s2 = s2.replaceAll("<G1>", "<font color='#017c00'>").replaceAll("<G2>", "</font>");
                s2 = s2.replaceAll("<R1>", "<font color='#FF0000'>").replaceAll("<R2>", "</font>");
                s2 = s2.replaceAll("<B1>", "<font color='#0066cc'>").replaceAll("<B2>", "</font>");
                s2 = s2.replaceAll("<W1>", "<font color='#353535'>").replaceAll("<W2>", "</font>");
                s2 = s2.replaceAll("<T1>", "<font color='#6D6D6D'>").replaceAll("<T2>", "</font>");
                s2 = s2.replaceAll("<O1>", "<font color='#ff7200'>").replaceAll("<O2>", "</font>");
                s2 = s2.replaceAll("<Y1>", "<font color='#b1517d'>").replaceAll("<Y2>", "</font>");
            }
            if (Theme_Day == 2) {
                s2 = s2.replaceAll("<g1>", "<font color='#017c00'>").replaceAll("<g2>", "</font>");
                s2 = s2.replaceAll("<r1>", "<font color='#FF0000'>").replaceAll("<r2>", "</font>");
                s2 = s2.replaceAll("<b1>", "<font color='#0066cc'>").replaceAll("<b2>", "</font>");
                s2 = s2.replaceAll("<w1>", "<font color='#353535'>").replaceAll("<w2>", "</font>");
                s2 = s2.replaceAll("<t1>", "<font color='#6D6D6D'>").replaceAll("<t2>", "</font>");
                s2 = s2.replaceAll("<o1>", "<font color='#ce5c00'>").replaceAll("<o2>", "</font>");
                s2 = s2.replaceAll("<y1>", "<font color='#b1517d'>").replaceAll("<y2>", "</font>");
                s2 = s2.replaceAll("<v1>", "<font color='#7675a3'>").replaceAll("<v2>", "</font>");
                s2 = s2.replaceAll("<d1>", "<font color='#007068'>").replaceAll("<d2>", "</font>");
                s2 = s2.replaceAll("<c1>", "<font color='#050505'>").replaceAll("<c2>", "</font>");
                s2 = s2.replaceAll("<q1>", "<font color='#009696'>").replaceAll("<q2>", "</font>");
                // Замена больших вариантов
                s2 = s2.replaceAll("<G1>", "<font color='#017c00'>").replaceAll("<G2>", "</font>");
                s2 = s2.replaceAll("<R1>", "<font color='#FF0000'>").replaceAll("<R2>", "</font>");
                s2 = s2.replaceAll("<B1>", "<font color='#0066cc'>").replaceAll("<B2>", "</font>");
                s2 = s2.replaceAll("<W1>", "<font color='#353535'>").replaceAll("<W2>", "</font>");
                s2 = s2.replaceAll("<T1>", "<font color='#6D6D6D'>").replaceAll("<T2>", "</font>");
                s2 = s2.replaceAll("<O1>", "<font color='#ff7200'>").replaceAll("<O2>", "</font>");
                s2 = s2.replaceAll("<Y1>", "<font color='#b1517d'>").replaceAll("<Y2>", "</font>");
            }
            if (Theme_Day == 3) {
                s2 = s2.replaceAll("<g1>", "<font color='#8CFF90'>").replaceAll("<g2>", "</font>");
                s2 = s2.replaceAll("<r1>", "<font color='#FF5151'>").replaceAll("<r2>", "</font>");
                s2 = s2.replaceAll("<b1>", "<font color='#04cafe'>").replaceAll("<b2>", "</font>");
                s2 = s2.replaceAll("<w1>", "<font color='#F5F5F5'>").replaceAll("<w2>", "</font>");
                s2 = s2.replaceAll("<t1>", "<font color='#6D6D6D'>").replaceAll("<t2>", "</font>");
                s2 = s2.replaceAll("<o1>", "<font color='#FF8000'>").replaceAll("<o2>", "</font>");
                s2 = s2.replaceAll("<y1>", "<font color='#FFFF00'>").replaceAll("<y2>", "</font>");
                s2 = s2.replaceAll("<v1>", "<font color='#9c9ad9'>").replaceAll("<v2>", "</font>");
                s2 = s2.replaceAll("<d1>", "<font color='#00c9bb'>").replaceAll("<d2>", "</font>");
                s2 = s2.replaceAll("<c1>", "<font color='#050505'>").replaceAll("<c2>", "</font>");
                s2 = s2.replaceAll("<q1>", "<font color='#00ffff'>").replaceAll("<q2>", "</font>");
                // Замена больших вариантов
                s2 = s2.replaceAll("<G1>", "<font color='#8CFF90'>").replaceAll("<G2>", "</font>");
                s2 = s2.replaceAll("<R1>", "<font color='#FF5151'>").replaceAll("<R2>", "</font>");
                s2 = s2.replaceAll("<B1>", "<font color='#04cafe'>").replaceAll("<B2>", "</font>");
                s2 = s2.replaceAll("<W1>", "<font color='#F5F5F5'>").replaceAll("<W2>", "</font>");
                s2 = s2.replaceAll("<T1>", "<font color='#6D6D6D'>").replaceAll("<T2>", "</font>");
                s2 = s2.replaceAll("<O1>", "<font color='#FF8000'>").replaceAll("<O2>", "</font>");
                s2 = s2.replaceAll("<Y1>", "<font color='#FFFF00'>").replaceAll("<Y2>", "</font>");
            }
            return s2;
        } catch (Exception e) {
            return "";
        }
    }

    // ТЕХПОДДЕРЖКА ДИСПЕТЧЕРСКАЯ Вызов
    public void support_call_operator() {
        // A null number throws here. Only an empty one leads to the message branch.
        if (my_support_mobil_operator.length() > 0) {
            this.call_phone_show(my_support_mobil_operator);
        } else {
            String my_msg = "";
            if (my_lang == 0) { my_msg = "Номер не определен."; }
            if (my_lang == 1) { my_msg = "Номер не визначено."; }
            if (my_lang == 2) { my_msg = "The number is not defined."; }
            this.show_msg_lite(my_msg);
        }
    }

    // ТЕХПОДДЕРЖКА АДМИНИСТРАТОР Вызов
    public void support_call_admin() {
        if (my_support_mobil_admin.length() > 0) {
            this.call_phone_show(my_support_mobil_admin);
        } else {
            String my_msg = "";
            if (my_lang == 0) { my_msg = "Номер не определен."; }
            if (my_lang == 1) { my_msg = "Номер не визначено."; }
            if (my_lang == 2) { my_msg = "The number is not defined."; }
            this.show_msg_lite(my_msg);
        }
    }

    // ТЕХПОДДЕРЖКА CallBack
    public void support_callback() {
        // Any exception in this block is dropped with no message shown, including one from a null
        // my_mobil or from send_cmd.
        try {
            if (my_mobil.length() > 0) {
                // A null my_id is concatenated as "null". The confirmation below is shown only if
                // send_cmd returns without throwing.
                send_cmd("sys_car_callback|<mobil>"+my_mobil+"</mobil><id>"+my_id+"</id>");
                String my_msg = "";
                if (my_lang == 0) { my_msg = "Запрос отправлен. Ожидайте звонок..."; }
                if (my_lang == 1) { my_msg = "Запит відправлено. Чекайте на дзвінок..."; }
                if (my_lang == 2) { my_msg = "Request sent. Wait for the call..."; }
                this.show_msg_lite(my_msg);
            } else {
                String my_msg = "";
                if (my_lang == 0) { my_msg = "Номер не определен."; }
                if (my_lang == 1) { my_msg = "Номер не визначено."; }
                if (my_lang == 2) { my_msg = "The number is not defined."; }
                this.show_msg_lite(my_msg);
            }
        } catch (Exception e) { }
    }

    // СООБЩЕНИЕ в техподдержку
    public void support_email() {
        // This check is outside the try, so a null address throws instead of showing the message.
        if (my_support_email.length() > 0) {
            try {
                String email_to = my_support_email; //Кому отправляется письмо
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle that
                // scheme.
                emailIntent.setData(Uri.parse("mailto:" + email_to)); // only email apps should handle this
                // Any failure to start the chooser is swallowed without a message.
                startActivity(Intent.createChooser(emailIntent, "Send feedback")); // Показ диалогового окна
            } catch (Exception e) { }
        } else {
            String my_msg = "";
            if (my_lang == 0) { my_msg = "Email не определен."; }
            if (my_lang == 1) { my_msg = "Email не визначено."; }
            if (my_lang == 2) { my_msg = "The Email is not defined."; }
            this.show_msg_lite(my_msg);
        }
    }

}
