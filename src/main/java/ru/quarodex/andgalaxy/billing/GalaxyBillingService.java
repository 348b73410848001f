/*
 * Acts as a started Android service that handles billing intents by their action. It confirms
 * notifications, asks a remote server for purchase information, posts changed purchase states to
 * that server, and matches response codes to requests that are waiting. A later start with the
 * internal result action parses the server reply and the signed order data, then records the kept
 * purchases and confirms their notifications. The static connection, the request queue and the id
 * map are shared between onStart, the task helpers and onServiceConnected. bindToMarket leads to
 * onServiceConnected, which drains the queue.
 */
package ru.quarodex.andgalaxy.billing;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IMarketBillingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.RequestDispatcher;
import ru.quarodex.andgalaxy.http.HttpRequest;

/**
 * This class sends messages to the Market app (a.k.a. Android Market) to
 * initiate in-app purchase and request information of purchases this user has
 * made.
 * <p>
 * To communicate with the Market, this class
 * <i>binds</i> to the Market billing service.
 */
@SuppressWarnings("deprecation")
public class GalaxyBillingService extends Service implements ServiceConnection {

	/**
	 * Static, so every instance sees the same value; set in onServiceConnected and reset to null
	 * in onServiceDisconnected, so null means no live connection.
	 */
	static IMarketBillingService billingService;

	/**
	 * Requests waiting for the billing connection, drained in first-in order; the head is only
	 * peeked, so a request that is not ready stays at the front.
	 */
	static LinkedList<PendingRequest> pendingRequests = new LinkedList<PendingRequest>();
	/**
	 * Lets a RESPONSE_CODE intent find its request by id.
	 */
	static HashMap<Long, PendingRequest> requestsById = new HashMap<Long, PendingRequest>();

