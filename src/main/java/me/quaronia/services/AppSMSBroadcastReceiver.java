package me.quaronia.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/**
 * Receives the SMS Retriever broadcast and hands the message text to the listener. A timeout
 * broadcast carries no message and is ignored.
 */
public class AppSMSBroadcastReceiver extends BroadcastReceiver {

    public interface OnSmsReceiveListener {
        void onReceive(String message);
    }

    private OnSmsReceiveListener listener;

    public void setOnSmsReceiveListener(OnSmsReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) return;
        String message = intent.getExtras().getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message != null && listener != null) listener.onReceive(message);
    }
}
