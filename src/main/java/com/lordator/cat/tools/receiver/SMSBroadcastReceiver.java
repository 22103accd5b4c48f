/*
 * Pulls a numeric code out of incoming text messages and passes it to one listener. onReceive
 * joins the bodies of every PDU in the broadcast and searches the joined text once, so only the
 * first match is reported.
 */
package com.lordator.cat.tools.receiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

/**
 * Receives incoming SMS (android.provider.Telephony.SMS_RECEIVED) and hands the verification
 * code in them, the first run of 4 to 6 digits, to the listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Lookarounds stop the match from being part of a longer number: in "order 1234567, code 8832"
	 * the seven digits are skipped and 8832 is found.
	 */
	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

	private MessageListener mMessageListener;

	@Override
	public void onReceive(Context context, Intent intent) {
		Object[] pdus = intent.getExtras() == null ? null : (Object[]) intent.getExtras().get("pdus");
		// Nothing is parsed when no listener is set or the intent carries no PDUs.
		if (pdus == null || mMessageListener == null) {
			return;
		}
		StringBuilder body = new StringBuilder();
		for (Object pdu : pdus) {
			body.append(SmsMessage.createFromPdu((byte[]) pdu).getMessageBody());
		}
		Matcher matcher = CODE.matcher(body);
		if (matcher.find()) {
			mMessageListener.onReceived(matcher.group());
		}
	}

	public void setOnReceivedMessageListener(MessageListener messageListener) {
		this.mMessageListener = messageListener;
	}

	public interface MessageListener {
		void onReceived(String code);
	}
}