	/**
	 * This is the entry point for requests from the application.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		// A null intent leaves action null, so no branch matches and the call does nothing.
		String action = null;
		if (intent != null) {
			action = intent.getAction();
			if ("ru.quarodex.andgalaxy.CONFIRM_NOTIFICATION".equals(action)) {
				String[] notifyIds = intent
						.getStringArrayExtra("notification_id");
				confirmNotifications(startId, notifyIds);
			} else if ("ru.quarodex.andgalaxy.GET_PURCHASE_INFORMATION".equals(action)) {
				// The start id travels inside the intent that PurchaseInfoCallback receives, so
				// the service can be stopped or confirmed later under this id.
				intent.putExtra("galaxy.startId", startId);
				Context ctx = getBaseContext();
				HttpRequest req = new HttpRequest(
						"http://billing.example/sms_services/android/android.php",
						new PurchaseInfoCallback(ctx, intent));
				req.params = new HashMap<String, String>();
				req.params.put("command", "getUniqueNonce");
				req.params.put("sec", RequestSigner.sign("getUniqueNonce"));
				RequestDispatcher.get(143).enqueue(
						req);

			} else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
				String signedData = intent
						.getStringExtra("inapp_signed_data");
				String signature = intent
						.getStringExtra("inapp_signature");
				Context ctx = getBaseContext();
				// Without signed data nothing is posted; instead the service is started again with
				// the internal action that the last branch of this method handles.
				if (signedData == null) {
					Intent restartSelfIntent = new Intent(
							"ru.quarodex.andgalaxy.98768");
					restartSelfIntent.setClass(ctx, GalaxyBillingService.class);
					ctx.startService(restartSelfIntent);
					return;
				} else {
					// ok
					JSONObject json = null;
					int n = 0;
					JSONArray jsonOrders = null;
					try {
						// Parsing checks that the signed data is well-formed JSON; on a
						// JSONException the same restart path as a missing payload runs and
						// nothing is posted.
						json = new JSONObject(signedData);
						json.optLong("nonce");
						jsonOrders = json.optJSONArray("orders");
						if (jsonOrders != null) {
							n = jsonOrders.length();
						}
					} catch (JSONException e) {
						Intent restartSelfIntent = new Intent(
								"ru.quarodex.andgalaxy.98768");
						restartSelfIntent.setClass(ctx,
								GalaxyBillingService.class);
						ctx.startService(restartSelfIntent);
						return;
					}
					// Sends the raw signed data and the platform signature unchanged as the
					// playResp command; PurchaseStateCallback keeps the same signed data and this
					// start id.
					HttpRequest req = new HttpRequest(
							"http://billing.example/sms_services/android/android.php",
							new PurchaseStateCallback(ctx, signedData, startId));

					req.params = new HashMap<String, String>();
					req.params.put("command", "playResp");
					req.params.put("json", signedData);
					req.params.put("sec", signature);
					RequestDispatcher.get(143)
							.enqueue(req);
				}

			} else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
				// A missing request_id gives -1, and a missing response_code falls back to the
				// ordinal of RESULT_ERROR, so the missing code is handled as an error.
				long requestId = intent.getLongExtra("request_id", -1);
				int responseCodeIndex = intent.getIntExtra(
						"response_code", ResponseCode.RESULT_ERROR
								.ordinal());
				ResponseCode responseCode = ResponseCode
						.valueOf(responseCodeIndex);
				PendingRequest request = requestsById.get(requestId);
				if (request != null) {
					request.setResponseCode(responseCode);
				}
				// The entry is removed even when no request matched, so a response id is consumed
				// once at most.
				requestsById.remove(requestId);
			} else if ("ru.quarodex.andgalaxy.98766"
					.equals(action)) {
				String notificationId = intent
						.getStringExtra("notification_id");
				long nonce = intent.getLongExtra("galaxy.nonce", -1);
				String[] notifyIds = new String[] { notificationId };
				// A single notification id is wrapped in an array; a missing nonce extra gives -1.
				new NotificationReportTask(this, startId, notifyIds, nonce)
						.execute();
			} else if ("ru.quarodex.andgalaxy.98768"
					.equals(action)) {
				// Reads the signed order JSON, the server's reply and the start id that were put
				// into the intent's extras.
				Bundle payload = intent.getExtras();
				String json = payload.getString("galaxy.json");
				String result = payload.getString("galaxy.result");
				int startNumber = payload.getInt("galaxy.startId");
				try {
					// The reply must contain state, verify and completedNotIds; a missing key
					// throws, and any JSONException ends this branch with nothing recorded or
					// confirmed.
					JSONObject o = new JSONObject(result);
					String state = o.getString("state");
					String verify = o.getString("verify");
					org.json.JSONArray array = o
							.getJSONArray("completedNotIds");
					ArrayList<String> completedNotIds = new ArrayList<String>();
					for (int i = 0; i < array.length(); i++) {
						completedNotIds.add(array.getString(i));
					}

					JSONObject jsonObject = new JSONObject(json);
					jsonObject.optLong("nonce");
					JSONArray orders = jsonObject.optJSONArray("orders");

					int numTransactions = 0;
					if (orders != null) {
						numTransactions = orders.length();
					}

					ArrayList<Purchase> purchases = new ArrayList<Purchase>();
					for (int i = 0; i < numTransactions; ++i) {
						// Each order must carry purchaseState, productId, packageName and
						// purchaseTime; orderId falls back to "", notificationId to "" and
						// developerPayload to null.
						JSONObject jElement = orders.getJSONObject(i);
						int stateVal = jElement.getInt("purchaseState");
						PurchaseState purchaseState = PurchaseState
								.valueOf(stateVal);
						String productId = jElement
								.getString("productId");
						String packageName = jElement.getString("packageName");
						long purchaseTime = jElement
								.getLong("purchaseTime");
						String orderId = jElement
								.optString("orderId", "");
						String notificationId = "";
						if (jElement.has("notificationId")) {
							notificationId = jElement
									.getString("notificationId");
						}
						String developerPayload = jElement.optString(
								"developerPayload", null);

						// A purchased order whose notification is not among
						// the completed ones is skipped while verify is "-1".
						boolean needsToBeVerified = false;
						// Example: a PURCHASED order with notification "n1", completedNotIds
						// ["n2"] and verify "-1" is dropped; with verify "0", or with "n1" in the
						// list, it is kept. Orders in any other state are always kept.
						if (purchaseState == PurchaseState.PURCHASED) {
							if (!completedNotIds
									.contains(notificationId)) {
								if (verify.equals("-1")) {
									needsToBeVerified = true;
								}
							}
						}

						if (!needsToBeVerified) {
							Purchase purchase = new Purchase(
									purchaseState, notificationId, productId,
									orderId, purchaseTime, developerPayload);
							purchases.add(purchase);
						}
					}
					ArrayList<String> notifyIds = new ArrayList<String>();
					for (Purchase purchase : purchases) {
						if (purchase.notificationId != null) {
							notifyIds.add(purchase.notificationId);
						}
						// Record transactions here:
						PurchaseState purchaseState = purchase.state;
						String productId = purchase.productId;
						String purchaseId = purchase.orderId;
						long purchaseTime = purchase.purchaseTime;
						String developerPayload = purchase.developerPayload;
						// Every kept purchase is recorded before any confirmation is sent.
						PurchaseRecorder.record(purchaseState,
								productId, purchaseTime, developerPayload);
					}
					// Confirms only when at least one id was collected, and uses the start id from
					// the extras rather than the startId of this call.
					if (!notifyIds.isEmpty()) {
						confirmNotifications(startNumber,
								notifyIds.toArray(new String[notifyIds.size()]));
					}
				} catch (JSONException e) {
				}

			}
		}
	}

	private boolean confirmNotifications(int startId, String[] notifyIds) {
		// Returns whatever the task's execute reports.
		return new ConfirmNotificationTask(this, startId, notifyIds).execute();
	}

	/**
	 * This is the bound entry point for GalaxyBillingService.
	 * GalaxyBillingService does not allow binding.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses every bind, so the service can only be started.
		return null;
	}

	/**
	 * Starts a check whether in-app billing is supported.
	 */
	public final boolean checkBillingSupported() {
		return new CheckBillingTask(this).execute();
	}

