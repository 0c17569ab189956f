/*
 * Produces one value per call of invoke, chosen by the integer fixed at construction. The values
 * include an AlgorithmHandle from the default crypto provider and an RSA public key parsed from
 * embedded Base64 text with SHA-256 as its hash name. Others are empty collections, JSON
 * descriptors and factories, an adapter registry, a configured logger, an HttpClient, and several
 * constants or nulls. One case shows a toast and writes the biometric setting instead of producing
 * data. Any Throwable raised inside a case leaves invoke unchecked through sneakyThrow.
 */
package unnamed;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.module.setting.SettingKey;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Supplies lazily created values; the case index selects which one.
public final class ServiceProvider implements BooleanSupplier {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, reaches the default HttpClient branch.
     */
    public final int caseIndex;

    public ServiceProvider(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try, so checked exceptions, such as a key spec failure from
        // generatePublic, can escape a method that declares none.
        try {
            int caseIndex = this.caseIndex;
            Object result = null;
            switch (caseIndex) {
                case 0:
                    {
                        int cryptoInit = CryptoHolder.initToken;
                        CryptoProvider.Companion.getClass();
                        ProviderRegistry.Companion.getClass();
                        // Looks up the default provider's algorithm by ID and casts it to the JDK
                        // implementation; a provider that returns another implementation fails
                        // with ClassCastException.
                        CryptoAlgorithm algorithm = (CryptoAlgorithm) ((CryptoProvider) ProviderRegistry.state.defaultProvider.getValue()).get(CryptoAlgorithm.ID);
                        AlgorithmParams.Companion.getClass();
                        AlgorithmOptions.INSTANCE.getClass();
                        JdkCryptoAlgorithm jdkAlgorithm = (JdkCryptoAlgorithm) algorithm;
                        JdkProviderState state = jdkAlgorithm.state;
                        JdkLambda defaultFactory = jdkAlgorithm.defaultFactory;
                        // The handle pairs the provider state with the algorithm's default factory
                        // and a new JdkLambda over the same algorithm, built with selector 1.
                        JdkLambda factory = new JdkLambda(jdkAlgorithm, 1);
                        return new AlgorithmHandle(state, defaultFactory, factory);
                    }
                case 1:
                    {
                        int cryptoInit = CryptoHolder.initToken;
                        CryptoProvider.Companion.getClass();
                        ProviderRegistry.Companion.getClass();
                        CryptoProvider provider = (CryptoProvider) ProviderRegistry.state.defaultProvider.getValue();
                        // The embedded key text is turned into UTF-8 bytes and then
                        // Base64-decoded; the key factory below parses these bytes.
                        byte[] keyBytes = Base64Codec.decode(Base64Codec.DEFAULT,
                                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt6rcFMol068zDR0Ys6FjLIovY/dWaXW9zMa2+nvYBs1Ay9F7Esa9wRqWAi907z5/1sq3+IosPqnv8JoHeVc3XE7tfdV3KM3/UI+RudBumSCV6Dq3cbSpbxdHtvvi6KtoXAihLQ4qqUk2B7BGOgWeNpknQ+y8l1bdWKBQXMdoj4WkLmmlAE7vqryr/MvFhuijengg9fefknoHBLKzu/JXqoMcLmQlafzV+n3EJ3pcMEfmNsYbQhpAbCCkyiaeSwphkHAjXTZ9jNvcHWGyn2YZoCgVTh6MQuOqs/rIr2/HF4i8yZku7rXdrmhbDBmN4ggdnotIPzOOR+hMiw8xMV/ouQIDAQAB"
                                .getBytes(TextCharsets.UTF_8));
                        RsaAlgorithm rsa = (RsaAlgorithm) provider.get(RsaAlgorithm.ID);
                        // The digest is fixed to SHA-256, so the chain below yields "SHA-256". The
                        // other branches map each supported digest object to its JCA algorithm
                        // name. An unknown digest goes to Errors.unsupported, with null as the
                        // fallback result.
                        Sha256 digest = Sha256.INSTANCE;
                        JdkProviderState state = ((JdkRsaAlgorithm) rsa).state;
                        String hashName;
                        if (digest.equals(Sha1.INSTANCE)) {
                            hashName = "SHA-1";
                        } else if (digest.equals(Sha224.INSTANCE)) {
                            hashName = "SHA-224";
                        } else if (digest.equals(Sha256.INSTANCE)) {
                            hashName = "SHA-256";
                        } else if (digest.equals(Sha384.INSTANCE)) {
                            hashName = "SHA-384";
                        } else if (digest.equals(Sha512.INSTANCE)) {
                            hashName = "SHA-512";
                        } else if (digest.equals(Sha3_224.INSTANCE)) {
                            hashName = "SHA3-224";
                        } else if (digest.equals(Sha3_256.INSTANCE)) {
                            hashName = "SHA3-256";
                        } else if (digest.equals(Sha3_384.INSTANCE)) {
                            hashName = "SHA3-384";
                        } else {
                            if (!digest.equals(Sha3_512.INSTANCE)) {
                                Errors.unsupported(digest, "Unsupported hash algorithm: ");
                                return result;
                            }
                            hashName = "SHA3-512";
                        }
                        // One pooled KeyFactory per algorithm name
                        ConcurrentHashMap keyFactories = (ConcurrentHashMap) state.keyFactories;
                        Object cached = keyFactories.get("RSA");
                        if (cached == null) {
                            KeyFactoryCreator creator = new KeyFactoryCreator(0);
                            ObjectPool created = new ObjectPool(creator);
                            // putIfAbsent settles a race between threads: if another thread stored
                            // a pool first, that pool is used and this one is dropped, so every
                            // caller shares one pool per name.
                            cached = keyFactories.putIfAbsent("RSA", created);
                            if (cached == null) {
                                cached = created;
                            }
                        }
                        ObjectPool pool = (ObjectPool) cached;
                        // Only X.509 DER reaches the key factory. Der.GENERIC bytes pass through
                        // unchanged and PEM is unwrapped with the public-key label. PKCS#1 input
                        // is wrapped in a PublicKeyInfo with the RSA algorithm id and DER-encoded.
                        // JWK is rejected with IllegalStateException.
                        PublicKeyFormat.Der.Generic format = PublicKeyFormat.Der.GENERIC;
                        if (format.equals(PublicKeyFormat.Jwk.INSTANCE)) {
                            String message = (format + " is not supported").toString();
                            throw new IllegalStateException(message);
                        }
                        if (!format.equals(PublicKeyFormat.Der.GENERIC)) {
                            if (format.equals(PublicKeyFormat.Pem.GENERIC)) {
                                PemLabel.Companion.getClass();
                                keyBytes = PemSupport.decodePem(PemLabel.PUBLIC_KEY, keyBytes);
                            } else if (format.equals(PublicKeyFormat.Der.Pkcs1.INSTANCE)) {
                                RsaAlgorithmId algorithmId = RsaAlgorithmId.INSTANCE;
                                DerCodec der = DerCodec.DEFAULT;
                                ValueSerializer serializer = (ValueSerializer) PublicKeyInfo.Companion.serializer();
                                BitString bitString = new BitString(0, keyBytes);
                                keyBytes = der.encode(serializer, new PublicKeyInfo(algorithmId, bitString));
                            } else {
                                if (!format.equals(PublicKeyFormat.Pem.Pkcs1.INSTANCE)) {
                                    Errors.noWhenBranch();
                                    return result;
                                }
                                RsaAlgorithmId algorithmId = RsaAlgorithmId.INSTANCE;
                                PemLabel.Companion.getClass();
                                byte[] rawKey = PemSupport.decodePem(PemLabel.RSA_PUBLIC_KEY, keyBytes);
                                DerCodec der = DerCodec.DEFAULT;
                                ValueSerializer serializer = (ValueSerializer) PublicKeyInfo.Companion.serializer();
                                BitString bitString = new BitString(0, rawKey);
                                keyBytes = der.encode(serializer, new PublicKeyInfo(algorithmId, bitString));
                            }
                        }
                        // The factory goes back to the pool in finally, so a parse failure still
                        // frees it for the next caller.
                        Object keyFactory = pool.acquire();
                        PublicKey key;
                        try {
                            key = ((KeyFactory) keyFactory).generatePublic(new X509EncodedKeySpec(keyBytes));
                        } finally {
                            pool.release(keyFactory);
                        }
                        // The result carries the provider state, the parsed key and the hash name
                        // chosen above.
                        result = new RsaPublicKey(state, key, hashName);
                        return result;
                    }
                case 2:
                    // Cases 2 and 3 return a new empty list on every call, so callers never share
                    // one.
                    return new ArrayList<>();
                case 3:
                    return new ArrayList<>();
                case 4:
                    {
                        int mapInit = MapDefaults.INIT;
                        // LinkedHashMap keeps insertion order for whatever the caller adds.
                        return new LinkedHashMap<>();
                    }
                case 5:
                    return EmptyHolder.INSTANCE;
                case 6:
                    {
                        ProvidableLocal local = Appcontext.LOCAL;
                        // Cases 6 and 25 read a static field and still return null.
                        return null;
                    }
                case 7:
                    {
                        StaticProvidableLocal local = Applocked.LOCAL;
                        // Case 7 returns TRUE after reading Applocked.LOCAL; case 27 returns FALSE
                        // after reading its own local in the same way.
                        return Boolean.TRUE;
                    }
                case 8:
                    return new FloatUtils(48);
                case 9:
                    // Cases 9 and 10 return the shared SerialValue.instance.
                    return SerialValue.instance;
                case 10:
                    return SerialValue.instance;
                case 11:
                    {
                        // With zero candidate providers the result is a new JdkCryptoProvider.
                        // Exactly one candidate goes to Failures.fail(), and more than one goes to
                        // Errors.illegalState with the list in the message. Only the empty case
                        // assigns result.
                        List providers = CollectionUtils.toList(new ProviderCandidates());
                        if (providers.size() <= 1) {
                            if (CollectionUtils.firstOrNull(providers) == null) {
                                result = new JdkCryptoProvider();
                            } else {
                                Failures.fail();
                            }
                        } else {
                            Errors.illegalState(providers, "Multiple default JDK security providers found: ");
                        }
                        return result;
                    }
                case 12:
                    {
                        // Cases 12 to 16 each return the descriptor held by one JSON element
                        // holder: null, literal, array, object and primitive.
                        JsonElementSerializerHolder holder = JsonElementSerializerHolder.INSTANCE;
                        JsonNull_descriptorHolder.INSTANCE.getClass();
                        return JsonNull_descriptorHolder.descriptor;
                    }
                case 13:
                    {
                        JsonElementSerializerHolder holder = JsonElementSerializerHolder.INSTANCE;
                        JsonLiteralSerializerHolder.INSTANCE.getClass();
                        return JsonLiteralSerializerHolder.descriptor;
                    }
                case 14:
                    {
                        JsonElementSerializerHolder holder = JsonElementSerializerHolder.INSTANCE;
                        JsonArraySerializerHolder.INSTANCE.getClass();
                        return JsonArraySerializerHolder.descriptor;
                    }
                case 15:
                    {
                        JsonElementSerializerHolder holder = JsonElementSerializerHolder.INSTANCE;
                        JsonObjectSerializerHolder.INSTANCE.getClass();
                        return JsonObjectSerializerHolder.descriptor;
                    }
                case 16:
                    {
                        JsonElementSerializerHolder holder = JsonElementSerializerHolder.INSTANCE;
                        JsonPrimitiveSerializerHolder.INSTANCE.getClass();
                        return JsonPrimitiveSerializerHolder.descriptor;
                    }
                case 17:
                    {
                        JsonConfigHolder holder = JsonConfigHolder.INSTANCE;
                        JsonConfigLambda lambda = new JsonConfigLambda(9);
                        // Cases 17 and 18 build JSON instances from a base config and a
                        // JsonConfigLambda; case 17 starts from JsonConfig.DEFAULT, case 18 from
                        // the lazily held default config.
                        return JsonFactory.create(JsonConfig.DEFAULT, lambda);
                    }
                case 18:
                    {
                        JsonConfigHolder.INSTANCE.getClass();
                        return JsonFactory.create((JsonConfig) JsonConfigHolder.defaultConfig.getValue(), new JsonConfigLambda(8));
                    }
                case 19:
                    {
                        JsonConfigHolder holder = JsonConfigHolder.INSTANCE;
                        // Unlike cases 17 and 18, this returns Lazies.lazy over the lambda instead
                        // of a built instance.
                        return Lazies.lazy(new JsonConfigLambda(10));
                    }
                case 20:
                    {
                        AdapterConfig config = JsonAdapterDefaults.INSTANCE;
                        AdapterRegistryBuilder builder = new AdapterRegistryBuilder();
                        AdapterFactory standardFactory = StandardAdapters.FACTORY;
                        if (standardFactory != null) {
                            // lastOffset is read and then incremented, so the standard factory
                            // lands at the old offset and the collection factory right after it,
                            // which keeps registration order. A null factory calls
                            // Failures.failWith and leaves result null.
                            int index = builder.lastOffset++;
                            ArrayList factories = builder.factories;
                            factories.add(index, standardFactory);
                            CollectionAdapterFactory collectionFactory = CollectionAdapters.FACTORY;
                            if (collectionFactory != null) {
                                factories.add(builder.lastOffset++, collectionFactory);
                                result = new AdapterRegistry(builder);
                            } else {
                                Failures.failWith("factory == null");
                            }
                        } else {
                            Failures.failWith("factory == null");
                        }
                        return result;
                    }
                case 21:
                    {
                        // Shows a success toast, then copies the current biometric state from
                        // BiometricHelper into the stored BIOMETRIC_ENABLED setting so the two
                        // agree.
                        Toasts.show(R.string.tip_biometric_update_success);
                        SettingKey settingKey = SettingKey.INSTANCE;
                        BiometricHelper.Companion.getClass();
                        boolean enabled = BiometricHelper.isEnabled();
                        settingKey.getClass();
                        Settings.getStore().putBoolean(SettingKey.BIOMETRIC_ENABLED, enabled);
                        return SerialValue.instance;
                    }
                case 22:
                    // Cases 22 and 24 throw IllegalStateException on every call instead of
                    // supplying a value.
                    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
                case 23:
                    return LifecycleHolder.INSTANCE;
                case 24:
                    throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
                case 25:
                    {
                        RegistrySource source = RegistrySource.INSTANCE;
                        return null;
                    }
                case 26:
                    {
                        // DEFAULT_LEVEL is set by a method call, so reading it initializes
                        // Logger2. Logger2's INITIALIZED field in turn reads LogConfig.INSTANCE,
                        // so that config is initialized before the logger is built.
                        int defaultLevel = Logger2.DEFAULT_LEVEL;
                        DefaultLogger logger = new DefaultLogger();
                        Class logClass;
                        try {
                            // Without android.util.Log on the class path, the plain DefaultLogger
                            // is wrapped in LevelLogger(…, 3). With it, the Android adapter is
                            // used only when RuntimeDetector reports an AndroidPlatform, so a
                            // runtime that merely has the class still gets the plain logger.
                            logClass = Class.forName("android.util.Log");
                        } catch (ClassNotFoundException e) {
                            return new LevelLogger(logger, 3);
                        }
                        LevelLogger levelLogger;
                        if (!(RuntimeDetector.getInstance().getPlatform() instanceof AndroidPlatform)) {
                            levelLogger = new LevelLogger(logger, 3);
                        } else {
                            AndroidLogAdapter adapter = new AndroidLogAdapter(logClass, logger);
                            levelLogger = new LevelLogger(adapter, 3);
                        }
                        return levelLogger;
                    }
                case 27:
                    {
                        ProvidableLocal local = FlagLocals.LOCAL;
                        return Boolean.FALSE;
                    }
                case 28:
                    {
                        DefaultInstanceHolder.Companion.getClass();
                        return DefaultInstance.VALUE;
                    }
                default:
                    {
                        // Any index outside 0 to 28 builds a new HttpClient from a default
                        // Builder.
                        HttpClient.Builder builder = new HttpClient.Builder();
                        return new HttpClient(builder);
                    }
            }
        } catch (Throwable t) {
            // Rethrows the caught Throwable unwrapped, so callers see the original exception type.
            throw sneakyThrow(t);
        }
    }

    public ServiceProvider(ProviderOwner owner, int i) {
        this.caseIndex = i;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the erased cast never fails and
        // the original object is thrown. The declared return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
