/*
 * Configures a Ktor HttpRequestBuilder for one of six subscription or order endpoints, chosen by
 * the caseIndex given at construction. Every branch sets the HTTP method, resolves the URL as
 * config.baseUrl plus an endpoint path, adds a form-urlencoded Content-Type header and sends the
 * non-null entries of params as a FormDataContent body. Only caseIndex 1 uses PUT; the rest use
 * POST. The instance is meant to be passed as a Function1 to a request call, which is why it
 * returns Unit.
 */
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormDataContent;
import io.ktor.http.HttpMethod;
import io.ktor.http.Parameters;
import io.ktor.http.ParametersBuilder;
import io.ktor.http.ParametersKt;
import io.ktor.http.URLParserKt;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionRequestBuilder implements Function1<Object, Object> {
    /**
     * baseUrl is joined to the path by plain string concatenation, so it needs its own trailing
     * slash; otherwise the path is glued onto its last segment.
     */
    public final SuspendFunctionHost config;
    /**
     * May be null, in which case the form body is empty.
     */
    public final Map params;

    /**
     * The int argument selects the endpoint branch in invoke.
     */
    public SubscriptionRequestBuilder(SuspendFunctionHost remoteConfig, Map map, int i) {
        this.caseIndex = i;
        this.config = remoteConfig;
        this.params = map;
    }


    /**
     * 0 is bindEmail, 1 changeEmail, 2 freeTrial, 3 bindGP, 4 restore, and any other value is
     * orders/create.
     */
    public final int caseIndex;

    /**
     * obj must be an HttpRequestBuilder. Every branch sets the method, URL, form Content-Type
     * header and FormBody, then returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        if (caseIndex == 0) {
            HttpRequestBuilder request = (HttpRequestBuilder) obj;
            HttpMethod.Companion.getClass();
            // Companion.parse turns the method name into an HttpMethod.
            request.setMethod(HttpMethod.Companion.parse("POST"));

            // takeFrom parses the full string into the request's URL builder and replaces its
            // parts, so the URL the request held before does not survive.
            URLParserKt.takeFrom(request.getUrl(), config.baseUrl + "v1/subscriptions/bindEmail");
            Unit unit = Unit.INSTANCE;
            request.getHeaders().append("Content-Type", "application/x-www-form-urlencoded");

            Parameters.Companion companion = Parameters.Companion;
            // Starts an empty parameter builder with room for 8 entries; it grows if params holds
            // more.
            ParametersBuilder builder = ParametersKt.ParametersBuilder(8);
            Map map = params;

            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Entries with null values are skipped. Keys and values are cast to String, so
                    // a value of another type throws ClassCastException instead of being
                    // converted.
                    if (((String) entry.getValue()) != null) {
                        // Fields are appended in the map's iteration order; with a HashMap that
                        // order is not guaranteed.
                        builder.append((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            Parameters formParams = builder.build();
            // FormDataContent encodes the parameters as key=value pairs joined by '&'.
            request.setBody(new FormDataContent(formParams));
            // No body type info is attached, since the body is already a ready content object.
            request.setBodyType(null);
            return Unit.INSTANCE;

        } else if (caseIndex == 1) {
            HttpRequestBuilder request2 = (HttpRequestBuilder) obj;
            HttpMethod.Companion.getClass();
            // changeEmail is the only endpoint sent with PUT.
            request2.setMethod(HttpMethod.Companion.parse("PUT"));

            URLParserKt.takeFrom(request2.getUrl(), config.baseUrl + "v1/subscriptions/changeEmail");
            Unit unit2 = Unit.INSTANCE;
            request2.getHeaders().append("Content-Type", "application/x-www-form-urlencoded");

            Parameters.Companion companion2 = Parameters.Companion;
            ParametersBuilder builder2 = ParametersKt.ParametersBuilder(8);
            Map map2 = params;


            if (map2 != null) {
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    // The same null-value filtering and String casts apply as in the bindEmail
                    // branch.
                    if (((String) entry2.getValue()) != null) {
                        builder2.append((String) entry2.getKey(), String.valueOf(entry2.getValue()));
                    }
                }
            }
            Parameters formParams2 = builder2.build();
            request2.setBody(new FormDataContent(formParams2));
            request2.setBodyType(null);
            return Unit.INSTANCE;

        } else if (caseIndex == 2) {
            HttpRequestBuilder request3 = (HttpRequestBuilder) obj;
            HttpMethod.Companion.getClass();
            request3.setMethod(HttpMethod.Companion.parse("POST"));

            // freeTrial is sent with POST, using the same form encoding.
            URLParserKt.takeFrom(request3.getUrl(), config.baseUrl + "v1/subscriptions/freeTrial");
            Unit unit3 = Unit.INSTANCE;
            request3.getHeaders().append("Content-Type", "application/x-www-form-urlencoded");

            Parameters.Companion companion3 = Parameters.Companion;
            ParametersBuilder builder3 = ParametersKt.ParametersBuilder(8);
            Map map3 = params;


            if (map3 != null) {
                for (Map.Entry entry3 : (Set<Map.Entry>) map3.entrySet()) {
                    // Null values are dropped here too, so a free-trial request can carry fewer
                    // fields than the map holds.
                    if (((String) entry3.getValue()) != null) {
                        builder3.append((String) entry3.getKey(), String.valueOf(entry3.getValue()));
                    }
                }
            }
            Parameters formParams3 = builder3.build();
            request3.setBody(new FormDataContent(formParams3));
            request3.setBodyType(null);
            return Unit.INSTANCE;

        } else if (caseIndex == 3) {
            HttpRequestBuilder request4 = (HttpRequestBuilder) obj;
            HttpMethod.Companion.getClass();
            request4.setMethod(HttpMethod.Companion.parse("POST"));

            // bindGP is sent with POST to the subscriptions path.
            URLParserKt.takeFrom(request4.getUrl(), config.baseUrl + "v1/subscriptions/bindGP");
            Unit unit4 = Unit.INSTANCE;
            request4.getHeaders().append("Content-Type", "application/x-www-form-urlencoded");

            Parameters.Companion companion4 = Parameters.Companion;
            ParametersBuilder builder4 = ParametersKt.ParametersBuilder(8);
            Map map4 = params;


            if (map4 != null) {
                for (Map.Entry entry4 : (Set<Map.Entry>) map4.entrySet()) {
                    if (((String) entry4.getValue()) != null) {
                        builder4.append((String) entry4.getKey(), String.valueOf(entry4.getValue()));
                    }
                }
            }
            Parameters formParams4 = builder4.build();
            request4.setBody(new FormDataContent(formParams4));
            request4.setBodyType(null);
            return Unit.INSTANCE;

        } else if (caseIndex == 4) {
            HttpRequestBuilder request5 = (HttpRequestBuilder) obj;
            HttpMethod.Companion.getClass();
            request5.setMethod(HttpMethod.Companion.parse("POST"));

            // restore is sent with POST to the subscriptions path.
            URLParserKt.takeFrom(request5.getUrl(), config.baseUrl + "v1/subscriptions/restore");
            Unit unit5 = Unit.INSTANCE;
            request5.getHeaders().append("Content-Type", "application/x-www-form-urlencoded");

            Parameters.Companion companion5 = Parameters.Companion;
            ParametersBuilder builder5 = ParametersKt.ParametersBuilder(8);
            Map map5 = params;


            if (map5 != null) {
                for (Map.Entry entry5 : (Set<Map.Entry>) map5.entrySet()) {
                    // Null values are skipped, and a value that is not a String throws
                    // ClassCastException.
                    if (((String) entry5.getValue()) != null) {
                        builder5.append((String) entry5.getKey(), String.valueOf(entry5.getValue()));
                    }
                }
            }
            Parameters formParams5 = builder5.build();
            request5.setBody(new FormDataContent(formParams5));
            request5.setBodyType(null);
            return Unit.INSTANCE;

        } else {
            // Any caseIndex outside 0–4, negative values included, ends up here; 7, for example,
            // creates an order.
            HttpRequestBuilder request6 = (HttpRequestBuilder) obj;
            HttpMethod.Companion.getClass();
            request6.setMethod(HttpMethod.Companion.parse("POST"));

            // This is the only branch that targets the orders path rather than subscriptions.
            URLParserKt.takeFrom(request6.getUrl(), config.baseUrl + "v1/orders/create");
            Unit unit6 = Unit.INSTANCE;
            request6.getHeaders().append("Content-Type", "application/x-www-form-urlencoded");

            Parameters.Companion companion6 = Parameters.Companion;
            ParametersBuilder builder6 = ParametersKt.ParametersBuilder(8);
            Map map6 = params;

            if (map6 != null) {
                for (Map.Entry entry6 : (Set<Map.Entry>) map6.entrySet()) {
                    if (((String) entry6.getValue()) != null) {
                        builder6.append((String) entry6.getKey(), String.valueOf(entry6.getValue()));
                    }
                }
            }
            Parameters formParams6 = builder6.build();
            // The same form body as the other branches is sent to the orders endpoint.
            request6.setBody(new FormDataContent(formParams6));
            request6.setBodyType(null);
            return Unit.INSTANCE;
        }
    }
}
