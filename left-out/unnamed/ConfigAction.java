/*
 * Dispatches on the kind fixed at construction to fill in one piece of an HTTP client setup:
 * plugin install order, timeouts, logging, JSON negotiation, response validation, Accept-Charset
 * negotiation, and a few small predicates and string builders. Kind 1 installs plugins, each
 * paired with a new ConfigAction of kinds 2 to 8 that fills that plugin's config. Kinds 8 and 9
 * fill a ValidationConfig whose validators, handlers and expectSuccess flag kind 17 reads when it
 * registers hooks. Nearly every kind casts its argument to the type it expects, so a mismatched
 * argument throws ClassCastException. Most kinds return Unit, while 13, 26 and the character kinds
 * return a value.
 */
package unnamed;

import io.ktor.client.plugins.DefaultRequest;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Runs one configuration block picked by kind; kinds 27 and 28 share a block, and every kind above
 * 28 falls to the default.
 */
public final class ConfigAction implements Function1 {
    /**
     * Selects the branch of invoke; it is final, so one instance always runs the same block, and
     * any value outside 0 to 28, negatives included, reaches the default.
     */
    public final int kind;

    public ConfigAction(int kind) { this.kind = kind; }

    /**
     * The config argument is ignored; this is the same as kind 9, which installs the validation
     * setup.
     */
    public ConfigAction(ClientConfig config) { this(9); }

