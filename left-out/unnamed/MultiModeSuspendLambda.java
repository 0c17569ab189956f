/*
 * Packs three suspend lambdas into one class, chosen by mode. Mode 0 decodes an HTTP response body
 * according to its Content-Encoding header, mode 1 turns a character channel into a flow of JSON
 * elements, and any other mode launches two relay coroutines between a producer and a consumer.
 * invoke always calls create to get a fresh instance carrying the argument, then runs
 * invokeSuspend on that copy, so the instance holding the captures is not changed by a call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

public final class MultiModeSuspendLambda extends ContinuationBase implements Function2 {
   /**
    * The mode is 0, 1 or anything else, and it picks the branch. It must match the types stored in
    * the captures, since each branch casts them without checks.
    */
   public final int mode;
   /**
    * For modes 0 and 2 this is set on the copy that create makes from the invoke argument. For
    * mode 1 it is the channel given at construction.
    */
   public Object receiver;
   public final Object firstCapture;
   public final Object secondCapture;

   /**
    * This is the mode 1 constructor: the channel is fixed here rather than passed to invoke.
    */
   public MultiModeSuspendLambda(ContentSource channel, TypeHolder typeHolder, SourceHolder json, Continuation continuation) {
      super(2, continuation);
      this.mode = 1;
      this.receiver = channel;
      this.firstCapture = typeHolder;
      this.secondCapture = json;
   }

   public MultiModeSuspendLambda(Object first, Object second, Continuation continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.firstCapture = first;
      this.secondCapture = second;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MultiModeSuspendLambda lambda;
      switch (this.mode) {
         case 0:
            lambda = new MultiModeSuspendLambda((ServiceConfig)this.firstCapture, (Map)this.secondCapture, continuation, 0);
            lambda.receiver = value;
            return lambda;
         case 1:
            // Mode 1 ignores value and carries its own channel over to the copy.
            lambda = new MultiModeSuspendLambda((ContentSource)this.receiver, (TypeHolder)this.firstCapture, (SourceHolder)this.secondCapture, continuation);
            return lambda;
         default:
            lambda = new MultiModeSuspendLambda((FlowProducer)this.firstCapture, (FlowConsumer)this.secondCapture, continuation, 2);
            lambda.receiver = value;
            return lambda;
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch (this.mode) {
         case 0:
            return ((MultiModeSuspendLambda)this.create((Attempt)value, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
         case 1:
            return ((MultiModeSuspendLambda)this.create((StateProvider)value, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
         default:
            return ((MultiModeSuspendLambda)this.create((StateProvider)value, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      int mode = this.mode;
      Object secondCapture = this.secondCapture;
      Object firstCapture = this.firstCapture;
      Object result = null;
      switch (mode) {
         case 0: {
            Attempt response = (Attempt)this.receiver;
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            CallUtils.throwOnFailure(outcome);
            // When the config is disabled, the result stays null.
            if (((ServiceConfig)firstCapture).enabled) {
               RequestMethod method = CallUtils.requestOf(response).getMethod();
               Long length = RequestUtils.contentLength(response);
               // A declared length of zero returns null. An unknown length on a HEAD request also
               // returns null, since such a response carries no body.
               if (length == null || length.longValue() != 0L) {
                  if (length == null) {
                     if (Checks.areEqual(method, RequestMethod.HEAD)) {
                        return result;
                     }
                  }
                  Map decoders = (Map)secondCapture;
                  LogHandle logger = DecoderKeys.LOGGER;
                  HeaderMap headers = response.getHeaders();
                  String headerName = HeaderNames.CONTENT_ENCODING;
                  // The header is read twice. The second read is checked again, and a null there
                  // throws IllegalStateException.
                  if (headers.get(headerName) != null) {
                     String headerValue = response.getHeaders().get(headerName);
                     if (headerValue == null) {
                        throw new IllegalStateException(headerName.concat(" unavailable").toString());
                     }
                     // The header value is split on commas, trimmed and lowercased with
                     // Locale.ROOT, so "gzip, Deflate" becomes [gzip, deflate].
                     Iterable parts = StringHelpers.split(headerValue, new String[]{","});
                     ArrayList encodings = new ArrayList<>(CollectionHelpers.sizeOrDefault(parts, 10));
                     for (String part : (Iterable<String>)parts) {
                        encodings.add(StringHelpers.trim(part).toString().toLowerCase(Locale.ROOT));
                     }
                     // Decoders are picked in the reverse order of the listed encodings.
                     ReversedListView reversed = new ReversedListView(encodings);
                     ArrayList selected = new ArrayList<>(CollectionHelpers.sizeOrDefault(reversed, 10));
                     Iterator iterator = reversed.iterator();
                     while (true) {
                        // Walks backwards through the delegate ListIterator of the reversed view's
                        // iterator.
                        ListIterator listIterator = (ListIterator)((ReversedIterator)iterator).delegate;
                        if (!listIterator.hasPrevious()) {
                           break;
                        }
                        String encoding = (String)listIterator.previous();
                        ContentDecoder decoder = (ContentDecoder)decoders.get(encoding);
                        // Every listed encoding must have a decoder in the map. One unknown name
                        // throws UnknownEncodingException before any headers or the call are
                        // changed.
                        if (decoder == null) {
                           throw new UnknownEncodingException(encoding);
                        }
                        selected.add(decoder);
                     }
                     HeadersBuilderAction action = new HeadersBuilderAction(7, response, encodings);
                     HeaderCollectionCompanion headersCompanion = HeaderCollection.Companion;
                     HeadersBuilder builder = new HeadersBuilder(true);
                     action.invoke(builder);
                     BuiltHeaders newHeaders = builder.build();
                     // The encodings are stored on the call's attributes under APPLIED_ENCODINGS.
                     // The call is then wrapped with the rebuilt headers and a DecoderChain over
                     // the selected decoders.
                     response.getCall().getAttributes().put(DecoderKeys.APPLIED_ENCODINGS, encodings);
                     response = SharedFunctions.wrapCall(response.getCall(), newHeaders, new DecoderChain(0, selected)).response;
                     if (response == null) {
                        return result;
                     }
                  }
                  // This is also reached when there is no Content-Encoding header, in which case
                  // the response is returned unchanged.
                  result = response;
               }
            }
            return result;
         }
         case 1: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            CallUtils.throwOnFailure(outcome);
            ContentSource channel = (ContentSource)this.receiver;
            ChannelSource source = new ChannelSource(0, channel);
            // The element type is the first type argument of the captured type.
            TypeRef elementType = ((TypeProjection)((TypeHolder)firstCapture).type.getArguments().get(0)).type;
            ClassRef elementClass = (ClassRef)elementType.getClassifier();
            SourceHolder json = (SourceHolder)secondCapture;
            SerializerModule module = json.module;
            Serializer serializer;
            // Serializers are looked up in this order: serializerOrNull for a type with its own
            // arguments, then the module's contextual serializer, then the class's own serializer.
            // The last two are wrapped as nullable when the type is marked nullable.
            if (elementType.getArguments().isEmpty()) {
               serializer = null;
            } else {
               serializer = SerializerLookup.serializerOrNull(module, elementType, false);
            }
            if (serializer == null) {
               serializer = module.getContextual(elementClass, EmptyItems.INSTANCE);
               if (serializer != null) {
                  if (elementType.isMarkedNullable()) {
                     serializer = SerializerWrappers.nullable(serializer);
                  }
               } else {
                  serializer = ClassSerializers.serializerOrNull(elementClass);
                  if (serializer == null) {
                     // When no serializer is found, serializerNotFound is called; should it
                     // return, throw null raises a NullPointerException.
                     RequestUtils.serializerNotFound(elementClass);
                     throw null;
                  }
                  if (elementType.isMarkedNullable()) {
                     serializer = SerializerWrappers.nullable(serializer);
                  }
               }
            }
            Serializer elementSerializer = (Serializer)serializer;
            SequenceMode defaultMode = SequenceMode.WHITESPACE_SEPARATED;
            ChannelReader reader = new ChannelReader(source);
            // The lexer reads the channel through a 16384-char buffer.
            char[] buffer = new char[16384];
            StreamLexer lexer = new StreamLexer(reader, buffer);
            SequenceMode format;
            // Token 8 opens an array: the elements are wrapped in one.
            if (lexer.peekNextToken() == 8) {
               lexer.consumeNextToken((byte)8);
               format = SequenceMode.ARRAY_WRAPPED;
            } else {
               format = SequenceMode.WHITESPACE_SEPARATED;
            }
            int ordinal = format.ordinal();
            Object elements;
            // Ordinal 0 builds the whitespace-separated iterator and ordinal 1 the array one.
            // Ordinal 2 reports that the format was not determined, and any other value reports an
            // unmatched branch; both return null if those calls return.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     WhenErrors.noBranchMatched();
                     return result;
                  }
                  StateErrors.illegalState("AbstractJsonLexer.determineFormat must be called beforehand.");
                  return result;
               }
               elements = new ArrayJsonIterator(json, lexer, elementSerializer);
            } else {
               elements = new WhitespaceJsonIterator(json, lexer, elementSerializer);
            }
            // The chosen iterator is wrapped into an iterable flow, which becomes the result.
            IteratorProvider provider = new IteratorProvider(1, elements);
            result = new IterableFlow(provider);
            return result;
         }
         default: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            CallUtils.throwOnFailure(outcome);
            StateProvider scope = (StateProvider)this.receiver;
            StartMode start = StartMode.UNDISPATCHED;
            FlowProducer producer;
            FlowConsumer consumer;
            // Both relays share the same producer and consumer and differ only in their mode, 1
            // and 2. The first launch's return value is dropped, and the second launch's value is
            // the result.
            SharedFunctions.launch(scope, null, start, new FlowRelayLambda(producer = (FlowProducer)firstCapture, consumer = (FlowConsumer)secondCapture, null, 1), 1);
            return SharedFunctions.launch(scope, null, start, new FlowRelayLambda(producer, consumer, null, 2), 1);
         }
      }
   }
}