	/**
	 * Called when the connection to the Market billing service is lost; clears
	 * the service reference.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
		billingService = null;
	}

	/**
	 * Requests purchase of a product.
	 * 
	 * @param productId
	 *            the product to buy
	 * @param developerPayload
	 *            extra data sent along with the purchase
	 */
	public final boolean requestPurchase(String productId, String developerPayload) {
		return new RequestPurchaseTask(this, productId, developerPayload).execute();
	}

	/**
	 * Called when the Market billing service is connected. Runs the queued
	 * requests; if one cannot run yet, binds again, otherwise stops with the
	 * highest start id.
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		billingService = IMarketBillingService.Stub.asInterface(service);

		// Send every request that we have accumulated while waiting for
		// the service connection.

		int lastStartId = -1;
		PendingRequest request;
		// Example: queue [A start id 3, ready; B start id 5, ready] removes both and stops with 5.
		// If B is not ready, A is removed, a new bind is made and the method returns without
		// stopping, leaving B at the head.
		while ((request = pendingRequests.peek()) != null) {
			boolean finished = request.isReady();
			if (finished) {
				pendingRequests.remove();
				if (lastStartId < request.getStartId()) {
					lastStartId = request.getStartId();
				}
			} else {
				bindToMarket();
				return;
			}
		}
		// stopSelf(int) stops the service only when the id is its most recent start; -1 means
		// nothing was drained, so the service keeps running.
		if (lastStartId >= 0) {
			stopSelf(lastStartId);
		}
	}

	final boolean bindToMarket() {
		try {
			Intent intent = new Intent(
					"com.android.vending.billing.MarketBillingService.BIND");
			intent.setPackage("com.android.vending"); // a service intent must name its app (Android 5+)
			// Returns bindService's result; a SecurityException while binding also yields false.
			return bindService(intent, this, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			return false;
		}
	}

	public final void unbind() {
		try {
			// Calling this when not bound lands in the catch, so repeated calls do no harm.
			unbindService(this);
		} catch (IllegalArgumentException e) {
			// Thrown when the service is not bound
		}
	}

	public final void attachContext(Context context) {
		// Exposes the protected attachBaseContext so a caller can supply the context that
		// getBaseContext() returns in onStart.
		this.attachBaseContext(context);
	}

}