    /**
     * Character kinds unbox the argument, so a null argument there throws NullPointerException
     * rather than returning false.
     */
    @Override public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Adds the client's default headers to the request builder through ApiClient.
                ApiClient.defaultHeaders((DefaultRequest.DefaultRequestBuilder) arg);
                return Unit.INSTANCE;
            }
            // Kind 1 is the top-level client config that creates the kinds 2 to 8 actions.
            case 1: { return configureKtor((ClientConfig) arg); }
            case 2: { return configurePolicy((RequestPolicyConfig) arg); }
            case 3: { return configureTimeouts((TimeoutConfig) arg); }
            case 4: { return configureLogging((LoggingConfig) arg); }
            case 5: { return configureInspector((InspectorConfig) arg); }
            case 6: { return configureCallPlugin((CallPluginConfig) arg); }
            case 7: { return configureContentNegotiation((NegotiationConfig) arg); }
            case 8: { return configureExceptionHandlers((ValidationConfig) arg); }
            case 9: { return configureValidation((ValidationConfig) arg); }
            case 10: {
                PropertyReceiver alias = (PropertyReceiver) arg;
                PropertyKey flagKey = PropertyKeys.flagKey;
                // Stores true under the shared flag key on the receiver.
                alias.set(flagKey, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11: {
                InterceptPipeline sendPipeline = ((ClientPluginBuilder) arg).client.sendPipeline;
                // Registers InterceptBlock kind 3 on the client's send pipeline at the STATE
                // phase.
                sendPipeline.intercept(LifecyclePhase.STATE, new InterceptBlock(3, null));
                return Unit.INSTANCE;
            }
            case 12: {
                // Only the cast runs, so the block does nothing beyond rejecting a wrongly typed
                // argument.
                LayoutSpec.Scope scope = (LayoutSpec.Scope) arg;
                return Unit.INSTANCE;
            }
            case 13: {
                ContextElement element = (ContextElement) arg;
                // Returns the element as that type when it is an instance of it, else null, so
                // callers can use this as a safe lookup.
                return (element instanceof kotlinx.coroutines.oO0OOO0) ? (kotlinx.coroutines.oO0OOO0) element : null;
            }
            case 14: {
                LayoutSpec.Scope scope = (LayoutSpec.Scope) arg;
                return Unit.INSTANCE;
            }
            case 15: {
                LayoutSpec.Scope scope = (LayoutSpec.Scope) arg;
                return Unit.INSTANCE;
            }
            case 16: {
                // Forwards the argument to every registered listener
                synchronized (ListenerRegistry.lock) {
                    // Listeners run while the lock is held, and the size is read once before the
                    // loop, so a listener added during this pass is not called in it.
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(arg);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ClientPluginBuilder collector = (ClientPluginBuilder) arg;
                // Expects the plugin's config to be a ValidationConfig, the type kinds 8 and 9
                // fill.
                ValidationConfig flows = (ValidationConfig) collector.pluginConfig;
                // Both lists are passed reversed, so the most recently added validator or handler
                // comes first.
                List errors = CollectionUtils.reversed(flows.responseValidators);
                List closed = CollectionUtils.reversed(flows.exceptionHandlers);
                boolean connected = flows.expectSuccess;
                // expectSuccess is read once here, so changing the config after installation has
                // no effect on these hooks.
                collector.on(SetupRequestHook.INSTANCE, new ExpectSuccessHandler(connected, null));
                // Response validators run at the send hook through HookHandler kind 1.
                collector.on(SendHook.INSTANCE, new HookHandler(errors, null, 1));
                // The same reversed handler list serves both request errors and receive errors;
                // the last argument, 0 or 1, tells the two ErrorHandler instances apart.
                collector.on(RequestErrorHook.INSTANCE, new ErrorHandler(closed, null, 0));
                collector.on(ReceiveErrorHook.INSTANCE, new ErrorHandler(closed, null, 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ApiClient log = (ApiClient) arg;
                InterceptPipeline requestPipeline = log.requestPipeline;
                // The request interceptor runs in the before phase, ahead of the response side set
                // up below.
                requestPipeline.intercept(RequestPhases.before, new PhaseInterceptor(3, null, 0));

                InterceptPipeline responsePipeline = log.responsePipeline;
                ExpectedSymbol receivePhase = ResponsePhases.receive;
                // Both interceptors go into the same receive phase, registered in this order.
                responsePipeline.intercept(receivePhase, new ClientInterceptor(log, null));
                responsePipeline.intercept(receivePhase, new PhaseInterceptor(3, null, 1));
                return Unit.INSTANCE;
            }
            case 19: {
                EngineSettings darwin = (EngineSettings) arg;
                return Unit.INSTANCE;
            }
            case 20: return Unit.INSTANCE;
            case 21: { // starts from the shared client's settings
                ClientEngineConfig urlFallback = (ClientEngineConfig) arg;
                NetClient.Builder builder = HttpClientHolder.client.newBuilder();
                // The new NetClient replaces any engine already set in preconfigured.
                urlFallback.preconfigured = new NetClient(builder);
                return Unit.INSTANCE;
            }
            case 22: { // builds the Accept-Charset value
                ClientPluginBuilder json = (ClientPluginBuilder) arg;
                RequestRegistry converter = (RequestRegistry) json.pluginConfig;
                // Entries map each charset to its weight in insertion order, and that order is the
                // input to the weight sort below.
                LinkedHashMap converters = converter.entries;
                List mostWeightedCharsets;
                // Turns the charset-to-weight map into (charset, weight) pairs; the empty and
                // single-entry cases avoid allocating a list.
                if (converters.size() == 0) {
                    mostWeightedCharsets = NoColors.EMPTY;
                } else {
                    Iterator it = converters.entrySet().iterator();
                    if (!it.hasNext()) {
                        mostWeightedCharsets = NoColors.EMPTY;
                    } else {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!it.hasNext()) {
                            Object obj = entry.getKey();
                            mostWeightedCharsets = Collections.singletonList(new Wrapper2(obj, entry.getValue()));
                        } else {
                            // Capacity is the map size, so adding every pair needs no regrowth.
                            ArrayList destination = new ArrayList(converters.size());
                            Object first = entry.getKey();
                            Object firstValue = entry.getValue();
                            destination.add(new Wrapper2(first, firstValue));
                            do {
                                Map.Entry next = (Map.Entry) it.next();
                                Object key = next.getKey();
                                Object value = next.getValue();
                                destination.add(new Wrapper2(key, value));
                            } while (it.hasNext());
                            mostWeightedCharsets = destination;
                        }
                    }
                }
                // Sorted by weight, highest first.
                List mostWeightedCharsets2 = CollectionUtils.sortedWith(mostWeightedCharsets, new DescendingWeightComparator());
                // The default charset is used only when the header would be empty, and it is
                // handed to the fallback handler on transformed responses.
                Charset defaultCharset = converter.charset;
                Iterable charsets = converter.seenKeys;
                ArrayList withoutWildcard = new ArrayList();
                // Charsets that have no weight are listed first, without a q value.
                for (Object element : charsets) {
                    // A charset that also has a weight is skipped here, so each charset appears
                    // once in the header, in its weighted form.
                    if (!converter.entries.containsKey((Charset) element))
                        withoutWildcard.add(element);
                }
                List charsetsWithoutWeight = CollectionUtils.sortedWith(withoutWildcard, new CharsetOrderComparator());
                StringBuilder notForClient = new StringBuilder();
                for (Charset charset : (List<Charset>) charsetsWithoutWeight) {
                    // The comma is added only between entries, never before the first.
                    if (notForClient.length() > 0) notForClient.append(",");
                    notForClient.append(charset.name());
                }
                for (Wrapper2 charsetWeight : (List<Wrapper2>) mostWeightedCharsets2) {
                    Charset _charset = (Charset) charsetWeight.first;
                    float weight = ((Number) charsetWeight.second).floatValue();
                    // The separator is appended before the range check, but a failed check throws
                    // and discards the whole builder.
                    if (notForClient.length() > 0) notForClient.append(",");
                    double weightValue = weight;
                    // A weight outside 0..1, or NaN, logs and throws before any hook is
                    // installed.
                    if (!(0.0 <= weightValue) || !(weightValue <= 1.0)) {
                        Logger2.log("Check failed.");
                        throw new IllegalStateException("Check failed.");
                    }
                    // Rounds to two decimals, e.g. weight 0.456 gives 46 / 100.0 = 0.46, written
                    // "UTF-8;q=0.46".
                    double withTwoDigits = MathUtils.roundToInt(100 * weight) / 100.0;
                    notForClient.append(_charset.name() + ";" + "q=" + withTwoDigits);
                }
                // With no charsets at all, the header is just the default charset name, e.g.
                // seenKeys {UTF-8} and weights {ISO-8859-1: 0.5} give "UTF-8,ISO-8859-1;q=0.5".
                if (notForClient.length() == 0) {
                    notForClient.append(defaultCharset.name());
                }
                String acceptCharset = notForClient.toString();
                // The request charset is the first unweighted charset, else the highest weighted
                // one, else CharsetConstants.defaultCharset.
                Charset acceptCharset2 = (Charset) CollectionUtils.firstOrNull(charsetsWithoutWeight);
                // For example, no unweighted charsets and weights {UTF-16: 0.8, ISO-8859-1: 0.5}
                // give the header "UTF-16;q=0.8,ISO-8859-1;q=0.5" and UTF-16 as the request
                // charset.
                if (acceptCharset2 == null) {
                    Wrapper2 firstWeighted = (Wrapper2) CollectionUtils.firstOrNull(mostWeightedCharsets2);
                    if (firstWeighted != null) {
                        acceptCharset2 = (Charset) firstWeighted.first;
                    } else {
                        acceptCharset2 = null;
                    }
                    if (acceptCharset2 == null) {
                        acceptCharset2 = CharsetConstants.defaultCharset;
                    }
                }
                // The request hook receives both the header text and the chosen request charset.
                json.on(RequestHook.INSTANCE, new AcceptCharsetHandler(acceptCharset, acceptCharset2, null));
                CharsetFallbackHandler checkAccept = new CharsetFallbackHandler(defaultCharset, null);
                json.on(TransformHook.INSTANCE, checkAccept);
                return Unit.INSTANCE;
            }
            case 23: {
                ClientPluginBuilder collector = (ClientPluginBuilder) arg;
                ((EmptyPluginConfig) collector.pluginConfig).getClass();
                collector.on(SendHook.INSTANCE, new InterceptBlock(collector, null, 3));
                return Unit.INSTANCE;
            }
            case 24: {
                ClientPluginBuilder discoveryOptions = (ClientPluginBuilder) arg;
                // The call hook's handler, HookHandler kind 2, receives the plugin builder itself.
                discoveryOptions.on(CallHook.INSTANCE, new HookHandler(discoveryOptions, null, 2));
                return Unit.INSTANCE;
            }
            case 25: {
                ClientPluginBuilder discoveryOptions = (ClientPluginBuilder) arg;
                TimeoutConfig discoveryOptionsBuilder = (TimeoutConfig) discoveryOptions.pluginConfig;
                Long connectTimeoutMs = discoveryOptionsBuilder.requestTimeoutMillis;
                Long socketTimeoutMs = discoveryOptionsBuilder.connectTimeoutMillis;
                Long connectTimeoutMsForHttpRequest = discoveryOptionsBuilder.socketTimeoutMillis;
                // Passed in the order request, connect, socket timeout, taken from the config
                // fields of those names.
                discoveryOptions.on(SendHook.INSTANCE, new TimeoutHandler(connectTimeoutMs, socketTimeoutMs,
                        connectTimeoutMsForHttpRequest, null));
                return Unit.INSTANCE;
            }
            case 26: { // "name" or "name=value", both encoded
                Wrapper2 paramInfo = (Wrapper2) arg;
                // For example, the pair (name, 5) gives the encoded name, then "=", then the
                // encoding of "5".
                String outputName = UrlEncoding.encode((String) paramInfo.first, true);
                Object value = paramInfo.second;
                // A null value yields the encoded name alone, with no "=".
                if (value != null) {
                    // String.valueOf lets a non-string value such as a number be encoded from its
                    // text form.
                    outputName = outputName + "=" + UrlEncoding.encode(String.valueOf(value), true);
                }
                return outputName;
            }
            case 27:
            case 28: {
                char symbol = (Character) arg;
                // True only for a hyphen; any other character, including an en dash, gives false.
                return symbol == '-';
            }
            default: {
                char symbol = (Character) arg;
                // Only an upper- or lower-case T gives true.
                return symbol == 'T' || symbol == 't';
            }
        }
    }

    private static Unit configurePolicy(RequestPolicyConfig t) {
        // Reading ClientSetup.INSTANCE makes that class initialize before the config is touched,
        // and getClass throws if the instance is null.
        ClientSetup.INSTANCE.getClass();
        // The policy is RequestAction kind 11, replacing whatever policy the config held.
        t.policy = new RequestAction(11);
        return Unit.INSTANCE;
    }

    private static Unit configureTimeouts(TimeoutConfig b) {
        ClientSetup.INSTANCE.getClass();
        b.getClass();
        // Request 15 s, connect 10 s, socket 20 s; each value is checked before it is stored.
        Long l6 = 15000L;
        TimeoutConfig.checkTimeout(l6);
        // The checked value is the one stored, so the config never holds an unchecked timeout.
        b.requestTimeoutMillis = l6;
        Long l7 = 10000L;
        TimeoutConfig.checkTimeout(l7);
        b.connectTimeoutMillis = l7;
        Long l8 = 20000L;
        TimeoutConfig.checkTimeout(l8);
        b.socketTimeoutMillis = l8;
        return Unit.INSTANCE;
    }

    private static Unit configureLogging(LoggingConfig c) {
        ClientSetup.INSTANCE.getClass();
        // A fresh DefaultLogger at INFO level replaces any logger or level set earlier.
        c.logger = new DefaultLogger();
        c.level = LoggingLevel.INFO;
        return Unit.INSTANCE;
    }

    private static Unit configureCallPlugin(CallPluginConfig t) {
        ClientSetup.INSTANCE.getClass();
        // The call plugin's handler is CallHandler kind 0.
        t.handler = new CallHandler(0);
        return Unit.INSTANCE;
    }

    private static Unit configureInspector(InspectorConfig l) {
        ClientSetup.INSTANCE.getClass();
        // Scope All with one request and one response interceptor, added in that order.
        l.scope = InspectorScope.All;
        l.add(RequestInterceptor.instance);
        l.add(ResponseInterceptor.instance);
        return Unit.INSTANCE;
    }

    private static Unit configureContentNegotiation(NegotiationConfig j) {
        ClientSetup.INSTANCE.getClass();
        JsonProvider.Companion.getClass();
        // Reading the lazy value here creates the shared JSON format on first use and reuses it
        // afterwards.
        JsonFormat llmJson = (JsonFormat) JsonProvider.lazyJson.getValue();
        ApplicationTypes.INSTANCE.getClass();
        ContentTypeValue jsonType = ApplicationTypes.json;
        // The converter wraps that shared JSON format for the application JSON content type.
        JsonConverter converter = new JsonConverter(llmJson);
        // If the JSON type matches itself, the shared JSON filter is used; otherwise only that
        // exact type is accepted.
        ContentTypeMatcher matcher = jsonType.match(jsonType) ? JsonMimeTypeFilter.instance : new ExactTypeMatcher(jsonType);
        ConverterRegistration registration = new ConverterRegistration(converter, jsonType, matcher);
        // Appended after any earlier registrations, so those keep their place ahead of this one.
        j.registrations.add(registration);
        return Unit.INSTANCE;
    }

    private static Unit configureExceptionHandlers(ValidationConfig g) {
        ClientSetup.INSTANCE.getClass();
        // HandlerBlock kind 3 becomes the exception handler; kind 17 later reverses the list, so
        // the last handler added runs first.
        HandlerBlock handler = new HandlerBlock(3, null, 2);
        g.exceptionHandlers.add(new ExceptionHandlerEntry(handler));
        return Unit.INSTANCE;
    }

    private static Unit configureKtor(ClientConfig config) {
        ClientSetup.INSTANCE.getClass();
        // Plugins are installed in this order, each with the ConfigAction kind that configures it.
        config.install(RequestPolicyPlugin.plugin, new ConfigAction(2));
        config.install(TimeoutPlugin.plugin, new ConfigAction(3));
        config.install(LoggingPlugins.logging, new ConfigAction(4));
        // The inspector plugin is installed only in debug mode.
        if (ClientSetup.debugMode) {
            // A debug mode read at install time decides this, so turning it on later does not add
            // the inspector to an existing client.
            config.install(InspectorPlugin.plugin, new ConfigAction(5));
        }
        // Call and negotiation plugins follow the inspector, so their order is the same whether or
        // not it was installed.
        config.install(CallPlugin.plugin, new ConfigAction(6));
        config.install(NegotiationPlugin.plugin, new ConfigAction(7));
        // Kind 8 adds an exception handler to the Defaults plugin's validation config.
        config.install(Defaults.plugin, new ConfigAction(8));
        return Unit.INSTANCE;
    }

    private static Unit configureValidation(ValidationConfig k) {
        // Kind 17 reads expectSuccess when it installs its hooks.
        k.expectSuccess = false;
        // The validator is appended to any existing ones; because kind 17 reverses the list, it
        // runs before validators added earlier.
        BytesKt validator = new BytesKt(2, null);
        k.responseValidators.add(validator);
        return Unit.INSTANCE;
    }
}
