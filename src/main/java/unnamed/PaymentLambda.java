/*
 * A single Function1 that dispatches on caseId to one of seven payment-flow steps, reading its
 * three captured objects as types that depend on the case. Cases 0 and 1 forward a token or a
 * failure to a callback and then unbind a service connection. Cases 2 and 3 prepare and check an
 * RSA signature, and case 4 runs an HTTPS request. Case 5 reacts to a purchase result, and any
 * other id starts a payment task on the IO dispatcher. Every throwable, checked ones included,
 * leaves through rethrow unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.ServiceConnection;
import android.util.Base64;

import java.io.OutputStream;
import java.net.URL;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.Url;

public final class PaymentLambda extends LambdaBase implements Function1 {
   /**
    * Picks the branch in invoke; the captured objects must match the types that branch casts them
    * to, or a ClassCastException follows.
    */
   public final int caseId;
   public final Object first;
   public final Object second;
   public final Object third;

   public PaymentLambda(Object first, Object second, Object third, int caseId) {
      super(1);
      this.caseId = caseId;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         switch (this.caseId) {
            case 0:
               // The callback runs before the connection is unbound, so it runs while the service
               // is still bound.
               onToken((Function1) first, (Context) second, (ServiceHolder) third, (String) input);
               return Unit.INSTANCE;
            case 1:
               onFailure((Function1) first, (Context) second, (ServiceHolder) third, (Throwable) input);
               return Unit.INSTANCE;
            case 2:
               // The input is the callback that receives either the prepared Signature or the
               // setup error.
               createVerifier((KeyHolder) second, (String) third, (ResultCallback) input);
               return Unit.INSTANCE;
            case 3: {
               Signature signature = (Signature) input;
               // The captured signature string is read as UTF-8 and Base64-decoded with flags 0
               // before verify. On success the captured result is returned as is; otherwise the
               // error is logged through the reporter's tracer and thrown.
               byte[] bytes = ((SignedPayload) first).signature.getBytes(java.nio.charset.StandardCharsets.UTF_8);
               if (signature.verify(Base64.decode(bytes, 0))) {
                  return (PaymentResult) second;
               }
               RuStorePaymentException.RuStorePaySignatureException error =
                       new RuStorePaymentException.RuStorePaySignatureException(null, null, 3, null);
               ErrorReporter reporter = ((ErrorContext) third).reporter;
               ErrorLogger3.log(reporter.tracer, error);
               throw error;
            }
            case 4:
               return executeRequest((ApiClientConfig) first, (UrlRequest) second, (PaymentConfigSource) third, (String) input);
            case 5:
               return handlePurchaseResult((ThreeDsViewModel) first, (PurchaseId) second, (PurchaseSink) third, (PurchaseResult) input);
            default: {
               String text = (String) input;
               RequestConfig config = (RequestConfig) first;
               PurchaseId purchaseId = (PurchaseId) second;
               SdkTheme theme = (SdkTheme) third;
               // Input text, config, purchase id and theme form a PaymentTask, which is launched
               // as TaskRunnable mode 1 on the IO dispatcher, passed twice, and the launcher's
               // result is returned.
               PaymentTask task = new PaymentTask(purchaseId, theme, text, config);
               TaskRunnable runnable = new TaskRunnable(task, 1);
               kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.io();
               return CoroutineLauncher.start(dispatcher, runnable, dispatcher);
            }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   private static void onToken(Function1 onSuccess, Context context, ServiceHolder holder, String token) {
      onSuccess.invoke(token);
      ErrorTypeResolver.unbind(context, (ServiceConnection) holder.connection);
   }

   private static void onFailure(Function1 onFailure, Context context, ServiceHolder holder, Throwable throwable) {
      onFailure.invoke(throwable);
      ErrorTypeResolver.unbind(context, (ServiceConnection) holder.connection);
   }

   /**
    * Loads the public key, creates a SHA256withRSA verifier and feeds it the UTF-8 payload. Any
    * throw in those steps becomes a FailureResult, so the callback gets onError with that failure
    * or onSuccess with the initialised Signature.
    */
   private static void createVerifier(KeyHolder keyHolder, String payload, ResultCallback callback) {
      Object result;
      try {
         PublicKey key = PublicKeyParser.parse(keyHolder);
         Signature signature = Signature.getInstance("SHA256withRSA");
         result = signature;
         signature.initVerify(key);
         byte[] bytes = payload.getBytes(java.nio.charset.StandardCharsets.UTF_8);
         signature.update(bytes);
      } catch (Throwable e) {
         result = new FailureResult(e);
      }
      Throwable error = ResultUtils.exceptionOrNull(result);
      if (error != null) {
         callback.onError(error);
      }

      if (!(result instanceof FailureResult)) {
         callback.onSuccess((Signature) result);
      }
   }

   private static PaymentResult executeRequest(ApiClientConfig config, UrlRequest request, PaymentConfigSource source, String baseUrl) throws Throwable {
      // The path is concatenated to baseUrl with no separator added, so any slash must come from
      // one of the two parts.
      URL url = new URL(baseUrl + request.path());
      HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
      // Both timeouts are 30000 ms, that is 30 seconds each.
      conn.setConnectTimeout(30000);
      conn.setReadTimeout(30000);
      conn.setHostnameVerifier(new HostnameVerifierImpl(url, 0));
      SSLSocketFactory socketFactory = config.sslSocketFactory;
      ResponseParser parser = config.responseParser;
      conn.setSSLSocketFactory(socketFactory);
      conn.setRequestMethod(request.method());
      conn.setRequestProperty("content-type", "application/json");
      String token = source.token();
      // A null token fails here before the token header is set.
      Intrinsics.checkNotNull(token);
      conn.setRequestProperty("RuStore-Payment-Token", token);
      SdkInfo sdkInfo = config.sdkInfoSource.load();
      conn.setRequestProperty("Sdk-Version", "11.1.0");
      conn.setRequestProperty("Sdk-Type", sdkInfo.type);
      conn.setRequestProperty("Device-Id", config.deviceIds.getId());
      // App-Version is sent only when the version code value is non-null.
      Number versionCode = (Long) config.appInfo.versionCode.getValue();
      if (versionCode != null) {
         conn.setRequestProperty("App-Version", String.valueOf(versionCode.longValue()));
      }
      DeviceInfo deviceInfo = source instanceof DeviceInfo ? (DeviceInfo) source : null;
      if (deviceInfo != null) {
         String deviceId = deviceInfo.deviceId;
         if (deviceId != null) {
            // An empty device id counts as absent, so the deviceId header is sent only for a
            // non-empty value.
            if (deviceId.length() <= 0) {
               deviceId = null;
            }

            if (deviceId != null) {
               conn.setRequestProperty("deviceId", deviceId);
            }
         }
      }

      // Request headers are set last, so one with the same name replaces a header set above.
      for (Map.Entry entry : (Set<Map.Entry>) request.headers().entrySet()) {
         conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
      }

      String body;
      // The body comes from one of three request types, and any other type throws
      // NoWhenBranchMatchedException; a no-body request leaves output disabled.
      if (request instanceof JsonBodyRequest) {
         body = ((JsonBodyRequest) request).body;
      } else if (request instanceof StringBodyRequest) {
         body = ((StringBodyRequest) request).text;
      } else {
         if (!(request instanceof NoBodyRequest)) {
            throw new NoWhenBranchMatchedException();
         }

         body = null;
      }

      if (body == null) {
         conn.setDoOutput(false);
      } else {
         conn.setDoOutput(true);
         OutputStream outputStream = conn.getOutputStream();
         try {
            byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            outputStream.write(bytes);
            outputStream.flush();
         } catch (Throwable e) {
            // Close the stream while keeping the original failure
            StreamUtils.closeFinally(outputStream, e);
            throw e;
         }
         // Reached only after a successful write and flush.
         outputStream.close();
      }

      PaymentResult response;
      try {
         // The connection is disconnected on both paths, after a successful read or after a read
         // failure.
         response = ResponseReader.read(conn, parser);
      } catch (Throwable e) {
         conn.disconnect();
         throw e;
      }
      conn.disconnect();
      return response;
   }

   /**
    * First emits a purchase event and records the purchase type. With a URL, a current UrlState is
    * rebuilt with the new URL, keeping its details and enabled flag and clearing the third field,
    * while a DoneState is stored back unchanged.
    */
   private static Object handlePurchaseResult(ThreeDsViewModel viewModel, PurchaseId purchaseId, PurchaseSink sink, PurchaseResult result) {
      ((Interactor) viewModel.deps.purchaseEvents.getValue()).emit(new PurchaseEvent(purchaseId));
      ((PurchaseSelector) viewModel.deps.selector.getValue()).selectPurchaseType(result.purchaseType);
      Url url = result.url;
      if (url != null) {
         StateHolder stateHolder = viewModel.stateHolder;
         PaymentState paymentState = (PaymentState) stateHolder.value;
         if (paymentState instanceof ErrorState) {
            throw null;
         }
         if (paymentState instanceof UrlState) {
            UrlState urlState = (UrlState) paymentState;
            PaymentDetails details = urlState.details;
            boolean enabled = urlState.enabled;
            paymentState = new UrlState(url, details, null, enabled);
         } else {
            if (paymentState instanceof FailedState) {
               throw null;
            }
            if (!(paymentState instanceof DoneState)) {
               WhenBranches.noMatch();
               return null;
            }
         }
         stateHolder.update(paymentState);
      } else {
         // Without a URL, the purchase is loaded from the repository on the IO dispatcher, passed
         // through a repository step and a ThreeDsEventMapper, then collected on the main
         // dispatcher. Collection uses an error handler and a sink callback, and the job is kept
         // in viewModel.jobs.
         PurchaseRepository repository = (PurchaseRepository) viewModel.deps.purchaseRepository.getValue();
         PaySheetFlowLambda loadPurchase = new PaySheetFlowLambda(repository, 8, purchaseId);
         Collector collector = new Collector();
         FlowStage source = new FlowStage(collector, loadPurchase, 0);
         FlowStage onIo = FlowOps.applyContext(source, DispatcherProvider.io());
         RepositoryLambda repositoryStep = new RepositoryLambda(4, repository);
         FlowStage mapped = new FlowStage(onIo, repositoryStep, 1);
         ThreeDsEventMapper mapper = new ThreeDsEventMapper(1, 26);
         FlowStage handled = new FlowStage(mapped, mapper, 2);
         JobHandle job = ErrorTypeResolver.launchCollect(
                 FlowUtils.withDispatcher(new FlowSource(handled), DispatcherProvider.main()),
                 new PaymentErrorHandler(viewModel, 0),
                 new PaySheetFlowLambda(viewModel, 13, sink),
                 2);
         viewModel.jobs.add(job);
      }

      return Unit.INSTANCE;
   }

   /**
    * Throws the given throwable through an unchecked generic cast, so checked exceptions leave
    * invoke unwrapped; the return type only lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
