/*
 * Wraps a pipeline step so that the body becomes streaming content written by the JSON extension.
 * This happens only when the charset is the standard one and the requested type is a ValueFlow;
 * the serializer is resolved for the flow's element type. In every other case the delegate
 * receives null.
 */
package unnamed

import java.nio.charset.Charset
import java.util.Locale

class RequestBodyConverter(
    val delegate: Step,
    val contentType: MediaType,
    val charset: Charset,
    val typeInfo: TypeDescriptor,
    val body: Any?
) : Step {
    /**
     * The input must be a JsonExtension; any other value makes the cast throw ClassCastException.
     */
    override suspend fun apply(input: Any?) {
        val extension = input as JsonExtension
        val converted = if (charset == KnownCharsets.standard && typeInfo.type == ValueFlow::class) {
            val elementType = typeInfo.kotlinType.arguments[0].type
            val classifier = elementType.classifier as TypeClass
            val module = extension.format.serializersModule
            // Only a generic element type such as List<Item> goes through the type-based lookup. A
            // plain class starts at the contextual fallback below.
            var serializer = if (elementType.arguments.isEmpty()) {
                null
            } else {
                TypeSerializers.lookup(module, elementType, false)
            }
            if (serializer == null) {
                serializer = module.contextual(classifier, emptyList())
                if (serializer != null) {
                    // A nullable element type such as Item? gets a nullable wrapper, so the writer
                    // can emit null elements.
                    if (elementType.isMarkedNullable) {
                        serializer = Serializers.nullable(serializer)
                    }
                } else {
                    // With no contextual serializer the class's own serializer is tried. When that
                    // is missing too, serializerNotRegistered is called with the classifier.
                    serializer = ClassSerializers.lookupOrNull(classifier)
                    if (serializer == null) {
                        Combiners.serializerNotRegistered(classifier)
                    }
                    if (elementType.isMarkedNullable) {
                        serializer = Serializers.nullable(serializer)
                    }
                }
            }
            StreamingContent(
                { extension.writeFlow(body, serializer, charset, this) },
                if (contentType.contentType.lowercase(Locale.ROOT) == "text") contentType.withCharsetName(charset.name()) else contentType
            )
        } else {
            null
        }
        delegate.apply(converted)
    }
}
