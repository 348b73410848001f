/*
 * Provides one Function1 whose behaviour is fixed by the case number and context object given at
 * construction. The cases fall into three groups. Some parse payment-service JSON responses into
 * sessions, payment info or purchase statuses. Some render state objects into the views of an
 * email form, product cards or a status line. The rest react to app-update install states, header
 * pairs and locations. Every case reads its input from the single argument and its context from
 * captured, and any exception, checked or not, leaves invoke as it is through rethrow.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.rustore.sdk.appupdate.model.InstallState;
import ru.rustore.sdk.pay.model.AppUserEmail;
import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.PurchaseStatus;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

// Several Kotlin lambdas merged into one class; caseId selects the body that invoke runs.
public final class SwitchingLambda extends LambdaBase implements Function1 {
   /**
    * Selects the body invoke runs. Values 0 to 13 each pick their own case, and any other value
    * falls to the location case at the end.
    */
   public final int caseId;
   /**
    * The context object each case casts to its own expected type. If it does not match caseId, the
    * first invoke throws ClassCastException.
    */
   public final Object captured;

   /**
    * The 1 passed up matches the single parameter that invoke takes.
    */
   public SwitchingLambda(int caseId, Object captured) {
      super(1);
      this.caseId = caseId;
      this.captured = captured;
   }

   /**
    * The argument is cast to the type the chosen case expects, so a wrong argument type fails with
    * ClassCastException before any work is done.
    */
   @Override
   public final Object invoke(Object p1) {
      // Everything runs inside this try so that checked exceptions, such as JSONException from the
      // parsers, can leave through rethrow without a throws clause.
      try {
         switch (this.caseId) {
            // Turns a response whose text holds a nested "body" object into an AnonymousSession.
            // Any parsing failure is kept as a Failure, then logged through the source's logger
            // and thrown as a common payment exception that carries the original message.
            case 0: {
               ApiResponse response = (ApiResponse) p1;
               ObjectHolder loggerHolder = ((SessionSource) captured).loggerHolder;
               String bodyText = response.body;
               Object result;
               try {
                  JSONObject jsonObject = new JSONObject(bodyText).getJSONObject("body");
                  // If url, jwe or localUserId is missing, getString throws, and the catch below
                  // turns that into a Failure instead of letting it escape.
                  String url = Objects.requireNonNull(jsonObject.getString("url"));
                  String jwe = Objects.requireNonNull(jsonObject.getString("jwe"));
                  boolean isSandbox;
                  // A missing field and a JSON null both give false; both checks are needed
                  // because getBoolean throws on a null value.
                  if (jsonObject.has("sandboxEnabled") && !jsonObject.isNull("sandboxEnabled")) {
                     isSandbox = jsonObject.getBoolean("sandboxEnabled");
                  } else {
                     isSandbox = false;
                  }
                  // optBoolean never throws, so a missing or unconvertible whitelabel value just
                  // becomes false.
                  boolean isWhiteLabel = jsonObject.optBoolean("whitelabel", false);
                  String id = Objects.requireNonNull(jsonObject.getString("localUserId"));
                  result = new AnonymousSession(new PaymentConfig(url, jwe, isSandbox, isWhiteLabel), id);
               } catch (Throwable e) {
                  result = new Failure(e);
               }
               // A null error is taken as success, and the result is cast back to
               // AnonymousSession.
               Throwable error = ResultUtils.exceptionOf(result);
               if (error == null) {
                  return (AnonymousSession) result;
               }
               // For a body without url, the message is "Error deserialization of anonymous
               // session info. Message: " followed by the text of the JSON exception.
               String message = "Error deserialization of anonymous session info. "
                     .concat("Message: " + error.getMessage());
               RuStorePaymentException.RuStorePaymentCommonException exception =
                     new RuStorePaymentException.RuStorePaymentCommonException(message, null);
               ErrorLogger errorLogger = (ErrorLogger) loggerHolder.value;
               // The exception is reported before it is thrown, so it reaches the logger even if a
               // caller later swallows it.
               TracerContext.report(errorLogger.logger, exception);
               throw exception;
            }
            // Maps each app-details entry to a ProductItem that wraps its name, icon URL, package
            // name and price, keeping the input order.
            case 1: {
               List list = (List) p1;
               ProductMapperHolder pairHolder = (ProductMapperHolder) captured;
               // collectionSizeOrDefault returns the list's own size here, since a List is a
               // Collection; the 10 would apply only to an iterable that is not a collection.
               ArrayList products = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
               for (AppDetailsResponse item : (Iterable<AppDetailsResponse>) list) {
                  ProductMapper mapper = pairHolder.mapper;
                  products.add(new ProductItem(new AppName(item.name), new Url(item.icon), new PackageName(item.packageName), new PriceValue(item.price)));
               }
               return products;
            }
            // Returns the first key whose kid equals the captured id, and later keys with the same
            // kid are ignored. An empty list or no match throws IllegalStateException.
            case 2: {
               List list = (List) p1;
               String kid = (String) captured;
               Object found = null;
               for (Object candidate : list) {
                  if (((SignatureKey) candidate).kid.equals(kid)) {
                     found = candidate;
                     break;
                  }
               }
               SignatureKey signatureKey = (SignatureKey) found;
               if (signatureKey == null) {
                  throw new IllegalStateException("Invalid signature. Not found key by id:".concat(kid).toString());
               }
               return signatureKey;
            }
            // Chooses how to read the purchase state from the product type. Application states map
            // straight to enum constants, subscriptions go to the captured subscription parser,
            // and consumable and non-consumable products share ProductStatusParser.
            case 3: {
               PurchaseParsers purchaseParsers = (PurchaseParsers) captured;
               PurchaseProduct product = (PurchaseProduct) p1;
               String purchaseState = product.purchaseState;
               String type = product.productType;
               if (type.equals("APPLICATION")) {
                  // Matching is exact and case-sensitive, so for example "paid" falls through to
                  // default.
                  switch (purchaseState) {
                     case "CANCELLED":
                        return ApplicationPurchaseStatus.CANCELLED;
                     case "EXPIRED":
                        return ApplicationPurchaseStatus.EXPIRED;
                     case "PAID":
                        return ApplicationPurchaseStatus.PAID;
                     case "REFUNDED":
                        return ApplicationPurchaseStatus.REFUNDED;
                     case "REJECTED":
                        return ApplicationPurchaseStatus.REJECTED;
                     case "CONSUMED":
                        return ApplicationPurchaseStatus.CONSUMED;
                     case "REVERSED":
                        return ApplicationPurchaseStatus.REVERSED;
                     case "PROCESSING":
                        return ApplicationPurchaseStatus.PROCESSING;
                     case "INVOICE_CREATED":
                        return ApplicationPurchaseStatus.INVOICE_CREATED;
                     case "EXECUTING":
                        return ApplicationPurchaseStatus.EXECUTING;
                     case "CONFIRMED":
                        return ApplicationPurchaseStatus.CONFIRMED;
                     default:
                        break;
                  }
                  // An unknown application status ends here; null is returned only if
                  // Logger3.error comes back.
                  Logger3.error("invalid application purchase status");
                  return null;
               } else if (type.equals("SUBSCRIPTION")) {
                  return purchaseParsers.subscription.parse(purchaseState);
               } else if (type.equals("CONSUMABLE")) {
                  return ProductStatusParser.parse(purchaseState);
               } else if (type.equals("NON_CONSUMABLE")) {
                  return ProductStatusParser.parse(purchaseState);
               }
               // Any other type, such as "BUNDLE", is reported through the parsers' error logger
               // and then thrown.
               IllegalStateException exception = new IllegalStateException("Unknown product type: ".concat(type));
               ErrorLogger errorLogger = purchaseParsers.errorLogger;
               TracerContext.report(errorLogger.logger, exception);
               throw exception;
            }
            // Hands the purchase status to the captured mapper and returns what the mapper gives
            // back.
            case 4: {
               return ((PurchaseStatusMapper) captured).map((PurchaseStatus) p1);
            }
            // Builds a PaymentResult from the response's "body" object. Every entry of
            // availablePaymentMethods is parsed in order, while the selected method, the discount
            // and pspConsentStatus may each be absent.
            case 5: {
               ApiResponse response = (ApiResponse) p1;
               PaymentInfoParser paymentInfoParser = ((PaymentInfoSource) captured).parser;
               JSONObject jsonObject = new JSONObject(response.body).getJSONObject("body");
               JSONObject paymentMethodsJsonObject = jsonObject.getJSONObject("paymentMethods");
               JSONObject discountJsonObject = jsonObject.optJSONObject("discount");
               // getJSONArray throws when availablePaymentMethods is missing, so this field is
               // required, unlike selectedPaymentMethod.
               JSONArray methodsArray = paymentMethodsJsonObject.getJSONArray("availablePaymentMethods");
               List availablePaymentMethods = ListUtils.newList();
               int length = methodsArray.length();
               for (int index = 0; index < length; index++) {
                  JSONObject methodJson = methodsArray.getJSONObject(index);
                  availablePaymentMethods.add(PaymentMethodMapper.parse(methodJson));
               }
               List paymentMethods = ListUtils.toImmutable(availablePaymentMethods);
               Object selected;
               // A missing or unparsable selectedPaymentMethod is caught and becomes a null
               // selection rather than failing the whole response.
               try {
                  JSONObject selectedMethodJson = paymentMethodsJsonObject.getJSONObject("selectedPaymentMethod");
                  selected = PaymentMethodMapper.parse(selectedMethodJson);
               } catch (Throwable t) {
                  selected = new Failure(t);
               }
               PaymentMethod selectedMethod = (PaymentMethod) (selected instanceof Failure ? null : selected);
               PaymentSummary paymentSummary = new PaymentSummary(paymentMethods, selectedMethod);
               Discount discount = null;
               // optJSONObject gives null for a missing discount, so the discount parser runs only
               // when a discount object is present.
               if (discountJsonObject != null) {
                  discount = paymentInfoParser.discounts.parse(discountJsonObject);
               }
               String pspConsentStatus = DimensionBase.optNullableString(jsonObject, "pspConsentStatus");
               return new PaymentResult(paymentSummary, discount, pspConsentStatus);
            }
            // Unwraps the response's "body" object and gives it to the captured info parser; if
            // body is missing, JSONException leaves through rethrow.
            case 6: {
               ApiResponse response = (ApiResponse) p1;
               InfoParser infoParser = ((InfoSource) captured).parser;
               JSONObject jsonObject = new JSONObject(response.body).getJSONObject("body");
               return infoParser.parse(jsonObject);
            }
            // Builds a ServiceBinder and binds it. The binder's two listeners and the bind
            // listener all wrap the same callback, each with a different selector.
            case 7: {
               ConnectCallback callback = (ConnectCallback) p1;
               ServiceHelper serviceHelper = (ServiceHelper) captured;
               Object result;
               try {
                  Context context = (Context) serviceHelper.context;
                  // A null name fails here, before any binding starts, and the error ends up in
                  // callback.onError.
                  String name = Objects.requireNonNull((String) serviceHelper.name);
                  ResultListener resultListener = new ResultForwarder(callback, 13);
                  ResultListener resultListener2 = new ResultForwarder(callback, 14);
                  ServiceBinder serviceBinder = new ServiceBinder(context, name, resultListener, resultListener2);
                  Context context2 = (Context) serviceHelper.context;
                  ResultListener resultListener3 = new ResultForwarder(callback, 10);
                  ServiceHelper.bind(serviceHelper, context2, resultListener3, serviceBinder);
                  result = Unit.INSTANCE;
               } catch (Throwable e) {
                  result = new Failure(e);
               }
               // Errors from building or binding go to the callback instead of the caller, and
               // this case then returns Unit.
               Throwable error = ResultUtils.exceptionOf(result);
               if (error != null) {
                  callback.onError(error);
               }
               return Unit.INSTANCE;
            }
            // Renders an email state on the holder, skipping any view that is null. EmailContent
            // fills the field and shows the loading view, input and submit button.
            // EmailKeyboardHidden hides the keyboard and the form and shows the loading and
            // progress views. EmailLoading shows the result and error panels. Any other state
            // changes nothing.
            case 8: {
               EmailViewHolder holder = (EmailViewHolder) captured;
               EmailState emailState = (EmailState) p1;
               if (emailState instanceof EmailContent) {
                  EmailContent emailContent = (EmailContent) emailState;
                  TextView textView = holder.emailInput;
                  if (textView != null) {
                     AppUserEmail appUserEmail = emailContent.email;
                     textView.setText(appUserEmail != null ? appUserEmail.getValue() : null);
                  }
                  EmailValidationError validationError = emailContent.validationError;
                  // Only a state that carries a validation error sets the error text, recolours
                  // the box, moves the cursor and requests focus. The two known error values pick
                  // different strings, and any other value ends in noBranchMatched.
                  if (validationError != null) {
                     int stringRes;
                     if (validationError.equals(RequestBodies.emailValidationError)) {
                        stringRes = 2131886936;
                     } else {
                        if (!validationError.equals(FallbackProviderFactory.emailValidationError)) {
                           FatalErrors.noBranchMatched();
                           return null;
                        }
                        stringRes = 2131887006;
                     }
                     TextInputLayout inputLayout = holder.inputLayout;
                     if (inputLayout != null) {
                        inputLayout.setError(holder.getString(stringRes));
                     }
                     int colorAttr = ListUtils.resolveColor(holder.getContext(), 2130969814, 2131100846);
                     TextInputLayout inputLayout2 = holder.inputLayout;
                     if (inputLayout2 != null) {
                        int color = holder.getContext().getColor(colorAttr);
                        // The color is written and the box refreshed only when it actually changes,
                        // which avoids a redundant refresh.
                        if (inputLayout2.getBoxStrokeColor() != color) {
                           inputLayout2.setBoxStrokeColor(color);
                        }
                     }
                     // The cursor is placed after the current text; with no field or no text the
                     // length is 0, so the selection goes to the start.
                     AppCompatEditText editText = holder.emailInput;
                     CharSequence text;
                     int length;
                     if (editText != null && (text = editText.getText()) != null) {
                        length = text.length();
                     } else {
                        length = 0;
                     }
                     EditText input = holder.emailInput;
                     if (input != null) {
                        input.setSelection(length);
                     }
                     View focusTarget = holder.inputLayout;
                     if (focusTarget != null) {
                        focusTarget.requestFocus();
                     }
                  }
                  // The visibility values 8 and 0 are View.GONE and View.VISIBLE.
                  View progressPanel = holder.progressPanel;
                  if (progressPanel != null) {
                     progressPanel.setVisibility(8);
                  }
                  View resultPanel = holder.resultPanel;
                  if (resultPanel != null) {
                     resultPanel.setVisibility(8);
                  }
                  View errorPanel = holder.errorPanel;
                  if (errorPanel != null) {
                     errorPanel.setVisibility(8);
                  }
                  View loadingView = holder.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(0);
                  }
                  View inputLayout = holder.inputLayout;
                  if (inputLayout != null) {
                     inputLayout.setVisibility(0);
                  }
                  View submitButton = holder.submitButton;
                  if (submitButton != null) {
                     submitButton.setVisibility(0);
                  }
               } else if (emailState instanceof EmailKeyboardHidden) {
                  // If the service object is not an InputMethodManager, the keyboard is left
                  // alone. A null email view passes a null token to hideSoftInputFromWindow.
                  Object systemService = holder.getContext().getSystemService("input_method");
                  InputMethodManager inputMethodManager;
                  if (systemService instanceof InputMethodManager) {
                     inputMethodManager = (InputMethodManager) systemService;
                  } else {
                     inputMethodManager = null;
                  }
                  if (inputMethodManager != null) {
                     View emailInput = holder.emailInput;
                     IBinder windowToken = null;
                     if (emailInput != null) {
                        windowToken = emailInput.getWindowToken();
                     }
                     inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                  }
                  View inputLayout = holder.inputLayout;
                  if (inputLayout != null) {
                     inputLayout.setVisibility(8);
                  }
                  View submitButton = holder.submitButton;
                  if (submitButton != null) {
                     submitButton.setVisibility(8);
                  }
                  View resultPanel = holder.resultPanel;
                  if (resultPanel != null) {
                     resultPanel.setVisibility(8);
                  }
                  View errorPanel = holder.errorPanel;
                  if (errorPanel != null) {
                     errorPanel.setVisibility(8);
                  }
                  View loadingView = holder.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(0);
                  }
                  View progressPanel = holder.progressPanel;
                  if (progressPanel != null) {
                     progressPanel.setVisibility(0);
                  }
               } else if (emailState instanceof EmailLoading) {
                  View loadingView = holder.loadingView;
                  if (loadingView != null) {
                     loadingView.setVisibility(8);
                  }
                  View submitButton = holder.submitButton;
                  if (submitButton != null) {
                     submitButton.setVisibility(8);
                  }
                  View progressPanel = holder.progressPanel;
                  if (progressPanel != null) {
                     progressPanel.setVisibility(8);
                  }
                  View resultPanel = holder.resultPanel;
                  if (resultPanel != null) {
                     resultPanel.setVisibility(0);
                  }
                  View errorPanel = holder.errorPanel;
                  if (errorPanel != null) {
                     errorPanel.setVisibility(0);
                  }
               }
               return Unit.INSTANCE;
            }
            // Only a CardShown event that is not also a DefaultSerializerTag is rendered; any
            // other event returns Unit without touching a view.
            case 9: {
               CardBinder cardBinder = (CardBinder) captured;
               CardEvent cardEvent = (CardEvent) p1;
               if (!(cardEvent instanceof DefaultSerializerTag) && cardEvent instanceof CardShown) {
                  View separatorView = cardBinder.separatorView;
                  if (separatorView != null) {
                     // The separator is shown unless the event marks the card as hidden.
                     separatorView.setVisibility(!((CardShown) cardEvent).hidden ? 0 : 8);
                  }
                  CardItem cardItem = ((CardShown) cardEvent).card.item;
                  ImageView iconView = cardBinder.iconView;
                  if (iconView != null) {
                     Logger2.loadImage(iconView, cardItem.getIcon().getValue(), 2131231246, cardBinder.getResources().getDimension(2131166367));
                  }
                  TextView titleView = cardBinder.titleView;
                  if (titleView != null) {
                     titleView.setText(cardItem.getTitle().getValue());
                  }
                  TextView subtitleView = cardBinder.subtitleView;
                  if (subtitleView != null) {
                     String subtitle;
                     // TitleItem and SubtitleItem pick different subtitle strings. Any other item
                     // type ends in noBranchMatched after the separator, icon and title have
                     // already been updated.
                     if (cardItem instanceof TitleItem) {
                        subtitle = cardBinder.getString(2131886969);
                     } else {
                        if (!(cardItem instanceof SubtitleItem)) {
                           FatalErrors.noBranchMatched();
                           return null;
                        }
                        subtitle = cardBinder.getString(2131886994);
                     }
                     subtitleView.setText(subtitle);
                  }
                  View actionView = cardBinder.actionView;
                  if (actionView != null) {
                     // Every rendered card hides the action view.
                     actionView.setVisibility(8);
                  }
               }
               return Unit.INSTANCE;
            }
            // Copies the text to the status label and shows the container unless the update is
            // hidden.
            case 10: {
               StatusUpdate diff = (StatusUpdate) p1;
               StatusBinder statusBinder = (StatusBinder) captured;
               TextView textView = statusBinder.textView;
               if (textView != null) {
                  textView.setText(diff.text);
               }
               View container = statusBinder.container;
               if (container != null) {
                  int visibility;
                  if (!diff.hidden) {
                     visibility = 0;
                  } else {
                     visibility = 8;
                  }
                  container.setVisibility(visibility);
               }
               return Unit.INSTANCE;
            }
            // Handles an install-state change. If update options are set, status 1 sends a
            // downloaded analytics event and status 3 reports the install error code with the
            // update type. Every registered listener then reacts to the same status.
            case 11: {
               InstallState state = (InstallState) p1;
               UpdateClient controller = (UpdateClient) captured;
               AppUpdateOptions options = (AppUpdateOptions) controller.updateOptions;
               UpdateLogger analytics = (UpdateLogger) controller.updateLogger;
               if (options != null) {
                  int appUpdateType = options.getAppUpdateType();
                  int installStatus = state.getInstallStatus();
                  if (installStatus != 1) {
                     if (installStatus == 3) {
                        analytics.reportError(appUpdateType, String.valueOf(state.getInstallErrorCode()));
                     }
                  } else {
                     AppUpdateAnalyticsEvent event = new AppUpdateAnalyticsEvent("updateStart.downloaded", analytics.describeType(appUpdateType));
                     UpdateStartCallable task = new UpdateStartCallable(analytics, event, 1);
                     FailedTask flow = new FailedTask(task, 1);
                     LazyValue registry = Executors2.ioDispatcher;
                     Executor2 dispatcher = Executors2.backgroundExecutor();
                     // The event is sent on the background executor, which is passed on both sides
                     // of combine, and its errors go to ERROR_HANDLER rather than to this caller.
                     EmojiUtils.collectWith(ProtoBuilder.combine(dispatcher, flow, dispatcher), ErrorCallbacks.ERROR_HANDLER);
                  }
               }
               // The options are cleared only after the error has been reported with their update
               // type, so swapping these steps would lose that type.
               if (state.getInstallStatus() == 3) {
                  controller.updateOptions = null;
               }
               // Removing the current listener inside the loop is allowed, because iterating a
               // CopyOnWriteArraySet walks a snapshot. Status 1 unregisters the listener and
               // starts an update of type 0, and status 3 only unregisters it.
               for (NetworkListener listener : (CopyOnWriteArraySet<NetworkListener>) controller.listeners) {
                  GalaxyApplication application = listener.application;
                  int installStatus = state.getInstallStatus();
                  if (installStatus == 1) {
                     UpdateClient appController = application.startup;
                     ((CopyOnWriteArraySet) appController.listeners).remove(listener);
                     application.startup.startUpdate(new ru.rustore.sdk.appupdate.model.AppUpdateOptions$Builder().appUpdateType(0).build()).subscribe(null, new ErrorLogger(7));
                  } else if (installStatus == 2) {
                     state.getTotalBytesToDownload();
                     state.getBytesDownloaded();
                  } else if (installStatus == 3) {
                     UpdateClient appController = application.startup;
                     ((CopyOnWriteArraySet) appController.listeners).remove(listener);
                  }
               }
               return Unit.INSTANCE;
            }
            case 12: {
               ItemBinder binder = (ItemBinder) captured;
               ItemEvent itemEvent = (ItemEvent) p1;
               if (!(itemEvent instanceof ItemEventNone) && itemEvent instanceof ItemEventShown) {
                  View separatorView = binder.separatorView;
                  if (separatorView != null) {
                     separatorView.setVisibility(!((ItemEventShown) itemEvent).hidden ? 0 : 8);
                  }
                  CardItem cardItem = ((ItemEventShown) itemEvent).card.item;
                  ImageView iconView = binder.iconView;
                  if (iconView != null) {
                     Logger2.loadImage(iconView, cardItem.getIcon().getValue(), 2131231246, binder.getResources().getDimension(2131166367));
                  }
                  TextView titleView = binder.titleView;
                  if (titleView != null) {
                     titleView.setText(cardItem.getTitle().getValue());
                  }
                  TextView subtitleView = binder.subtitleView;
                  if (subtitleView != null) {
                     String subtitle;
                     if (cardItem instanceof TitleItem) {
                        subtitle = binder.getString(2131886969);
                     } else {
                        if (!(cardItem instanceof SubtitleItem)) {
                           FatalErrors.noBranchMatched();
                           return null;
                        }
                        subtitle = binder.getString(2131886994);
                     }
                     subtitleView.setText(subtitle);
                  }
                  View actionView = binder.actionView;
                  if (actionView != null) {
                     actionView.setVisibility(8);
                  }
               }
               return Unit.INSTANCE;
            }
            // Adds one name and value pair to the captured header collection and returns whatever
            // add returns.
            case 13: {
               kotlin.Pair pair = (kotlin.Pair) p1;
               String name = (String) pair.getFirst();
               String value = (String) pair.getSecond();
               return ((HeaderCollector) captured).headers.add(name, value);
            }
            // Every caseId not listed above lands here. A non-null location starts a lookup of its
            // latitude and longitude wrapped in a 1000L timeout, while a null location gives a
            // deferred empty result with no timeout.
            default: {
               Location location = (Location) p1;
               Single flow;
               if (location != null) {
                  LocationSource source = ((LocationHolder) captured).source;
                  double latitude = location.getLatitude();
                  double longitude = location.getLongitude();
                  LocationLookup lookup = new LocationLookup(source, latitude, longitude);
                  flow = TaskTimeouts.withTimeout(new DeferredSingle(lookup, 0), 1000L);
               } else {
                  EmptyLocationResult emptyResult = EmptyLocationResult.INSTANCE;
                  flow = new DeferredSingle(emptyResult, 1);
               }
               return flow;
            }
         }
      } catch (Throwable thrown) {
         // checked exceptions (e.g. JSONException) pass through unchanged
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets any Throwable, checked ones included, escape without a throws
    * clause. The method never returns normally, and its RuntimeException return type only lets
    * callers write "throw rethrow(...)".
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
