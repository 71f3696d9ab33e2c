package sss.taxi.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the code SMS that the SMS Retriever API delivers after Entry.start_sms_read. On success
 * the whole text goes to Entry's handler as "<cmd>sms_read</cmd><sms>text</sms>"; Entry takes the
 * code out of it. A timeout leaves code entry manual.
 */
public class SmsRetrieverReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;

            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                Entry.send_cmd_sms("<cmd>sms_read</cmd><sms>" + message + "</sms>");
            }
        } catch (Exception e) {
        }
    }

}
