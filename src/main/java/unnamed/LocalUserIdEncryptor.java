/*
 * One function object whose id picks between two jobs on a shared UserIdRepository. With id 0 it
 * takes a user-id string and builds a flow that runs a client task on the Executors2 dispatcher,
 * maps the result and attaches a loader handler. Any other id takes a UserIdUpdate, stores its
 * callback, encrypts the user id with an AES key held in the Android key store, and saves the
 * Base64 text in shared preferences under localUserId.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class LocalUserIdEncryptor extends LambdaBase implements SingleArgFunction {
    public final int id;
    public final UserIdRepository repository;

    public LocalUserIdEncryptor(UserIdRepository repository, int id) {
        super(1);
        this.id = id;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                String it = (String) obj;
                UserIdLoader loader = this.repository.loader;
                PaymentClient client = loader.client;
                // getClass() here raises a NullPointerException at once if the client is null,
                // before the task captures it.
                client.getClass();
                SwitchTask switchTask = new SwitchTask(client, 19, it);
                TaskSource taskSource = new TaskSource(switchTask, 1);
                DispatcherHandle handle = Executors2.handle;
                Dispatcher dispatcher = Executors2.dispatcher();
                DispatchedFlow flow = FlowDispatch.dispatchOn(dispatcher, taskSource, dispatcher);
                SwitchingLambda mapper = new SwitchingLambda(13, client);
                return FlowOperators.attachHandler(new ResultMapper(flow, mapper, 1), new SwitchingLambda(0, loader));
            }
            default: {
                UserIdUpdate update = (UserIdUpdate) obj;
                CallbackHolder callbackHolder = this.repository.callbackHolder;
                ResultCallback callback = update.callback;
                // The callback is stored before encryption starts, so it stays set even when
                // encryption fails and the exception below is thrown.
                callbackHolder.current.set(callback);
                KeystoreAesKeys keystoreAesKeys = this.repository.keys;
                String str = update.userId;
                Object result;
                try {
                    SecretKey secretKey;
                    // Holding the lock makes the lookup and the generateKey call one step, so two
                    // threads cannot both find no key and each create one.
                    synchronized (KeystoreAesKeys.LOCK) {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded with null before it can be
                        // queried.
                        keyStore.load(null);
                        if (keyStore.containsAlias("SecretKeyMarker")) {
                            KeyStore entryStore = KeyStore.getInstance("AndroidKeyStore");
                            entryStore.load(null);
                            KeyStore.Entry entry = entryStore.getEntry("SecretKeyMarker", null);
                            secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
                        } else {
                            secretKey = KeystoreAesKeys.generateKey();
                        }
                    }
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // No IV is passed, so the cipher makes a fresh random one on each call; it is
                    // kept in the payload because decryption needs it.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    byte[] iv = cipher.getIV();
                    byte[] bytes = str.getBytes(TextCharsets.DEFAULT);
                    byte[] encrypted = cipher.doFinal(bytes);
                    // Layout: one byte with the IV length, the IV, then the ciphertext
                    byte[] lengthPrefix = {(byte) iv.length};
                    int ivLength = iv.length;
                    byte[] withIv = Arrays.copyOf(lengthPrefix, 1 + ivLength);
                    System.arraycopy(iv, 0, withIv, 1, ivLength);
                    int headerLength = withIv.length;
                    int encryptedLength = encrypted.length;
                    // With a 12-byte GCM IV and a 5-byte user id, GCM adds a 16-byte tag to give
                    // 21 ciphertext bytes, so the payload is 1 + 12 + 21 = 34 bytes.
                    byte[] payload = Arrays.copyOf(withIv, headerLength + encryptedLength);
                    System.arraycopy(encrypted, 0, payload, headerLength, encryptedLength);
                    result = Base64.encodeToString(payload, Base64.NO_WRAP);
                } catch (Throwable e) {
                    result = new FailureResult(e);
                }
                // Any failure is reported as a common payment exception with a fixed message, and
                // the caught exception is not passed on.
                if (ResultUtils.exceptionOf(result) != null) {
                    throw new RuStorePaymentException.RuStorePaymentCommonException("Error occurred during encryption.", null);
                }
                String str2 = (String) result;
                PreferencesStore store = this.repository.store;
                SharedPreferences.Editor edit = store.preferences.edit();
                edit.putString("localUserId", str2);
                // commit() writes synchronously, so the stored id is on disk before Unit is
                // returned.
                edit.commit();
                return Unit.INSTANCE;
            }
        }
    }
}
